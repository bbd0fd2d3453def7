/*
 * Connects BatchPublishGoodsSourceActivity to its layout through ButterKnife. The constructor
 * looks up each annotated view by ID and assigns it to the activity's fields. It also sends clicks
 * on the clear, recognise and publish views to the activity's onClick. unbind undoes both steps
 * and may be called only once.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class BatchPublishGoodsSourceActivity_ViewBinding implements Unbinder {
  private BatchPublishGoodsSourceActivity target;

  private View tvCleanView;

  private View tvDiscernView;

  private View tvPublishView;

  public BatchPublishGoodsSourceActivity_ViewBinding(BatchPublishGoodsSourceActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BatchPublishGoodsSourceActivity_ViewBinding(final BatchPublishGoodsSourceActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the layout lacks that ID
    // or the view has another type.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One view serves both as a field and as a click source; it is kept in tvCleanView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", LinearLayout.class);
    tvCleanView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while the first is
    // still being handled, which limits double taps on the three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discern, "field 'tvDiscern' and method 'onClick'");
    target.tvDiscern = Utils.castView(view, R.id.tv_discern, "field 'tvDiscern'", LinearLayout.class);
    tvDiscernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum, "field 'tvGoodsnum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llGoodslist = Utils.findRequiredViewAsType(source, R.id.ll_goodslist, "field 'llGoodslist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchPublishGoodsSourceActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.etContent = null;
    target.tvClean = null;
    target.tvDiscern = null;
    target.llTips = null;
    target.tvGoodsnum = null;
    target.recyclerView = null;
    target.llGoodslist = null;
    target.tvPublish = null;

    // Listeners are cleared as well as the fields, so the views no longer hold the anonymous
    // listeners that refer to the activity.
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvDiscernView.setOnClickListener(null);
    tvDiscernView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
