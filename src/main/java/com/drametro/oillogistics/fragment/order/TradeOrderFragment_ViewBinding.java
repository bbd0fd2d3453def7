/*
 * Binds a TradeOrderFragment's tab indicator, found under the magic_indicator id, and its content
 * container to views looked up in the given root view. Both fields are set back to null on unbind.
 */
package com.drametro.oillogistics.fragment.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradeOrderFragment_ViewBinding implements Unbinder {
    private TradeOrderFragment target;

    public TradeOrderFragment_ViewBinding(TradeOrderFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TradeOrderFragment target = this.target;
        // Reading target into a local and nulling the field first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.listContent = null;
    }
}
