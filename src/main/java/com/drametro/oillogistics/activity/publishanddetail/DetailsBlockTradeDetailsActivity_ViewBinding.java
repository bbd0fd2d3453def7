/*
 * Binds the detail activity's view fields to views found by id under one root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root and delegates to the two-argument constructor, which does all the lookups. unbind drops the
 * stored activity reference and sets every bound field back to null, and it can run only once per
 * binding instance.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.VerticalScrollView;

public class DetailsBlockTradeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set in the constructor and nulled by unbind, which uses it
     * to detect a second unbind call.
     */
    private DetailsBlockTradeDetailsActivity target;

    /**
     * Searches the whole window, so every id below must exist somewhere in the activity's inflated
     * content.
     */
    public DetailsBlockTradeDetailsActivity_ViewBinding(DetailsBlockTradeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: Butter Knife's findRequiredViewAsType fails with an exception
     * naming the quoted field if the id is absent or the view cannot be cast to the given class,
     * so a layout change that drops or retypes one of these ids breaks construction.
     */
    public DetailsBlockTradeDetailsActivity_ViewBinding(DetailsBlockTradeDetailsActivity target, View source) {
        this.target = target;

        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'unitPriceTv'", TextView.class);
        target.cTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'cTimeTv'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", DecoratorViewPager.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.bgBack = Utils.findRequiredViewAsType(source, R.id.bg_back, "field 'bgBack'", ImageView.class);
        target.bgShare = Utils.findRequiredViewAsType(source, R.id.bg_share, "field 'bgShare'", ImageView.class);
        target.stockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'stockNum'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webView'", NoScrollWebView.class);
        target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", RelativeLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", VerticalScrollView.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.llPriceHistory = Utils.findRequiredViewAsType(source, R.id.ll_price_history, "field 'llPriceHistory'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Runs only once; clearing the fields means the activity no longer holds references to these
     * views after unbinding.
     */
    @Override
    public void unbind() {
        DetailsBlockTradeDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a repeated call on the same binding object
        // is caught by the check above.
        this.target = null;

        // Every field assigned in the constructor is reset here; a field added there needs a
        // matching line here.
        target.tvTitleOne = null;
        target.tvTitleTwo = null;
        target.unitPriceTv = null;
        target.cTimeTv = null;
        target.viewPager = null;
        target.tvNum = null;
        target.llCall = null;
        target.llOrder = null;
        target.off = null;
        target.llDelete = null;
        target.tvCompany = null;
        target.llCompany = null;
        target.bgBack = null;
        target.bgShare = null;
        target.stockNum = null;
        target.webView = null;
        target.allTitle = null;
        target.title = null;
        target.imgTitle = null;
        target.topTitle = null;
        target.tvCate = null;
        target.topView = null;
        target.scrollView = null;
        target.ivAttention = null;
        target.tvAttention = null;
        target.llAttention = null;
        target.bottom = null;
        target.llPriceHistory = null;
        target.recyclerView = null;
    }
}
