/*
 * Wires ServiceCooperationActivity's form. It finds the action bar and the four text fields, and
 * sends clicks on the submit button and the phone row to the activity's onClick. The two clickable
 * views are also kept here, because the activity has no fields for them and unbind must still
 * reach them to detach their listeners. After unbind all five activity fields are null, and a
 * second unbind throws.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Binds ServiceCooperationActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class ServiceCooperationActivity_ViewBinding implements Unbinder {
  private ServiceCooperationActivity target;
  /**
   * Kept only so unbind can remove its listener.
   */
  private View tvSubmitView;
  private View llPhoneView;

  public ServiceCooperationActivity_ViewBinding(ServiceCooperationActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCooperationActivity_ViewBinding(final ServiceCooperationActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The description names the method rather than a field, because this view is only a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // ButterKnife's debouncing listener folds quick repeated clicks into one before forwarding the
    // view, so onClick can switch on its id.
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
    ServiceCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.actionbar = null;
    target.etCompany = null;
    target.etName = null;
    target.etPhone = null;
    target.etContent = null;

    // Listeners are cleared so these views stop referring to the activity through the anonymous
    // listener objects.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
