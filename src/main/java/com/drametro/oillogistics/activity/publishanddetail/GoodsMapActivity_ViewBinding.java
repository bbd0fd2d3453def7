/*
 * Fills GoodsMapActivity's actionbar, tvDistance and mapView fields from its layout and nulls them
 * on unbind. No listeners are attached.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Binds GoodsMapActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class GoodsMapActivity_ViewBinding implements Unbinder {
  private GoodsMapActivity target;

  public GoodsMapActivity_ViewBinding(GoodsMapActivity target) {
    // This searches the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsMapActivity_ViewBinding(GoodsMapActivity target, View source) {
    this.target = target;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The layout must use AMap's MapView for this id, or construction throws.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    GoodsMapActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvDistance = null;
    target.mapView = null;
  }
}
