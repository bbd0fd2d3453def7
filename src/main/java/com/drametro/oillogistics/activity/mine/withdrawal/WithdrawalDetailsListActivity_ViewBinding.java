/*
 * Binds the tab screen's action bar, indicator and content container, looked up from the window's
 * decor view or a given root, and clears them on unbind. A missing id or wrong view class makes
 * the lookup fail with the field named. The container found here carries R.id.content, the id the
 * tab activity uses when adding its fragments.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 提现明细
 */
public class WithdrawalDetailsListActivity_ViewBinding implements Unbinder {
    public WithdrawalDetailsListActivity_ViewBinding(WithdrawalDetailsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalDetailsListActivity_ViewBinding(WithdrawalDetailsListActivity  target, View source) {
        this.target = target;
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.content=Utils.findRequiredViewAsType(source,R.id.content,"field 'content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawalDetailsListActivity target = this.target;
        // Throws on a second call, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.magicIndicator = null;
        target.content=null;
    }

    private WithdrawalDetailsListActivity target;
}
