/*
 * Binds the search screen's back icon, clear icon, search field and result list onto a
 * SearchMyCarActivity, and nulls them again on unbind. The one-argument constructor uses the
 * window's decor view as the lookup root. Each lookup is required, so a missing or wrongly typed
 * view fails when binding, not later.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class SearchMyCarActivity_ViewBinding implements Unbinder {
  private SearchMyCarActivity target;

  public SearchMyCarActivity_ViewBinding(SearchMyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMyCarActivity_ViewBinding(SearchMyCarActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind call throw rather than silently repeat.
    this.target = null;

    target.ivBack = null;
    target.ivDelete = null;
    target.etSearchkey = null;
    target.recyclerview = null;
  }
}
