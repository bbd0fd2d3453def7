/*
 * Looks up the activity's actionbar, magicIndicator and listContent views by id and assigns them
 * to its fields. unbind nulls the same fields again and may run only once.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MySelfProductOrderListActivity_ViewBinding implements Unbinder {
  private MySelfProductOrderListActivity target;

  public MySelfProductOrderListActivity_ViewBinding(MySelfProductOrderListActivity target) {
    // With no root view given, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MySelfProductOrderListActivity_ViewBinding(MySelfProductOrderListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name goes into that error message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MySelfProductOrderListActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.magicIndicator = null;
    target.listContent = null;
  }
}
