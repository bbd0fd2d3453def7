/*
 * Builds and submits a product order. On start it reads the product, quantity and destination from
 * the launch extras and fires three independent requests: a pre-order quote that fills the prices
 * and settlement mode, the user's address list, whose first entry is adopted only if it is the
 * default and matches the destination, and the wallet balance, which is shown as a hint on the
 * deduction rows. Settlement mode (1 or 2) is state shared by most methods: changing it
 * re-requests the quote, and it decides which rows show and which held amount deductions are
 * measured against. Deductions come back from a result screen (request 1309), and address changes
 * arrive as event-bus posts; both update the shown amounts and the held address id. Placing the
 * order needs an address, the deposit switch in mode 2 and all three agreement toggles.
 */
package com.drametro.oillogistics.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.drametro.oillogistics.activity.mine.address.MyAddressListActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CanWithdrawalListBean;
import com.drametro.oillogistics.bean.MyWalletBean;
import com.drametro.oillogistics.bean.ReceiveAddressBean;
import com.drametro.oillogistics.bean.ReceiveAddressListBean;
import com.drametro.oillogistics.bean.orderbean.TradeMakeOrderBean;
import com.drametro.oillogistics.bean.orderbean.TradePreOrderInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.switchbutton.SwitchButton;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.OrderAddressEvent;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自由交易下单
 */
public class SelfTradeMakeOrderActivity extends BaseActivity
{


    @BindView(R.id.actionbar)
    Actionbar actionbar;

