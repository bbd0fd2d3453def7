/*
 * Binds the views of a product detail screen to fields of DetailsProductActivity and later clears
 * them. Either constructor looks up each required view by resource id beneath a root view and
 * stores it in the matching activity field. unbind nulls the same fields and drops the held
 * activity. The activity's layout must already be inflated before construction, and each instance
 * can be unbound once, since a second call throws.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.VerticalScrollView;

public class DetailsProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set in the constructor and nulled by unbind, which is
   * how a repeated unbind is detected.
   */
  private DetailsProductActivity target;

  /**
   * Searches the activity's whole window decor view, so setContentView must already have run or
   * every required lookup below fails.
   */
  public DetailsProductActivity_ViewBinding(DetailsProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run eagerly in this order. The first id that is absent under source, or whose view is
   * not of the requested class, throws, and fields assigned before that point stay set. The quoted
   * text names the field in that exception's message.
   */
  public DetailsProductActivity_ViewBinding(DetailsProductActivity target, View source) {
    this.target = target;

    // Each call finds the view with the given id beneath source and casts it to the class
    // argument, so layout and field types must agree.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.offShelf = Utils.findRequiredViewAsType(source, R.id.offshelf, "field 'offShelf'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.ll_offedit = Utils.findRequiredViewAsType(source, R.id.ll_offedit, "field 'll_offedit'", LinearLayout.class);
    target.reon = Utils.findRequiredViewAsType(source, R.id.reon, "field 'reon'", TextView.class);
    target.completely_delete = Utils.findRequiredViewAsType(source, R.id.completely_delete, "field 'completely_delete'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    // DecoratorViewPager, NoScrollWebView, RoundImageView, VerticalScrollView and
    // CustomPriceTextView are project view classes, so the layout must declare these exact types
    // or subclasses of them for the casts to pass.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", DecoratorViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.flagPerson = Utils.findRequiredViewAsType(source, R.id.flag_person, "field 'flagPerson'", TextView.class);
    target.flagBusiness = Utils.findRequiredViewAsType(source, R.id.flag_business, "field 'flagBusiness'", TextView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A literal integer is passed instead of an R.id constant, so this lookup only works while
    // that number matches the id assigned to the view in the compiled resources.
    target.tvCate = Utils.findRequiredViewAsType(source, 2131298345, "field 'tvCate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.belongName = Utils.findRequiredViewAsType(source, R.id.belong_name, "field 'belongName'", TextView.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", VerticalScrollView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    // findRequiredView skips the cast, so any View type at top_view is accepted and topView is
    // held as a plain View.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.bgBack = Utils.findRequiredViewAsType(source, R.id.bg_back, "field 'bgBack'", ImageView.class);
    target.bgShare = Utils.findRequiredViewAsType(source, R.id.bg_share, "field 'bgShare'", ImageView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", RelativeLayout.class);
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", LinearLayout.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_price, "field 'tvNoPrice'", TextView.class);
    // The price is bound as CustomPriceTextView, while the neighbouring tvYuan and tvNoPrice are
    // plain TextViews.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomPriceTextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below can still reach
    // the activity while this binding already holds no reference to it.
    DetailsProductActivity target = this.target;
    // A second unbind on the same instance fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity stops holding the views; any
    // later read of these fields in the activity yields null.
    target.edit = null;
    target.refresh = null;
    target.offShelf = null;
    target.more = null;
    target.llEdit = null;
    target.llSee = null;
    target.ll_offedit = null;
    target.reon = null;
    target.completely_delete = null;
    target.llReason = null;
    target.tvReason = null;
    target.off = null;
    target.llDelete = null;
    target.viewpager = null;
    target.tvNum = null;
    target.flagPerson = null;
    target.flagBusiness = null;
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvTime = null;
    target.tvCate = null;
    target.tvAddress = null;
    target.webView = null;
    target.head = null;
    target.personName = null;
    target.belongName = null;
    target.llPersonInfo = null;
    target.scrollview = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.llCall = null;
    target.topView = null;
    target.tvTitle = null;
    target.title = null;
    target.bgBack = null;
    target.bgShare = null;
    target.imgTitle = null;
    target.allTitle = null;
    target.tvYuan = null;
    target.tvNoPrice = null;
    target.tvPrice = null;
    target.llCompany = null;
    target.tvCompanyname = null;
  }
}
