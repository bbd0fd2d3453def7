/*
 * Shows the payment details of one self-trade order and lets the user confirm that a bank transfer
 * was made. initViewAction reads the order serial from the launching intent, and initData requests
 * the order detail. setOrderData hides every optional section and then turns back on only those
 * the response supports: the QR code, the bank account, the countdown and the confirm bar. The
 * handler and runnable pair ticks a once-per-second countdown and closes the screen shortly after
 * it runs out. Confirming posts the serial and status back, broadcasts a RefreshSefTradeOrderEvent
 * and finishes, while the save and copy actions use the QR URL and account text kept from the last
 * response.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.TradeOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SelfTradeOrderPayInfoActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_remainingtime)
    TextView tvRemainingtime;
    @BindView(R.id.iv_paycode)
    ImageView ivPaycode;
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
    @BindView(R.id.tv_bottom_pay_totalprice)
    TextView tvBottomPayTotalprice;
    @BindView(R.id.tv_makeorder)
    TextView tvMakeorder;
    @BindView(R.id.ll_confirm_pay)
    LinearLayout llConfirmPay;
    @BindView(R.id.viewbo)
    LinearLayout viewbo;
    @BindView(R.id.fl_paycode)
    FrameLayout flPaycode;

    private String product_order_sn;
    /**
     * Order status from the last applied detail response; 0 means nothing has been applied yet,
     * and in that state the confirm action fetches the detail again instead of confirming.
     */
    private int product_order_status=0;

    /**
     * Seconds left to pay, decremented by runnable on each tick; it is allowed to go negative so
     * the runnable can count extra ticks after expiry.
     */
    private int cdTime;

    /**
     * QR image URL from the last response that had a pay URL; while it is null or empty,
     * downQRCode only shows a toast.
     */
    private String paymentQRCode;
    /**
     * Three-line text of branch, account name and account number for the clipboard; stays null if
     * no response has had a fund account.
     */
    private String accountInfo;

    @Override
    protected int setLayout() {
        return R.layout.activity_selftradeorder_payinfo;
    }

    @Override
    protected void initData() {
        getOrderDetail();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.main_red_color)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();
        // Without extras the serial stays null until a detail response supplies one in
        // setOrderData.
        if (getIntent().getExtras() != null) {
            product_order_sn = getIntent().getExtras().getString("product_order_sn");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        // A long press on the QR frame asks for confirmation and then runs the same download as
        // the save button.
        flPaycode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DiyDialog.hintTweBtnDialog(SelfTradeOrderPayInfoActivity.this, "是否保存付款二维码？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        //保存图片
                        downQRCode();
                    }
                });
                return false;
            }
        });

    }

    /**
     * Save downloads the QR image, copy puts accountInfo on the clipboard, and confirm needs a
     * loaded status and a second confirmation from the user before anything is posted.
     */
    @OnClick({R.id.tv_save_paycode, R.id.tv_copy_account, R.id.tv_makeorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_callservice:
                CallPermission.callCustomerservicePhone(SelfTradeOrderPayInfoActivity.this);
                break;
            case R.id.tv_save_paycode:
                downQRCode();
                break;
            case R.id.tv_copy_account:
                // The account text exists only after a response with a non-empty fund account, so
                // copying before that just shows a toast.
                if (StringUtils.isNullOrEmpty(accountInfo)) {
                    MyToast.show(SelfTradeOrderPayInfoActivity.this, "获取账户信息失败");
                    return;
                }
                copyOrderInfo(accountInfo);
                break;
            case R.id.tv_makeorder://点击确认支付
                // Status 0 means no detail has been applied, so the code requests it again and
                // stops here rather than posting a placeholder status.
                if (product_order_status == 0) {
                    MyToast.show(SelfTradeOrderPayInfoActivity.this, "获取订单信息失败,请重试");
                    getOrderDetail();
                    return;
                }
                // confirmPay reads the field values at the moment the user taps confirm, so it
                // sends the latest serial and status.
                DiyDialog.hintTweBtnDialog(SelfTradeOrderPayInfoActivity.this, "请确认您已汇款成功", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        //确认支付
                        confirmPay(product_order_sn, product_order_status);
                    }
                });
                break;
        }
    }

    //获取订单详情
    private void getOrderDetail() {
        // Requests the detail for the current serial, with this activity as the request tag; if
        // the response has null data, the page is left unchanged.
        OkGo.<BaseResponse<TradeOrderDetailBean>>post("https://www.oilapp.example/api/user/getProductOrderInfo")
                .tag(this)
                .params("product_order_sn", product_order_sn)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeOrderDetailBean>>(this, "", TradeOrderDetailBean.class) {

                    @Override
                    public void onSuccess(Response<BaseResponse<TradeOrderDetailBean>> response) {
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

    //设置页面信息
    private void setOrderData(TradeOrderDetailBean tradeOrderDetailBean) {
        // Hiding first means that when a refreshed response lacks a section, the section from the
        // earlier response disappears; each block below only turns its own section back on.
        setUIGone();//首先设置全部不可见
        if (tradeOrderDetailBean.getProduct_order_info() != null) {
            TradeOrderDetailBean.ProductOrderInfoBean productOrderInfoBean = tradeOrderDetailBean.getProduct_order_info();

            product_order_status = productOrderInfoBean.getProduct_order_status();

            //剩余支付时间
            if (productOrderInfoBean.getValid_second() > 0) {
                if (tvRemainingtime.getVisibility() == View.GONE)
                    tvRemainingtime.setVisibility(View.VISIBLE);
                // For example, with valid_second 125 the label first shows the text for 125, and
                // the first tick runs one second later.
                cdTime = productOrderInfoBean.getValid_second();
                tvRemainingtime.setText(DateTimeUtil.getTradeOrderCDTime(cdTime));
                // Each call with positive seconds posts another tick.
                handler.postDelayed(runnable, 1000);//启动倒计时
            } else {
                // With no time left, pending ticks are removed, so the countdown stops and the
                // label stays hidden.
                if (handler != null)
                    handler.removeCallbacks(runnable);
            }
            tvStatus.setText(productOrderInfoBean.getOrder_status_desc());
            // The serial from the server replaces the one from the intent, and later confirmations
            // send this value.
            product_order_sn = productOrderInfoBean.getProduct_order_sn();
            if (!StringUtils.isNullOrEmpty(productOrderInfoBean.getPay_url())) {
                paymentQRCode = productOrderInfoBean.getPay_url();
                llPaycode.setVisibility(View.VISIBLE);
                GlideLoad.loadImg(SelfTradeOrderPayInfoActivity.this, paymentQRCode, ivPaycode, R.mipmap.default_goods);
            }

            // The account section is shown only when payment info exists and its fund account is
            // non-empty; only then is accountInfo rebuilt.
            if (productOrderInfoBean.getPayment_info() != null && !StringUtils.isNullOrEmpty(productOrderInfoBean.getPayment_info().getFundAcc())){
                llPayAccount.setVisibility(View.VISIBLE);
                tvBankName.setText(productOrderInfoBean.getPayment_info().getEcp_bank_branch());
                tvAccountName.setText(productOrderInfoBean.getPayment_info().getFundAccName());
                tvBankNum.setText(productOrderInfoBean.getPayment_info().getFundAcc());
                accountInfo = "开户行："+productOrderInfoBean.getPayment_info().getEcp_bank_branch()+"\n开户名："+productOrderInfoBean.getPayment_info().getFundAccName()+"\n付款账号："+productOrderInfoBean.getPayment_info().getFundAcc();
            }
            //支付类型 1全款 2定金 3尾款
            int product_pay_status = productOrderInfoBean.getProduct_pay_status();
            // Status 1 picks the title from the pay type, and pay types other than 1, 2 or 3 keep
            // the current title; status 5 tells listeners to refresh and closes the page; any
            // other status changes nothing here.
            switch (product_order_status) {
                case 1:
                    if (product_pay_status == 1)
                        actionbar.setTitleTxt("全款支付信息");
                    else if (product_pay_status == 2)
                        actionbar.setTitleTxt("定金支付信息");
                    if (product_pay_status == 3)
                        actionbar.setTitleTxt("尾款支付信息");
                    break;
                case 5:
                    EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
                    finish();
                    break;

            }
            tvBottomPayTotalprice.setText(productOrderInfoBean.getUnpaid_amount());

            // The confirm bar appears only when pay_btn is 1; otherwise it stays hidden by
            // setUIGone.
            if (tradeOrderDetailBean.getProduct_order_info().getOrder_status_btn() != null) {
                if (tradeOrderDetailBean.getProduct_order_info().getOrder_status_btn().getPay_btn() == 1)
                    llConfirmPay.setVisibility(View.VISIBLE);
            }
        }
    }

    //设置所有View不可见
    private void setUIGone() {
        // These are the four sections setOrderData may show again, so each response starts from a
        // blank layout.
        tvRemainingtime.setVisibility(View.GONE);
        llConfirmPay.setVisibility(View.GONE);
        llPaycode.setVisibility(View.GONE);
        llPayAccount.setVisibility(View.GONE);
    }

    //确认汇款
    private void confirmPay(String product_order_sn, int product_order_status) {
        // The parameters shadow the fields of the same name. On success the code shows the server
        // message, posts the refresh event with 1 and closes the page; errors go to the base
        // callback handling.
        OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/user/confirmPayment")
                .tag(this)
                .params("product_order_sn", product_order_sn)
                .params("product_order_status", product_order_status)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(SelfTradeOrderPayInfoActivity.this, response.body().msg);
                        //关闭本页面
                        EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
                        finish();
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
     * Handler() binds to the looper of the thread that builds the activity, so ticks run on the UI
     * thread and can update views.
     */
    Handler handler = new Handler();
    /**
     * Runs once a second and keeps itself going by posting itself again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace from cdTime 2: the ticks show 1 and then 0; the next two ticks reach -1 and -2
            // and post again without changing the label; the tick that reaches -3 finishes the
            // activity, three seconds after the label showed 0.
            cdTime--;
            if (cdTime >= 0) {
                tvRemainingtime.setText(DateTimeUtil.getTradeOrderCDTime(cdTime));
                handler.postDelayed(this, 1000);
            } else {//订单超时
                if (cdTime >= -2) {
                    handler.postDelayed(this, 1000);
                } else if (cdTime <= -3) {
                    finish();//超时关闭页面
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the runnable from updating or finishing an activity that
        // has already been destroyed.
        handler.removeCallbacks(runnable);
    }

    private void downQRCode() {
        if (StringUtils.isNullOrEmpty(paymentQRCode)) {
            MyToast.show(SelfTradeOrderPayInfoActivity.this, "二维码链接无效");
            return;
        }
        //检查读写权限
        if (needPermission(storagePermissions)) {
            MyToast.show(SelfTradeOrderPayInfoActivity.this, "请先开启“读写权限”");
            return;
        }

        // A randomised name based on the same base name keeps repeated saves from sharing one file
        // name.
        String imgFile = StringUtils.getTmeRandName("shbd.png");

        // Fetches the QR URL directly as a file and strips the headers from this request.
        OkGo.<File>get(paymentQRCode)
                .tag(this)
                .removeAllHeaders()
                .execute(new FileCallback(null, imgFile) {  //默认下载目录，指定文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        MyToast.show(SelfTradeOrderPayInfoActivity.this, "已保存到手机相册");
                        // Rebuilds the saved path as external storage, then download, then the
                        // file name; this must match the default folder used for the null
                        // directory above, or the scan targets a missing file.
                        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + imgFile));

                        // The media-scanner broadcast makes the new image visible to gallery apps.
                        SelfTradeOrderPayInfoActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }

                    @Override
                    public void onError(Response<File> response) {
                        //下载失败,检查权限
                        MyToast.show(SelfTradeOrderPayInfoActivity.this, "下载失败,请检查并开启“读写权限”后重新保存");
                    }
                });
    }

    //复制账户信息
    private void copyOrderInfo(String orderinfo) {
        // Puts the text on the clipboard as plain text labelled "text", replacing what was there
        // before.
        ClipboardManager cmb = (ClipboardManager) SelfTradeOrderPayInfoActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", orderinfo));
        MyToast.show(SelfTradeOrderPayInfoActivity.this, "复制成功");
    }
}
