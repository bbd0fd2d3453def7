/*
 * Shows the order form for one product passed in the launching intent, lets the buyer set a
 * tonnage, recomputes the amount payable on each edit, and submits the order to the server.
 * initViewAction reads the product and calls setPreOrderInfo. For platform delivery (shipping mode
 * 2) that method fixes the quantity; otherwise it shows the editable tonnage box. It then calls
 * initPrice, and the text watcher calls initPrice again whenever the box changes. The bean, buyNum
 * and the three agreement flags are shared state read by initPrice, onViewClicked and makeOrder.
 * Submitting needs all three agreements ticked and, for self pickup, a tonnage within limits;
 * leaving the page asks for confirmation first.
 */
package com.drametro.oillogistics.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.orderbean.TradeMakeOrderBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 大宗交易下单页
 */
public class BlockTradeMakeOrderActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_unitprice)
    TextView productUnitprice;
    @BindView(R.id.tv_buynum)
    TextView tvBuynum;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_store)
    TextView tvProductStore;
    @BindView(R.id.tv_transport_price)
    TextView tvTransportPrice;
    @BindView(R.id.tv_order_totalprice)
    TextView tvOrderTotalprice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_sendmethd)
    TextView tvSendmethd;
    @BindView(R.id.tv_paymethd)
    TextView tvPaymethd;
    @BindView(R.id.ll_paymethd)
    LinearLayout llPaymethd;
    @BindView(R.id.iv_jyxy)
    ImageView ivJyxy;
    @BindView(R.id.iv_ptzz)
    ImageView ivPtzz;
    @BindView(R.id.iv_mzsm)
    ImageView ivMzsm;
    @BindView(R.id.tv_pay_totalprice)
    TextView tvPayTotalprice;
    @BindView(R.id.tv_makeorder)
    TextView tvMakeorder;
    @BindView(R.id.ll_product_price)
    LinearLayout llProductPrice;
    @BindView(R.id.ll_discount_price)
    LinearLayout llDiscountPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.ll_tran_price)
    LinearLayout llTranPrice;
    @BindView(R.id.tv_settlementmethod)
    TextView tvSettlementmethod;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.et_buynum)
    EditText etBuynum;

    /**
     * Product read from the intent's "bean" extra; the price calculation and the order request
     * both read from it, so it has to be set before initPrice or makeOrder runs.
     */
    private TradeDetailBean.ProductInfoBean bean;

    /**
     * The agreement flags start ticked; onViewClicked toggles each one, and the order is only
     * submitted while all three are true.
     */
    private boolean jyxy = true;
    private boolean ptzz = true;
    private boolean mzsm = true;
    /**
     * Tonnage kept as a string, passed straight to DoubleUtil and sent as product_number; "0"
     * stands in for an empty box, so an empty box is priced as zero tons.
     */
    private String buyNum = "0";

    @Override
    protected int setLayout() {
        return R.layout.activity_makeorder_blocktrade;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The product arrives as a Serializable under "bean"; setPreOrderInfo fills the views and
        // the first prices from it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bean = (TradeDetailBean.ProductInfoBean) bundle.getSerializable("bean");
            setPreOrderInfo(bean);
        }
        // Sets the icons' selected state from the flags so the icons show the default ticked
        // state.
        ivJyxy.setSelected(jyxy);
        ivPtzz.setSelected(ptzz);
        ivMzsm.setSelected(mzsm);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                // The keyboard is hidden first, then the same leave-confirmation dialog as
                // onBackPressed is shown; finish runs only from confirm.
                AppTools.hideSoftInput(BlockTradeMakeOrderActivity.this);
                DiyDialog.orderViewDialog(BlockTradeMakeOrderActivity.this, "好货不等人，是否确认离开？", "确认离开", "我再看看", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        MobclickAgent.onEvent(BlockTradeMakeOrderActivity.this, "sp_Return");
                        finish();
                    }
                });
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
        etBuynum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reprices the order; clearing the box resets buyNum to "0", so deleting
                // all of "120" prices the order at zero tons.
                if (s.length() > 0) {
                    buyNum = s.toString();
                } else {
                    buyNum = "0";
                }
                initPrice();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Text labels open the matching agreement page in MyWebActiity through a "url" extra, while
     * the icons beside them toggle the agreement flags; the bundle is made fresh on each click and
     * only the link cases fill it.
     */
    @OnClick({R.id.tv_call, R.id.iv_jyxy, R.id.tv_jyxy, R.id.iv_ptzz, R.id.tv_ptzz, R.id.iv_mzsm, R.id.tv_mzsm, R.id.ll_settlementmethod, R.id.tv_makeorder, R.id.ll_paymethd})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_call:
                //拨打电话
                CallPermission.callCustomerservicePhone(this);

                break;
            case R.id.tv_jyxy:
                bundle.putString("url", "https://www.oiltrade.example/api/agreement");
                ActivitySkipUtil.skip(BlockTradeMakeOrderActivity.this, MyWebActiity.class, bundle);

                break;
            case R.id.tv_ptzz:
                bundle.putString("url", "https://www.oiltrade.example/api/platform_general");
                ActivitySkipUtil.skip(BlockTradeMakeOrderActivity.this, MyWebActiity.class, bundle);
                break;
            case R.id.tv_mzsm:
                bundle.putString("url", "https://www.oiltrade.example/api/disclaimer");
                ActivitySkipUtil.skip(BlockTradeMakeOrderActivity.this, MyWebActiity.class, bundle);
                break;
            case R.id.iv_jyxy:
                jyxy = !jyxy;
                ivJyxy.setSelected(jyxy);
                break;
            case R.id.iv_ptzz:
                ptzz = !ptzz;
                ivPtzz.setSelected(ptzz);
                break;
            case R.id.iv_mzsm:
                mzsm = !mzsm;
                ivMzsm.setSelected(mzsm);
                break;
            case R.id.tv_makeorder:
                // Limits are checked only for self pickup (mode 1), where the buyer types the
                // tonnage; in platform delivery the quantity is fixed to the whole stock. With
                // stock "500", entering 80 fails the 100-ton minimum, 600 fails the stock maximum,
                // and 100 to 500 passes.
                if (bean.getShipping_mode() == 1) {
                    if (DoubleUtil.getDouble(etBuynum.getText().toString()) < 100) {
                        MyToast.show(BlockTradeMakeOrderActivity.this, "购买吨数不能少于100吨");
                        return;
                    }
                    if (DoubleUtil.getDouble(etBuynum.getText().toString())> DoubleUtil.getDouble(bean.getStore_count())) {
                        MyToast.show(BlockTradeMakeOrderActivity.this, "购买吨数不能大于库存："+bean.getStore_count()+"吨");
                        return;
                    }
                }
                // Agreements are checked after the tonnage limits, so a tonnage message is shown
                // before any agreement message.
                if (mzsm && ptzz && jyxy) {
                    //提交
                    MobclickAgent.onEvent(BlockTradeMakeOrderActivity.this, "sp_PlaceOrder");

                    makeOrder();
                } else {
                    MyToast.show(BlockTradeMakeOrderActivity.this, "请同意相关协议");
                }
                break;

        }
    }

    /**
     * Fills the product fields, switches the layout by shipping mode, then prices the order once.
     * The image address is the first image name with the image host in front, or an empty string
     * when there are no images; R.mipmap.default_goods is passed as the fallback in both cases.
     */
    private void setPreOrderInfo(TradeDetailBean.ProductInfoBean bean) {
        tvCompanyName.setText(bean.getCompanyname());
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            GlideLoad.loadImg(BlockTradeMakeOrderActivity.this, "http://img.oiltrade.example/" + bean.getImages().get(0), img, R.mipmap.default_goods);
        } else {
            GlideLoad.loadImg(BlockTradeMakeOrderActivity.this, "", img, R.mipmap.default_goods);
        }
        productTitle.setText(bean.getTitle());
        productUnitprice.setText("¥ " + bean.getPrice() + "/吨");
        tvProductStore.setText(bean.getStore_count() + "吨");
        if (bean.getShipping_mode() == 2) {//平台配送 数量固定
            // Platform delivery buys the whole stock. buyNum is set to store_count, the tonnage
            // box is hidden, the fixed figure is shown as plain text, and the freight row appears
            // because freight is added to the amount payable.
            buyNum = bean.getStore_count();
            llTranPrice.setVisibility(View.VISIBLE);
            etBuynum.setVisibility(View.GONE);
            tvBuynum.setText(buyNum);
            tvSendmethd.setText("平台配送");
            llTips.setVisibility(View.GONE);

        } else {//自提
            // Self pickup: no freight is charged, so its row is hidden, and buyNum stays "0" until
            // the user types a tonnage.
            llTranPrice.setVisibility(View.GONE);

            etBuynum.setVisibility(View.VISIBLE);
            tvSendmethd.setText("自提");
            llTips.setVisibility(View.VISIBLE);
        }
        // Priced here once because the text watcher fires only on edits, and in platform delivery
        // the box is hidden and never edited.
        initPrice();
    }

    /**
     * Recomputes every amount from bean and buyNum using DoubleUtil's string arithmetic, and
     * writes the same payable value to three views.
     */
    private void initPrice() {
        String tatal = DoubleUtil.mul(bean.getPrice(), buyNum);//总价 = 单价 * 数量
        // The discount is per ton, so it scales with the quantity. For example, price 5000,
        // discount 100 and 120 tons give a total of 600000 and a discount of 12000, so self pickup
        // pays 588000.
        String disCountTatal = DoubleUtil.mul(bean.getPreferential_price(), buyNum);//优惠总价 = 优惠单价* 数量
        tvDiscountPrice.setText("¥ " + disCountTatal);
        // The discount row is visible only for a positive per-ton discount, but the discount text
        // is set in every case.
        if (DoubleUtil.getDouble(bean.getPreferential_price()) > 0) {
            llDiscountPrice.setVisibility(View.VISIBLE);
        } else {
            llDiscountPrice.setVisibility(View.GONE);
        }
        String pay;
        if (bean.getShipping_mode() == 2) {//应付总计 =总价 + 运费  -  优惠总价
            // In platform delivery total_freight is a lump sum added once, not per ton: with the
            // figures above and freight 3000, 600000 + 3000 − 12000 = 591000.
            pay = DoubleUtil.sub(DoubleUtil.sum2(tatal, bean.getTotal_freight()), disCountTatal);
        } else {
            pay = DoubleUtil.sub(tatal, disCountTatal);
        }
        tvProductPrice.setText("¥ " + tatal);
        tvTransportPrice.setText("¥ " + bean.getTotal_freight());
        tvOrderTotalprice.setText("¥ " + pay);
        tvPayPrice.setText("¥ " + pay);
        tvPayTotalprice.setText(pay);

    }

    /**
     * Sends the order. The button is disabled for the length of the request and re-enabled in
     * onFinish, which blocks duplicate submissions.
     */
    private void makeOrder() {
        tvMakeorder.setClickable(false);


        // The product's update_time is sent with the order, and tag(this) groups the request under
        // this activity.
        OkGo.<BaseResponse<TradeMakeOrderBean>>post("https://www.oiltrade.example/api/product_order/create_order")
                .tag(this)
                .params("product_id", bean.getId())
                .params("product_number", buyNum)
                .params("update_time", bean.getUpdate_time())
                .execute(new DialogEncryptionCallback<BaseResponse<TradeMakeOrderBean>>(this, "正在提交订单", TradeMakeOrderBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeMakeOrderBean>> response) {
                        // The order-list refresh event is posted on every success, before the body
                        // is checked, so the lists refresh even if no order number comes back.
                        EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));

                        if (response.body().data != null) {

                            // The app opens the order detail and closes this page only when an
                            // order number is returned; otherwise the user stays on the form with
                            // the button enabled again.
                            if (!StringUtils.isNullOrEmpty(response.body().data.getProduct_order_sn())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("product_order_sn", response.body().data.getProduct_order_sn());
                                ActivitySkipUtil.skip(BlockTradeMakeOrderActivity.this, SelfTradeOrderDetailActivity.class, bundle);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeMakeOrderBean>> response) {
                        // Status 199 hands the server message back to the caller as RESULT_OK with
                        // a "msg" extra and closes the page; any other failure goes to the
                        // callback's default error handling.
                        if (response.getException() instanceof SuccessErrorCodeException
                                && ((SuccessErrorCodeException) response.getException()).status == 199) {//状态199：带回提示信息并关闭页面
                            Intent intent = new Intent();
                            intent.putExtra("msg", ((SuccessErrorCodeException) response.getException()).msg);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            super.onError(response);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and failure, so the button works again
                        // whatever the outcome.
                        tvMakeorder.setClickable(true);

                    }
                });

    }


    @Override
    public void onBackPressed() {
        // System back shows the same leave confirmation as the action bar's left button; the
        // activity logs "sp_Return" and finishes only on confirm.
        DiyDialog.orderViewDialog(this, "好货不等人，是否确认离开？", "确认离开", "我再看看", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {

                MobclickAgent.onEvent(BlockTradeMakeOrderActivity.this, "sp_Return");
                finish();
            }
        });
    }
}
