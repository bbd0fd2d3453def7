/*
 * Connects a WayBillItem to the child views of its inflated layout and later releases them. The
 * constructor looks up each child by id in the source view and stores it in the row's
 * package-private fields. unbind clears those fields and can run only once per binding.
 */
package com.drametro.oillogistics.customview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class WayBillItem_ViewBinding implements Unbinder {
  private WayBillItem target;

  /**
   * Uses the row itself as the view to search.
   */
  public WayBillItem_ViewBinding(WayBillItem target) {
    this(target, target);
  }

  /**
   * Each description string names the field it fills, for the library's error message when the id
   * is not found.
   */
  public WayBillItem_ViewBinding(WayBillItem target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvFlagMust = Utils.findRequiredViewAsType(source, R.id.tv_flag_must, "field 'tvFlagMust'", TextView.class);
    target.etEditContent = Utils.findRequiredViewAsType(source, R.id.et_edit_content, "field 'etEditContent'", EditText.class);
    target.tvSelectContent = Utils.findRequiredViewAsType(source, R.id.tv_select_content, "field 'tvSelectContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlview = Utils.findRequiredViewAsType(source, R.id.rlview, "field 'rlview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WayBillItem target = this.target;
    // The reference is cleared before the fields, so a second unbind call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.line = null;
    target.tvFlagMust = null;
    target.etEditContent = null;
    target.tvSelectContent = null;
    target.ivRight = null;
    target.ivDelete = null;
    target.rlview = null;
  }
}
