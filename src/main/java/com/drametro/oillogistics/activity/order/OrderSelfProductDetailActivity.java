/*
 * Shows the details of one product order. initViewAction reads order_id from the launching Intent
 * and registers this object with EventBus, initData requests the order, and setOrderData fills
 * every view from the returned bean. The order status decides which panel and which amount label
 * are shown. Status 1 also starts a one-second countdown, run by handler and runnable, that
 * reloads the order when it runs out. The bottom buttons open a cancel-reason dialog or a confirm
 * dialog, and a successful cancel both reloads this screen and posts RefreshOrderEvent(1).
 * onDestroy unregisters from EventBus and stops the countdown.
 */
package com.drametro.oillogistics.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.SelfProductOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.OrderCancelReasonDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSelfProductDetailActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_remainingtime)
    TextView tvRemainingtime;
    @BindView(R.id.tv_waitprice)
    CustomPriceTextView tvWaitprice;
    @BindView(R.id.ll_waitpay)
    LinearLayout llWaitpay;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.produt_img)
    RoundImageView produtImg;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_price)
    CustomPriceTextView productPrice;
    @BindView(R.id.price_notice)
    LinearLayout priceNotice;
    @BindView(R.id.tv_standard)
    CustomPriceTextView tvStandard;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_shippingmode)
    TextView tvOrderShippingmode;
    @BindView(R.id.tv_paymode)
    TextView tvPaymode;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_goodsprice)
    CustomPriceTextView tvGoodsprice;
    @BindView(R.id.ll_goodsprice)
    LinearLayout llGoodsprice;
    @BindView(R.id.tv_realprice)
    CustomPriceTextView tvRealprice;
    @BindView(R.id.ll_realprice)
    LinearLayout llRealprice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    /**
     * Zero until initViewAction reads the extra, and it stays zero if the Intent has no extras.
     * Every detail request, cancel request and event-driven reload sends this value.
     */
    private int order_id;
    /**
     * Order number from the last loaded bean. It is null before the first response, so the copy
     * button does nothing until then.
     */
    private String orderNum;
    /**
     * Set from each loaded bean. Before the first response it is 0, so tapping the product row
     * then opens the trade detail with id "0".
     */
    private int goods_id;
    /**
     * Passed as-is to CallPermission.callPhone, and null until the first response arrives.
     */
    private String phone;
    /**
     * Seconds left in the payment countdown. setOrderData writes it and runnable decrements it; it
     * runs down to -2 before the reload is triggered.
     */
    private int cdtime;

    @Override
    protected void initData() {
        // Uses the id that initViewAction read from the Intent extras.
        getOrderDetail(order_id);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.main_red_color).navigationBarColor(R.color.white).statusBarDarkFont(false).init();
        MobclickAgent.onEvent(this, "dd_OrderDetails");
        // Without extras, order_id keeps its default of 0.
        if (getIntent().getExtras() != null) {
            order_id = getIntent().getExtras().getInt("order_id");
        }
        // Paired with the unregister in onDestroy. EventBus rejects registering the same object
        // twice, so this should stay the only register call.
        EventBus.getDefault().register(this);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {

            @Override
            public void rightOnClickListener(View view) {

            }

            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(OrderSelfProductDetailActivity.this);
                finish();

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_orderproduct_detail;
    }

    @OnClick({R.id.phone, R.id.tv_copy, R.id.price_notice, R.id.ll_product, R.id.tv_cancel, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Only the ll_product branch fills this bundle, putting goods_id as a string under the key
        // "id".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.phone:
                CallPermission.callPhone(this, phone);
                break;
            case R.id.ll_product:
                bundle.putString("id", "" + goods_id);
                ActivitySkipUtil.skip(OrderSelfProductDetailActivity.this, DetailsSelfTradeActivity.class, bundle);
                break;
            case R.id.price_notice:
                // Both texts come from string resources, and the confirm callback is empty, so
                // this dialog only informs.
                DiyDialog.OrderPriceTipDialog(OrderSelfProductDetailActivity.this, getResources().getString(R.string.order_pricetip1), getResources().getString(R.string.order_pricetip2), "我知道了", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {

                    }
                });

                break;
            case R.id.tv_cancel:
                // The dialog returns a cancel type and a reason, and both go to cancelOrder
                // together with the current order_id.
                new OrderCancelReasonDialog(OrderSelfProductDetailActivity.this, new OrderCancelReasonDialog.CancelReason() {
                    @Override
                    public void confirm(String cancel_type, String cancel_reason) {
                        cancelOrder(cancel_type, cancel_reason, order_id);
                    }
                });
                break;
            case R.id.tv_delete:
                // deleteOrder runs only from this dialog's confirm callback.
                DiyDialog.hintTweBtnDialog(OrderSelfProductDetailActivity.this, "删除后不可找回，确定要删除此订单信息吗？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        deleteOrder( order_id);
                    }
                });
                break;
            case R.id.tv_copy:
                // orderNum stays empty until a detail response has set it, so nothing is copied
                // before the first load.
                if (!StringUtils.isNullOrEmpty(orderNum)) {
                    copyOrderNum(orderNum);
                }
                break;
        }

    }

    //复制订单编号
    private void copyOrderNum(String orderNum) {
        //获取剪贴板管理器：

        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", orderNum);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        MyToast.show(OrderSelfProductDetailActivity.this, "复制成功");
    }

    /**
     * Posts order_id and hands non-null data to setOrderData. If data is null, every view keeps
     * what it showed, and errors go to DialogCallback's default handling. This is called at start,
     * after a successful cancel, when the countdown expires and on RefreshOrderEvent with message
     * 5.
     */
    private void getOrderDetail(int order_id) {
        OkGo.<BaseResponse<SelfProductOrderDetailBean>>post("https://www.orders.example/api/user/getProductOrderInfo")
                .tag(this)
                .params("order_id", order_id)
                .execute(new DialogCallback<BaseResponse<SelfProductOrderDetailBean>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<SelfProductOrderDetailBean>> response) {
                        if (response.body().data != null) {
                            setOrderData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<SelfProductOrderDetailBean>> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                });
    }


    private void setOrderData(SelfProductOrderDetailBean bean) {
        // If the status text is blank, tvState keeps its previous text.
        if (bean != null) {
            //订单状态
            if (!StringUtils.isNullOrEmpty(bean.getOrder_status_code()))
                tvState.setText(bean.getOrder_status_code());
            companyName.setText(bean.getSuppliers_name());
            // The image path from the bean is appended to a fixed image host prefix and passed to
            // GlideLoad along with R.mipmap.default_goods.
            GlideLoad.loadImg(OrderSelfProductDetailActivity.this, "http://img.orders.example/" + bean.getGoods_img(), produtImg, R.mipmap.default_goods);
            productTitle.setText(bean.getGoods_title());
            // tvStandard shows the goods quantity, and its unit text is set a few steps below.
            tvStandard.setPriceText(bean.getGoods_number());
            productPrice.setPriceText(bean.getGoods_price() + "");
            tvWaitprice.setPriceText(bean.getTotal_amount());
            tvStandard.setPriceUnit("吨x1");
            // goods_id and phone are kept for onViewClicked.
            goods_id=bean.getGoods_id();
            phone=bean.getPhone();
            int order_status = bean.getOrder_status();
            orderNum = bean.getOrder_sn();
            tvOrderNum.setText(bean.getOrder_sn());
            // A creation time of zero or less leaves the time view untouched. If formatting
            // throws, the exception is swallowed and the view keeps its previous text.
            if (bean.getCreated_time() > 0) {
                try {
                    tvOrderTime.setText(DateTimeUtil.getOrderTime(bean.getCreated_time()));
                } catch (Exception e) {

                }
            }
            // An empty note and an empty invite code both show the same literal placeholder
            // instead of a blank view.
            if(!StringUtils.isNullOrEmpty(bean.getUser_note())){
                tvRemarks.setText(bean.getUser_note());
            }else{
                tvRemarks.setText("无");
            }
            if(!StringUtils.isNullOrEmpty(bean.getMember_invite_code())){
                tvInvitationCode.setText(bean.getMember_invite_code());
            }else{
                tvInvitationCode.setText("无");

            }
            tvOrderShippingmode.setText(bean.getShipping_mode());
            tvPaymode.setText(bean.getPayment_mode());
            // All three status panels are hidden first, so a reload after a status change (for
            // example after a cancel) does not leave the old panel visible. The switch below
            // re-shows only the panel that applies.
            llWaitpay.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);
            llRefund.setVisibility(View.GONE);
            // Stops any tick already queued before a new countdown may start. Without this, each
            // reload in status 1 would post one more runnable, and the timer would then tick
            // several times per second.
            handler.removeCallbacks(runnable);
            tvGoodsprice.setPriceText(bean.getGoods_total_amount());
            switch (order_status) {
                case 1:
                    if (bean.getCreated_time() > 0) {
                        //待付款 计算剩余时间
                        int creattime = bean.getCreated_time();
                        if( order_status == 1 && bean.getValid_order_time()>0){
                            int validtime = bean.getValid_order_time();
                            // getCountDown turns the creation time and the valid period into
                            // remaining seconds. For example, a result of 3 shows 3 now; runnable
                            // then shows 2, 1 and 0, waits one more tick at -1, and reloads at -2.
                            int countDown = DateTimeUtil.getCountDown(creattime, validtime);
                            cdtime = countDown;
                            if (countDown > 0) {
                                tvRemainingtime.setText(DateTimeUtil.generateTime(countDown));
                                handler.postDelayed(runnable,1000);
                            }else {
                                handler.removeCallbacks(runnable);
                            }
                        }
                    }
                    llWaitpay.setVisibility(View.VISIBLE);
                    tvPriceText.setText("订单金额：");
                    tvRealprice.setPriceText(bean.getTotal_amount());
                    break;
                case 2:
                    llState.setVisibility(View.VISIBLE);
                    tvPriceText.setText("订单金额：");
                    tvRealprice.setPriceText(bean.getTotal_amount());
                    break;
                // Status 3 is the only case that uses a different label and shows getOrder_amount
                // instead of the total amount.
                case 3:
                    llState.setVisibility(View.VISIBLE);
                    tvPriceText.setText("实付金额：");
                    tvRealprice.setPriceText(bean.getOrder_amount());
                    break;
                case 4:
                    llState.setVisibility(View.VISIBLE);
                    tvPriceText.setText("订单金额：");
                    tvRealprice.setPriceText(bean.getTotal_amount());
                    break;
                // Status 5 shows the refund amount and reveals the refund panel with its reason
                // and end time. The end time follows the same positive-value check and swallowed
                // exception as the creation time.
                case 5:
                    llState.setVisibility(View.VISIBLE);
                    tvPriceText.setText("退款金额：");
                    tvRealprice.setPriceText(bean.getRefund_amount());
                    llRefund.setVisibility(View.VISIBLE);
                    tvRefund.setText(bean.getRefund_reason());
                    if (bean.getEnd_time() > 0) {
                        try {
                            tvRefundTime.setText(DateTimeUtil.getOrderTime(bean.getEnd_time()));
                        } catch (Exception e) {

                        }
                    }
                    break;
                // Any other status leaves all three panels hidden, while the amount label and
                // tvRealprice keep whatever they showed before.
                default:
                    break;
            }

            //下面按钮
            if(!StringUtils.isNullOrEmpty(bean.getCancel_btn())){
                // The captions come from the server. A non-empty caption shows the button with
                // that text and an empty one hides it, so the response decides which actions are
                // offered.
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(bean.getCancel_btn());
            }else{
                tvCancel.setVisibility(View.GONE);

            }
            if(!StringUtils.isNullOrEmpty(bean.getDelete_btn())){
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setText(bean.getDelete_btn());
            }else{
                tvDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The no-argument constructor binds this handler to the thread that builds the activity, which
     * is the main thread, so runnable may update views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements first, so the first tick, one second after setOrderData, shows one second
            // less than the initial value.
            cdtime--;
            if (cdtime >= 0) {
                tvRemainingtime.setText(DateTimeUtil.generateTime(cdtime));
                handler.postDelayed(this, 1000);
            }else if( cdtime >= -1){
                // One extra tick at -1 delays the reload by another second after the display has
                // reached zero.
                handler.postDelayed(this, 1000);
            } else {
                // At -2 the timer stops and the detail reloads, which may start a new countdown.
                // Subscribers are also sent message 1, which this screen's own subscriber ignores.
                handler.removeCallbacks(runnable);
                getOrderDetail(order_id);
                EventBus.getDefault().post(new RefreshOrderEvent(1));
            }
        }
    };

    /**取消订单
     * @param order_id
     */
    private void cancelOrder(String cancel_type,String cancel_reason, int order_id) {
        // On success this logs an analytics event, posts RefreshOrderEvent(1) for other
        // subscribers and reloads this screen directly, because its own subscriber ignores message
        // 1. On error nothing is reloaded.
        OkGo.<BaseResponse<String>>post("https://www.orders.example/api/user/cancelOrder")
                .tag(OrderSelfProductDetailActivity.this)
                .params("cancel_reason", cancel_reason)
                .params("cancel_type", cancel_type)
                .params("order_id", order_id)
                .execute(new DialogCallback<BaseResponse<String>>(OrderSelfProductDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(OrderSelfProductDetailActivity.this, "dd_CancellationOrder");
                        EventBus.getDefault().post(new RefreshOrderEvent(1));
                        getOrderDetail(order_id);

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


    private void deleteOrder( int order_id) {
    }

    /////////////////////////////////
    //              订单刷新
    /////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshOrderEvent event) {
        if (event != null) {
            // Only message 5 reloads. Message 1, which this class posts itself, is ignored here,
            // so its own posts never trigger a second reload.
            if (event.getMessage() == 5) {
                getOrderDetail(order_id);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the callback stops a pending tick from updating views or starting a reload
        // after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }
}
