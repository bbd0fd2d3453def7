/*
 * Looks up the activity's action bar, track-info text and map view in a view tree, stores them
 * into the activity's fields, and clears those fields again on unbind, which may run only once.
 */
package com.drametro.oillogistics.other.map;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Binds TruckMapShowActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class TruckMapShowActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind is detected.
   */
  private TruckMapShowActivity target;

  public TruckMapShowActivity_ViewBinding(TruckMapShowActivity target) {
    // Uses the window's decor view as the search root, so all three ids are looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TruckMapShowActivity_ViewBinding(TruckMapShowActivity target, View source) {
    this.target = target;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvTrackInfo = Utils.findRequiredViewAsType(source, R.id.tv_track_info, "field 'tvTrackInfo'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    TruckMapShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvTrackInfo = null;
    target.mapView = null;
  }
}
