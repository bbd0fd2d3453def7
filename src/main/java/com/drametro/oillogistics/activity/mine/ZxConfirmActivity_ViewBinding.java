/*
 * Wires ZxConfirmActivity to its layout. The constructor looks up the action bar, phone text,
 * get-code button and code input in the given view tree and stores them in the activity's fields.
 * Clicks on the get-code and confirm views both go to the activity's onClick(View), which tells
 * them apart by the view passed in. unbind() undoes this once: it clears the fields and detaches
 * both listeners, and a second call throws.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ZxConfirmActivity_ViewBinding implements Unbinder {
  private ZxConfirmActivity target;

  /**
   * Kept so unbind() can detach the get-code listener; clickView does the same for the confirm
   * view, which has no field in the activity.
   */
  private View tvGetcodeView;

  private View clickView;

  public ZxConfirmActivity_ViewBinding(ZxConfirmActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZxConfirmActivity_ViewBinding(final ZxConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled the first one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The confirm view is bound for its click only and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZxConfirmActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tvPhone = null;
    target.tvGetcode = null;
    target.etCode = null;

    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
