/*
 * Binds the vehicle chooser's back and clear icons, search box, empty view and list by id into the
 * activity's fields, and unbind sets them back to null. The activity's initViewAction uses all
 * five, so binding must come first.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ChooseMyCarActivity_ViewBinding implements Unbinder {
  private ChooseMyCarActivity target;

  @UiThread
  public ChooseMyCarActivity_ViewBinding(ChooseMyCarActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMyCarActivity_ViewBinding(ChooseMyCarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, so a layout
    // that lacks one fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMyCarActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivDelete = null;
    target.etSearchkey = null;
    target.recyclerview = null;
    target.none = null;
  }
}
