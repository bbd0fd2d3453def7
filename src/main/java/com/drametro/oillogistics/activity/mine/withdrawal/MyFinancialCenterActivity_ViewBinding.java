/*
 * Binds the finance center's widgets to the activity's fields and sends taps on five views to its
 * onViewClicked method. Each view with a click handler is also kept in a field of this binding.
 * That lets unbind() detach the listeners as well as null the activity's fields. The total-amount
 * label is the only view that is both a bound field and a click target.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

//我的财务中心
public class MyFinancialCenterActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind().
   */
  private MyFinancialCenterActivity target;

  /**
   * Kept only so unbind() can remove their click listeners.
   */
  private View tvTotalAmountView;
  private View llSyView;
  private View tvWithdrawalView;
  private View llWithdrawalDetailView;
  private View llAccountView;

  public MyFinancialCenterActivity_ViewBinding(MyFinancialCenterActivity target) {
    // Lookups run under the decor view, which requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyFinancialCenterActivity_ViewBinding(MyFinancialCenterActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    // Found once and then cast, so the same view serves as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount' and method 'onViewClicked'");
    target.tvTotalAmount = Utils.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    tvTotalAmountView = view;
    // The debouncing listener ignores a repeat tap until the main thread re-enables clicks; it
    // passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawaling = Utils.findRequiredViewAsType(source, R.id.tv_withdrawaling, "field 'tvWithdrawaling'", AppCompatTextView.class);
    target.tvCanWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal, "field 'tvCanWithdrawal'", AppCompatTextView.class);
    target.tvHavaWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_hava_withdrawal, "field 'tvHavaWithdrawal'", AppCompatTextView.class);
    // This view is only a click target, not a field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_withdrawal_detail, "method 'onViewClicked'");
    llWithdrawalDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sy, "method 'onViewClicked'");
    llSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFinancialCenterActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvTotalAmount = null;
    target.tvWithdrawaling = null;
    target.tvCanWithdrawal = null;
    target.tvHavaWithdrawal = null;

    // Removing each listener drops the views' references to the activity through the anonymous
    // listeners.
    tvTotalAmountView.setOnClickListener(null);
    tvTotalAmountView = null;
    llWithdrawalDetailView.setOnClickListener(null);
    llWithdrawalDetailView = null;
    llSyView.setOnClickListener(null);
    llSyView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
  }
}
