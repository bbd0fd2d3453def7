/*
 * Binds the goods-source publishing screen. The constructor resolves each required view by id
 * under a source view, fills twenty-four activity fields, and attaches debounced listeners to
 * seven views that all forward to the activity's onClick. Lookups run in the order written, and
 * the first missing or mistyped view aborts construction with an IllegalStateException, leaving
 * the fields assigned before it still set. unbind may run only once; it nulls the same twenty-four
 * fields and then removes the seven listeners through the binding's own references, which include
 * the tv_auth view that the activity never stores.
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

public class PublishGoodsSourceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a sign that it has already
   * run.
   */
  private PublishGoodsSourceActivity target;

  /**
   * These are kept so unbind can remove each listener after the activity's fields are nulled;
   * tvAuthView is the only one without an activity field.
   */
  private View llStartView;
  private View llEndView;
  private View llStartTimeView;
  private View llGoodsTypeView;
  private View llJsfsView;
  private View tvSubView;
  private View tvAuthView;

  /**
   * The decor view serves as the lookup root, so the activity's content view must be set before
   * this runs.
   */
  public PublishGoodsSourceActivity_ViewBinding(PublishGoodsSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishGoodsSourceActivity_ViewBinding(final PublishGoodsSourceActivity target,
      View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.editStarArae = Utils.findRequiredViewAsType(source, R.id.edit_star_arae, "field 'editStarArae'", AutoFitTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    // The shared debounce gate drops a click that arrives before the next main-thread pass reopens
    // it, so a quick second tap on any of these views does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The id tv_goodsName is cast to EditText, so the layout must put an EditText or a subclass
    // under that id despite its prefix.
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
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    // SwitchButton is a custom class; the cast fails unless the sb_kp view is that class or a
    // subclass of it.
    target.sbKp = Utils.findRequiredViewAsType(source, R.id.sb_kp, "field 'sbKp'", SwitchButton.class);
    target.llKp = Utils.findRequiredViewAsType(source, R.id.ll_kp, "field 'llKp'", LinearLayout.class);
    target.editGoodsPrice = Utils.findRequiredViewAsType(source, R.id.edit_goodsPrice, "field 'editGoodsPrice'", EditText.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tvPayway'", TextView.class);
    // Both the stored field and the listener refer to the same view object, so nulling the field
    // in unbind does not detach the listener; llJsfsView is used for that.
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
    // Found without a cast because only its click matters; its reference lives in tvAuthView
    // alone.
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
    PublishGoodsSourceActivity target = this.target;
    // Throws on a repeated unbind, because the first call set target to null before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Uses the local copy of target, because the field itself has already been nulled.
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

    // Each listener captures the activity, so removing all seven stops the views from holding it.
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llGoodsTypeView.setOnClickListener(null);
    llGoodsTypeView = null;
    llJsfsView.setOnClickListener(null);
    llJsfsView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
  }
}
