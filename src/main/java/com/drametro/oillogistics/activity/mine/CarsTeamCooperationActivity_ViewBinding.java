/*
 * Connects CarsTeamCooperationActivity's annotated view fields and its onClick handler to the
 * views of a layout, and undoes that link in unbind. The one-argument constructor searches the
 * activity's decor view. The two-argument constructor looks up each id in source, fails if a
 * required view is missing or has the wrong type, and routes clicks on the two title tabs and the
 * back button to target.onClick. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind also nulls every view field and may run only once.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class CarsTeamCooperationActivity_ViewBinding implements Unbinder {
  private CarsTeamCooperationActivity target;

  /**
   * Holds the tv_title_hz view only so unbind can clear its click listener.
   */
  private View view7f090a3a;

  /**
   * Holds the tv_title_cd view only so unbind can clear its click listener.
   */
  private View view7f090a38;

  /**
   * Holds the iv_back view only so unbind can clear its click listener.
   */
  private View view7f0902db;

  public CarsTeamCooperationActivity_ViewBinding(CarsTeamCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarsTeamCooperationActivity_ViewBinding(final CarsTeamCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so an error for a missing view says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_title_hz, "field 'tvTitleHz' and method 'onClick'");
    target.tvTitleHz = Utils.castView(view, R.id.tv_title_hz, "field 'tvTitleHz'", TextView.class);
    view7f090a3a = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_cd, "field 'tvTitleCd' and method 'onClick'");
    target.tvTitleCd = Utils.castView(view, R.id.tv_title_cd, "field 'tvTitleCd'", TextView.class);
    view7f090a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag_1, "field 'tvFlag1'", TextView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag_2, "field 'tvFlag2'", TextView.class);
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag_3, "field 'tvFlag3'", TextView.class);
    target.tvFlag4 = Utils.findRequiredViewAsType(source, R.id.tv_flag_4, "field 'tvFlag4'", TextView.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    // iv_back has no field, only a click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarsTeamCooperationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHz = null;
    target.tvTitleCd = null;
    target.tvContent = null;
    target.tvFlag1 = null;
    target.tvFlag2 = null;
    target.tvFlag3 = null;
    target.tvFlag4 = null;
    target.frameContent = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view7f090a3a.setOnClickListener(null);
    view7f090a3a = null;
    view7f090a38.setOnClickListener(null);
    view7f090a38 = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
  }
}
