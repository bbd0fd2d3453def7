/*
 * Lets a driver place a transport order against one goods source whose id arrives in the launching
 * intent. Loading the source details (getGoodsInfo) fills the unit prices, remaining tonnage and
 * category, then loads the settlement methods (getTaxRate), which set the per-ton service charge.
 * Tonnage typed by the user, vehicles chosen in another screen and delivered through an EventBus
 * ChooseCarEvent, and the picked settlement method all feed setTotalPrice and the submit request.
 * Submitting first fetches a key from the server (getGoodsKey), and only then posts the order
 * (placeOrder) with that key.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.cardriver.MakeOrderCarsListActivity;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.adapter.cardriver.MakeOrderCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.SettlementMethodBean;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.orderbean.GoodsMakeOrderKeyBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SelectSettlementMethodDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.ChooseCarEvent;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Places a transport order for a goods source.
 */
public class GoodsSourceMakeOrderActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.address_start)
    TextView addressStart;
    @BindView(R.id.address_end)
    TextView addressEnd;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.cate)
    TextView cate;
    @BindView(R.id.remaining)
    TextView remaining;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.rv_choose_car)
    RecyclerView rvChooseCar;
    @BindView(R.id.send_num)
    EditText sendNum;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.choose_car)
    LinearLayout chooseCar;
    @BindView(R.id.tv_choose_car)
    TextView tvChooseCar;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_jsfs)
    TextView tvJsfs;
    @BindView(R.id.tv_jsfwf)
    TextView tvJsfwf;
    @BindView(R.id.tv_fwf)
    TextView tvFwf;
    /**
     * Vehicles currently chosen for the order; the adapter is built on this same list instance, so
     * onAddressEvent refills it in place and then notifies the adapter instead of replacing it.
     */
    List<MyCarBean.ListBean> selectList = new ArrayList<>();
    private MakeOrderCarAdapter adapter;
    /**
     * Goods source id read from the intent extra "orderID"; it is sent as freight_id or id in
     * every request here.
     */
    private String id;
    private String orderID;
    /**
     * Toggled by the agreement icon; submit is refused while it is false.
     */
    private boolean agree;

    private String syNum;//remaining tonnage
    /**
     * Price per ton used for display and totals: the after-tax price when the source has a
     * positive tax point, otherwise the plain price.
     */
    private String goodsprice;//unit price
    /**
     * Always the after-tax price from the source, sent unchanged in the submit request whatever
     * the tax point is.
     */
    private String price_after_tax;//unit price after tax

    /**
     * Built lazily on first open of the settlement picker and reset to null when a new method list
     * arrives, so the next open rebuilds it around the new list.
     */
    private SelectSettlementMethodDialog settlementMethodDialog;
    private List<SettlementMethodBean.SettlementMethodListBean> settlementMethodList = new ArrayList<>();
    /**
     * Starts at "0" so totals can be computed before any settlement method is known; it is
     * replaced by the first method on load or by the user's pick.
     */
    private String service_charge = "0";//service charge per ton
    /**
     * Built from selectList ids, e.g. ids 12 and 15 give "12,15"; it is empty or null when no
     * vehicle is chosen, which blocks submit.
     */
    private String carIds;//comma-separated vehicle IDs
    /**
     * Category of the goods, passed to the adapter and to the vehicle list screen.
     */
    private int cateId;//goods category ID
    /**
     * Settlement method code sent with the order; it comes from the first loaded method or from
     * the user's pick.
     */
    private String method;//settlement method
    private double carLoadStr;
    @Override
    protected int setLayout() {
        return R.layout.activity_goodssource_placeorder;
    }

    @Override
    protected void initData() {
        // Relies on id having already been read from the intent in initViewAction.
        getGoodsInfo(id);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registration lets onAddressEvent receive the vehicles chosen in
        // MakeOrderCarsListActivity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        id = getIntent().getExtras().getString("orderID");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                AppTools.hideSoftInput(GoodsSourceMakeOrderActivity.this);
                // Leaving through the action bar asks for confirmation first, the same as the back
                // key, and closes the activity only on confirm.
                DiyDialog.orderViewDialog(GoodsSourceMakeOrderActivity.this, "\u597d\u8d27\u4e0d\u7b49\u4eba\uff0c\u662f\u5426\u786e\u8ba4\u79bb\u5f00\uff1f", "\u786e\u8ba4\u79bb\u5f00", "\u6211\u518d\u770b\u770b", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        sendNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Cleans the tonnage as it is typed and recomputes the totals after every change.
            // Edits made here to the Editable fire this watcher again, so each pass only has to
            // fix one character.
            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                //no leading 0 unless followed by a dot
                if (temp.startsWith("0") && !temp.startsWith("0.")) {
                    editable.clear();
                }
                //no leading dot
                if (temp.startsWith(".")) {
                    editable.clear();
                }
                //keep at most two decimal places
                int posDot = temp.indexOf(".");
                // A posDot of -1 (no dot) or 0 (leading dot) has no decimal part to trim.
                if (posDot <= 0){
                    setTotalPrice(editable.toString());
                    return;
                }
                // Removes a third decimal digit as soon as it appears, e.g. "1.234" has posDot 1
                // and 3 decimals, so the character at index 4 is removed, leaving "1.23".
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                setTotalPrice(editable.toString());
            }
        });

        rvChooseCar.setLayoutManager(new LinearLayoutManager(this));
        rvChooseCar.setHasFixedSize(true);
        adapter = new MakeOrderCarAdapter(selectList);
        adapter.setShowStatus(false);
        rvChooseCar.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        DiyDialog.orderViewDialog(this, "\u597d\u8d27\u4e0d\u7b49\u4eba\uff0c\u662f\u5426\u786e\u8ba4\u79bb\u5f00\uff1f", "\u786e\u8ba4\u79bb\u5f00", "\u6211\u518d\u770b\u770b", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(ChooseCarEvent event) {
        // Only positive flags are handled. The vehicle ids and load are reset before being
        // rebuilt, so a previous choice never lingers.
        if (event != null && event.getFlag() > 0) {
            carIds = "";
            carLoadStr = 0;
            // Flag 1 with a non-empty list shows the chosen vehicles; any other positive flag, or
            // an empty list, clears the choice and shows the choose-vehicle prompt again.
            if (event.getFlag() == 1 && event.getSelectList() != null && event.getSelectList().size() > 0) {
                rvChooseCar.setVisibility(View.VISIBLE);
                chooseCar.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                tvChooseCar.setVisibility(View.GONE);
                selectList.clear();
                selectList.addAll(event.getSelectList());
                adapter.notifyDataSetChanged();

                for (int i=0; i<selectList.size(); i++){
                    if (StringUtils.isNullOrEmpty(carIds))
                        carIds = selectList.get(i).getId() + "";
                    else
                        carIds = carIds + "," + selectList.get(i).getId();
                }
            } else {
                selectList.clear();
                rvChooseCar.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                chooseCar.setVisibility(View.GONE);
                tvChooseCar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Derives three figures from the tonnage, goodsprice and service_charge: the freight total
     * (tons × (price − charge)), the service fee (tons × charge) and the unit freight (price −
     * charge). For example, price 100, charge 5 and 10 tons give a total of 950, a fee of 50 and a
     * unit freight of 95.
     */
    private void setTotalPrice(String tons) {
        String total;
        if (!StringUtils.isNullOrEmpty(tons)) {
            totalPrice.setText("\u00a50.00");
            total = DoubleUtil.mul(tons, DoubleUtil.sub(goodsprice, service_charge));
        }else {
            // Empty tonnage shows a zero total and computes the fee on "0" rather than on an empty
            // string.
            total = "0.00";
            tons = "0";
        }

        totalPrice.setText("\u00a5" + total);

        String service = DoubleUtil.mul(tons, service_charge);
        tvFwf.setText("\u00a5" + service);

        String jsfwf = DoubleUtil.sub(goodsprice, service_charge);
        tvJsfwf.setText("\uff08\u8fd0\u8d39\u5355\u4ef7 " + jsfwf + "/\u5428\uff09");
    }

    @OnClick({R.id.choose_car, R.id.tv_choose_car, R.id.tv_agree, R.id.tv_submit, R.id.iv_agree, R.id.ll_jsfs})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.choose_car:
            case R.id.tv_choose_car:
                // The current choice is passed along so the vehicle list can show it as already
                // selected, together with the category for filtering.
                bundle.putSerializable("selectList", (Serializable) selectList);
                bundle.putInt("cateId", cateId);
                ActivitySkipUtil.skip(this, MakeOrderCarsListActivity.class, bundle);
                break;
            case R.id.tv_agree:
                bundle.putString("url", "https://www.freight.example/api/about/transport_protocol");
                bundle.putString("title", "\u8d27\u7269\u8fd0\u8f93\u534f\u8bae");
                ActivitySkipUtil.skip(this, ServiceTermsActivity.class, bundle);
                break;
            case R.id.tv_submit:
                // Checks run in order (vehicles, non-zero tonnage, agreement), and the first
                // failure shows a toast and stops.
                if (StringUtils.isNullOrEmpty(carIds)){
                    MyToast.customToast(this, "\u8bf7\u9009\u62e9\u8fd0\u8f93\u8f66\u8f86");
                    return;
                }
                if (DoubleUtil.getDouble(sendNum.getText().toString()) == 0){
                    MyToast.customToast(this, "\u8bf7\u8f93\u5165\u8fd0\u8f93\u5428\u6570");
                    return;
                }
                if (!agree) {
                    MyToast.customToast(this, "\u8bf7\u9009\u62e9\u540c\u610f\u8d27\u7269\u8fd0\u8f93\u534f\u8bae");
                    return;
                }
                // Submitting needs a fresh key, so this fetch runs first and placeOrder is called
                // only from its success callback.
                getGoodsKey();
                break;
            case R.id.iv_agree:
                if (agree) {
                    agree = false;
                } else {
                    agree = true;
                }
                ivAgree.setSelected(agree);
                break;
            case R.id.ll_jsfs:
                AppTools.hideSoftInput(this);
                if (settlementMethodDialog == null) {
                    // On confirm the chosen method replaces method and service_charge, and the
                    // totals are recomputed with the tonnage already entered.
                    settlementMethodDialog = new SelectSettlementMethodDialog(this, settlementMethodList, new SelectSettlementMethodDialog.SelectListener() {
                        @Override
                        public void confirm(SettlementMethodBean.SettlementMethodListBean settlementListBean) {
                            tvJsfs.setText(settlementListBean.getPayment_method_explain());
                            method = settlementListBean.getMethod();
                            service_charge = settlementListBean.getService_charge();
                            setTotalPrice(sendNum.getText().toString());
                        }
                    });
                }
                settlementMethodDialog.show();
                break;
            default:
                break;
        }
    }


    public String getGoodsPrice() {
        return goodsprice;
    }


    //fetch the one-time key required to submit the order
    private void getGoodsKey(){
        // A missing data object or key shows the server message, and no order is placed.
        OkGo.<BaseResponse<GoodsMakeOrderKeyBean>>post("https://www.freight.example/api/freight_order/order_key")
                .tag(this)
                .params("freight_id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<GoodsMakeOrderKeyBean>>(this, "", GoodsMakeOrderKeyBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsMakeOrderKeyBean>> response) {
                        if (response.body().data != null && response.body().data.getKey() != null){
                            GoodsMakeOrderKeyBean keyBean = response.body().data;
                            placeOrder(keyBean.getKey());
                        }else {
                            MyToast.show(GoodsSourceMakeOrderActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodsMakeOrderKeyBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //submit the order
    private void placeOrder(String key) {
        // Submit is made unclickable while the request runs, so a second tap cannot send a
        // duplicate order; onError and onFinish make it clickable again.
        tvSubmit.setClickable(false);
        OkGo.<BaseResponse<String>>post("https://www.freight.example/api/freight_order/submit_order")
                .tag(this)
                .params("freight_id", id)
                .params("vehicle_ids", carIds)
                .params("method", method)
                .params("service_charge", service_charge)
                .params("price_after_tax", price_after_tax)
                .params("freight_number", sendNum.getText().toString())
                .params("key", key)
                .execute(new DialogCallback<BaseResponse<String>>(this, "\u6b63\u5728\u63d0\u4ea4\u8ba2\u5355") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The returned data is the new order id, passed to the success screen. The
                        // goods order list is told to refresh, and this screen closes.
                        if (!StringUtils.isNullOrEmpty(response.body().data)) {
                            String orderID = response.body().data;
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderID);
                            ActivitySkipUtil.skip(GoodsSourceMakeOrderActivity.this, GoodsSourceOrderSuccessActivity.class, bundle);
                            EventBus.getDefault().post(new RefreshGoodsOrderEvent(0));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        // After a failed submit the source is reloaded, so the remaining tonnage
                        // and prices shown match the server.
                        getGoodsInfo(id);
                        tvSubmit.setClickable(true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        tvSubmit.setClickable(true);
                    }
                });
    }



    /*
    load the goods source details
     */
    private void getGoodsInfo(String id) {
        OkGo.<BaseResponse<GoodsSourceListBean>>post("https://www.freight.example/api/freight/freightInfo")
                .tag(this)
                .params("id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<GoodsSourceListBean>>(this, "", GoodsSourceListBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response) {
                        // The settlement methods are requested on every successful response, even
                        // when the details are missing.
                        getTaxRate(id);
                        if (response.body().data != null) {
                            GoodsSourceListBean bean = response.body().data;
                            setGoodsSourceInfo(bean);
                        } else {
                            MyToast.show(GoodsSourceMakeOrderActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodsSourceListBean>> response) {
                        super.onError(response);
                    }
                });
    }

    //load the settlement methods and default to the first one
    private void getTaxRate(String freightId) {
        OkGo.<BaseResponse<SettlementMethodBean>> get("https://www.freight.example/api/freightOrder/freightSettlementMethod")
                .tag(this)
                .params("freight_id", freightId)
                .execute(new DialogCallback<BaseResponse<SettlementMethodBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SettlementMethodBean>> response) {
                        if (response.body().data != null) {
                            // The new list replaces the old one. The dialog is dropped because it
                            // was built around the previous list.
                            settlementMethodList = response.body().data.getSettlement_method();
                            settlementMethodDialog = null;
                            // The first method becomes the default, so an order can be sent
                            // without opening the picker; an empty or null list leaves method and
                            // service_charge unchanged.
                            if (settlementMethodList != null && settlementMethodList.size() > 0) {
                                tvJsfs.setText(settlementMethodList.get(0).getPayment_method_explain());
                                tvJsfwf.setText(settlementMethodList.get(0).getPayment_method_explain());
                                method = settlementMethodList.get(0).getMethod();
                                service_charge = settlementMethodList.get(0).getService_charge();
                                setTotalPrice(sendNum.getText().toString());
                            }
                        }
                    }
                });
    }

    private void setGoodsSourceInfo(GoodsSourceListBean bean) {

        price_after_tax = bean.getPrice_after_tax();

        // A tax point of zero or less falls back to the plain price for goodsprice, while
        // price_after_tax is still stored as is.
        if (DoubleUtil.getDouble(bean.getTax_point()) > 0){
            goodsprice = bean.getPrice_after_tax();
        }else {
            goodsprice = bean.getPrice();
        }

        cateId = bean.getS_cate_id();
        adapter.setCateId(cateId);
        //remaining tonnage
        syNum = DoubleUtil.sub(bean.getTotal_number(), bean.getSold_number());//total - sold
        // A source with a linked product order fixes the tonnage to the whole remainder. The field
        // is made unfocusable so it cannot be edited, and a zero remainder is shown as "0.0".
        if (bean.getProduct_order_id() > 0) {
            if (DoubleUtil.getDouble(syNum) == 0.0){
                sendNum.setText("0.0");
            }else {
                sendNum.setText(syNum);
            }
            sendNum.setFocusable(false);
            sendNum.setFocusableInTouchMode(false);
        }

        code.setText("\u8d27\u6e90\u7f16\u53f7\uff1a" + bean.getFreight_sn());
        // City and area are left out when null, so the address is built from the parts present.
        addressStart.setText(bean.getStart_province() + (bean.getStart_city() == null ? "" : bean.getStart_city()) + (bean.getStart_area() == null ? "" : bean.getStart_area()));
        addressEnd.setText(bean.getEnd_province() + (bean.getEnd_city() == null ? "" : bean.getEnd_city()) + (bean.getEnd_area() == null ? "" : bean.getEnd_area()));
        addressStart.getPaint().setFakeBoldText(true);
        addressEnd.getPaint().setFakeBoldText(true);
        price.setText("\u00a5" + goodsprice + "/\u5428");
        if (bean.getGoodsname() != null) {
            cate.setText(bean.getGoodsname());
        }
        remaining.setText("\u5269\u4f59" + syNum + "\u5428");
        // The start time is shown only when it is positive.
        if (bean.getTime() > 0) {
            starttime.setText(DateTimeUtil.getStandardYearDate("" + bean.getTime()) + "\u8d77\u8fd0");
        }
    }
}
