/*
 * Binds the MineFragment1 layout to the fragment. Twenty-one views are assigned to fragment
 * fields, and fourteen views send clicks to target.onClick; four views (llFlag, ivHead2, llSmrz,
 * tvName) do both. The constructor finds every id under source and checks each field's type, so a
 * missing id or a mismatched class stops binding with an exception. unbind runs once: it nulls all
 * fragment fields, then detaches and forgets each clickable view, and it throws if called again.
 */
package com.drametro.oillogistics.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;

public class MineFragment1_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind, and a repeated call is detected
   * that way.
   */
  private MineFragment1 target;

  /**
   * These View fields keep the clickable views only so their listeners can be removed in unbind.
   */
  private View llFlagView;

  private View ivHead2View;

  private View llSmrzView;

  private View tvNameView;

  private View llShdzView;

  private View llGzdyView;

  private View llWddcView;

  private View llGzfgView;

  private View llFbdcView;

  private View llSpjbView;

  private View clAuthQyView;

  private View clAuthSqsView;

  private View llXxzxView;

  private View llJyzView;

  public MineFragment1_ViewBinding(final MineFragment1 target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and clickable is found once. castView checks its type for the
    // field, while the plain reference serves the listener and unbind.
    view = Utils.findRequiredView(source, R.id.ll_flag, "field 'llFlag' and method 'onClick'");
    target.llFlag = Utils.castView(view, R.id.ll_flag, "field 'llFlag'", LinearLayout.class);
    llFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFlagQy = Utils.findRequiredViewAsType(source, R.id.ll_flag_qy, "field 'llFlagQy'", LinearLayout.class);
    target.llFlagCys = Utils.findRequiredViewAsType(source, R.id.ll_flag_cys, "field 'llFlagCys'", LinearLayout.class);
    target.llFlagMys = Utils.findRequiredViewAsType(source, R.id.ll_flag_mys, "field 'llFlagMys'", LinearLayout.class);
    target.llFlagSqs = Utils.findRequiredViewAsType(source, R.id.ll_flag_sqs, "field 'llFlagSqs'", LinearLayout.class);
    // rv_common_functions is the fragment's own field name as spelled. The quoted description
    // appears only in the exception text if the lookup fails.
    target.rv_common_functions = Utils.findRequiredViewAsType(source, R.id.rv_common_functions, "field 'rv_common_functions'", RecyclerView.class);
    target.cysRz = Utils.findRequiredViewAsType(source, R.id.cys_rz, "field 'cysRz'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head2, "field 'ivHead2' and method 'onClick'");
    // ivHead2 must be the app's RoundImageView, while ivHead1 is a plain ImageView. Swapping the
    // two classes in the layout would make this cast throw.
    target.ivHead2 = Utils.castView(view, R.id.iv_head2, "field 'ivHead2'", RoundImageView.class);
    ivHead2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSmrz = Utils.findRequiredViewAsType(source, R.id.iv_smrz, "field 'ivSmrz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_smrz, "field 'llSmrz' and method 'onClick'");
    target.llSmrz = Utils.castView(view, R.id.ll_smrz, "field 'llSmrz'", LinearLayout.class);
    llSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSmrz = Utils.findRequiredViewAsType(source, R.id.tv_smrz, "field 'tvSmrz'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.mysRz = Utils.findRequiredViewAsType(source, R.id.mys_rz, "field 'mysRz'", TextView.class);
    target.qyRz = Utils.findRequiredViewAsType(source, R.id.qy_rz, "field 'qyRz'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.sqsRz = Utils.findRequiredViewAsType(source, R.id.sqs_rz, "field 'sqsRz'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvFlagCys = Utils.findRequiredViewAsType(source, R.id.tv_flag_cys, "field 'tvFlagCys'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    // tvName is a TextView that also takes clicks, so it is bound the same way as llFlag.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ten views have no fragment field. onClick has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_shdz, "method 'onClick'");
    llShdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gzdy, "method 'onClick'");
    llGzdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wddc, "method 'onClick'");
    llWddcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gzfg, "method 'onClick'");
    llGzfgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fbdc, "method 'onClick'");
    llFbdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spjb, "method 'onClick'");
    llSpjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_auth_qy, "method 'onClick'");
    clAuthQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_auth_sqs, "method 'onClick'");
    clAuthSqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxzx, "method 'onClick'");
    llXxzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jyz, "method 'onClick'");
    llJyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment1 target = this.target;
    // Guard against a second unbind. The target is nulled before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field is nulled. Fragment code that runs after unbind must check for null
    // before touching these views.
    target.llFlag = null;
    target.llFlagQy = null;
    target.llFlagCys = null;
    target.llFlagMys = null;
    target.llFlagSqs = null;
    target.rv_common_functions = null;
    target.cysRz = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivSmrz = null;
    target.llSmrz = null;
    target.tvSmrz = null;
    target.ivTitle = null;
    target.mysRz = null;
    target.qyRz = null;
    target.scrollView = null;
    target.sqsRz = null;
    target.tvMsgNum = null;
    target.tvFlagCys = null;
    target.tvCate = null;
    target.tvName = null;

    // Removing each listener drops the reference the anonymous listener holds to the fragment. The
    // views can then outlive the fragment without keeping it.
    llFlagView.setOnClickListener(null);
    llFlagView = null;
    ivHead2View.setOnClickListener(null);
    ivHead2View = null;
    llSmrzView.setOnClickListener(null);
    llSmrzView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llShdzView.setOnClickListener(null);
    llShdzView = null;
    llGzdyView.setOnClickListener(null);
    llGzdyView = null;
    llWddcView.setOnClickListener(null);
    llWddcView = null;
    llGzfgView.setOnClickListener(null);
    llGzfgView = null;
    llFbdcView.setOnClickListener(null);
    llFbdcView = null;
    llSpjbView.setOnClickListener(null);
    llSpjbView = null;
    clAuthQyView.setOnClickListener(null);
    clAuthQyView = null;
    clAuthSqsView.setOnClickListener(null);
    clAuthSqsView = null;
    llXxzxView.setOnClickListener(null);
    llXxzxView = null;
    llJyzView.setOnClickListener(null);
    llJyzView = null;
  }
}
