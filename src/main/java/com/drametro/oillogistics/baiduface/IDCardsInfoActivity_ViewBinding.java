/*
 * ButterKnife binding for IDCardsInfoActivity: the constructor finds the three text views and the
 * next button by id, casts them to their field types and stores them on the activity. It also
 * sends clicks on next and on the back icon to the activity's onClick through
 * DebouncingOnClickListener. The two view fields keep the clicked views so unbind can remove their
 * listeners. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.drametro.oillogistics.baiduface;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;

public class IDCardsInfoActivity_ViewBinding implements Unbinder {
  private IDCardsInfoActivity target;

  private View view2131297130;

  private View view2131296446;

  public IDCardsInfoActivity_ViewBinding(IDCardsInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IDCardsInfoActivity_ViewBinding(final IDCardsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ClearDelEditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", ClearDelEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The same view is stored in btnNext and in view2131296446, so unbind can detach its listener
    // after the field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IDCardsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.tvDate = null;
    target.btnNext = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
  }
}
