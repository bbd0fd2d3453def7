/*
 * Binds each view field of `AddBankActivity` from a root view and sends taps on save, account
 * type, bank and address to `onViewClicked`. `unbind` clears those fields and listeners, and may
 * be called only once.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * The four clickable views are kept so `unbind` can remove their listeners after the activity's
   * fields are cleared.
   */
  private View saveView;

  private View tvBankTypeView;

  private View tvBankView;

  private View llAddressView;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the window's decor view as the root, so every id lookup covers the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view id is missing or has the wrong type, with the quoted
    // field name in the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // All four listeners call the same `onViewClicked`, which tells the views apart by id; the
    // debouncing base class drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onViewClicked'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    tvBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBanknum = Utils.findRequiredViewAsType(source, R.id.et_banknum, "field 'etBanknum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOpenBankname = Utils.findRequiredViewAsType(source, R.id.et_openbankname, "field 'etOpenBankname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // Nulling the target right after this check makes a second `unbind` call throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.save = null;
    target.etName = null;
    target.tvBankType = null;
    target.etBanknum = null;
    target.tvBank = null;
    target.etOpenBankname = null;
    target.llAddress = null;
    target.tvAddress = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through the click callbacks.
    saveView.setOnClickListener(null);
    saveView = null;
    tvBankTypeView.setOnClickListener(null);
    tvBankTypeView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
