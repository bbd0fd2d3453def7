/*
 * Connects FeedbackListActivity's lv and actionbar fields to views found under a root, which
 * defaults to the window's decor view, and sets them back to null on unbind. Each lookup uses
 * findRequiredViewAsType, so a missing view or a view of the wrong class fails while binding
 * rather than later.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_feedback_list, "field 'lv'", ListView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
  }

  @Override
  public void unbind() {
    FeedbackListActivity target = this.target;
    // unbind works once only: the first call clears target, so any further call hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.actionbar = null;
  }
}
