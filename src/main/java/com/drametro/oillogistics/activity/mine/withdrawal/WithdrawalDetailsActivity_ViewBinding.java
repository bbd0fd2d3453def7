/*
 * Binds the detail activity's views to its annotated fields and clears them again. The
 * constructors look up each view by id under the given root, or under the window's decor view when
 * only the activity is passed, and assign it to the target. Utils.findRequiredViewAsType fails
 * when a view is missing or of another class, naming the field in its message, so every id here
 * must exist in the layout the activity sets. The binder holds the target until unbind, which may
 * run only once.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * 提现详情
 */
public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
    public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity  target, View source) {
        this.target = target;
        // Each lookup is independent of the others; what matters is that the id exists under
        // source and the view can be cast to the listed class.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvWithdrawalNum = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_num, "field 'tvWithdrawalNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
        target.tvWithdrawalOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_ordernum, "field 'tvWithdrawalOrdernum'", TextView.class);
        target.tvHaswithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_haswithdrawal_amount, "field 'tvHaswithdrawalAmount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
        target.llCallservice = Utils.findRequiredViewAsType(source, R.id.ll_callservice, "field 'llCallservice'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WithdrawalDetailsActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view lets the activity drop its views after unbinding; any code that
        // touches them afterwards gets null.
        target.actionbar = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvWithdrawalNum = null;
        target.tvTime = null;
        target.tvWithdrawalAmount = null;
        target.tvWithdrawalOrdernum = null;
        target.tvHaswithdrawalAmount = null;
        target.tvName = null;
        target.tvBankName = null;
        target.tvBankNum = null;
        target.llCallservice = null;
        target.recyclerView = null;
    }

    private WithdrawalDetailsActivity target;
}
