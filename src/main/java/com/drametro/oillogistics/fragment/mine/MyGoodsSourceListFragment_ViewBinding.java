/*
 * Binds the four view fields of MyGoodsSourceListFragment to views found by id under the given
 * root, and sets them back to null on unbind.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class MyGoodsSourceListFragment_ViewBinding implements Unbinder {
  private MyGoodsSourceListFragment target;

  public MyGoodsSourceListFragment_ViewBinding(MyGoodsSourceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // This id comes from the xpopup library's R class, so the layout must use that id for the
    // empty-state view.
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGoodsSourceListFragment target = this.target;
    // The first unbind nulls target, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefresh = null;
    target.none = null;
    target.nonetext = null;
  }
}
