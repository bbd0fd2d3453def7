/*
 * Binds the car-details screen's views into fields of a MyCarDetailsActivity and sends every
 * clickable one to the activity's single onViewClicked handler. The constructor looks up each view
 * by id under the given root and stores it in the matching activity field. For each view that
 * takes a click it also keeps a private reference, so that unbind can later detach the listener.
 * unbind reverses all of this and may run only once per instance, since a second call throws.
 * Clicks pass through ButterKnife's DebouncingOnClickListener, which ignores clicks that arrive in
 * quick succession.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.MyScrollView;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MyCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private MyCarDetailsActivity target;

  /**
   * Each of the 14 view fields below holds one view that got a click listener, kept only so unbind
   * can call setOnClickListener(null) on it.
   */
  private View view7f0804d6;

  private View view7f0804d5;

  private View view7f0804c4;

  private View view7f0804c3;

  private View view7f0805d9;

  private View view7f08047f;

  private View view7f0805df;

  private View view7f080482;

  private View view7f080121;

  private View view7f080525;

  private View view7f0805aa;

  private View view7f0805ac;

  private View view7f0805ab;

  private View view7f0805ad;

  /**
   * Activity overload: it searches the whole window hierarchy from the decor view, so every id
   * must exist somewhere in the activity's content.
   */
  public MyCarDetailsActivity_ViewBinding(MyCarDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, which throw if the id is
   * missing under source or the view has the wrong type. The quoted string only names the field or
   * method in that error message, so a layout without one of these ids fails at bind time, not on
   * first use.
   */
  public MyCarDetailsActivity_ViewBinding(final MyCarDetailsActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view, so one lookup supplies both the typed
    // field and the view that gets the listener.
    View view;
    // Views with no click handler are looked up and cast in one step, and no reference is kept
    // here because unbind has no listener to remove from them.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.carCate = Utils.findRequiredViewAsType(source, R.id.car_cate, "field 'carCate'", TextView.class);
    target.etCarload = Utils.findRequiredViewAsType(source, R.id.et_carload, "field 'etCarload'", EditText.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_xszct, "field 'ivDriverXszct' and method 'onViewClicked'");
    target.ivDriverXszct = Utils.castView(view, R.id.iv_driver_xszct, "field 'ivDriverXszct'", ImageView.class);
    view7f0804d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, so it would reach the activity even after unbind
        // unless unbind removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_xszcg, "field 'ivDriverXszcg' and method 'onViewClicked'");
    target.ivDriverXszcg = Utils.castView(view, R.id.iv_driver_xszcg, "field 'ivDriverXszcg'", ImageView.class);
    view7f0804d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_yyzct, "field 'ivDriverYyzct' and method 'onViewClicked'");
    target.ivDriverYyzct = Utils.castView(view, R.id.iv_driver_yyzct, "field 'ivDriverYyzct'", ImageView.class);
    view7f0804c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_yyzcg, "field 'ivDriverYyzcg' and method 'onViewClicked'");
    target.ivDriverYyzcg = Utils.castView(view, R.id.iv_driver_yyzcg, "field 'ivDriverYyzcg'", ImageView.class);
    view7f0804c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0805d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flowTagLayout, "field 'flowTagLayout' and method 'onViewClicked'");
    target.flowTagLayout = Utils.castView(view, R.id.flowTagLayout, "field 'flowTagLayout'", TypeTagLayout.class);
    view7f08047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adddriver, "field 'llAdddriver' and method 'onViewClicked'");
    target.llAdddriver = Utils.castView(view, R.id.ll_adddriver, "field 'llAdddriver'", LinearLayout.class);
    view7f0805df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_mobile, "field 'tvDriverMobile'", TextView.class);
    target.clChangedriver = Utils.findRequiredViewAsType(source, R.id.cl_changedriver, "field 'clChangedriver'", ConstraintLayout.class);
    // unuse is stored as a plain View with no cast, so the activity field can be any View subtype
    // in the layout.
    view = Utils.findRequiredView(source, R.id.unuse, "field 'unuse' and method 'onViewClicked'");
    target.unuse = view;
    view7f080482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // From here on, views are bound only for clicks and have no activity field, so the stored view
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ll_cartype, "method 'onViewClicked'");
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_driver, "method 'onViewClicked'");
    view7f080525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_shili1 to tv_shili4, like all the other clickables, call the same onViewClicked, so the
    // activity must branch on v's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_shili1, "method 'onViewClicked'");
    view7f0805aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shili2, "method 'onViewClicked'");
    view7f0805ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shili3, "method 'onViewClicked'");
    view7f0805ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shili4, "method 'onViewClicked'");
    view7f0805ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a second unbind
    // call throws IllegalStateException instead of clearing twice.
    MyCarDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the views, and the activity then no
    // longer holds the view tree through them.
    target.actionbar = null;
    target.inputView = null;
    target.carCate = null;
    target.etCarload = null;
    target.scroll_view = null;
    target.ivDriverXszct = null;
    target.ivDriverXszcg = null;
    target.ivDriverYyzct = null;
    target.ivDriverYyzcg = null;
    target.status = null;
    target.tvSubmit = null;
    target.flowTagLayout = null;
    target.llAdddriver = null;
    target.tvDriverName = null;
    target.tvDriverMobile = null;
    target.clChangedriver = null;
    target.unuse = null;
    target.llReason = null;
    target.tvReason = null;

    // Removing each listener stops a later click from reaching the activity through the captured
    // target. The view reference is then dropped, and the order of these pairs does not matter.
    view7f0804d6.setOnClickListener(null);
    view7f0804d6 = null;
    view7f0804d5.setOnClickListener(null);
    view7f0804d5 = null;
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f0804c3.setOnClickListener(null);
    view7f0804c3 = null;
    view7f0805d9.setOnClickListener(null);
    view7f0805d9 = null;
    view7f08047f.setOnClickListener(null);
    view7f08047f = null;
    view7f0805df.setOnClickListener(null);
    view7f0805df = null;
    view7f080482.setOnClickListener(null);
    view7f080482 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080525.setOnClickListener(null);
    view7f080525 = null;
    view7f0805aa.setOnClickListener(null);
    view7f0805aa = null;
    view7f0805ac.setOnClickListener(null);
    view7f0805ac = null;
    view7f0805ab.setOnClickListener(null);
    view7f0805ab = null;
    view7f0805ad.setOnClickListener(null);
    view7f0805ad = null;
  }
}
