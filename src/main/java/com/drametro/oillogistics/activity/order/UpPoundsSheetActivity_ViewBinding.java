/*
 * Wires the pounds-sheet upload layout to its activity. The two-argument constructor looks up each
 * required view by id under the given root, casts it and stores it in the activity's fields. It
 * also hooks five clickable views to the activity's single onViewClicked handler, and keeps each
 * of them here so unbind can later detach its listener. unbind may run only once: it nulls the
 * activity's fields, removes the listeners and drops its own references, so the view tree is no
 * longer held through this object.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundCornerImageView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class UpPoundsSheetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats a null here as proof that the
   * bindings were already cleared.
   */
  private UpPoundsSheetActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view object is also stored in
   * target.ivOutImg.
   */
  private View ivOutImgView;

  private View ivInImgView;

  private View llUploadOutimgView;

  private View llUploadInimgView;

  private View tvSubmitView;

  public UpPoundsSheetActivity_ViewBinding(UpPoundsSheetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public UpPoundsSheetActivity_ViewBinding(final UpPoundsSheetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source tree or the view has
    // another type; the quoted text names the field in that error message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundImageView.class);
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", TypeTagLayout.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    // A view that both fills a field and takes clicks is found once, cast into the field, kept
    // locally for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_out_img, "field 'ivOutImg' and method 'onViewClicked'");
    target.ivOutImg = Utils.castView(view, R.id.iv_out_img, "field 'ivOutImg'", RoundCornerImageView.class);
    ivOutImgView = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views route to this same handler, which has to tell them apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_in_img, "field 'ivInImg' and method 'onViewClicked'");
    target.ivInImg = Utils.castView(view, R.id.iv_in_img, "field 'ivInImg'", RoundCornerImageView.class);
    ivInImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    // Stored as a plain View, because no cast to a narrower type is requested for this field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.ll_upload_outimg, "field 'llUploadOutimg' and method 'onViewClicked'");
    target.llUploadOutimg = Utils.castView(view, R.id.ll_upload_outimg, "field 'llUploadOutimg'", LinearLayout.class);
    llUploadOutimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUploadOutimgContent = Utils.findRequiredViewAsType(source, R.id.ll_upload_outimg_content, "field 'llUploadOutimgContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_inimg, "field 'llUploadInimg' and method 'onViewClicked'");
    target.llUploadInimg = Utils.castView(view, R.id.ll_upload_inimg, "field 'llUploadInimg'", LinearLayout.class);
    llUploadInimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUploadInimgContent = Utils.findRequiredViewAsType(source, R.id.ll_upload_inimg_content, "field 'llUploadInimgContent'", LinearLayout.class);
    target.etOut = Utils.findRequiredViewAsType(source, R.id.et_out, "field 'etOut'", EditText.class);
    target.etIn = Utils.findRequiredViewAsType(source, R.id.et_in, "field 'etIn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpPoundsSheetActivity target = this.target;
    // A second unbind fails fast here instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // itself stays referenced.
    target.actionbar = null;
    target.headimg = null;
    target.tvCarnum = null;
    target.flowTagLayout = null;
    target.driverName = null;
    target.ivOutImg = null;
    target.status = null;
    target.tvOut = null;
    target.ivInImg = null;
    target.tvIn = null;
    target.line = null;
    target.llUploadOutimg = null;
    target.llUploadOutimgContent = null;
    target.llUploadInimg = null;
    target.llUploadInimgContent = null;
    target.etOut = null;
    target.etIn = null;
    target.tvSubmit = null;

    // The listeners capture target, so they are removed from the kept views; otherwise a retained
    // view could still call into the activity.
    ivOutImgView.setOnClickListener(null);
    ivOutImgView = null;
    ivInImgView.setOnClickListener(null);
    ivInImgView = null;
    llUploadOutimgView.setOnClickListener(null);
    llUploadOutimgView = null;
    llUploadInimgView.setOnClickListener(null);
    llUploadInimgView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
