/*
 * Connects GoodsCooperationFragment to its layout: the constructor fills the four input fields,
 * then attaches debouncing listeners to the submit text and phone row that both call the
 * fragment's onClick, which tells them apart by view id. unbind reverses this once: it nulls the
 * fields, detaches both listeners and clears the target, so calling it again throws.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;

/**
 * Binds GoodsCooperationFragment's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class GoodsCooperationFragment_ViewBinding implements Unbinder {
  private GoodsCooperationFragment target;
  /**
   * Kept only so unbind can reach these views; neither is stored on the fragment.
   */
  private View tvSubmitView;
  private View llPhoneView;

  public GoodsCooperationFragment_ViewBinding(final GoodsCooperationFragment target, View source) {
    this.target = target;

    View view;
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Unlike the car-team binding, the submit view is click-only here, so the fragment has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCooperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etGoods = null;
    target.etName = null;
    target.etPhone = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
