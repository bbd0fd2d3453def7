/*
 * Binds the views of the goods-source publish/edit screen to fields on the activity and sends
 * clicks from nine views to the activity's single onClick method. The constructor looks up each
 * view by resource id under a root view and casts it to the field's type. It also keeps its own
 * references to every clickable view. Call unbind once, after construction: it nulls the
 * activity's fields, detaches the listeners and drops those references. A second call throws
 * IllegalStateException.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.AutoFitTextView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.switchbutton.SwitchButton;

public class PublishOrEditAuthGoodsSourceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared,
   * and unbind checks for that to reject a repeat call.
   */
  private PublishOrEditAuthGoodsSourceActivity target;

  /**
   * These clickable views are kept here, not read back from the activity, because unbind nulls the
   * activity's fields before it removes listeners. The tv_auth view has no activity field at all,
   * so this holder is its only reference.
   */
  private View llStartView;
  private View llEndView;
  private View llStartTimeView;
  private View llGoodsTypeView;
  private View ivTipsView;
  private View llKpView;
  private View llJsfsView;
  private View tvSubView;
  private View tvAuthView;

  /**
   * Uses the window's decor view as the lookup root. The activity must already have set its
   * content view, or every required lookup below fails.
   */
  public PublishOrEditAuthGoodsSourceActivity_ViewBinding(PublishOrEditAuthGoodsSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string is only used in the exception Butterknife throws when a required id is
   * missing from the source hierarchy or the view has the wrong type. Binding therefore stops at
   * the first such view, and later fields are left unset.
   */
  public PublishOrEditAuthGoodsSourceActivity_ViewBinding(final PublishOrEditAuthGoodsSourceActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.editStarArae = Utils.findRequiredViewAsType(source, R.id.edit_star_arae, "field 'editStarArae'", AutoFitTextView.class);
    // Uses findRequiredView plus castView, not findRequiredViewAsType, because the same view both
    // fills a typed field and is kept untyped to receive a listener.
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    // Butterknife's debouncing listener shares one enabled flag across all such listeners. If two
    // bound views are tapped before the reset runs on the main thread, only the first reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so the activity's onClick must branch
        // on the view's id to tell the nine sources apart.
        target.onClick(p0);
      }
    });
    target.editEndArae = Utils.findRequiredViewAsType(source, R.id.edit_end_arae, "field 'editEndArae'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'etGoodsName'", EditText.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_type, "field 'llGoodsType' and method 'onClick'");
    target.llGoodsType = Utils.castView(view, R.id.ll_goods_type, "field 'llGoodsType'", LinearLayout.class);
    llGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editGoodsNum = Utils.findRequiredViewAsType(source, R.id.edit_goodsNum, "field 'editGoodsNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onClick'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbKp = Utils.findRequiredViewAsType(source, R.id.sb_kp, "field 'sbKp'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_kp, "field 'llKp' and method 'onClick'");
    target.llKp = Utils.castView(view, R.id.ll_kp, "field 'llKp'", LinearLayout.class);
    llKpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editGoodsPrice = Utils.findRequiredViewAsType(source, R.id.edit_goodsPrice, "field 'editGoodsPrice'", EditText.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jsfs, "field 'llJsfs' and method 'onClick'");
    target.llJsfs = Utils.castView(view, R.id.ll_jsfs, "field 'llJsfs'", LinearLayout.class);
    llJsfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.editMarker = Utils.findRequiredViewAsType(source, R.id.edit_marker, "field 'editMarker'", EditText.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.tvEditTips = Utils.findRequiredViewAsType(source, R.id.tv_edit_tips, "field 'tvEditTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so the description names just the method and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onClick'");
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the fields can still be cleared after this.target is set to
    // null.
    PublishOrEditAuthGoodsSourceActivity target = this.target;
    // Rejects a second unbind, which would otherwise fail with a NullPointerException on the
    // already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field assigned in the constructor so the activity no longer holds views
    // from this hierarchy.
    target.actionbar = null;
    target.tvTipsContent = null;
    target.llTips = null;
    target.editStarArae = null;
    target.llStart = null;
    target.editEndArae = null;
    target.llEnd = null;
    target.etGoodsName = null;
    target.tvStarTime = null;
    target.llStartTime = null;
    target.tvGoodsType = null;
    target.llGoodsType = null;
    target.editGoodsNum = null;
    target.ivTips = null;
    target.sbKp = null;
    target.llKp = null;
    target.editGoodsPrice = null;
    target.tvPayway = null;
    target.llJsfs = null;
    target.etPhone = null;
    target.editMarker = null;
    target.tvSy = null;
    target.tvEditTips = null;
    target.tvSub = null;

    // Listeners are removed through this object's own references because the activity fields were
    // just nulled. Each view is dropped after its listener so the view no longer points back to
    // the activity.
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llGoodsTypeView.setOnClickListener(null);
    llGoodsTypeView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    llKpView.setOnClickListener(null);
    llKpView = null;
    llJsfsView.setOnClickListener(null);
    llJsfsView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
  }
}
