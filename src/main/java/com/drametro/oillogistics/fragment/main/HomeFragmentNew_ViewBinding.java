/*
 * Connects fourteen views of the HomeFragmentNew layout to one click handler. The constructor
 * looks up each id under source, keeps the view in a field and gives it a debouncing listener that
 * passes the clicked view to target.onClick. Because every view shares that one method, onClick
 * has to tell them apart by the clicked view's id. None of these views is stored on the fragment,
 * so the click argument is its only way to reach them. unbind undoes the wiring exactly once: it
 * clears the fragment reference, removes every listener and forgets every view, and a second call
 * throws.
 */
package com.drametro.oillogistics.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the clicks. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFragmentNew target;

  /**
   * Each View field holds a clickable view only so that unbind can remove its listener later.
   */
  private View flMsgView;

  private View llClwxView;

  private View llCyView;

  private View llFycxView;

  private View llHotNewsView;

  private View llHyView;

  private View llHyzxView;

  private View llJyzView;

  private View llLocationView;

  private View llMoreView;

  private View llSearchView;

  private View llShmyView;

  private View llZxgView;

  private View oilpriceView;

  /**
   * source must already hold the inflated layout. findRequiredView throws an exception quoting the
   * description string when an id is absent, so a layout missing any of these ids stops binding at
   * that view.
   */
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
    flMsgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick is called for every bound view, with the clicked view as its argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clwx, "method 'onClick'");
    llClwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cy, "method 'onClick'");
    llCyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fycx, "method 'onClick'");
    llFycxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_news, "method 'onClick'");
    llHotNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hy, "method 'onClick'");
    llHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hyzx, "method 'onClick'");
    llHyzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jyz, "method 'onClick'");
    llJyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shmy, "method 'onClick'");
    llShmyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxg, "method 'onClick'");
    llZxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oilprice, "method 'onClick'");
    oilpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // The field is read into a local and nulled before anything else. A second unbind therefore
    // fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment reachable. Nulling the field lets the binding release the view.
    flMsgView.setOnClickListener(null);
    flMsgView = null;
    llClwxView.setOnClickListener(null);
    llClwxView = null;
    llCyView.setOnClickListener(null);
    llCyView = null;
    llFycxView.setOnClickListener(null);
    llFycxView = null;
    llHotNewsView.setOnClickListener(null);
    llHotNewsView = null;
    llHyView.setOnClickListener(null);
    llHyView = null;
    llHyzxView.setOnClickListener(null);
    llHyzxView = null;
    llJyzView.setOnClickListener(null);
    llJyzView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llShmyView.setOnClickListener(null);
    llShmyView = null;
    llZxgView.setOnClickListener(null);
    llZxgView = null;
    oilpriceView.setOnClickListener(null);
    oilpriceView = null;
  }
}
