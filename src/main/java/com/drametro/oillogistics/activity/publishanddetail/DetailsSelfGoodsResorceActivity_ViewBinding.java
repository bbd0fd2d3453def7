/*
 * Binds the views of a goods-source detail screen to fields of DetailsSelfGoodsResorceActivity and
 * clears them again on unbind. The constructors resolve each required view by id under a root
 * view, including an AMap MapView, a RecyclerView and a ConstraintLayout, and write it into the
 * activity. unbind reverses this by nulling each of those fields and releasing the activity.
 * Construction must follow layout inflation, and unbind is allowed once per instance.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class DetailsSelfGoodsResorceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; its null state after unbind is what marks the binding as already
   * cleared.
   */
  private DetailsSelfGoodsResorceActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set first.
   */
  public DetailsSelfGoodsResorceActivity_ViewBinding(DetailsSelfGoodsResorceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves views in the listed order and stops at the first missing or wrongly typed view with
   * an exception that carries the quoted field description, leaving earlier fields assigned.
   */
  public DetailsSelfGoodsResorceActivity_ViewBinding(DetailsSelfGoodsResorceActivity target,
      View source) {
    this.target = target;

    // Actionbar is a project view class, so the view at actionbar must be that type or a subclass
    // for the cast to succeed.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    // Field and id names differ here: tvGoodsnameOrderDetails is filled from tv_goodsname, so
    // renaming either side needs this line changed too.
    target.tvGoodsnameOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsnameOrderDetails'", TextView.class);
    target.tvGoodscate = Utils.findRequiredViewAsType(source, R.id.tv_goodscate, "field 'tvGoodscate'", TextView.class);
    target.tvGoodsnumOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum_order_details, "field 'tvGoodsnumOrderDetails'", TextView.class);
    target.tvGoodSurplusquantity = Utils.findRequiredViewAsType(source, R.id.tv_good_surplusquantity, "field 'tvGoodSurplusquantity'", TextView.class);
    target.tvGoodsDensity = Utils.findRequiredViewAsType(source, R.id.tv_goods_density, "field 'tvGoodsDensity'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", TextView.class);
    target.tvGoodspriceTax = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice_tax, "field 'tvGoodspriceTax'", TextView.class);
    target.tvTimeOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_order_details, "field 'tvTimeOrderDetails'", TextView.class);
    target.tvTimeOrderend = Utils.findRequiredViewAsType(source, R.id.tv_time_orderend, "field 'tvTimeOrderend'", TextView.class);
    target.llZcjzrq = Utils.findRequiredViewAsType(source, R.id.ll_zcjzrq, "field 'llZcjzrq'", LinearLayout.class);
    target.tvMarkOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_mark_order_details, "field 'tvMarkOrderDetails'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    // The map view is located by a literal integer rather than an R.id constant, so it keeps
    // working only while that number equals the id the resources give the map view.
    target.mapView = Utils.findRequiredViewAsType(source, 2131297934, "field 'mapView'", MapView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDetailmap = Utils.findRequiredViewAsType(source, R.id.tv_detailmap, "field 'tvDetailmap'", TextView.class);
    target.llTimeUnload = Utils.findRequiredViewAsType(source, R.id.ll_time_unload, "field 'llTimeUnload'", LinearLayout.class);
    target.tvTimeUnload = Utils.findRequiredViewAsType(source, R.id.tv_time_unload, "field 'tvTimeUnload'", TextView.class);
    target.tvFlagLimited = Utils.findRequiredViewAsType(source, R.id.tv_flag_limited, "field 'tvFlagLimited'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // tv_copy and ll_navigation keep underscore names, and the quoted descriptions match them
    // exactly for the error message.
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.ll_navigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'll_navigation'", LinearLayout.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvPaymentMethodExplain = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_explain, "field 'tvPaymentMethodExplain'", TextView.class);
    target.tvFreightFriendlyTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_freight_friendly_tips_content, "field 'tvFreightFriendlyTipsContent'", TextView.class);
    target.tvFreightDisclaimersContent = Utils.findRequiredViewAsType(source, R.id.tv_freight_disclaimers_content, "field 'tvFreightDisclaimersContent'", TextView.class);
    target.tvFreightSafetyTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_freight_safety_tips_content, "field 'tvFreightSafetyTipsContent'", TextView.class);
    // rvRecommend and clRecommend are bound as AndroidX RecyclerView and ConstraintLayout, so the
    // layout must use those AndroidX classes.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'clRecommend'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy of target before clearing it, so the field nulling below still has the
    // activity to write to.
    DetailsSelfGoodsResorceActivity target = this.target;
    // Reaching here with target already null means unbind ran before, and that repeat is rejected
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field set in the constructor, so the activity no longer holds these views
    // and reads after unbinding return null.
    target.actionbar = null;
    target.tvTips = null;
    target.goodsCode = null;
    target.startAddress = null;
    target.endAddress = null;
    target.tvGoodsnameOrderDetails = null;
    target.tvGoodscate = null;
    target.tvGoodsnumOrderDetails = null;
    target.tvGoodSurplusquantity = null;
    target.tvGoodsDensity = null;
    target.tvGoodsprice = null;
    target.tvGoodspriceTax = null;
    target.tvTimeOrderDetails = null;
    target.tvTimeOrderend = null;
    target.llZcjzrq = null;
    target.tvMarkOrderDetails = null;
    target.llCall = null;
    target.llOrder = null;
    // Only the reference to the map view is dropped here; no MapView method is called on unbind.
    target.mapView = null;
    target.tvDistance = null;
    target.tvDetailmap = null;
    target.llTimeUnload = null;
    target.tvTimeUnload = null;
    target.tvFlagLimited = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.llDelete = null;
    target.tvEnd = null;
    target.tv_copy = null;
    target.ll_navigation = null;
    target.llPayMethod = null;
    target.tvPayMethod = null;
    target.tvPaymentMethodExplain = null;
    target.tvFreightFriendlyTipsContent = null;
    target.tvFreightDisclaimersContent = null;
    target.tvFreightSafetyTipsContent = null;
    // The recommendation list and its container are cleared last, matching their order in the
    // constructor.
    target.rvRecommend = null;
    target.clRecommend = null;
  }
}
