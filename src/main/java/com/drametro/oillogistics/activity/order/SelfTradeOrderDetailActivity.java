/*
 * Shows one self-trade product order, fetched by its order number, and lets the buyer cancel it,
 * confirm receipt, save the payment QR code, copy the bank details or the order number, and open
 * the payment-info screen. getOrderDetail posts the order number. setOrderData then resets every
 * conditional view through setUIGone and turns rows on according to payment mode, order status,
 * pay status, purchase type and the server's button flags. The order status and order number from
 * the last response are kept in fields, and the cancel and receipt calls reuse them. While the
 * server reports remaining seconds, a Handler-driven countdown ticks once per second. A
 * RefreshSefTradeOrderEvent, posted by the actions or by an expired countdown, triggers a reload,
 * and onDestroy undoes the EventBus registration and the pending tick.
 */
package com.drametro.oillogistics.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.OrderDetailsCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.SelfGoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.orderbean.TradeOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.ShowLoseTipsPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 *
 */
public class SelfTradeOrderDetailActivity extends BaseActivity {
    /**
     * ButterKnife fills each annotated view field from the layout returned by setLayout, matching
     * on the view id given in its annotation.
     */
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_product_unitprice)
    TextView tvProductUnitprice;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_buynum)
    TextView tvBuynum;
    @BindView(R.id.tv_remainingtime)
    TextView tvRemainingtime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_address_detail)
    TextView tvEndAddressDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_freight_totalprice)
    TextView tvFreightTotalprice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_refundprice)
    TextView tvRefundprice;
    @BindView(R.id.tv_deduction_price)
    TextView tvDeductionPrice;
    @BindView(R.id.tv_advance_price)
    TextView tvAdvancePrice;
    @BindView(R.id.tv_balance_price)
    TextView tvBalancePrice;
    @BindView(R.id.tv_deduction_price_w)
    TextView tvDeductionPriceW;
    @BindView(R.id.tv_order_totalprice)
    TextView tvOrderTotalprice;
    @BindView(R.id.rv_carlist)
    RecyclerView rvCarlist;
    @BindView(R.id.rv_losetips)
    RelativeLayout rvLosetips;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_cancel_btn)
    TextView tvCancelBtn;
    @BindView(R.id.ll_confirm_pay)
    LinearLayout llConfirmPay;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.iv_paycode)
    ImageView ivPaycode;
    @BindView(R.id.fl_paycode)
    FrameLayout flPaycode;
    @BindView(R.id.tv_save_paycode)
    TextView tvSavePaycode;
    @BindView(R.id.ll_paycode)
    LinearLayout llPaycode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_copy_account)
    TextView tvCopyAccount;
    @BindView(R.id.ll_pay_account)
    LinearLayout llPayAccount;
    @BindView(R.id.ll_realpay)
    LinearLayout llRealpay;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_pay_totalprice)
    TextView tvPayTotalprice;
    @BindView(R.id.tv_bottom_pay_totalprice)
    TextView tvBottomPayTotalprice;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_advance)
    LinearLayout llAdvance;
    @BindView(R.id.contanor_layout)
    RelativeLayout contanorLayout;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_deduction)
    LinearLayout llDeduction;
    @BindView(R.id.ll_deduction_w)
    LinearLayout llDeductionW;
    @BindView(R.id.ll_totalpayprice)
    LinearLayout llTotalPayprice;
    @BindView(R.id.viewbo)
    LinearLayout viewbo;
    @BindView(R.id.tv_lose_tips)
    TextView tvLoseTips;
    @BindView(R.id.ll_callservice)
    LinearLayout llCallservice;
    @BindView(R.id.ll_tradeproduct_totalprice)
    LinearLayout llTradeproductTotalprice;
    @BindView(R.id.tv_tradeproduct_totalprice)
    TextView tvTradeproductTotalprice;
    @BindView(R.id.ll_freight_price)
    LinearLayout llFreightPrice;
    @BindView(R.id.ll_freight_totalprice)
    LinearLayout llFreightTotalprice;
    @BindView(R.id.tv_realprice)
    TextView tvRealprice;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.ll_unload)
    LinearLayout llUnLoad;
    @BindView(R.id.tv_unload)
    TextView tvUnLoad;
    @BindView(R.id.tv_makeorder)
    TextView tvMakeorder;
    @BindView(R.id.ll_loseprice)
    LinearLayout llLoseprice;
    @BindView(R.id.tv_loseprice)
    TextView tvLoseprice;
    @BindView(R.id.ll_ordernum)
    LinearLayout lLOrdernum;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Order status from the last loaded detail. 0 means no detail has been bound yet, and the
     * cancel and receipt buttons then reload instead of calling the server.
     */
    private int product_order_status = 0;
    /**
     * Starts as the value from the launching intent, then is overwritten with the number the
     * server returns on each load.
     */
    private String product_order_sn;
    /**
     * Both are filled only when their section is shown: a pay link or fund account is present and
     * the status is not 1. An empty value therefore means there is nothing to save or copy.
     */
    private String paymentQRCode, accountInfo;
    /**
     * Seconds left on the countdown. Each reload resets it to the server's value, and the runnable
     * decrements it once per tick.
     */
    private int cdTime;
    private OrderDetailsCarAdapter adapter;
    /**
     * This same list instance is handed to the adapter and refilled in place on each load.
     */
    private ArrayList<SelfGoodsSourceOrderDetailBean.VehicleListBean> orderCarList = new ArrayList<>();
    private boolean haveTime;
    /**
     * Remark text for the popup. It is assigned only for status 4 or when the receipt button flag
     * is set, so otherwise it keeps any earlier value or stays null.
     */
    private String note;

    @Override
    protected int setLayout() {
        return R.layout.activity_selftradeorder_detail;
    }

    @Override
    protected void initData() {
        getOrderDetail();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        mImmersionBar = ImmersionBar.with(this);
        // Red status bar with light text and a white navigation bar; fitsSystemWindows keeps the
        // content out from under the status bar.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.main_red_color)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false).init();
        MobclickAgent.onEvent(this, "dd_OrderDetails");//订单详情
        // Without extras the order number stays null, and the first request goes out without a
        // usable number.
        if (getIntent().getExtras() != null)
            product_order_sn = getIntent().getExtras().getString("product_order_sn");
        // Paired with the unregister in onDestroy, so refresh events reach this screen only while
        // it is alive.
        EventBus.getDefault().register(this);
        rvCarlist.setLayoutManager(new LinearLayoutManager(this));
        rvCarlist.setHasFixedSize(true);
        adapter = new OrderDetailsCarAdapter(orderCarList);
        adapter.setStatusShow(1);
        rvCarlist.setAdapter(adapter);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(SelfTradeOrderDetailActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {
            }
        });
        // Long-pressing the order-number row copies it. Before a load has succeeded the field can
        // still be empty, which is why a failure toast is shown instead.
        lLOrdernum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (StringUtils.isNullOrEmpty(product_order_sn)) {
                    MyToast.show(SelfTradeOrderDetailActivity.this, "获取信息失败");
                } else {
                    copyOrderInfo(product_order_sn);
                }
                return false;
            }
        });
        // Long-pressing the QR image asks for confirmation before downloading, while the save
        // button below downloads directly.
        flPaycode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DiyDialog.hintTweBtnDialog(
                        SelfTradeOrderDetailActivity.this,
                        "是否保存付款二维码？",
                        new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                downQRCode();
                            }
                        });
                return false;
            }
        });
    }


    /**
     * Single handler for all the listed views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_callservice, R.id.rv_losetips, R.id.tv_cancel_btn, R.id.tv_receive, R.id.tv_save_paycode, R.id.tv_copy_account, R.id.tv_makeorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_callservice: //电话客服
                CallPermission.callCustomerservicePhone(this);
                break;
            case R.id.rv_losetips://查看弹窗
                // The popup opens only when the loaded order carried a note, that is after a
                // status-4 load or when the receipt flag was set.
                if (!StringUtils.isNullOrEmpty(note)) {
                    new ShowLoseTipsPop(this, rvLosetips, note);
                }
                break;
            case R.id.tv_cancel_btn:
                // Status still 0 means nothing has been bound, so instead of sending status 0 to
                // the server it starts a reload and returns.
                if (product_order_status == 0) {
                    MyToast.show(this, "获取订单信息失败,请重试");
                    getOrderDetail();
                    return;
                }
                DiyDialog.hintTweBtnDialog(
                        this,
                        "是否取消订单？",
                        "取消",
                        "确定",
                        new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                // The fields are read when the dialog is confirmed, so the call
                                // uses the number and status of the most recent load, even one
                                // that finished while the dialog was open.
                                cancelOrder(product_order_sn, product_order_status);
                            }
                        });
                break;
            case R.id.tv_receive://收货
                // Same guard as for cancel: no receipt call is sent before a detail load has set
                // the status.
                if (product_order_status == 0) {
                    MyToast.show(this, "获取订单信息失败,请重试");
                    getOrderDetail();
                    return;
                }
                DiyDialog.hintTweBtnDialog(
                        this,
                        "是否确认收货？",
                        "取消",
                        "确定",
                        new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                confirmReceipt(product_order_sn, product_order_status);
                            }
                        });
                break;
            case R.id.tv_save_paycode://保存二维码
                // Unlike the long-press path on the QR image, this saves without asking first.
                downQRCode();
                break;
            case R.id.tv_copy_account:
                if (StringUtils.isNullOrEmpty(accountInfo)) {
                    MyToast.show(this, "获取账户信息失败");
                    return;
                }
                // Copies the three-line bank text assembled in setOrderData.
                copyOrderInfo(accountInfo);
                break;
            case R.id.tv_makeorder:
                Bundle bundleP = new Bundle();
                // The order number goes under the same extra key this activity reads at start.
                bundleP.putString("product_order_sn", product_order_sn);
                ActivitySkipUtil.skip(this, SelfTradeOrderPayInfoActivity.class, bundleP);
                break;
        }
    }

    /**
     * 获取订单详情数据
     */
    private void getOrderDetail() {
        // Posts the order number and binds the result. The callback decodes the body into
        // TradeOrderDetailBean, and tag(this) groups the request under this activity for OkGo's
        // tag-based cancelling.
        OkGo.<BaseResponse<TradeOrderDetailBean>>post("https://www.logistics-app.example/api/user/getProductOrderInfo")
                .tag(this)
                .params("product_order_sn", product_order_sn)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeOrderDetailBean>>(this, "", TradeOrderDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeOrderDetailBean>> response) {
                        // A response without data leaves the screen exactly as it was.
                        if (response.body().data != null) {
                            setOrderData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeOrderDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * @param data 订单数据
     */

    private void setOrderData(TradeOrderDetailBean data) {
        // Must run first. Every later branch only turns views on or recolors them, so without this
        // reset a reload after a status change would keep rows from the previous state.
        setUIGone();
        //商品信息
        if (data.getProduct_order_detail() != null && data.getProduct_order_detail().size() > 0) {
            // Only the first product line is displayed, even when more are returned.
            TradeOrderDetailBean.ProductOrderDetailBean bean = data.getProduct_order_detail().get(0);
            tvCompanyName.setText(bean.getSuppliers_name());
            GlideLoad.loadImg(this, "http://img.logistics-app.example/" + bean.getProduct_image(), img, R.mipmap.default_goods);
            productTitle.setText(bean.getProduct_title());
            tvProductUnitprice.setText("¥ " + bean.getProduct_price() + "/吨");
            tvFreightPrice.setText(bean.getProduct_freight() + "元/吨");
            // With quantity 2 and product number "30" the text reads "30 × 2"; a quantity of 1 or
            // less shows the number alone.
            if (bean.getQuantity() > 1) {
                tvBuynum.setText(bean.getProduct_number() + " × " + bean.getQuantity());
            } else {
                tvBuynum.setText(bean.getProduct_number());
            }
        }

        //订单详情
        if (data.getProduct_order_info() != null) {
            TradeOrderDetailBean.ProductOrderInfoBean bean = data.getProduct_order_info();
            // Stored before the branches below, so the QR, account and status checks and any later
            // button action all see the new value.
            product_order_status = bean.getProduct_order_status();
            //判断是否显示倒计时
            if (bean.getValid_second() > 0) {
                if (tvRemainingtime.getVisibility() == View.GONE) {
                    tvRemainingtime.setVisibility(View.VISIBLE);
                }
                cdTime = bean.getValid_second();
                tvRemainingtime.setText(DateTimeUtil.getTradeOrderCDTime(cdTime));
                // haveTime ensures only one runnable is posted. Each detail reload reaches this
                // line, and a second posted copy would decrement cdTime twice per second. It is
                // set back to false whenever the runnable is removed.
                if (!haveTime) {
                    handler.postDelayed(runnable, 1000);
                    haveTime = true;
                }
            } else {
                // handler is null only after onDestroy, so a response that arrives late does not
                // dereference it here.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                haveTime = false;
            }

            tvStatus.setText(bean.getOrder_status_desc());
            tvStartAddress.setText(bean.getStart_add());
            tvEndAddress.setText(bean.getEnd_add());
            tvEndAddressDetail.setText(bean.getEnd_address());
            tvName.setText(bean.getConsignee_name());
            tvPhonenum.setText(bean.getConsignee_mobile());
            // Taking the server's number keeps the later cancel, receipt and copy actions on the
            // value the server knows.
            product_order_sn = bean.getProduct_order_sn();
            tvOrderNum.setText(product_order_sn);
            // created_time is in seconds. Appending "000" turns it into milliseconds as text (12
            // becomes "12000") before DateTimeUtils formats it.
            tvOrderTime.setText(DateTimeUtils.getDate(bean.getCreated_time() + "000", DateTimeUtils.FORMAT_LONG_CN_A));
            tvFreightTotalprice.setText("¥ " + bean.getOrder_freight());//总物流费用
            // Optional amount rows appear only when DoubleUtil.isDouble accepts the amount string;
            // setUIGone has already hidden them.
            if (DoubleUtil.isDouble(bean.getOrder_preferential_amount())) {
                llDiscount.setVisibility(View.VISIBLE);
                tvDiscountPrice.setText("-¥ " + bean.getOrder_preferential_amount());
            }
            if (DoubleUtil.isDouble(bean.getRefund_amount())) {
                llRefund.setVisibility(View.VISIBLE);
                tvRefundprice.setText("¥ " + bean.getRefund_amount());
            }
            // Mode 1 puts the deduction in llDeduction. Mode 2 shows advance and balance and puts
            // the deduction in the W rows. Any other mode shows none of these rows.
            if (bean.getPayment_mode() == 1) {//全款
                if (DoubleUtil.isDouble(bean.getDeduction_amount())) {
                    llDeduction.setVisibility(View.VISIBLE);
                    tvDeductionPrice.setText("-¥ " + bean.getDeduction_amount());
                }
            } else if (bean.getPayment_mode() == 2) {//尾款
                llAdvance.setVisibility(View.VISIBLE);
                tvAdvancePrice.setText("¥ " + bean.getPrepaid_amount());
                llBalance.setVisibility(View.VISIBLE);
                tvBalancePrice.setText("¥ " + bean.getBalance_amount());
                if (DoubleUtil.isDouble(bean.getDeduction_amount())) {
                    llDeductionW.setVisibility(View.VISIBLE);
                    tvDeductionPriceW.setText("-¥ " + bean.getDeduction_amount());
                }
            }
            //二维码链接
            if (!StringUtils.isNullOrEmpty(bean.getPay_url())&&product_order_status!=1) {
                paymentQRCode = bean.getPay_url();
                llPaycode.setVisibility(View.VISIBLE);
                GlideLoad.loadImg(this, paymentQRCode, ivPaycode, R.mipmap.default_goods);
            }
            //转账账户信息
            if (bean.getPayment_info() != null && !StringUtils.isNullOrEmpty(bean.getPayment_info().getFundAcc())&&product_order_status!=1) {
                llPayAccount.setVisibility(View.VISIBLE);
                tvBankName.setText(bean.getPayment_info().getEcp_bank_branch());
                tvAccountName.setText(bean.getPayment_info().getFundAccName());
                tvBankNum.setText(bean.getPayment_info().getFundAcc());
                // Kept as one block so the copy button pastes bank branch, account name and
                // account number on separate lines.
                accountInfo = "开户行：" + bean.getPayment_info().getEcp_bank_branch() + "\n开户名：" + bean.getPayment_info().getFundAccName() + "\n付款账号：" + bean.getPayment_info().getFundAcc();
            }
            int productPayStatus = bean.getProduct_pay_status();
            //根据不同的产品订单需要设置不同的金额显示
            switch (product_order_status) {
                // Status 1: pay status 2 with payment method 1 gets the QR-payment label, and any
                // other case keeps the remittance label. Pay status 3 also shows the amount
                // actually paid.
                case 1:
                    tvMakeorder.setText("确认汇款");
                    switch (productPayStatus) {
                        case 2://二维码支付
                            if (bean.getPayment_method() == 1) {
                                tvMakeorder.setText("二维码支付");
                            } else {
                                tvMakeorder.setText("确认汇款");
                            }
                            break;
                        case 3:
                            llRealpay.setVisibility(View.VISIBLE);
                            tvRealprice.setText("¥ " + bean.getReal_amount());
                            break;
                    }
                    break;
                // Status 2 hides the total-pay row unless pay status is 3. Pay status 2 highlights
                // the advance in red; pay status 3 highlights the balance and shows the paid
                // amount.
                case 2:
                    llTotalPayprice.setVisibility(View.GONE);
                    switch (productPayStatus) {
                        case 2:
                            tvAdvancePrice.setTextColor(getResources().getColor(R.color.main_red_color));
                            break;
                        case 3:
                            llTotalPayprice.setVisibility(View.VISIBLE);
                            llRealpay.setVisibility(View.VISIBLE);
                            tvRealprice.setText("¥ " + bean.getReal_amount());
                            tvBalancePrice.setTextColor(getResources().getColor(R.color.main_red_color));
                            break;
                    }
                    break;
                // Statuses 3 and 4 show the paid amount and switch the order total from red to the
                // normal text color. Status 4 also shows loading and unloading tonnage and the
                // note.
                case 3:
                    llTotalPayprice.setVisibility(View.GONE);
                    tvOrderTotalprice.setTextColor(getResources().getColor(R.color.maintextcolor));
                    llRealpay.setVisibility(View.VISIBLE);
                    tvRealprice.setText("¥ " + bean.getReal_amount());
                    break;
                case 4:
                    llTotalPayprice.setVisibility(View.GONE);
                    tvOrderTotalprice.setTextColor(getResources().getColor(R.color.maintextcolor));
                    llRealpay.setVisibility(View.VISIBLE);
                    tvRealprice.setText("¥ " + bean.getReal_amount());
                    llUnLoad.setVisibility(View.VISIBLE);
                    llLoad.setVisibility(View.VISIBLE);
                    note = data.getProduct_order_info().getNote();//备注信息
                    if (!StringUtils.isNullOrEmpty(data.getProduct_order_info().getNote())) {
                        rvLosetips.setVisibility(View.VISIBLE);
                    }
                    tvLoad.setText(data.getProduct_order_info().getFactory_freight_number() + "吨");
                    tvUnLoad.setText(data.getProduct_order_info().getAcceptance_freight_number() + "吨");
                    break;
                // Status 5 hides the total-pay row and both deduction rows, even if the
                // payment-mode branch above showed one of them.
                case 5:
                    llTotalPayprice.setVisibility(View.GONE);
                    llDeduction.setVisibility(View.GONE);
                    llDeductionW.setVisibility(View.GONE);
                    break;
            }
            if (!StringUtils.isNullOrEmpty(bean.getTips())) {
                tvLoseTips.setVisibility(View.VISIBLE);
                tvLoseTips.setText(bean.getTips());
            }
            // Purchase type 2 hides the address, load, unload and per-ton freight rows. The
            // button-flag block further down can still show load and unload again.
            if (bean.getPurchase_type() == 2) {//交易商品
                llAddress.setVisibility(View.GONE);
                llTradeproductTotalprice.setVisibility(View.VISIBLE);
                tvTradeproductTotalprice.setText("¥ " + bean.getTrader_amount());
                llLoad.setVisibility(View.GONE);
                llUnLoad.setVisibility(View.GONE);
                llFreightPrice.setVisibility(View.GONE);
                //判断是否隐藏物流
                if(DoubleUtil.getDouble(bean.getOrder_freight())>0){
                    llFreightTotalprice.setVisibility(View.VISIBLE);
                }else{
                    llFreightTotalprice.setVisibility(View.GONE);
                }
            }
            //定损扣款
            if (DoubleUtil.isDouble(bean.getLoss_amount())) {
                tvLoseprice.setText("-¥" + bean.getLoss_amount());
                llLoseprice.setVisibility(View.VISIBLE);
            } else {
                llLoseprice.setVisibility(View.GONE);
            }

            tvOrderTotalprice.setText("¥ " + bean.getTotal_amount());
            // The unpaid amount appears twice: with a "¥ " prefix in the detail and as a bare
            // number in the bottom bar.
            tvPayTotalprice.setText("¥ " + bean.getUnpaid_amount());
            tvBottomPayTotalprice.setText(bean.getUnpaid_amount());

            // When the list is absent or empty, orderCarList keeps the previous cars and only the
            // view is hidden.
            if (data.getVehicle_list() != null && data.getVehicle_list().size() > 0) {
                rvCarlist.setVisibility(View.VISIBLE);
                orderCarList.clear();
                orderCarList.addAll(data.getVehicle_list());
                adapter.setNewData(orderCarList);
            } else {
                rvCarlist.setVisibility(View.GONE);
            }
            // Server button flags are applied last so they can override visibility set above. Only
            // a value of 1 enables a button.
            if (data.getProduct_order_info().getOrder_status_btn() != null) {
                TradeOrderDetailBean.ProductOrderInfoBean.OrderStatusBtnBean btn = data.getProduct_order_info().getOrder_status_btn();
                if (btn.getCancel_btn() == 1) {
                    // The cancel button takes view1's place; setUIGone swaps them back on the next
                    // load.
                    view1.setVisibility(View.GONE);
                    tvCancelBtn.setVisibility(View.VISIBLE);
                }
                if (btn.getPay_btn() == 1) {//待支付
                    llConfirmPay.setVisibility(View.VISIBLE);
                }
                // The receipt flag also shows load, unload and note, the same rows that status 4
                // shows.
                if (btn.getReceive_btn() == 1) {//确认收货
                    tvReceive.setVisibility(View.VISIBLE);
                    llUnLoad.setVisibility(View.VISIBLE);
                    llLoad.setVisibility(View.VISIBLE);
                    note = data.getProduct_order_info().getNote();//备注信息
                    if (!StringUtils.isNullOrEmpty(data.getProduct_order_info().getNote())) {
                        rvLosetips.setVisibility(View.VISIBLE);
                    }
                    tvLoad.setText(data.getProduct_order_info().getFactory_freight_number() + "吨");
                    tvUnLoad.setText(data.getProduct_order_info().getAcceptance_freight_number() + "吨");
                }
            }
        }
    }

    /**
     * 重置控件的显示状态
     */
    private void setUIGone() {
        // Baseline reapplied on every load. Any row that setOrderData shows conditionally must
        // also be reset here, or it will persist across reloads.
        tvRemainingtime.setVisibility(View.GONE);
        llDiscount.setVisibility(View.GONE);
        llAdvance.setVisibility(View.GONE);
        llBalance.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
        tvCancelBtn.setVisibility(View.GONE);
        llConfirmPay.setVisibility(View.GONE);
        tvReceive.setVisibility(View.GONE);
        llPaycode.setVisibility(View.GONE);
        llPayAccount.setVisibility(View.GONE);
        llRealpay.setVisibility(View.GONE);
        llTotalPayprice.setVisibility(View.VISIBLE);
        llLoad.setVisibility(View.GONE);
        llUnLoad.setVisibility(View.GONE);
        llRefund.setVisibility(View.GONE);
        llLoseprice.setVisibility(View.GONE);
        rvLosetips.setVisibility(View.GONE);
        tvLoseTips.setVisibility(View.GONE);
        llDeduction.setVisibility(View.GONE);
        llDeductionW.setVisibility(View.GONE);
        tvAdvancePrice.setTextColor(getResources().getColor(R.color.maintextcolor));
        tvBalancePrice.setTextColor(getResources().getColor(R.color.maintextcolor));
        tvOrderTotalprice.setTextColor(getResources().getColor(R.color.main_red_color));
    }

    /**
     * @param orderSN 订单编号
     * @param status  当前订单状态
     */
    private void cancelOrder(String orderSN, int status) {
        // Sends the order number and current status. On success it records an analytics event,
        // posts a refresh event, shows the server message and reloads the detail.
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/user/cancelOrder")
                .tag(this)
                .params("product_order_sn", orderSN)
                .params("product_order_status", status)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(SelfTradeOrderDetailActivity.this, "dd_CancellationOrder");//订单详情-取消订单
                        // Every registered subscriber receives this, this activity included.
                        EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
                        MyToast.show(SelfTradeOrderDetailActivity.this, response.body().msg);
                        getOrderDetail();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     *确认支付
     */
    private void confirmPay(String orderSN, int status) {
        // Same request shape as cancelOrder, against the payment-confirmation endpoint. On success
        // it shows the message, posts a refresh and reloads.
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/user/confirmPayment")
                .tag(this)
                .params("product_order_sn", orderSN)
                .params("product_order_status", status)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(SelfTradeOrderDetailActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
                        getOrderDetail();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 收货
     */
    private void confirmReceipt(String orderSN, int status) {
        // Same request shape as cancelOrder, against the receipt endpoint. The status sent is the
        // one from the last load.
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/user/confirmReceipt")
                .tag(this)
                .params("product_order_sn", orderSN)
                .params("product_order_status", status)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(SelfTradeOrderDetailActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
                        getOrderDetail();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 监听订单刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSefTradeOrderEvent(RefreshSefTradeOrderEvent event) {
        // Reloads on any refresh event, including those this activity posts itself after an action
        // or when the countdown expires.
        getOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick before nulling handler stops the runnable from running against
        // a destroyed activity's views.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        handler = null;
    }

    /**
     * Created when the activity is constructed, so posted ticks run on the main thread and may
     * update views.
     */
    Handler handler = new Handler();
    /**
     * Countdown trace: with cdTime 1 the tick makes it 0, displays it and reposts. The next tick
     * makes it -1 and reposts without updating the text. The one after makes it -2, stops, clears
     * haveTime and posts a refresh, so the reload starts about two seconds after zero is shown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            cdTime--;
            if (cdTime >= 0) {
                tvRemainingtime.setText(DateTimeUtil.getTradeOrderCDTime(cdTime));
                handler.postDelayed(this, 1000);//循环
            } else if (cdTime >= -1) {
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(runnable);
                haveTime = false;
                EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
            }
        }
    };

    /**
     * 保存二维码
     */
    private void downQRCode() {
        // A link exists only after a load with a pay URL and a status other than 1.
        if (StringUtils.isNullOrEmpty(paymentQRCode)) {
            MyToast.show(this, "二维码链接无效");
            return;
        }
        // Stops with a hint when needPermission reports that the storage permissions are still
        // required.
        if (needPermission(storagePermissions)) {
            MyToast.show(this, "请先开启“读写权限”");
            return;
        }
        // The file name is built by getTmeRandName from the given base name; the scan path below
        // reuses the same name.
        String imgFile = StringUtils.getTmeRandName("shbd.png");
        OkGo.<File>get(paymentQRCode)
                .tag(this)
                .removeAllHeaders()
                .execute(new FileCallback(null, imgFile) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        MyToast.show(SelfTradeOrderDetailActivity.this, "已保存到手机相册");
                        // Assumes the file landed in the download folder of external storage under
                        // imgFile. The scanner broadcast makes the gallery index it.
                        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + imgFile));
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Any download failure shows this message, which points the user to the
                        // read/write permission.
                        MyToast.show(SelfTradeOrderDetailActivity.this, "下载失败,请检查并开启“读写权限”后重新保存");
                    }
                });
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "text", replacing whatever was
     * there, then confirms with a toast.
     */
    private void copyOrderInfo(String str) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", str);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        MyToast.show(this, "复制成功");
    }
}
