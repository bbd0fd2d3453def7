/*
 * Connects CustomPriceTextView's integer, decimal and unit fields to the views with matching ids,
 * and clears them in unbind. The one-argument constructor searches the price view itself. A second
 * unbind throws IllegalStateException.
 */
package com.drametro.oillogistics.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class CustomPriceTextView_ViewBinding implements Unbinder {
  private CustomPriceTextView target;

  public CustomPriceTextView_ViewBinding(CustomPriceTextView target) {
    this(target, target);
  }

  public CustomPriceTextView_ViewBinding(CustomPriceTextView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view is not a
    // TextView, so all three ids must exist in the inflated layout.
    target.priceInt = Utils.findRequiredViewAsType(source, R.id.price_int, "field 'priceInt'", TextView.class);
    target.priceDec = Utils.findRequiredViewAsType(source, R.id.price_dec, "field 'priceDec'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomPriceTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceInt = null;
    target.priceDec = null;
    target.priceUnit = null;
  }
}
