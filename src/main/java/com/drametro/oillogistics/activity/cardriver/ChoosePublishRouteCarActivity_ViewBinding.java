/*
 * Binds the five views ChoosePublishRouteCarActivity uses into its fields, from the decor view or
 * a given root. Each lookup is required, so a missing id or a view of another type fails while
 * binding. unbind nulls the fields once and throws on a second call. Click and text listeners are
 * set by the activity itself, not here.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;

/**
 * Binds ChoosePublishRouteCarActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class ChoosePublishRouteCarActivity_ViewBinding implements Unbinder {
  private ChoosePublishRouteCarActivity target;

  public ChoosePublishRouteCarActivity_ViewBinding(ChoosePublishRouteCarActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePublishRouteCarActivity_ViewBinding(ChoosePublishRouteCarActivity target, View source) {
    this.target = target;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePublishRouteCarActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first so the binder
    // counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivDelete = null;
    target.etSearchkey = null;
    target.none = null;
    target.recyclerview = null;
  }
}
