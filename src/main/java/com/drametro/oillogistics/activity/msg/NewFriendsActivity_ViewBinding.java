/*
 * Looks up NewFriendsActivity's action bar and RecyclerView by id, stores them in its fields, and
 * clears those fields again when unbind is called.
 */
package com.drametro.oillogistics.activity.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * 新朋友
 */

public class NewFriendsActivity_ViewBinding implements Unbinder
{
    private NewFriendsActivity target;

    public NewFriendsActivity_ViewBinding(NewFriendsActivity target)
    {
      // Uses the window's decor view as the search root, so both ids are looked up across the
      // whole activity layout.
      this(target, target.getWindow().getDecorView());
    }

    public NewFriendsActivity_ViewBinding(NewFriendsActivity target, View source)
    {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        // The target is copied to a local before the field is nulled, so this call can still clear
        // the views while any later unbind call throws.
        NewFriendsActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionbar = null;
        target.mRv = null;
    }
}
