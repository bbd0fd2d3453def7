package com.drametro.oillogistics.customview.loadcircle;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * A class to store common easing interpolators.
 */
public class Ease {

  /**
   * @return A PathInterpolator representing a symmetrical ease-in and ease-out curve.
   */
  public static Interpolator inOut() {
    // Control points (0.42, 0) and (0.58, 1) mirror each other about the centre, so the curve
    // passes through (0.5, 0.5).
    return PathInterpolatorCompat.create(.42f, 0f, .58f, 1f);
  }
}
