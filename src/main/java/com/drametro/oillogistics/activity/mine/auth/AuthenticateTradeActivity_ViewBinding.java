/*
 * Binds AuthenticateTradeActivity's views from one root: the action bar, two edit fields, several
 * text views and layouts, two scroll views, and six clickable views whose clicks all go to
 * onViewClicked. Five of the clickable views are also stored in activity fields. The sixth,
 * ll_phone, is click-only. unbind nulls every activity field, then detaches each listener through
 * the View copies kept here. After that a second unbind throws.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.MyScrollView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Every lookup is required, so a layout lacking any of these ids fails as soon as the binding is
 * built.
 */
public class AuthenticateTradeActivity_ViewBinding implements Unbinder {
  private AuthenticateTradeActivity target;

  /**
   * One View per clickable id is kept here, six in all, so unbind can clear listeners even after
   * the activity's own fields are nulled.
   */
  private View ivYyzzView;

  private View ivJyxkzView;

  private View tvSubmitView;

  private View ivYyzzSucView;

  private View ivJyxkzSucView;

  private View llPhoneView;

  public AuthenticateTradeActivity_ViewBinding(AuthenticateTradeActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateTradeActivity_ViewBinding(final AuthenticateTradeActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast to its field type, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'ivYyzz' and method 'onViewClicked'");
    target.ivYyzz = Utils.castView(view, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    ivYyzzView = view;
    // The debouncing listener folds rapid repeat clicks into one. All six listeners forward the
    // view itself, so onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName is bound as ClearDelEditText, so the activity must declare the field with that type
    // or a supertype.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ClearDelEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_jyxkz, "field 'ivJyxkz' and method 'onViewClicked'");
    target.ivJyxkz = Utils.castView(view, R.id.iv_jyxkz, "field 'ivJyxkz'", ImageView.class);
    ivJyxkzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", ClearDelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // The submit view is stored as a field as well as wired for clicks, so the activity can change
    // the view itself, not just react to it.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // scrollView is bound as the custom MyScrollView, while scrollSuccess below is a plain
    // ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    // ivYyzzSuc and ivJyxkzSuc are clickable too and go to the same onViewClicked as the form
    // images.
    view = Utils.findRequiredView(source, R.id.iv_yyzz_suc, "field 'ivYyzzSuc' and method 'onViewClicked'");
    target.ivYyzzSuc = Utils.castView(view, R.id.iv_yyzz_suc, "field 'ivYyzzSuc'", ImageView.class);
    ivYyzzSucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jyxkz_suc, "field 'ivJyxkzSuc' and method 'onViewClicked'");
    target.ivJyxkzSuc = Utils.castView(view, R.id.iv_jyxkz_suc, "field 'ivJyxkzSuc'", ImageView.class);
    ivJyxkzSucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSucName = Utils.findRequiredViewAsType(source, R.id.tv_suc_name, "field 'tvSucName'", TextView.class);
    target.tvSucNum = Utils.findRequiredViewAsType(source, R.id.tv_suc_num, "field 'tvSucNum'", TextView.class);
    target.scrollSuccess = Utils.findRequiredViewAsType(source, R.id.scroll_success, "field 'scrollSuccess'", ScrollView.class);
    // imgTips is bound as a TextView despite its name, so the activity field must be a TextView
    // type.
    target.imgTips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'imgTips'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    // ll_phone has no activity field; only the View copy here refers to it.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticateTradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeat call throws before touching fields.
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.actionbar = null;
    target.ivYyzz = null;
    target.tvName = null;
    target.ivJyxkz = null;
    target.tvNum = null;
    target.tvSubmit = null;
    target.tv_tips = null;
    target.bottom = null;
    target.scrollView = null;
    target.ivYyzzSuc = null;
    target.ivJyxkzSuc = null;
    target.tvSucName = null;
    target.tvSucNum = null;
    target.scrollSuccess = null;
    target.imgTips = null;
    target.tvReason = null;
    target.llReason = null;

    // The kept Views still reach the real views after the activity's fields are null, so each
    // listener is cleared and its reference dropped.
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
    ivJyxkzView.setOnClickListener(null);
    ivJyxkzView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivYyzzSucView.setOnClickListener(null);
    ivYyzzSucView = null;
    ivJyxkzSucView.setOnClickListener(null);
    ivJyxkzSucView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
