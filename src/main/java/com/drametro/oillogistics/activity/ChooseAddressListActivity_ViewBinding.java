/*
 * Looks up the action bar and the three ListViewAdaptWidth lists of a ChooseAddressListActivity by
 * id, stores them in its fields, and clears them again on unbind. The one-argument constructor
 * searches the activity's whole window decor view, and the two-argument one searches any given
 * root. Each lookup fails at once if an id is absent or its view has a different type.
 */
package com.drametro.oillogistics.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ChooseAddressListActivity_ViewBinding implements Unbinder {
    private ChooseAddressListActivity target;

    public ChooseAddressListActivity_ViewBinding(ChooseAddressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseAddressListActivity_ViewBinding(ChooseAddressListActivity target, View source) {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.plist = Utils.findRequiredViewAsType(source, R.id.plist, "field 'plist'", ListViewAdaptWidth.class);
        target.clist = Utils.findRequiredViewAsType(source, R.id.clist, "field 'clist'", ListViewAdaptWidth.class);
        target.alist = Utils.findRequiredViewAsType(source, R.id.alist, "field 'alist'", ListViewAdaptWidth.class);
    }

    @Override
    public void unbind() {
        ChooseAddressListActivity target = this.target;
        // unbind may run only once: the first call nulls target, so a second call throws here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.plist = null;
        target.clist = null;
        target.alist = null;
    }
}
