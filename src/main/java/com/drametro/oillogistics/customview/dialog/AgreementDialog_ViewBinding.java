/*
 * Assigns AgreementDialog's four TextView fields from the views with matching ids, and nulls them
 * on unbind.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    private AgreementDialog target;

    public AgreementDialog_ViewBinding(AgreementDialog target) {
        // This form searches the dialog window's decor view, so the content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementDialog_ViewBinding(AgreementDialog target, View source) {
        this.target = target;
        // If a required view is missing from the layout or has another type, the lookup throws
        // instead of leaving a null field.
        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
        target.dialogAgree = Utils.findRequiredViewAsType(source, R.id.dialog_agree, "field 'dialogAgree'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;
        target.dialogTitleTv = null;
        target.tvOne = null;
        target.dialogCancel = null;
        target.dialogAgree = null;
    }
}
