/*
 * Binds the finish screen's single tv_complete text view, looked up from the window's decor view
 * unless another root is passed, and clears it in unbind. If the id is missing or is not a
 * TextView, the lookup fails with the field named.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

/**
 * 提现完成activity
 */
public class WithdrawalSucActivity_ViewBinding implements Unbinder {
    public WithdrawalSucActivity_ViewBinding(WithdrawalSucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalSucActivity_ViewBinding(WithdrawalSucActivity  target, View source) {
        this.target = target;
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawalSucActivity target = this.target;
        // A repeated unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComplete = null;
    }

    private WithdrawalSucActivity target;
}
