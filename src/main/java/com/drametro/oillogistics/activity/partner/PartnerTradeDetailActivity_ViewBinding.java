/*
 * Attaches the views of a trade detail screen to the fields of PartnerTradeDetailActivity, and
 * later detaches them. The constructor looks up each view by its layout id, casts it to the
 * field's type and stores it in the activity's field. unbind sets those same fields back to null,
 * and it can run only once. No click listeners are attached here, so the activity gets only the
 * view references. The lookups need the layout to be inflated already, so binding must come after
 * the content view is set.
 */
package com.drametro.oillogistics.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.VerticalScrollView;

public class PartnerTradeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from binding until unbind. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private PartnerTradeDetailActivity target;

    public PartnerTradeDetailActivity_ViewBinding(PartnerTradeDetailActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole content of
        // the activity window. Calling this before the content view is set makes the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PartnerTradeDetailActivity_ViewBinding(PartnerTradeDetailActivity target, View source) {
        // Each lookup is required. If an id is absent from source, or the view has another class,
        // Butterknife throws IllegalStateException naming the field from the quoted text. Binding
        // then stops partway, with the earlier fields already set. Passing another source view
        // limits the search to that subtree.
        this.target = target;

        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'unitPriceTv'", TextView.class);
        target.cTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'cTimeTv'", TextView.class);
        // The pager, web view and scroll view are project custom views. A layout that declares a
        // plain ViewPager or WebView under these ids fails the cast and throws here.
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
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        // Bound with findRequiredView and no type cast, so the field only has to accept a plain
        // View. The same holds for zhifa below.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", VerticalScrollView.class);
        target.tvBuyspec = Utils.findRequiredViewAsType(source, R.id.tv_buyspec, "field 'tvBuyspec'", TextView.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        target.llBuyspec = Utils.findRequiredViewAsType(source, R.id.ll_buyspec, "field 'llBuyspec'", LinearLayout.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.llPartnergone = Utils.findRequiredViewAsType(source, R.id.ll_partnergone, "field 'llPartnergone'", LinearLayout.class);
        target.llZhifa = Utils.findRequiredViewAsType(source, R.id.ll_zhifa, "field 'llZhifa'", LinearLayout.class);
        target.zhifa = Utils.findRequiredView(source, R.id.zhifa, "field 'zhifa'");
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.flagBlocktrade = Utils.findRequiredViewAsType(source, R.id.flag_blocktrade, "field 'flagBlocktrade'", TextView.class);
    }

    @Override
    public void unbind() {
        PartnerTradeDetailActivity target = this.target;
        // Throws on a second call instead of ignoring it, because the first call leaves target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind call hits the check above.
        this.target = null;

        // Nulling every field drops the activity's references to its views, so those views are no
        // longer reachable through the activity. Any use of these fields after unbind raises
        // NullPointerException.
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
        target.tvEndAddress = null;
        target.topView = null;
        target.scrollView = null;
        target.tvBuyspec = null;
        target.ivAttention = null;
        target.tvAttention = null;
        target.llAttention = null;
        target.llBuyspec = null;
        target.llNum = null;
        target.bottom = null;
        target.llPartnergone = null;
        target.llZhifa = null;
        target.zhifa = null;
        target.tvStartAddress = null;
        target.tvFreight = null;
        target.flagBlocktrade = null;
    }
}
