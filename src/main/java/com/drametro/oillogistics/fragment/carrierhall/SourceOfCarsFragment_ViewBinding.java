/*
 * Looks up the seven views SourceOfCarsFragment needs in its inflated layout and writes them into
 * the fragment's fields; unbind sets the same seven fields back to null, and it can run only once
 * per binding.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;

public class SourceOfCarsFragment_ViewBinding implements Unbinder {
  private SourceOfCarsFragment target;

  /**
   * Each findRequiredViewAsType call fails with a message naming the field if the id is missing or
   * the view has another type, so layout ids and field types must stay in step.
   */
  public SourceOfCarsFragment_ViewBinding(SourceOfCarsFragment target, View source) {
    this.target = target;

    target.stTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'stTv'", TextView.class);
    target.edTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'edTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131298041, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SourceOfCarsFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stTv = null;
    target.edTv = null;
    target.recyclerView = null;
    target.ivChange = null;
    target.ll_search = null;
    target.none = null;
    target.smartRefreshLayout = null;
  }
}
