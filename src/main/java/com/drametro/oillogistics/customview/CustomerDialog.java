/*
 * A loading dialog that shows an indeterminate progress indicator drawn by a Circle in a fixed
 * color, with a message line below it. The constructor builds the whole view, so setMessage can be
 * called any time after construction.
 */
package com.drametro.oillogistics.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.loadcircle.Circle;

public class CustomerDialog extends Dialog {
	private Context ct;
	ProgressBar dialog_pb;
	TextView tv_msg;

	public CustomerDialog(Context context) {
		super(context, R.style.LoadingDialog);
		this.ct = context;
		initView();
	}

	private void initView() {
		View mRootView = View.inflate(ct, R.layout.customer_dialog, null);
		this.setContentView(mRootView);
		dialog_pb = (ProgressBar) mRootView.findViewById(R.id.dialog_pb);
		Circle threeBounce = new Circle();
		threeBounce.setColor(Color.parseColor("#FC4F4F"));
		dialog_pb.setIndeterminateDrawable(threeBounce);
		tv_msg = (TextView) mRootView.findViewById(R.id.tv_msg);
		// A transparent window background leaves only the inflated layout visible around the
		// spinner.
		this.getWindow()
				.setBackgroundDrawableResource(android.R.color.transparent);
	}


	/**
	 * 传递一个String参数，用来表示菊花下方的提示文字
	 */
	public void setMessage(String msg) {
		tv_msg.setText(msg);
	}





}
