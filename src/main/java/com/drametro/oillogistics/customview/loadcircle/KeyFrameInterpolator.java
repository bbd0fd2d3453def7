package com.drametro.oillogistics.customview.loadcircle;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * An interpolator that applies its easing curve separately within each key frame segment.
 */
public class KeyFrameInterpolator implements Interpolator {
  private TimeInterpolator interpolator;
  private float[] fractions;

  /**
   * @param fractions Fractional values used to divide the animation progress.
   * @return A new KeyFrameInterpolator using an ease-in-out interpolator for each fraction.
   */
  public static KeyFrameInterpolator easeInOut(float... fractions) {
    KeyFrameInterpolator interpolator = new KeyFrameInterpolator(Ease.inOut());
    interpolator.setFractions(fractions);
    return interpolator;
  }

  /**
   * @param x1        The x coordinate of the first control point of the path.
   * @param y1        The y coordinate of the first control point of the path.
   * @param x2        The x coordinate of the second control point of the path.
   * @param y2        The y coordinate of the second control point of the path.
   * @param fractions Fractional values used to divide the animation progress.
   */
  public static KeyFrameInterpolator pathInterpolator(float x1, float y1, float x2, float y2,
      float... fractions) {
    KeyFrameInterpolator interpolator =
        new KeyFrameInterpolator(PathInterpolatorCompat.create(x1, y1, x2, y2));
    interpolator.setFractions(fractions);
    return interpolator;
  }

  /**
   * Constructs an interpolator.
   */
  public KeyFrameInterpolator(TimeInterpolator interpolator, float... fractions) {
    this.interpolator = interpolator;
    // The varargs array is kept by reference, so later writes to the caller's array change the
    // segments.
    this.fractions = fractions;
  }

  /**
   * Set the key frame fractions of the interpolation.
   */
  public void setFractions(float... fractions) {
    this.fractions = fractions;
  }

  @Override public synchronized float getInterpolation(float input) {
    if (fractions.length > 1) {
      for (int i = 0; i < fractions.length - 1; i++) {
        float fractionStart = fractions[i];
        float fractionEnd = fractions[i + 1];
        float duration = fractionEnd - fractionStart;
        // Fractions must be ascending for a segment to match. On a shared boundary the earlier
        // segment wins.
        if (input >= fractionStart && input <= fractionEnd) {
          // The input is mapped to 0..1 inside the segment, eased, then mapped back, so each key
          // frame stays a fixed point. With fractions {0, 0.5, 1}, 0.25 becomes 0.5 locally, eases
          // to 0.5, and returns 0.25.
          return fractionStart + duration * interpolator.getInterpolation((input - fractionStart)
              / duration);
        }
      }
    }
    // This covers fewer than two fractions, and input outside every segment; the curve then runs
    // over the whole range.
    return interpolator.getInterpolation(input);
  }
}
