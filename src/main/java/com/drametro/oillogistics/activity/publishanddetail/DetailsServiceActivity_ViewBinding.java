/*
 * Finds the views of DetailsServiceActivity inside a source view, stores each one in the
 * activity's fields, and routes twelve clickable views to the activity's single onClick, which
 * must tell them apart by view id. The constructor does every lookup and all listener wiring at
 * once, and a missing id or a view of the wrong type makes it throw. The View fields keep the
 * twelve clickable views so that unbind, which may run only once, can detach their listeners after
 * clearing the activity's fields.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.VerticalScrollView;

public class DetailsServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; setting it to null in unbind is how a second unbind is
   * detected.
   */
  private DetailsServiceActivity target;

  /**
   * These twelve View fields exist only so that unbind can remove the listeners; the activity
   * holds its own typed references to the same views.
   */
  private View bgBackView;

  private View bgShareView;

  private View llPersonInfoView;

  private View tvOffDeleteView;

  private View tvEditView;

  private View tvOnView;

  private View tvOffView;

  private View tvDeleteView;

  private View tvRefreshView;

  private View llNavigationView;

  private View llCallView;

  private View llAttentionView;

  public DetailsServiceActivity_ViewBinding(DetailsServiceActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsServiceActivity_ViewBinding(final DetailsServiceActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.bg_back, "field 'bgBack' and method 'onClick'");
    // castView returns the same view typed for the field, and the untyped reference is kept
    // separately for unbind.
    target.bgBack = Utils.castView(view, R.id.bg_back, "field 'bgBack'", ImageView.class);
    bgBackView = view;
    // Each anonymous listener captures target, which is why unbind must remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound with a lookup and a cast in one step and get no listener.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bg_share, "field 'bgShare' and method 'onClick'");
    target.bgShare = Utils.castView(view, R.id.bg_share, "field 'bgShare'", ImageView.class);
    bgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo' and method 'onClick'");
    target.llPersonInfo = Utils.castView(view, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    llPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // Kept as a plain View with no cast, so any view type at top_view is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.tv_off_delete, "field 'tvOffDelete' and method 'onClick'");
    target.tvOffDelete = Utils.castView(view, R.id.tv_off_delete, "field 'tvOffDelete'", TextView.class);
    tvOffDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOffEdit = Utils.findRequiredViewAsType(source, R.id.ll_off_edit, "field 'llOffEdit'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The pager must be the custom DecoratorViewPager type, or the cast fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", DecoratorViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on, "field 'tvOn' and method 'onClick'");
    target.tvOn = Utils.castView(view, R.id.tv_on, "field 'tvOn'", TextView.class);
    tvOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOnEdit = Utils.findRequiredViewAsType(source, R.id.ll_on_edit, "field 'llOnEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onClick'");
    target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
    tvOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // off is display only, unlike the clickable tvOff bound just above.
    target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFlagZg = Utils.findRequiredViewAsType(source, R.id.tv_flag_zg, "field 'tvFlagZg'", TextView.class);
    target.tvFlagXg = Utils.findRequiredViewAsType(source, R.id.tv_flag_xg, "field 'tvFlagXg'", TextView.class);
    target.tvFlagWx = Utils.findRequiredViewAsType(source, R.id.tv_flag_wx, "field 'tvFlagWx'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Navigation, call and attention each get their own listener, but they all reach the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "field 'llNavigation' and method 'onClick'");
    target.llNavigation = Utils.castView(view, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    llNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.belongName = Utils.findRequiredViewAsType(source, R.id.belong_name, "field 'belongName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // The scroll container must be the custom VerticalScrollView type.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", VerticalScrollView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The icon is bound after its text and container; the order of lookups does not matter,
    // because each one searches source on its own.
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailsServiceActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so it no longer holds the layout's views after
    // unbinding.
    target.bgBack = null;
    target.head = null;
    target.personName = null;
    target.bgShare = null;
    target.llPersonInfo = null;
    target.allTitle = null;
    target.title = null;
    target.topView = null;
    target.tvOffDelete = null;
    target.llOffEdit = null;
    target.tvNum = null;
    target.viewpager = null;
    target.tvEdit = null;
    target.tvOn = null;
    target.llOnEdit = null;
    target.tvOff = null;
    target.off = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.imgTitle = null;
    target.tvTitle = null;
    target.tvRefresh = null;
    target.tvTime = null;
    target.tvFlagZg = null;
    target.tvFlagXg = null;
    target.tvFlagWx = null;
    target.tvReason = null;
    target.llReason = null;
    target.tvAddress = null;
    target.llNavigation = null;
    target.belongName = null;
    target.tvDescribe = null;
    target.scrollview = null;
    target.llSee = null;
    target.llCall = null;
    target.llAttention = null;
    target.tvAttention = null;
    target.bottom = null;
    target.ivAttention = null;

    // Removing each listener before dropping the reference leaves the views without the anonymous
    // listeners that capture the activity.
    bgBackView.setOnClickListener(null);
    bgBackView = null;
    bgShareView.setOnClickListener(null);
    bgShareView = null;
    llPersonInfoView.setOnClickListener(null);
    llPersonInfoView = null;
    tvOffDeleteView.setOnClickListener(null);
    tvOffDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvOnView.setOnClickListener(null);
    tvOnView = null;
    tvOffView.setOnClickListener(null);
    tvOffView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
  }
}
