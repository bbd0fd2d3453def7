/*
 * Wires the invoice screen's views in the Butter Knife style: the constructor looks up each
 * annotated view by id and stores it in the activity's fields. It also attaches a debouncing click
 * listener on the save view that calls onViewClicked. unbind reverses both steps, and it may run
 * only once per binding.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class AddOrEditInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddOrEditInvoiceActivity target;

  /**
   * Keeps the save view so unbind can detach its listener after the activity field has been
   * cleared.
   */
  private View view2131297970;

  public AddOrEditInvoiceActivity_ViewBinding(AddOrEditInvoiceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditInvoiceActivity_ViewBinding(final AddOrEditInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etParagraph = Utils.findRequiredViewAsType(source, R.id.et_paragraph, "field 'etParagraph'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankname'", EditText.class);
    target.etBanknum = Utils.findRequiredViewAsType(source, R.id.et_banknum, "field 'etBanknum'", EditText.class);
    // The save view is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", LinearLayout.class);
    view2131297970 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditInvoiceActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.etName = null;
    target.etParagraph = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBankname = null;
    target.etBanknum = null;
    target.save = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
  }
}
