/*
 * Binds UpIDCardsActivity with ButterKnife: it finds the three views the activity keeps as fields
 * and stores them there. It routes clicks from those three, plus the return icon and FAQ row, to
 * the activity's onClick. Each listener is a DebouncingOnClickListener, so a quick repeat tap is
 * dropped before it reaches onClick. unbind reverses all of this and may run only once.
 */
package com.drametro.oillogistics.baiduface;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;

public class UpIDCardsActivity_ViewBinding implements Unbinder {
  private UpIDCardsActivity target;

  private View ivFrontView;
  private View ivBackView;
  private View btnNextView;
  private View ivReturnView;
  private View rlFaqView;

  public UpIDCardsActivity_ViewBinding(UpIDCardsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpIDCardsActivity_ViewBinding(final UpIDCardsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the given text to name the field and
    // method that needed it. castView then checks that the view is a RoundImageView.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", RoundImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RoundImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return icon and FAQ row are bound only for clicks. Their views are kept just so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_faq, "method 'onClick'");
    rlFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpIDCardsActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ivFront = null;
    target.ivBack = null;
    target.btnNext = null;

    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    rlFaqView.setOnClickListener(null);
    rlFaqView = null;
  }
}
