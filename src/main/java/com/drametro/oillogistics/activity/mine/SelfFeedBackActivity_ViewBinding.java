/*
 * Binds SelfFeedBackActivity's actionbar, editContant, recyclerView and tvConfig fields to views
 * found by id under a root view, and sets them back to null on unbind.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class SelfFeedBackActivity_ViewBinding implements Unbinder {
    private SelfFeedBackActivity target;

    @UiThread
    public SelfFeedBackActivity_ViewBinding(SelfFeedBackActivity target) {
        // Delegates to the two-argument constructor, using the window's decor view as the root for
        // every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfFeedBackActivity_ViewBinding(SelfFeedBackActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent or the view has a different
        // type, so a layout mismatch fails at bind time.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.editContant = Utils.findRequiredViewAsType(source, R.id.edit_contant_feedback_self, "field 'editContant'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.tvConfig = Utils.findRequiredViewAsType(source, R.id.tv_config_feedback_self, "field 'tvConfig'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfFeedBackActivity target = this.target;
        // The target is cleared before the fields are nulled, so any later unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.editContant = null;
        target.recyclerView = null;
        target.tvConfig = null;
    }
}