    /**
     * Filled from the launch extras in initViewAction and sent with the quote and order requests;
     * Bundle returns 0 for a missing int extra and null for a missing string extra, so absent keys
     * travel as those values.
     */
    private int product_id;
    private int buy_num;
    private int end_province_id;
    private int end_city_id;
    private int end_area_id;
    private String product_number;
    private String start_address;
    private String end_province;
    private String end_city;
    private String end_address;
    private String end_code;
    private double endLat;
    private double endLon;
    private long update_time;
    /**
     * Kept as the string received in the extras and forwarded unchanged as freight_fee_money in
     * both requests.
     */
    private String freight_fee_money;
    /**
     * Id of the chosen delivery address; 0 means none, and the submit button refuses to proceed
     * while it is 0. Only setAddressUI sets or clears it.
     */
    private int userAddressId;
    /**
     * Amount strings copied from the latest quote. The deduction screen receives total_amount
     * (mode 1) or balance_amount (mode 2) as payAmount, and setDeductionMoneyUI subtracts the
     * deduction from that same amount.
     */
    private String prepaid_amount;
    private String balance_amount;
    private String total_amount;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_unitprice)
    TextView productUnitprice;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_buynum)
    TextView tvBuynum;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_deduction_price)
    TextView tvDeductionPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_transport_price)
    TextView tvTransportPrice;
    @BindView(R.id.tv_transport_totalprice)
    TextView tvTransportTotalPrice;
    @BindView(R.id.tv_advance_price)
    TextView tvAdvancePrice;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_order_totalprice)
    TextView tvOrderTotalprice;
    @BindView(R.id.tv_settlementmethod)
    TextView tvSettlementmethod;
    @BindView(R.id.tv_paymethd)
    TextView tvPaymethd;
    @BindView(R.id.tv_sendmethd)
    TextView tvSendmethd;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_address_tips)
    TextView tvAddressTips;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_add_address)
    TextView llAddAddress;
    @BindView(R.id.iv_jyxy)
    ImageView ivJyxy;
    @BindView(R.id.iv_ptzz)
    ImageView ivPtzz;
    @BindView(R.id.iv_mzsm)
    ImageView ivMzsm;
    @BindView(R.id.tv_makeorder)
    TextView tvMakeorder;
    /**
     * Agreement toggles start selected; submitting requires all three to be true.
     */
    private boolean jyxy = true;
    private boolean ptzz = true;
    private boolean mzsm = true;

    /**
     * Settlement mode: 2 shows the deposit rows and deposit switch, any other value hides them.
     * The first quote is sent with mode 2 and method 2, after which both are overwritten by what
     * the quote returns.
     */
    private int payment_mode = 2;
    private int payment_method = 2;
    @BindView(R.id.swbt)
    SwitchButton swbt;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_advance_price)
    LinearLayout llAdvancePrice;
    @BindView(R.id.ll_final_price)
    LinearLayout llFinalPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_totalprice)
    TextView tvPayTotalprice;
    @BindView(R.id.ll_deduction_price)
    LinearLayout llDeductionPrice;
    @BindView(R.id.ll_paymethd)
    LinearLayout llPaymethd;
    @BindView(R.id.tv_deduction_price_w)
    TextView tvDeductionPriceW;
    @BindView(R.id.ll_deduction_price_w)
    LinearLayout llDeductionPriceW;
    @BindView(R.id.ll_discount_price)
    LinearLayout llDiscountPrice;
    /**
     * Deduction entries chosen on DeductionListActivity. They are handed back to it when it is
     * reopened and split by order type into id lists in makeOrder.
     */
    private ArrayList<CanWithdrawalListBean.ListBean> selectList = new ArrayList<>();
    /**
     * Sent as deduction_amount and subtracted in setDeductionMoneyUI; it starts at "0.00", so an
     * order placed without choosing deductions sends a zero amount.
     */
    private String deductionPrice = "0.00";

    @Override
    protected int setLayout()
    {
        return R.layout.activity_makeorder_product;
    }

    /**
     * The three requests run independently and each updates only its own views. The quote reads
     * the extras fields, so it relies on initViewAction having filled them.
     */
    @Override
    protected void initData()
    {
        getTradePreInfo();

        getAddressList();

        getAmountData();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState)
    {
        // Paired with the unregister call in onDestroy; lets onAddressEvent receive
        // OrderAddressEvent posts on the main thread.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, every order field keeps its default (0 or null), and those defaults are
        // what the requests send.
        if (bundle != null)
        {
            product_id = bundle.getInt("product_id");
            buy_num = bundle.getInt("buy_num");
            end_province_id = bundle.getInt("end_province_id");
            end_city_id = bundle.getInt("end_city_id");
            end_area_id = bundle.getInt("end_area_id");
            product_number = bundle.getString("product_number");
            start_address = bundle.getString("start_address");
            end_province = bundle.getString("end_province");
            end_city = bundle.getString("end_city");
            end_address = bundle.getString("end_address");
            end_code = bundle.getString("end_code");
            update_time = bundle.getLong("update_time");
            freight_fee_money = bundle.getString("freight_fee_money");
        }

        tvStartAddress.setText(start_address);
        tvEndAddress.setText(end_address);

        // Shows the toggles' initial selected state so the icons match the flags checked at
        // submit.
        ivJyxy.setSelected(jyxy);
        ivPtzz.setSelected(ptzz);
        ivMzsm.setSelected(mzsm);

        // The action-bar back arrow asks for confirmation the same way onBackPressed does, and the
        // screen closes only on confirm; the right button has no action.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener()
        {
            @Override
            public void leftOnClickListener(View v)
            {
                // Hides the keyboard before the dialog opens over the screen.
                AppTools.hideSoftInput(SelfTradeMakeOrderActivity.this);
                DiyDialog.orderViewDialog(SelfTradeMakeOrderActivity.this, "好货不等人，是否确认离开？", "确认离开", "我再看看", new DiyDialog.HintTweBtnListener()
                {
                    @Override
                    public void confirm()
                    {
                        MobclickAgent.onEvent(SelfTradeMakeOrderActivity.this, "sp_Return");
                        finish();
                    }
                });
            }

            @Override
            public void rightOnClickListener(View v)
            {

            }
        });
    }

    /**
     * Agreement icons flip their flags, agreement labels open a web page, and the other ids open
     * pickers or submit the order.
     */
    @OnClick({R.id.choose_address, R.id.iv_jyxy, R.id.iv_ptzz, R.id.iv_mzsm, R.id.tv_jyxy, R.id.tv_ptzz, R.id.tv_mzsm, R.id.tv_makeorder, R.id.ll_deduction_price, R.id.ll_settlementmethod, R.id.ll_deduction_price_w, R.id.ll_paymethd})
    public void onViewClicked(View view)
    {
        // Shared by the cases below; the address and deduction cases replace it with a fresh
        // Bundle before filling it.
        Bundle extras = new Bundle();
        switch (view.getId())
        {
            // Passes the destination to the address list. That screen is not started for a result,
            // so the chosen address comes back through onAddressEvent.
            case R.id.choose_address:
                extras = new Bundle();
                extras.putString("end_code", end_code);
                extras.putString("end_province", end_province);
                extras.putString("end_city", end_city);
                extras.putString("end_address", end_address);
                extras.putInt("end_province_id", end_province_id);
                extras.putInt("end_city_id", end_city_id);
                extras.putInt("end_area_id", end_area_id);
                ActivitySkipUtil.skip(SelfTradeMakeOrderActivity.this, MyAddressListActivity.class, extras);
                break;
            // Each icon flips its own flag and mirrors it in the icon's selected state; the flags
            // are read only when the order is submitted.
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
            // Each label opens its agreement page in the in-app web activity through the url
            // extra.
            case R.id.tv_jyxy:
                extras.putString("url", "https://www.oiltrade.example/api/agreement");
                ActivitySkipUtil.skip(SelfTradeMakeOrderActivity.this, MyWebActiity.class, extras);
                break;
            case R.id.tv_ptzz:
                extras.putString("url", "https://www.oiltrade.example/api/platform_general");
                ActivitySkipUtil.skip(SelfTradeMakeOrderActivity.this, MyWebActiity.class, extras);
                break;
            case R.id.tv_mzsm:
                extras.putString("url", "https://www.oiltrade.example/api/disclaimer");
                ActivitySkipUtil.skip(SelfTradeMakeOrderActivity.this, MyWebActiity.class, extras);
                break;
            // Checks run in order: address present, then the deposit switch (only in mode 2), then
            // all three agreement flags. The first failing check shows a toast and stops the
            // submit.
            case R.id.tv_makeorder:
                if (userAddressId == 0)
                {
                    MyToast.show(SelfTradeMakeOrderActivity.this, "请选择收货地址");
                    return;
                }
                if (payment_mode == 2)
                {
                    if (!swbt.isChecked())
                    {
                        MyToast.show(SelfTradeMakeOrderActivity.this, "请同意定金相关规则");
                        return;
                    }
                }
                if (mzsm && ptzz && jyxy)
                {
                    MobclickAgent.onEvent(SelfTradeMakeOrderActivity.this, "sp_PlaceOrder");
                    makeOrder();
                }
                else
                {
                    MyToast.show(SelfTradeMakeOrderActivity.this, "请同意相关协议");
                }
                break;
            // The dialog receives the current mode so it can preselect it. The chosen mode is
            // stored, the deposit switch row is shown or hidden, and the quote is requested again
            // because the amounts depend on the mode.
            case R.id.ll_settlementmethod:
                DiyDialog.settlementMethodDialog(SelfTradeMakeOrderActivity.this, payment_mode, new DiyDialog.selectTypeListener()
                {
                    @Override
                    public void selectType(String type, int typeCode)
                    {
                        payment_mode = typeCode;
                        tvSettlementmethod.setText(type);
                        if (payment_mode == 1)
                        {
                            llAgree.setVisibility(View.GONE);
                        }
                        else
                        {
                            llAgree.setVisibility(View.VISIBLE);
                        }
                        getTradePreInfo();
                    }
                });
                break;
            // Both deduction rows open the same picker with request code 1309, which
            // onActivityResult matches. payAmount is the total in mode 1 and the balance in mode
            // 2; for any other mode it is left out.
            case R.id.ll_deduction_price:
            case R.id.ll_deduction_price_w:
                extras = new Bundle();
                if (payment_mode == 1)
                {
                    extras.putString("payAmount", total_amount);
                }
                else if (payment_mode == 2)
                {
                    extras.putString("payAmount", balance_amount);
                }
                extras.putSerializable("selectList", selectList);
                ActivitySkipUtil.skipForResult(SelfTradeMakeOrderActivity.this, DeductionListActivity.class, extras, 1309);
                break;
        }
    }

    /**
     * Hides both deduction rows first so exactly one becomes visible. Mode 2 shows the
     * deposit-side deduction row, the advance and final rows and the deposit switch; any other
     * mode shows the plain deduction row and hides the deposit rows.
     */
    private void setUI(int payment_mode)
    {
        llDeductionPrice.setVisibility(View.GONE);
        llDeductionPriceW.setVisibility(View.GONE);
        if (payment_mode == 2)
        {
            llDeductionPriceW.setVisibility(View.VISIBLE);
            llAdvancePrice.setVisibility(View.VISIBLE);
            llFinalPrice.setVisibility(View.VISIBLE);
            llAgree.setVisibility(View.VISIBLE);
        }
        else
        {
            llDeductionPrice.setVisibility(View.VISIBLE);
            llAdvancePrice.setVisibility(View.GONE);
            llFinalPrice.setVisibility(View.GONE);
            llAgree.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first detail entry drives the product card, and the card is left untouched when the
     * list is empty. The order-level amounts, mode and method are always taken from product_order.
     */
    private void setPreOrderInfo(TradePreOrderInfoBean.ProductOrderBean product_order, List<TradePreOrderInfoBean.ProductOrderDetailBean> product_order_detail)
    {
        if (product_order_detail.size() > 0)
        {
            TradePreOrderInfoBean.ProductOrderDetailBean productOrderDetailBean = product_order_detail.get(0);
            // The image path from the detail is appended to a fixed host prefix, with a default
            // goods image as placeholder.
            GlideLoad.loadImg(this, "http://img.oiltrade.example/" + productOrderDetailBean.getProduct_image(), img, R.mipmap.default_goods);
            tvCompanyName.setText(productOrderDetailBean.getSuppliers_name());
            productTitle.setText(productOrderDetailBean.getProduct_title());
            productUnitprice.setText("¥" + productOrderDetailBean.getProduct_price() + "/吨");
            // Product price is the unit price multiplied by the order's product number, computed
            // on the string values by DoubleUtil.mul.
            String productPrice = DoubleUtil.mul(productOrderDetailBean.getProduct_price(), product_order.getProduct_number());
            tvProductPrice.setText("¥" + productPrice);
            // The discount row appears only when the preferential amount is positive and the quote
            // is in mode 1.
            if (DoubleUtil.getDouble(productOrderDetailBean.getProduct_preferential_amount()) > 0 && product_order.getPayment_mode() == 1)
            {
                llDiscountPrice.setVisibility(View.VISIBLE);
                tvDiscountPrice.setText("-¥" + productOrderDetailBean.getProduct_preferential_amount());
            }
            else
            {
                llDiscountPrice.setVisibility(View.GONE);
            }
            tvTransportPrice.setText(productOrderDetailBean.getProduct_freight() + "元/吨");
        }
        // Appends a multiplier when more than one unit is bought; for example, product_number "30"
        // with buy_num 3 shows "30 × 3", and buy_num 1 shows "30".
        if (buy_num > 1)
        {
            tvBuynum.setText(product_number + " × " + buy_num);
        }
        else
        {
            tvBuynum.setText(product_number);
        }
        tvTransportTotalPrice.setText("¥" + product_order.getOrder_freight());
        tvAdvancePrice.setText("¥" + product_order.getPrepaid_amount());
        tvFinalPrice.setText("¥" + product_order.getBalance_amount());
        // Stored for the deduction picker's payAmount and for setDeductionMoneyUI.
        prepaid_amount = product_order.getPrepaid_amount();
        balance_amount = product_order.getBalance_amount();
        total_amount = product_order.getTotal_amount();
        tvOrderTotalprice.setText("¥" + product_order.getTotal_amount());
        // The quote's mode and method replace the local ones, so the next quote and the order
        // request send what the server returned.
        payment_mode = product_order.getPayment_mode();
        payment_method = product_order.getPayment_method();
        // Sets the amount due now to the total (mode 1) or the prepaid amount (mode 2);
        // setDeductionMoneyUI at the end may replace it.
        if (payment_mode == 1)
        {
            tvSettlementmethod.setText(getResources().getString(R.string.kdfh));
            tvPayPrice.setText("¥" +
                    product_order.getTotal_amount());
            tvPayTotalprice.setText(product_order.getTotal_amount());
        }
        else if (payment_mode == 2)
        {
            tvSettlementmethod.setText(getResources().getString(R.string.hdfk));
            tvPayPrice.setText("¥" +
                    product_order.getPrepaid_amount());
            tvPayTotalprice.setText(product_order.getPrepaid_amount());
        }
        tvPaymethd.setText(getResources().getString(R.string.dghk));
        setUI(payment_mode);

        // Reapplies the current deduction to the fresh amounts, so a deduction chosen before a
        // mode change or re-quote stays reflected in the shown prices.
        setDeductionMoneyUI();
    }

    /**
     * 下单
     */
    private void makeOrder()
    {
        // Blocks repeated taps while the request runs; onFinish makes the button clickable again
        // after success or error.
        tvMakeorder.setClickable(false);
        String productOrderIds = "";
        String freightOrderIds = "";
        // Builds comma-separated id lists: type 1 entries add freight order ids, type 2 entries
        // add product order ids, and other types are ignored. For example, selections (type 1, id
        // 7), (type 2, id 12), (type 1, id 9) give freight "7,9" and product "12"; with no
        // selections both are sent as empty strings.
        for (int i = 0; i < selectList.size(); i++)
        {
            if (selectList.get(i).getOrder_type() == 1)
            {//运费订单
                if (StringUtils.isNullOrEmpty(freightOrderIds))
                {
                    freightOrderIds = "" + selectList.get(i).getFreight_order_id();
                }
                else
                {
                    freightOrderIds = freightOrderIds + "," + selectList.get(i).getFreight_order_id();
                }
            }
            else if (selectList.get(i).getOrder_type() == 2)
            {//商品订单
                if (StringUtils.isNullOrEmpty(productOrderIds))
                {
                    productOrderIds = "" + selectList.get(i).getProduct_order_id();
                }
                else
                {
                    productOrderIds = productOrderIds + "," + selectList.get(i).getProduct_order_id();
                }
            }
        }
        // Sends the quote's fields plus the chosen address, the deduction id lists and the
        // deduction amount, with a loading dialog while it runs.
        OkGo.<BaseResponse<TradeMakeOrderBean>>post("https://www.oiltrade.example/api/product_order/create_order")
                .tag(this)
                .params("product_id", product_id)
                .params("quantity", buy_num)
                .params("product_number", product_number)
                .params("end_area_id", end_area_id)
                .params("payment_mode", payment_mode)
                .params("payment_method", payment_method)
                .params("update_time", update_time)
                .params("freight_fee_money", freight_fee_money)
                .params("user_address_id", userAddressId)
                .params("product_order_ids", productOrderIds)
                .params("freight_order_ids", freightOrderIds)
                .params("deduction_amount", deductionPrice)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeMakeOrderBean>>(SelfTradeMakeOrderActivity.this, "正在提交订单", TradeMakeOrderBean.class)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeMakeOrderBean>> response)
                    {
                        // The refresh event is posted on every success, even when no order number
                        // comes back.
                        EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
                        // Only a response carrying an order number opens the order detail and
                        // closes this screen; otherwise the screen stays open.
                        if (response.body().data != null && !StringUtils.isNullOrEmpty(response.body().data.getProduct_order_sn()))
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("product_order_sn", response.body().data.getProduct_order_sn());
                            ActivitySkipUtil.skip(SelfTradeMakeOrderActivity.this, SelfTradeOrderDetailActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeMakeOrderBean>> response)
                    {
                        // Status 199 returns RESULT_OK with the server message to the caller and
                        // closes the screen; every other error gets the callback's default
                        // handling.
                        if (response.getException() instanceof SuccessErrorCodeException && ((SuccessErrorCodeException) response.getException()).status == 199)
                        {
                            Intent intent = new Intent();
                            intent.putExtra("msg", ((SuccessErrorCodeException) response.getException()).msg);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        else
                        {
                            super.onError(response);
                        }

                    }

                    @Override
                    public void onFinish()
                    {
                        // OkGo calls onFinish after both success and error, so this is the single
                        // place the submit button is re-enabled.
                        super.onFinish();
                        tvMakeorder.setClickable(true);
                    }
                });
    }


    /**
     * 交易--下单--生成预付款信息--包括运费
     */
    private void getTradePreInfo()
    {
        // Sends the current mode and method with the destination ids; the empty loading text means
        // the dialog shows no message.
        OkGo.<BaseResponse<TradePreOrderInfoBean>>post("https://www.oiltrade.example/api/product_order/start_order")
                .tag(this)
                .params("product_id", product_id)
                .params("payment_mode", payment_mode)
                .params("payment_method", payment_method)
                .params("product_number", product_number)
                .params("quantity", buy_num)
                .params("end_province_id", end_province_id)
                .params("end_city_id", end_city_id)
                .params("end_area_id", end_area_id)
                .params("update_time", update_time)
                .params("freight_fee_money", freight_fee_money)
                .execute(new DialogEncryptionCallback<BaseResponse<TradePreOrderInfoBean>>(SelfTradeMakeOrderActivity.this, "", TradePreOrderInfoBean.class)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradePreOrderInfoBean>> response)
                    {
                        // The screen is filled only when data, the order and the detail list are
                        // all present; otherwise a failure toast is shown and the previous values
                        // stay.
                        if (response.body().data != null && response.body().data.getProduct_order() != null && response.body().data.getProduct_order_detail() != null)
                        {
                            //订单详情
                            setPreOrderInfo(response.body().data.getProduct_order(), response.body().data.getProduct_order_detail());
                        }
                        else
                        {
                            MyToast.show(SelfTradeMakeOrderActivity.this, "获取信息失败");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradePreOrderInfoBean>> response)
                    {
                        // Same status-199 handling as in makeOrder: return the message as
                        // RESULT_OK and close.
                        if (response.getException() instanceof SuccessErrorCodeException && ((SuccessErrorCodeException) response.getException()).status == 199)
                        {
                            Intent intent = new Intent();
                            intent.putExtra("msg", ((SuccessErrorCodeException) response.getException()).msg);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        else
                        {
                            super.onError(response);
                        }
                    }
                });
    }

    /**
     * A non-null address is selected or edited according to isSelect; a null address means the
     * address with the event's id was removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(OrderAddressEvent event)
    {
        if (event.getChooseAddress() != null)
        {
            setAddressUI(event.getChooseAddress(), false, event.isSelect(), event.getId());
        }
        else
        {
            setAddressUI(null, true, false, event.getId());
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1309 with RESULT_OK, replacing both the selection list and the
        // deduction amount. A positive amount shows as "-¥x" on both rows; otherwise the text is
        // cleared so the wallet-balance hint shows again.
        if (resultCode == RESULT_OK && requestCode == 1309)
        {
            Bundle bundle = data.getExtras();
            selectList = (ArrayList<CanWithdrawalListBean.ListBean>) bundle.getSerializable("selectList");
            deductionPrice = bundle.getString("deductionPrice");
            if (DoubleUtil.getDouble(deductionPrice) > 0)
            {
                tvDeductionPrice.setText("-¥" + deductionPrice);
                tvDeductionPriceW.setText("-¥" + deductionPrice);
            }
            else
            {
                tvDeductionPrice.setText(null);
                tvDeductionPriceW.setText(null);
            }
            setDeductionMoneyUI();
        }
    }

    /**
     * Mode 1 shows total minus deduction as the amount due now. Mode 2 subtracts the deduction
     * from the final balance and keeps the prepaid amount due now. Any other mode changes nothing.
     */
    private void setDeductionMoneyUI()
    {
        if (payment_mode == 1)
        {
            String payPrice = DoubleUtil.sub(total_amount, deductionPrice);
            tvPayPrice.setText("¥" + payPrice);
            tvPayTotalprice.setText(payPrice);
        }
        else if (payment_mode == 2)
        {
            String balancePrice = DoubleUtil.sub(balance_amount, deductionPrice);
            tvFinalPrice.setText("¥" + balancePrice);
            tvPayPrice.setText("¥" + prepaid_amount);
            tvPayTotalprice.setText(prepaid_amount);
        }

    }

    /**
     * 设置地址
     *
     * @param isClear true 清空地址 false 选择地址
     * @param select  true 选择地址 false 修改地址
     */
    private void setAddressUI(ReceiveAddressListBean listBean, boolean isClear, boolean select, String id)
    {
        // The mismatch tip is hidden first and shown again only by the edit branch.
        tvAddressTips.setVisibility(View.GONE);
        if (isClear)
        {
            // Clears only when the removed id equals the current one, compared as strings; for
            // example, userAddressId 15 matches id "15". Other removals are ignored.
            if (!StringUtils.isNullOrEmpty(id) && id.equals("" + userAddressId))
            {
                userAddressId = 0;
                llAddAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }
        }
        else if (select)
        {//选择地址
            // A selected address is accepted only if its code equals the destination code or its
            // area name contains the destination address; otherwise the previous address stays.
            if (listBean.getCode().equals(end_code) || listBean.getArea_name().contains(end_address))
            {//判断选中的地址为设置的
                userAddressId = listBean.getUser_address_id();
                llAddAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                tvNamePhone.setText(listBean.getConsignee_name() + "  " + listBean.getConsignee_mobile());
                tvAddressDetail.setText(listBean.getProvince_name() + "  " + listBean.getCity_name() + "  " + listBean.getArea_name() + "  " + listBean.getAddress_detail());
            }
        }
        else
        {//修改地址
            // Edits affect only the currently chosen address. Its text is refreshed, and if it no
            // longer matches the destination, the tip is shown but the id is kept.
            if (listBean.getUser_address_id() == userAddressId)
            {
                userAddressId = listBean.getUser_address_id();
                llAddAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                tvNamePhone.setText(listBean.getConsignee_name() + "  " + listBean.getConsignee_mobile());
                tvAddressDetail.setText(listBean.getProvince_name() + "  " + listBean.getCity_name() + "  " + listBean.getArea_name() + "  " + listBean.getAddress_detail());
                if (!listBean.getCode().equals(end_code) && !listBean.getArea_name().contains(end_address))
                {//判断选中的地址为设置的
                    tvAddressTips.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * 获取地址列表
     */
    private void getAddressList()
    {
        // Only the first entry is considered, and only if it is marked default; it then goes
        // through the same destination check as a manual selection.
        OkGo.<BaseResponse<ReceiveAddressBean>>get("https://www.oiltrade.example/api/userAddress/getAddress")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<ReceiveAddressBean>>(SelfTradeMakeOrderActivity.this, ReceiveAddressBean.class)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<ReceiveAddressBean>> response)
                    {
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0)
                        {
                            List<ReceiveAddressListBean> list = response.body().data.getList();
                            if (list != null && list.size() > 0 && list.get(0).getIs_default() == 1)
                            {
                                setAddressUI(list.get(0), false, true, null);
                            }
                        }
                    }
                });
    }


    /**
     * 获取账户金额数据
     */
    private void getAmountData()
    {
        // Shows the wallet's available money as the hint on both deduction rows, which stays
        // visible while no deduction text is set.
        OkGo.<BaseResponse<MyWalletBean>>get("https://www.oiltrade.example/api/withdraw/accountDetail")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<MyWalletBean>>(SelfTradeMakeOrderActivity.this)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyWalletBean>> response)
                    {
                        if (response.body().data != null)
                        {
                            tvDeductionPrice.setHint("¥" + response.body().data.getUser_money() + "可用");
                            tvDeductionPriceW.setHint("¥" + response.body().data.getUser_money() + "可用");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyWalletBean>> response)
                    {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters the subscriber registered in initViewAction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed()
    {
        // The system back key shows the same leave confirmation as the action-bar arrow; the
        // screen closes only on confirm.
        DiyDialog.orderViewDialog(SelfTradeMakeOrderActivity.this, "好货不等人，是否确认离开？", "确认离开", "我再看看", new DiyDialog.HintTweBtnListener()
        {
            @Override
            public void confirm()
            {
                MobclickAgent.onEvent(SelfTradeMakeOrderActivity.this, "sp_Return");
                finish();
            }
        });
    }
}
