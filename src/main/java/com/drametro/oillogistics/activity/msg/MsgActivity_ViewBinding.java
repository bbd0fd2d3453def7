package com.drametro.oillogistics.activity.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View sysMsgView;
  private View notice_msgView;
  private View productMsgView;

  private View goodsSourceMsgView;
  private View msgOrderView;

  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.sysNum = Utils.findRequiredViewAsType(source, R.id.sys_num, "field 'sysNum'", TextView.class);
    target.noticeNum = Utils.findRequiredViewAsType(source, R.id.notice_num, "field 'noticeNum'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.goodssourceNum = Utils.findRequiredViewAsType(source, R.id.goodssource_num, "field 'goodssourceNum'", TextView.class);
    target.msgNumOrder = Utils.findRequiredViewAsType(source, R.id.msg_num_order, "field 'msgNumOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sysmsg, "method 'onViewClicked'");
    sysMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_msg, "method 'onViewClicked'");
    notice_msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.productmsg, "method 'onViewClicked'");
    productMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodssourcemsg, "method 'onViewClicked'");
    goodsSourceMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_order, "method 'onViewClicked'");
    msgOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.sysNum = null;
    target.noticeNum = null;
    target.productNum = null;
    target.goodssourceNum = null;
    target.msgNumOrder = null;

    sysMsgView.setOnClickListener(null);
    sysMsgView = null;
    notice_msgView.setOnClickListener(null);
    notice_msgView = null;
    productMsgView.setOnClickListener(null);
    productMsgView = null;
    goodsSourceMsgView.setOnClickListener(null);
    goodsSourceMsgView = null;
    msgOrderView.setOnClickListener(null);
    msgOrderView = null;
  }
}
