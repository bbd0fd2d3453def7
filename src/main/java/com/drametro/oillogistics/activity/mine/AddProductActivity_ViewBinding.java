/*
 * Looks up the AddProductActivity's views in a root view, stores them in the activity's fields,
 * and sends clicks on ll_add, tv_see and tv_open to the activity's onViewClicked. unbind undoes
 * all of this. Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction instead of leaving a null field. The three view fields exist only so unbind can
 * detach the listeners attached here.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  private View view2131296879;

  private View view2131298640;

  private View view2131298639;

  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // With no explicit root, the whole window decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.histroyRecyclerView = Utils.findRequiredViewAsType(source, R.id.histroy_recyclerView, "field 'histroyRecyclerView'", RecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view2131296879 = view;
    // The debouncing listener drops further clicks until the main thread has run its next queued
    // task, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    view2131298640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_open is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the check above and throws
    // instead of touching the activity again.
    this.target = null;

    target.recyclerView = null;
    target.actionbar = null;
    target.llTips = null;
    target.tvNum = null;
    target.histroyRecyclerView = null;
    target.tvNone = null;
    target.llAdd = null;
    target.tvSee = null;

    // Listeners are removed through the saved views, not the activity fields, because tv_open has
    // no field and the fields were just nulled.
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131298640.setOnClickListener(null);
    view2131298640 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
  }
}
