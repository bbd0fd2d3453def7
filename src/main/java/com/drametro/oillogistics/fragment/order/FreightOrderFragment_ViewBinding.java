/*
 * Connects a FreightOrderFragment to its tab indicator and content container. It looks each one up
 * by id in the given root view and casts it to the field's type, then sets both fields back to
 * null on unbind.
 */
package com.drametro.oillogistics.fragment.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreightOrderFragment_ViewBinding implements Unbinder {
    private FreightOrderFragment target;

    public FreightOrderFragment_ViewBinding(FreightOrderFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator9, "field 'magicIndicator'", MagicIndicator.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FreightOrderFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind throw
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.listContent = null;
    }
}
