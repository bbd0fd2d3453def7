/*
 * Connects SelfProductFillinOrderActivity's annotated view fields to the views found under a root
 * view, and sends the price-notice and submit clicks to its onViewClicked. The one-argument
 * constructor uses the activity's window decor view as that root. unbind reverses the work: it
 * drops the target, nulls every bound field and detaches both click listeners, and a second call
 * throws.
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
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class SelfProductFillinOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SelfProductFillinOrderActivity target;

  /**
   * The submit and price-notice views are kept so that unbind can remove their click listeners
   * after the activity's fields are cleared.
   */
  private View viewSubmit;

  private View viewPriceNotice;

  public SelfProductFillinOrderActivity_ViewBinding(SelfProductFillinOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfProductFillinOrderActivity_ViewBinding(final SelfProductFillinOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes binding fail with a
    // message naming the field.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    // The price-notice view is both a field and a click target, so it is looked up once, cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.price_notice, "field 'priceNotice' and method 'onViewClicked'");
    target.priceNotice = Utils.castView(view, R.id.price_notice, "field 'priceNotice'", LinearLayout.class);
    viewPriceNotice = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", EditText.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.llShippingMode = Utils.findRequiredViewAsType(source, R.id.ll_shipping_mode, "field 'llShippingMode'", LinearLayout.class);
    target.tvPaymode = Utils.findRequiredViewAsType(source, R.id.tv_paymode, "field 'tvPaymode'", TextView.class);
    target.etInvitationcode = Utils.findRequiredViewAsType(source, R.id.et_invitationcode, "field 'etInvitationcode'", EditText.class);
    target.tvInvitationname = Utils.findRequiredViewAsType(source, R.id.tv_invitationname, "field 'tvInvitationname'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", CustomPriceTextView.class);
    // Same pattern for the submit button, which onViewClicked tells apart from price_notice by its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelfProductFillinOrderActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.companyName = null;
    target.img = null;
    target.productTitle = null;
    target.productPrice = null;
    target.priceNotice = null;
    target.buyNum = null;
    target.tvMode = null;
    target.llShippingMode = null;
    target.tvPaymode = null;
    target.etInvitationcode = null;
    target.tvInvitationname = null;
    target.etRemark = null;
    target.tvTotalprice = null;
    target.tvSubmit = null;

    // Listeners are removed through the kept view references, which stay valid after the
    // activity's fields are nulled.
    viewPriceNotice.setOnClickListener(null);
    viewPriceNotice = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
