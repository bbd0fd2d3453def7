/*
 * Looks up every view of DetailsWantBuyActivity's layout by id and stores it in the activity's
 * matching field, and unbind clears those fields again. The one-argument constructor searches the
 * window's decor view, so it has to run after the activity's content view is set. The two-argument
 * constructor accepts any root view that holds the layout. Every lookup is required, so a layout
 * that lacks one of these ids, or holds it with another view type, fails during construction
 * instead of leaving a null field. No listeners are attached here, so unbind only has fields to
 * clear.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class DetailsWantBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DetailsWantBuyActivity target;

  public DetailsWantBuyActivity_ViewBinding(DetailsWantBuyActivity target) {
    // The decor view contains the content view, so ids anywhere in the activity's layout are found
    // from this root.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsWantBuyActivity_ViewBinding(DetailsWantBuyActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class. The quoted text names the
    // field in the exception thrown when the id is absent or the view has another type. head and
    // ivImg are cast to the app's RoundImageView, so the layout must use that class for them, not
    // a plain ImageView.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    // Field names and ids do not always match: unitPriceTv reads num_tv, cTimeTv reads time_tv and
    // productNameTv reads wantbuy_name_tv. Renaming either side means checking the other.
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'unitPriceTv'", TextView.class);
    target.cTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'cTimeTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.wantbuy_name_tv, "field 'productNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.tvContactname = Utils.findRequiredViewAsType(source, R.id.tv_contactname, "field 'tvContactname'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.belongName = Utils.findRequiredViewAsType(source, R.id.belong_name, "field 'belongName'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.offShelf = Utils.findRequiredViewAsType(source, R.id.offshelf, "field 'offShelf'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.ll_offedit = Utils.findRequiredViewAsType(source, R.id.ll_offedit, "field 'll_offedit'", LinearLayout.class);
    target.completely_delete = Utils.findRequiredViewAsType(source, R.id.completely_delete, "field 'completely_delete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", LinearLayout.class);
    target.reon = Utils.findRequiredViewAsType(source, R.id.reon, "field 'reon'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is nulled before any views are cleared, so
    // a second call hits the check below and throws instead of running again.
    DetailsWantBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be collected once the activity stops using
    // it. Any read of these fields after unbind gets null.
    target.head = null;
    target.personName = null;
    target.unitPriceTv = null;
    target.cTimeTv = null;
    target.productNameTv = null;
    target.addressTv = null;
    target.tvContactname = null;
    target.actionbar = null;
    target.recyclerView = null;
    target.belongName = null;
    target.edit = null;
    target.refresh = null;
    target.offShelf = null;
    target.more = null;
    target.llEdit = null;
    target.ll_offedit = null;
    target.completely_delete = null;
    target.llDelete = null;
    target.off = null;
    target.reon = null;
    target.tvType = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tvDetail = null;
    target.ivImg = null;
    target.llSee = null;
    target.llPersonInfo = null;
    target.llReason = null;
    target.tvReason = null;
    target.llCall = null;
    target.chat = null;
  }
}
