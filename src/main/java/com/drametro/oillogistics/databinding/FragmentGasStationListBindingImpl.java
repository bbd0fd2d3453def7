/*
 * Builds the gas station list binding from an inflated view tree. A static table maps twenty view
 * ids to slots 1 through 20, mapBindings fills a 21-slot array with slot 0 as the root, and the
 * private constructor casts each slot into the parent's fields. The layout declares no variables,
 * so the dirty flag only records that the first pass has not yet run. executeBindings clears it
 * and writes nothing to the views.
 */
package com.drametro.oillogistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

public class FragmentGasStationListBindingImpl extends FragmentGasStationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 is reserved for
        // the root, which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.tv_gas_station_location, 5);
        sViewsWithIds.put(R.id.coordLayout, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.cl_toobar_layout, 8);
        sViewsWithIds.put(R.id.iv_gas_station_def_image, 9);
        sViewsWithIds.put(R.id.gas_station_banner, 10);
        // The ll_layout view lands in slot 11, which the constructor passes on as
        // llGasStationListScreening.
        sViewsWithIds.put(R.id.ll_layout, 11);
        sViewsWithIds.put(R.id.tv_gas_station_list_screening1, 12);
        sViewsWithIds.put(R.id.iv_gas_station_list_screening, 13);
        sViewsWithIds.put(R.id.tv_gas_station_list_screening2, 14);
        sViewsWithIds.put(R.id.tv_gas_station_list_screening3, 15);
        sViewsWithIds.put(R.id.ll_gas_station_list_screening_reset, 16);
        sViewsWithIds.put(R.id.iv_gas_station_list_screening_reset_icon, 17);
        sViewsWithIds.put(R.id.smartRefresh, 18);
        sViewsWithIds.put(R.id.statusView, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }

    public FragmentGasStationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 21 is the root slot plus the twenty mapped ids, so indices 0 through 20 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentGasStationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // appBarLayout comes first but reads slot 7, and clContent comes second and reads slot 0,
        // the root.
        super(bindingComponent, root, 0
                ,(com.google.android.material.appbar.AppBarLayout) bindings[7]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                ,(androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
                ,(cn.bingoogolapple.bgabanner.BGABanner) bindings[10]
                ,(android.widget.ImageView) bindings[3]
                ,(android.widget.ImageView) bindings[9]
                ,(android.widget.ImageView) bindings[13]
                ,(android.widget.ImageView) bindings[17]
                ,(android.widget.ImageView) bindings[4]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                ,(android.widget.LinearLayout) bindings[16]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[20]
                ,(com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[18]
                ,(com.classic.common.MultipleStatusView) bindings[19]
                ,(android.widget.TextView) bindings[1]
                ,(android.widget.TextView) bindings[12]
                ,(android.widget.TextView) bindings[14]
                ,(android.widget.TextView) bindings[15]
                ,(android.widget.TextView) bindings[5]
                );
        // clContent is the root here, so its tag is cleared after mapping. setRootTag then stores
        // this binding on the root, so a later bind on the same view can find it.
        this.clContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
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
        // Returns true for every variableId without storing anything, since there are no variables
        // to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
