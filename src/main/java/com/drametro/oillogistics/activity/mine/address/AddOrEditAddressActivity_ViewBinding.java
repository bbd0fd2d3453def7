/*
 * Connects AddOrEditAddressActivity to its layout. The constructor assigns eight view fields from
 * the given root and puts a debounced listener on three views, tv_save, ll_choose and
 * ll_choose_address. Each listener passes the clicked view to the activity's onClick(View), which
 * switches on its id. unbind() may run once: it nulls the fields and removes the three listeners,
 * and a second call throws IllegalStateException.
 */
package com.drametro.oillogistics.activity.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.switchbutton.SwitchButton;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  private AddOrEditAddressActivity target;

  /**
   * Listener views are kept apart from the activity's fields because ll_choose_address has no
   * field, and unbind must detach all three listeners.
   */
  private View tvSaveView;

  private View llChooseView;

  private View llChooseAddressView;

  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
    // Searching the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddressDetail'", TextView.class);
    // One lookup serves both the field and the click listener, and castView checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swbt = Utils.findRequiredViewAsType(source, R.id.swbt, "field 'swbt'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onClick'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    // Bound for clicks only; the activity keeps no reference to this row.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onClick'");
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind throw rather than run the cleanup
    // again.
    this.target = null;

    target.actionbar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddressDetail = null;
    target.tvSave = null;
    target.swbt = null;
    target.llChoose = null;
    target.tvChoose = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
  }
}
