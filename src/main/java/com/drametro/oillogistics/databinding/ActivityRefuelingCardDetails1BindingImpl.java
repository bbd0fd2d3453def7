/*
 * Fills ActivityRefuelingCardDetails1Binding with the views of activity_refueling_card_details1,
 * whose root is a ConstraintLayout. The static table gives twelve ids slots 1 to 12, and
 * mapBindings fills a thirteen-slot array from the inflated tree. The private constructor casts
 * each slot to the type shown and passes it up; the types include a PullScrollView and a
 * RecyclerView. After construction one rebind is pending, and executeBindings only zeroes the
 * flags.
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
 * Concrete binding for activity_refueling_card_details1. The layout has no variables or expressions, so
 * this class only finds the views and keeps a dirty flag.
 */
public class ActivityRefuelingCardDetails1BindingImpl extends ActivityRefuelingCardDetails1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order, from cl_top_title at 1 to recycler_view at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ns_content, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_refueling_card_details_top_bg, 5);
        sViewsWithIds.put(R.id.cl_refueling_card_details_header, 6);
        sViewsWithIds.put(R.id.tv_refueling_card_details_number, 7);
        sViewsWithIds.put(R.id.iv_refueling_card_details_already_bound, 8);
        sViewsWithIds.put(R.id.tv_refueling_card_details_balance_amount_title, 9);
        sViewsWithIds.put(R.id.tv_refueling_card_details_refueling_details, 10);
        sViewsWithIds.put(R.id.tv_refueling_card_details_detailed, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRefuelingCardDetails1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityRefuelingCardDetails1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the LinearLayout in slot 4 (R.id.cl_content), and the
        // PullScrollView comes from slot 3 (R.id.ns_content). Keep each index matched to the table
        // when ids are added or moved.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.drametro.oillogistics.widget.PullScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // The root sits in slot 0 and is cast to ConstraintLayout, so this cast must change if the
        // layout's root type changes.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup from it.
        setRootTag(root);
        // Leaves one rebind pending until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, since nothing in the layout is bound to data.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that the writers of the flags also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted, because this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
