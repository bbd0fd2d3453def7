/*
 * Wires an inflated fragment_gas_station_my tree into the typed fields of
 * FragmentGasStationMyBinding. The static table assigns fifteen view ids to slots 1 to 15.
 * mapBindings fills a 16-slot array with the root in slot 0, and the constructor casts each slot
 * into place. With no variables, the dirty flag only tracks whether the first binding pass has
 * run.
 */
package com.drametro.oillogistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

public class FragmentGasStationMyBindingImpl extends FragmentGasStationMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices the constructor reads. For example,
        // cl_gas_station_top_info is slot 5, which becomes clGasStationTopInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_gas_station_my_head_bg, 4);
        sViewsWithIds.put(R.id.cl_gas_station_top_info, 5);
        sViewsWithIds.put(R.id.tv_gas_station_my_consume_count, 6);
        sViewsWithIds.put(R.id.tv_gas_station_my_consume_amount, 7);
        sViewsWithIds.put(R.id.tv_gas_station_my_discount_amount, 8);
        sViewsWithIds.put(R.id.tv_gas_station_my_consume_count_title, 9);
        sViewsWithIds.put(R.id.tv_gas_station_my_consume_amount_title, 10);
        sViewsWithIds.put(R.id.tv_gas_station_my_preferential_amount_title, 11);
        sViewsWithIds.put(R.id.cl_gas_station_my_refueling_record, 12);
        sViewsWithIds.put(R.id.cl_gas_station_my_refueling_card, 13);
        sViewsWithIds.put(R.id.cl_gas_station_my_customer_service, 14);
        sViewsWithIds.put(R.id.tv_gas_station_my_customer_service, 15);
    }

    public FragmentGasStationMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 covers slot 0 for the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentGasStationMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: clConent takes slot 0,
        // clGasStationMyCustomerService takes slot 14, and topView takes slot 1 as a plain View.
        super(bindingComponent, root, 0
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                ,(android.widget.ImageView) bindings[3]
                ,(android.widget.ImageView) bindings[4]
                ,(android.view.View) bindings[1]
                ,(android.widget.TextView) bindings[7]
                ,(android.widget.TextView) bindings[10]
                ,(android.widget.TextView) bindings[6]
                ,(android.widget.TextView) bindings[9]
                ,(android.widget.TextView) bindings[15]
                ,(android.widget.TextView) bindings[8]
                ,(android.widget.TextView) bindings[11]
                );
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view so it can be looked up from that view later.
        this.clConent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag updates from different threads from interleaving with
        // hasPendingBindings and executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no variables there are no view properties to update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
