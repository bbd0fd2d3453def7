/*
 * Connects SqsAgreementDialog's four annotated view fields to the views with matching ids, and
 * clears them again. The one-argument constructor searches the dialog window's decor view, while
 * the other searches a given root. Each lookup fails if the id is missing or the view has a
 * different type. unbind nulls the stored target first, so a second call throws instead of
 * clearing twice.
 */
package com.drametro.oillogistics.customview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;

public class SqsAgreementDialog_ViewBinding implements Unbinder {
  private SqsAgreementDialog target;

  public SqsAgreementDialog_ViewBinding(SqsAgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SqsAgreementDialog_ViewBinding(SqsAgreementDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", PWebView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", ImageView.class);
    target.dialogAgree = Utils.findRequiredViewAsType(source, R.id.dialog_agree, "field 'dialogAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    SqsAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webContent = null;
    target.dialogCancel = null;
    target.dialogAgree = null;
  }
}
