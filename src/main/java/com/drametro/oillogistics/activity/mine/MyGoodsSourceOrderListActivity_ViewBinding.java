/*
 * Binds the actionbar, tab strip and fragment container fields of the order list activity to their
 * layout views, and clears them on unbind. The one-argument constructor searches from the window's
 * decor view. Each lookup throws if the id is missing or the view has another type. unbind nulls
 * the three fields and the target, and a second call throws because target is already null.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGoodsSourceOrderListActivity_ViewBinding implements Unbinder {
  private MyGoodsSourceOrderListActivity target;

  public MyGoodsSourceOrderListActivity_ViewBinding(MyGoodsSourceOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsSourceOrderListActivity_ViewBinding(MyGoodsSourceOrderListActivity target,
      View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodsSourceOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.magicIndicator = null;
    target.listContent = null;
  }
}
