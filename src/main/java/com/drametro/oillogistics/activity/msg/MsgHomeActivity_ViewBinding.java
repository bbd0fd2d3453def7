/*
 * Generated ButterKnife binder that copies ten views of MsgHomeActivity into its fields and later
 * clears them. Each view is looked up by id under a root view and cast to the field's type. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls every field and
 * the stored target, so it may run only once per binder.
 */
package com.drametro.oillogistics.activity.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MsgHomeActivity_ViewBinding implements Unbinder {
  private MsgHomeActivity target;

  /**
   * Binds against the decor view, so the activity's content view must already be set when this
   * runs.
   */
  public MsgHomeActivity_ViewBinding(MsgHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgHomeActivity_ViewBinding(MsgHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.systemLl = Utils.findRequiredViewAsType(source, R.id.msg_home_system_all_ll, "field 'systemLl'", LinearLayout.class);
    target.productLl = Utils.findRequiredViewAsType(source, R.id.msg_home_product_all_ll, "field 'productLl'", LinearLayout.class);
    target.quoteLl = Utils.findRequiredViewAsType(source, R.id.msg_home_quote_all_ll, "field 'quoteLl'", LinearLayout.class);
    target.systemNumTv = Utils.findRequiredViewAsType(source, R.id.msg_home_system_num_tv, "field 'systemNumTv'", TextView.class);
    target.productNumTv = Utils.findRequiredViewAsType(source, R.id.msg_home_product_num_tv, "field 'productNumTv'", TextView.class);
    target.quoteNumTv = Utils.findRequiredViewAsType(source, R.id.msg_home_quote_num_tv, "field 'quoteNumTv'", TextView.class);
    target.tv_xt = Utils.findRequiredViewAsType(source, R.id.tv_xt, "field 'tv_xt'", TextView.class);
    target.tv_cp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tv_cp'", TextView.class);
    target.tv_bj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tv_bj'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.systemLl = null;
    target.productLl = null;
    target.quoteLl = null;
    target.systemNumTv = null;
    target.productNumTv = null;
    target.quoteNumTv = null;
    target.tv_xt = null;
    target.tv_cp = null;
    target.tv_bj = null;
  }
}
