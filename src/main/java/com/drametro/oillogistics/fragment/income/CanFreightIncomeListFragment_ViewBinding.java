/*
 * Binds CanFreightIncomeListFragment's views for ButterKnife: the constructor looks up each view
 * in source, fills the fragment's view fields and sends clicks on iv_all, tv_all and tv_next to
 * its onViewClicked. unbind clears the fields and the listeners and can be called only once.
 */
package com.drametro.oillogistics.fragment.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class CanFreightIncomeListFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; checked there to refuse a second call.
   */
  private CanFreightIncomeListFragment target;

  /**
   * The clickable views are held so unbind can remove their listeners.
   */
  private View ivAllView;

  private View tvAllView;

  private View tvNextView;

  @UiThread
  public CanFreightIncomeListFragment_ViewBinding(CanFreightIncomeListFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or of another type, naming the field from the quoted text.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // iv_all is looked up once and used both as the ivAll field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClicked'");
    target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
    ivAllView = view;
    // The debouncing listener drops clicks that come in quick succession before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", AppCompatTextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    // tv_all and tv_next only forward clicks and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CanFreightIncomeListFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not touch these fields after this point, since they are now null.
    target.recyclerview = null;
    target.ivAll = null;
    target.tvSumMoney = null;
    target.tvOrdernum = null;

    // Detaching the listeners breaks the link from the views back to the fragment.
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
