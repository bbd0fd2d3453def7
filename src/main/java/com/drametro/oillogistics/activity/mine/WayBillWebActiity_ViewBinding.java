/*
 * Wires WayBillWebActiity's annotated fields and click handler. The constructor finds each
 * required view under the source root, casts it and assigns it into the activity, and routes
 * clicks on the three buttons to the activity's single onClick. unbind may run once; afterwards
 * the activity's view fields are null and the listeners are detached.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class WayBillWebActiity_ViewBinding implements Unbinder {
  private WayBillWebActiity target;

  private View tvSaveImgView;
  private View tvEditView;
  private View tvCreateView;

  public WayBillWebActiity_ViewBinding(WayBillWebActiity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WayBillWebActiity_ViewBinding(final WayBillWebActiity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", PWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onClick'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    tvSaveImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before the first
    // one has been processed, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WayBillWebActiity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.webView = null;
    target.tvSaveImg = null;
    target.tvEdit = null;
    target.tvCreate = null;

    // Listeners are removed through the kept View references, so the buttons no longer hold
    // listeners that point back at the activity.
    tvSaveImgView.setOnClickListener(null);
    tvSaveImgView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
