/*
 * Maps an inflated fragment_information tree into a FragmentInformationBinding. Six ids take slots
 * 1 to 6, mapBindings adds the root ConstraintLayout in slot 0, and the constructor casts the
 * slots into the parent's fields. The root is kept in a private mboundView0 because the parent has
 * no root field. There are no variables, so each binding pass only clears the dirty flag.
 */
package com.drametro.oillogistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

public class FragmentInformationBindingImpl extends FragmentInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.bg_banner, 4);
        sViewsWithIds.put(R.id.rv_topping, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public FragmentInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(cn.bingoogolapple.bgabanner.BGABanner) bindings[4]
                ,(androidx.core.widget.NestedScrollView) bindings[3]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[6]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[5]
                ,(com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                ,(com.classic.common.MultipleStatusView) bindings[2]
                );
        // Assigned after super because a field of this class cannot be set before the parent
        // constructor returns.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Returns false because no observable fields are tracked; the super call passes 0 local
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, which leaves hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
