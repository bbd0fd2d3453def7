/*
 * Concrete binding for activity_temporary that maps three slots; the root LinearLayout in slot 0
 * becomes the parent's llContent field. No expressions are bound, so invalidateAll and
 * executeBindings only set and clear mDirtyFlags.
 */
package com.drametro.oillogistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

public class ActivityTemporaryBindingImpl extends ActivityTemporaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two id-mapped views take slots 1 and 2. The count of 3 passed
        // to mapBindings covers exactly these.
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.status_view, 2);
    }

    public ActivityTemporaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTemporaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to llContent, so unlike the other Impl classes here, there is no separate
        // root field.
        super(bindingComponent, root, 0
            , (com.drametro.oillogistics.customview.actionbar.Actionbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.classic.common.MultipleStatusView) bindings[2]
            );
        // Clears the lookup tag on the root, which is llContent, then attaches this binding to the
        // root and triggers the first rebind.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with all bits set. This narrows it to bit 0x1 under the lock and
     * schedules a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind. hasPendingBindings then returns false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
