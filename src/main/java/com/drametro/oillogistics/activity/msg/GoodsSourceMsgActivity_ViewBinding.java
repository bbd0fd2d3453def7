package com.drametro.oillogistics.activity.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class GoodsSourceMsgActivity_ViewBinding implements Unbinder {
  private GoodsSourceMsgActivity target;

  public GoodsSourceMsgActivity_ViewBinding(GoodsSourceMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSourceMsgActivity_ViewBinding(GoodsSourceMsgActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSourceMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.none = null;
  }
}
