/*
 * Connects each view field of PriceDetailsActivity to its view in the layout by id, and sets them
 * all back to null on unbind.
 */
package com.drametro.oillogistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PriceDetailsActivity_ViewBinding implements Unbinder {
	private PriceDetailsActivity target;

	/**
	 * Uses the window's decor view as the search root, so the activity's content view must already
	 * be set when this runs.
	 */
	public PriceDetailsActivity_ViewBinding(PriceDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public PriceDetailsActivity_ViewBinding(PriceDetailsActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when an id is missing or its view has another type, and the
		// quoted field name goes into that error message.
		target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
		target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
		target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
		target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", NoScrollWebView.class);
	}

	@Override
	public void unbind() {
		PriceDetailsActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the fields, so the null check above catches any later call.
		this.target = null;

		target.actionbar = null;
		target.title = null;
		target.type = null;
		target.time = null;
		target.ivAdd = null;
		target.llAttention = null;
		target.tvAttention = null;
		target.web = null;
	}
}
