/*
 * Binds the popup's grid view and sends clicks on the cancel and sure views to onViewClicked. The
 * listeners are debouncing ones, which drop repeat clicks that arrive in quick succession. The
 * clicked views are kept in fields so that unbind can remove their listeners as well as clear the
 * grid field. unbind throws if the bindings were already cleared.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.NoSlidingGridView;

public class SelectCarTypePop_ViewBinding implements Unbinder {
  private SelectCarTypePop target;

  /**
   * Kept only so unbind can detach the cancel view's listener.
   */
  private View view2131296465;

  /**
   * Plays the same role for the sure view's listener.
   */
  private View view2131298110;

  public SelectCarTypePop_ViewBinding(final SelectCarTypePop target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoSlidingGridView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onViewClicked'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view2131298110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarTypePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;

    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131298110.setOnClickListener(null);
    view2131298110 = null;
  }
}
