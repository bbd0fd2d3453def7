/*
 * Binds MyInComeListActivity's five view fields to the views with matching ids, and clears them
 * again in unbind.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInComeListActivity_ViewBinding implements Unbinder {
    private MyInComeListActivity target;

    public MyInComeListActivity_ViewBinding(MyInComeListActivity target) {
        // Given only the activity, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public MyInComeListActivity_ViewBinding(MyInComeListActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is not found or the view is not of the given class, and the
        // quoted field name appears in that error.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.llWithdrawal = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal, "field 'llWithdrawal'", LinearLayout.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    }

    @Override
    public void unbind() {
        MyInComeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail with the exception above. The view
        // fields are then set to null so the activity no longer holds them.
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.tv_income = null;
        target.llWithdrawal = null;
        target.actionbar = null;
    }
}
