/*
 * Builds the concrete binding for activity_oil_card_bind. The static table maps fourteen view ids
 * to slots, and mapBindings fills an array from the root's view tree. The private constructor then
 * casts each slot for ActivityOilCardBindBinding and marks a single rebind as pending. When that
 * rebind runs, executeBindings only clears the flag, because no data flows into these views.
 */
package com.drametro.oillogistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

/**
 * Concrete binding for activity_oil_card_bind. The layout has no variables or expressions, so
 * this class only finds the views and keeps a dirty flag.
 */
public class ActivityOilCardBindBindingImpl extends ActivityOilCardBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 14 in layout order, from actionbar to tv_cancel_bind. With slot 0
        // for the root, mapBindings is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.input_view, 3);
        sViewsWithIds.put(R.id.input_view_show, 4);
        sViewsWithIds.put(R.id.ll_oil_card_bind_online, 5);
        sViewsWithIds.put(R.id.ll_oil_card_bind_sms, 6);
        sViewsWithIds.put(R.id.tv_select_car_owner, 7);
        sViewsWithIds.put(R.id.tv_select_car_owner1, 8);
        sViewsWithIds.put(R.id.ll_sms_info, 9);
        sViewsWithIds.put(R.id.tv_sms_hint, 10);
        sViewsWithIds.put(R.id.et_code, 11);
        sViewsWithIds.put(R.id.tv_resend, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
        sViewsWithIds.put(R.id.tv_cancel_bind, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOilCardBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built first because the private constructor reads every view from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityOilCardBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by id, so argument order and slot order differ. For example, etCode is
        // the second argument but reads bindings[11], the slot of R.id.et_code, and tvCancelBind
        // reads slot 14. Keep these indices in step with the table.
        super(bindingComponent, root, 0
            , (com.drametro.oillogistics.customview.actionbar.Actionbar) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (com.parkingwang.keyboard.view.InputView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root, and the cast requires the layout's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that marked this root for mapBindings.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag under the lock, then schedules the rebind outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set. The field starts with all bits set, so a new
            // instance reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, because this layout has no variables for the id to select.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; this layout has nothing to write into its views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
