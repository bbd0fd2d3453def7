/*
 * Connects each view field of a GoodsSourceOrderAdapter.ViewHolder to its widget in an inflated
 * order card, and disconnects them again. The constructor runs when ButterKnife.bind is called in
 * the holder's constructor. It looks up fourteen ids under the given source view and assigns each
 * one to the matching holder field. unbind later clears those same fields and refuses to run a
 * second time.
 */
package com.drametro.oillogistics.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.StringTagLayout;

public class GoodsSourceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private GoodsSourceOrderAdapter.ViewHolder target;

  @UiThread
  public GoodsSourceOrderAdapter$ViewHolder_ViewBinding(GoodsSourceOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error, so a layout change that drops or
    // retypes a view fails here at bind time.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.addressStart = Utils.findRequiredViewAsType(source, R.id.address_start, "field 'addressStart'", TextView.class);
    target.addressEnd = Utils.findRequiredViewAsType(source, R.id.address_end, "field 'addressEnd'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pricehead = Utils.findRequiredViewAsType(source, R.id.pricehead, "field 'pricehead'", TextView.class);
    target.llDf = Utils.findRequiredViewAsType(source, R.id.ll_df, "field 'llDf'", LinearLayout.class);
    target.tvDf = Utils.findRequiredViewAsType(source, R.id.tv_df, "field 'tvDf'", TextView.class);
    target.cate = Utils.findRequiredViewAsType(source, R.id.cate, "field 'cate'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", StringTagLayout.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSourceOrderAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Dropping every view reference lets the holder stop keeping the item views alive once
    // bindings are released.
    target.ivSelect = null;
    target.code = null;
    target.orderState = null;
    target.addressStart = null;
    target.addressEnd = null;
    target.price = null;
    target.pricehead = null;
    target.llDf = null;
    target.tvDf = null;
    target.cate = null;
    target.flowTagLayout = null;
    target.payMethod = null;
    target.nomore = null;
    target.content = null;
  }
}
