/*
 * Shows one partner trade order. It reads an order number from the launching intent, posts it to
 * the order-detail endpoint, and fills the status, addresses, consignee, prices and vehicle list
 * from the reply. initViewAction sets up the status bar, analytics, vehicle list and back button,
 * and registers with EventBus. initData starts the first request, each RefreshSefTradeOrderEvent
 * repeats it, and onDestroy unregisters. Every reply goes through setOrderData, which first hides
 * the optional rows with setUIGone and then shows only those the data calls for. This way a
 * refresh never leaves rows from an earlier reply visible.
 */
package com.drametro.oillogistics.activity.partner;

import android.os.Bundle;
import android.view.View;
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
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.OrderDetailsCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.PartnerTradeOrderDetailBean;
import com.drametro.oillogistics.bean.orderbean.SelfGoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerTradeOrderDetailActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_remainingtime)
    TextView tvRemainingtime;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_address_detail)
    TextView tvEndAddressDetail;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.tv_product_unitprice)
    TextView tvProductUnitprice;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_buynum)
    TextView tvBuynum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_advance_price)
    TextView tvAdvancePrice;
    @BindView(R.id.ll_advance)
    LinearLayout llAdvance;
    @BindView(R.id.tv_balance_price)
    TextView tvBalancePrice;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_order_totalprice)
    TextView tvOrderTotalprice;
    @BindView(R.id.ll_callservice)
    LinearLayout llCallservice;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.ll_realpay)
    LinearLayout llRealpay;
    @BindView(R.id.tv_realprice)
    TextView tvRealprice;
    @BindView(R.id.contanor_layout)
    RelativeLayout contanorLayout;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_carlist)
    RecyclerView rvCarlist;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    private int cdTime;
    /**
     * Read from the intent extra product_order_sn and sent with every detail request. Each reply
     * then overwrites it with the order number it carries. It stays null if the activity was
     * started without extras.
     */
    private String product_order_sn;
    /**
     * The last order status from the server. Status 2 colours the due payment red, and 3 or 4
     * switch the total price to the normal text colour.
     */
    private int product_order_status = 0;
    /**
     * Shared with the adapter. setOrderData clears and refills this same list instead of replacing
     * it, so the adapter and this field always refer to one list.
     */
    private ArrayList<SelfGoodsSourceOrderDetailBean.VehicleListBean> orderCarList = new ArrayList<>();
    private OrderDetailsCarAdapter adapter;
    private String note;

    @Override
    protected int setLayout() {
        return R.layout.activity_partner_tradeorder_detail;
    }

    @Override
    protected void initData() {
        // Relies on product_order_sn having been read in initViewAction. If it is still null, the
        // request goes out without a usable order number.
        getOrderDetail();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        mImmersionBar = ImmersionBar.with(this);
        // Red status bar with light icons and a white navigation bar. fitsSystemWindows pads the
        // content so it stays clear of the system bars.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.main_red_color).navigationBarColor(R.color.white)
                .statusBarDarkFont(false).init();
        // Logs an analytics event each time the screen is set up.
        MobclickAgent.onEvent(this, "dd_OrderDetails");
        if (getIntent().getExtras() != null) {
            product_order_sn = getIntent().getExtras().getString("product_order_sn");
        }
        // Registered here and released in onDestroy. While registered, each
        // RefreshSefTradeOrderEvent reloads the order.
        EventBus.getDefault().register(this);
        rvCarlist.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled only after a reply arrives. setHasFixedSize tells
        // RecyclerView that adapter changes do not alter its own size.
        rvCarlist.setHasFixedSize(true);
        adapter = new OrderDetailsCarAdapter(orderCarList);
        adapter.setStatusShow(1);
        rvCarlist.setAdapter(adapter);

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                // Hides any soft keyboard first, then closes the screen.
                AppTools.hideSoftInput(PartnerTradeOrderDetailActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
    }

    @OnClick({R.id.ll_callservice})
    public void onViewClicked(View view) {
        // Only the customer-service row is wired to this handler, so the switch has one case.
        // CallPermission handles placing the call.
        switch (view.getId()) {
            case R.id.ll_callservice:
                CallPermission.callCustomerservicePhone(this);
                break;
        }
    }

    private void getOrderDetail() {
        // The request is tagged with this activity so OkGo can find it by tag. The callback turns
        // the reply into PartnerTradeOrderDetailBean. When data is null nothing on screen changes,
        // so the views keep whatever the previous reply set.
        OkGo.<BaseResponse<PartnerTradeOrderDetailBean>>post("https://www.tradeapp.example/api/partner/productOrderDetail")
                .tag(this)
                .params("product_order_sn", product_order_sn)
                .execute(new DialogEncryptionCallback<BaseResponse<PartnerTradeOrderDetailBean>>(PartnerTradeOrderDetailActivity.this, "", PartnerTradeOrderDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PartnerTradeOrderDetailBean>> response) {
                        if (response.body().data != null) {
                            setOrderData(response.body().data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Adds nothing to the base callback's finish handling.
                        super.onFinish();
                    }
                });

    }

    private void setOrderData(PartnerTradeOrderDetailBean data) {
        //默认全关闭
        setUIGone();
        // A reply without order info leaves the optional rows hidden, but texts from any earlier
        // reply stay in place.
        if (data.getProduct_order_info() == null) {
            return;
        }
        PartnerTradeOrderDetailBean.ProductOrderInfoBean product_order_info = data.getProduct_order_info();
        tvCompanyName.setText(product_order_info.getSuppliers_name());
        // The image field is a path appended to a fixed image host. default_goods is passed as the
        // fallback picture.
        GlideLoad.loadImg(PartnerTradeOrderDetailActivity.this, "http://img.tradeapp.example/" + product_order_info.getProduct_image(), img, R.mipmap.default_goods);
        productTitle.setText(product_order_info.getProduct_title());
        tvProductUnitprice.setText("¥ " + product_order_info.getProduct_price() + "/吨");
        product_order_status = product_order_info.getProduct_order_status();
        tvStatus.setText(product_order_info.getOrder_status_desc());
        tvStartAddress.setText(product_order_info.getStart_point());
        tvEndAddress.setText(product_order_info.getEnd_point());
        tvEndAddressDetail.setText(product_order_info.getEnd_address());
        tvName.setText(product_order_info.getConsignee_name());
        tvPhonenum.setText(product_order_info.getConsignee_mobile());
        // Replaces the intent value, so later refreshes request whichever order number the server
        // returned.
        product_order_sn = product_order_info.getProduct_order_sn();
        tvOrderNum.setText(product_order_sn);
        // Appending "000" turns a seconds timestamp into milliseconds as text before DateTimeUtils
        // formats it. For example, 1234 becomes "1234000".
        tvOrderTime.setText(DateTimeUtils.getDate(product_order_info.getCreated_time() + "000", DateTimeUtils.FORMAT_LONG_CN_A));
        tvBuynum.setText(product_order_info.getProduct_number());//购买数量
        //判断是否定金和尾款,是否等于0
        int store_pay_status = product_order_info.getProduct_pay_status();
        // The advance and balance rows appear together only when isDouble accepts the balance
        // amount. Otherwise both stay hidden from setUIGone. The prepaid amount itself is not
        // checked.
        if (DoubleUtil.isDouble(product_order_info.getBalance_amount())) {
            llAdvance.setVisibility(View.VISIBLE);
            tvAdvancePrice.setText("¥ " + product_order_info.getPrepaid_amount());//预付款金额
            llBalance.setVisibility(View.VISIBLE);
            tvBalancePrice.setText("¥ " + product_order_info.getBalance_amount());//尾款金额
        }

        // Purchase type 2 hides the delivery address block, and every other value shows it. Both
        // branches set the visibility, so a refresh always overrides the previous state.
        if (product_order_info.getPurchase_type() == 2) {
            llAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
        }

        // Only colours change here. For status 2, the payment status picks which amount is marked
        // red: 2 the advance, 3 the balance. Statuses 3 and 4 turn the total from its default red
        // to the normal text colour, and any other status keeps it red.
        switch (product_order_status) {
            case 2:
                //判断是否已预付款
                if (store_pay_status == 2) {
                    tvAdvancePrice.setTextColor(getResources().getColor(R.color.main_red_color));
                } else if (store_pay_status == 3) {
                    tvBalancePrice.setTextColor(getResources().getColor(R.color.main_red_color));
                }
                break;
            case 3:
            case 4:
                tvOrderTotalprice.setTextColor(getResources().getColor(R.color.maintextcolor));
                break;
        }
        // The discount row is shown only when the preferential amount passes isDouble, and the
        // amount is printed with a minus sign.
        if (DoubleUtil.isDouble(product_order_info.getOrder_preferential_amount())) {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText("-¥ " + product_order_info.getOrder_preferential_amount());//优惠金额
        }

        tvOrderTotalprice.setText("¥ " + product_order_info.getTrader_amount());//订单总价

        // A non-empty vehicle list is copied into orderCarList and handed to the adapter. A null
        // or empty list only hides the RecyclerView, so the old items stay in orderCarList.
        if (data.getVehicle_list() != null && data.getVehicle_list().size() > 0) {
            rvCarlist.setVisibility(View.VISIBLE);

            orderCarList.clear();
            orderCarList.addAll(data.getVehicle_list());
            adapter.setNewData(orderCarList);
        } else {
            rvCarlist.setVisibility(View.GONE);
        }
    }


    /**
     * Baseline that setOrderData builds on. It hides the remaining-time, advance, balance,
     * real-pay and discount rows and makes the total price red.
     */
    private void setUIGone() {
        tvRemainingtime.setVisibility(View.GONE);
        llAdvance.setVisibility(View.GONE);
        llBalance.setVisibility(View.GONE);
        llRealpay.setVisibility(View.GONE);
        llDiscount.setVisibility(View.GONE);
        tvOrderTotalprice.setTextColor(getResources().getColor(R.color.main_red_color));
    }

    /**
     * Runs on the main thread, so the reload and its view updates start on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSefTradeOrderEvent(RefreshSefTradeOrderEvent event) {
        getOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further refresh events from reaching an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
