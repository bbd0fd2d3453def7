/*
 * Connects the view fields of PublishSelectPop1 to views in its layout and clears them again. The
 * constructor looks up each id inside source and stores the view in the matching field, so the
 * popup's fields are set only once this has run. unbind drops the target and sets every field back
 * to null.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class PublishSelectPop1_ViewBinding implements Unbinder {
  private PublishSelectPop1 target;

  public PublishSelectPop1_ViewBinding(PublishSelectPop1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // from source or the view is not of the given type.
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", LinearLayout.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", LinearLayout.class);
    target.cars = Utils.findRequiredViewAsType(source, R.id.cars, "field 'cars'", LinearLayout.class);
    target.batch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'batch'", LinearLayout.class);
    target.linPublish = Utils.findRequiredViewAsType(source, R.id.lin_publish, "field 'linPublish'", LinearLayout.class);
    target.linWntBuy = Utils.findRequiredViewAsType(source, R.id.lin_wnt_buy, "field 'linWntBuy'", LinearLayout.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", RelativeLayout.class);
    target.popClose = Utils.findRequiredViewAsType(source, R.id.pop_close, "field 'popClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishSelectPop1 target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product = null;
    target.goods = null;
    target.cars = null;
    target.batch = null;
    target.linPublish = null;
    target.linWntBuy = null;
    target.bgView = null;
    target.popClose = null;
  }
}
