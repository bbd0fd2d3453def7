/*
 * Wires the activity's layout to its fields and click handler. The constructor looks up each
 * required view in the given root and assigns it to the matching field. It routes clicks on the
 * avatar, the address row and the next button to onViewClicked through debouncing listeners.
 * unbind undoes this by clearing the fields and listeners, and it can run only once.
 */
package com.drametro.oillogistics.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  private EditPersonalInfoActivity target;

  private View rivHeadimgView;
  private View chooseAddressView;
  private View tvNext1DriverView;

  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // Uses the window's decor view as the search root when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.riv_headimg, "field 'rivHeadimg' and method 'onViewClicked'");
    target.rivHeadimg = Utils.castView(view, R.id.riv_headimg, "field 'rivHeadimg'", RoundImageView.class);
    rivHeadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relname = Utils.findRequiredViewAsType(source, R.id.relname, "field 'relname'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'choose_address' and method 'onViewClicked'");
    target.choose_address = Utils.castView(view, R.id.choose_address, "field 'choose_address'", LinearLayout.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    // The next button has a click handler but no field, so its view is kept only to detach the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_next1_driver, "method 'onViewClicked'");
    tvNext1DriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rivHeadimg = null;
    target.relname = null;
    target.scrollView = null;
    target.choose_address = null;
    target.address = null;
    target.et_address_detail = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    rivHeadimgView.setOnClickListener(null);
    rivHeadimgView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    tvNext1DriverView.setOnClickListener(null);
    tvNext1DriverView = null;
  }
}
