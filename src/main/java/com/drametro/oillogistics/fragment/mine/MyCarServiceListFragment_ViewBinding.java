/*
 * Binds the fragment's four view fields from the inflated layout in the constructor and sets them
 * back to null in unbind. unbind works once; it clears target, so a second call throws.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarServiceListFragment_ViewBinding implements Unbinder {
  private MyCarServiceListFragment target;

  public MyCarServiceListFragment_ViewBinding(MyCarServiceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smrf, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.nonetext, "field 'nonetext'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCarServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
    target.nonetext = null;
  }
}
