/*
 * Shows one freight order's details and lets the viewer act on it: call the shipper, copy the
 * order number or addresses, open map navigation, cancel the order, change vehicles, confirm it,
 * and open a vehicle's weighbridge-slip screens. initViewAction reads orderId, freight_id and
 * fromFlag from the intent extras, registers with EventBus and wires up the listeners. initData
 * and pull-to-refresh call getOrderDetail, and a successful response goes to setOrderData.
 * setOrderData fills order_info, freight_order_status, cateId, note, orderNum and orderCarList,
 * which the click handlers read later. Cancel and confirm post a RefreshGoodsOrderEvent, which
 * onRefreshOrderEvent receives here, so the detail is fetched again. Until the first response
 * arrives, order_info is null and the handlers that use it do nothing.
 */
package com.drametro.oillogistics.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.cardriver.OrderChangeCarActivity;
import com.drametro.oillogistics.adapter.cardriver.OrderDetailsCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.SelfGoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.GoodsOrderCancelReasonDialog;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SelectMapDialog;
import com.drametro.oillogistics.customview.myPopup.ShowLoseTipsPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 货源订单详情
 */

public class GoodsSourceOrderDetailActivity extends BaseActivity {


    /**
     * Row shown only when the order's note is non-empty; it is also the anchor view for the note
     * popup.
     */
    @BindView(R.id.rv_losetips)
    RelativeLayout rvLosetips;

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.rv_carlist)
    RecyclerView rvCarlist;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_change_car)
    TextView tvChangeCar;

    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.address_start)
    TextView addressStart;
    @BindView(R.id.address_end)
    TextView addressEnd;
    @BindView(R.id.detail_start)
    TextView detailStart;
    @BindView(R.id.detail_end)
    TextView detailEnd;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_unload)
    TextView tvUnload;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_unitprice_tax)
    TextView tvUnitpriceTax;
    @BindView(R.id.tv_unitprice)
    TextView tvUnitprice;
    @BindView(R.id.tv_freightprice_tax)
    TextView tvFreightpriceTax;
    @BindView(R.id.tv_freightprice)
    TextView tvFreightprice;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_realprice)
    TextView tvRealprice;
    @BindView(R.id.ll_settlement)
    LinearLayout llSettlement;
    @BindView(R.id.ll_unload)
    LinearLayout llUnload;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Container that setOrderData hides whenever fromFlag is 1, whatever setCancelVisible decided
     * for the cancel button.
     */
    @BindView(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @BindView(R.id.ll_loseprice)
    LinearLayout llLoseprice;
    @BindView(R.id.tv_loseprice)
    TextView tvLoseprice;
    @BindView(R.id.tv_paymode)
    TextView tvPaymode;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.goodsnum)
    TextView goodsnum;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_paymode_unitprice)
    TextView tvPaymodeUnitprice;
    @BindView(R.id.tv_paymode_unitprice_title)
    TextView tvPaymodeUnitpriceTitle;
    @BindView(R.id.ll_paymode_unitprice)
    LinearLayout llPaymodeUnitprice;
    @BindView(R.id.ll_goodsprice)
    LinearLayout llGoodsprice;
    @BindView(R.id.ll_freightprice)
    LinearLayout llFreightprice;
    @BindView(R.id.ll_totalprice)
    LinearLayout llTotalprice;
    @BindView(R.id.ll_realprice)
    LinearLayout llRealprice;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_serviceprice)
    TextView tvServiceprice;
    @BindView(R.id.tv_service_rate)
    TextView tvServiceRate;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.ll_qyrq)
    LinearLayout llQyrq;
    @BindView(R.id.tv_qyrq)
    TextView tvQyrq;
    @BindView(R.id.ll_zcjzrq)
    LinearLayout llZcjzrq;
    @BindView(R.id.tv_zcjzrq)
    TextView tvZcjzrq;
    @BindView(R.id.ll_xcjzrq)
    LinearLayout llXcjzrq;
    @BindView(R.id.tv_xcjzrq)
    TextView tvXcjzrq;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Confirm button, shown only for status 1 with confirm_status 1 and only to the user who
     * placed the order.
     */
    @BindView(R.id.tv_confirm_load)
    TextView tvConfirmLoad;

    /**
     * Current user's id, compared with the order's user_id to decide whether the viewer placed the
     * order; that gates cancel, change car, confirm and slip upload.
     */
    private int uid;

    /**
     * Order id from the extras, sent as freight_order_id in every request; it stays null if the
     * intent had no extras.
     */
    private String orderId;
    private String freight_id;
    /**
     * Serial number set by setOrderData; the copy button does nothing while it is null or empty,
     * which is the case before the first load.
     */
    private String orderNum;

    private OrderDetailsCarAdapter adapter;

    /**
     * Category id from the order, passed on to the change-car screen.
     */
    private int cateId;
    /**
     * Order note; when it is non-empty the tips row is shown and tapping it opens a popup with
     * this text.
     */
    private String note;

    /**
     * One list instance shared by the adapter, the change-car bundle and the child-click
     * positions; setOrderData refills it in place so all three keep seeing the same data.
     */
    private ArrayList<SelfGoodsSourceOrderDetailBean.VehicleListBean> orderCarList = new ArrayList<>();
    /**
     * Two-line text of the loading and unloading addresses, built by setOrderData and copied by
     * the copy-address button.
     */
    private String copyAddressStr;
    private String startaddress;
    private String endaddress;
    /**
     * Status from the last response (1 to 4 in setOrderData's switch); it stays 0 until data
     * arrives, and the slip handlers test for 0 and 4.
     */
    private int freight_order_status;
    /**
     * Order data from the last response; null until the first successful load, so handlers that
     * read it check for null or depend on freight_order_status.
     */
    private SelfGoodsSourceOrderDetailBean.OrderInfoBean order_info;

    /**
     * Entry flag from the extras, defaulting to 0; when it is 1, adding slips is blocked and the
     * cancel container is hidden.
     */
    private int fromFlag;

    @Override
    protected int setLayout() {
        return R.layout.activity_goodssource_orderdetail;
    }


    @Override
    protected void initData() {
        // Loads the order using orderId, so the extras must already have been read in
        // initViewAction or the request carries a null id.
        getOrderDetail(orderId);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        setEnable(false);
        uid = SharedPreUtil.getInstance().getUserid();
        // Red status bar with light icons and a white navigation bar; fitsSystemWindows keeps the
        // content clear of the status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.main_red_color)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();
        // Without extras, orderId and freight_id stay null and fromFlag stays 0.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            freight_id = getIntent().getExtras().getString("freight_id");
            fromFlag = getIntent().getExtras().getInt("fromFlag", 0);
        }
        // Paired with unregister in onDestroy; while registered, any RefreshGoodsOrderEvent,
        // including those posted by cancel and confirm here, reloads the detail.
        EventBus.getDefault().register(this);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        // Pull-to-refresh fetches the order again; getOrderDetail's onFinish stops the refresh
        // animation.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderDetail(orderId);
            }
        });

        rvCarlist.setLayoutManager(new LinearLayoutManager(this));
        rvCarlist.setHasFixedSize(true);
        adapter = new OrderDetailsCarAdapter(orderCarList);
        rvCarlist.setAdapter(adapter);
        // Child clicks inside a vehicle row; position indexes orderCarList, which mirrors the
        // adapter's data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_zp://磅单
                        // Status 4 is the cancelled state in setOrderData, so a cancelled order
                        // does not open the picture screen; the position tells that screen which
                        // vehicle to show.
                        if (freight_order_status != 4) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putString("freight_id", freight_id);
                            bundle.putInt("position", position);
                            ActivitySkipUtil.skip(GoodsSourceOrderDetailActivity.this, UpGoodsOrderPicsActivity.class, bundle);
                        }
                        break;
                    case R.id.ll_pd://上传磅单
                        // The break here leaves the switch, so nothing after it runs for this
                        // click.
                        if (fromFlag == 1) {
                            //fromFlag 为 1 时不能新增磅单
                            break;
                        }
                        // The order of checks matters: while status is still 0 before the first
                        // load, the chain stops before order_info, which is null then, gets
                        // dereferenced. A non-zero status means order_info was set from the same
                        // response.
                        if (freight_order_status != 4 && freight_order_status != 0 && uid == order_info.getUser_id()) {
                            // The whole vehicle bean is passed serialized so the upload screen
                            // knows which vehicle the slip belongs to.
                            SelfGoodsSourceOrderDetailBean.VehicleListBean bean = orderCarList.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putSerializable("carBean", bean);
                            ActivitySkipUtil.skip(GoodsSourceOrderDetailActivity.this, UpPoundsSheetActivity.class, bundle);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_call, R.id.tv_copy, R.id.rv_losetips, R.id.ll_nav, R.id.tv_copyaddress, R.id.tv_cancel, R.id.tv_change_car, R.id.tv_confirm_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                // Before the first load order_info is null, and an order without freight data has
                // no phone to dial, so nothing happens in either case.
                if (order_info != null && order_info.getFreight() != null) {
                    CallPermission.callPhone(GoodsSourceOrderDetailActivity.this, order_info.getFreight().getPhone());
                }
                break;
            case R.id.tv_copy:
                if (!StringUtils.isNullOrEmpty(orderNum)) {
                    // Copies the serial and the id with two spaces before the bracket, for example
                    // serial SN1 with id 45 gives "SN1  (45)"; the on-screen label has no spaces.
                    copyOrderNum(orderNum + "  (" + order_info.getFreight_order_id() + ")");

                }
                break;
            case R.id.rv_losetips:
                // Popup anchored to the tips row and showing the order note.
                new ShowLoseTipsPop(GoodsSourceOrderDetailActivity.this, rvLosetips, note);
                break;
            case R.id.ll_nav://导航
                toNavigation();
                break;
            case R.id.tv_copyaddress:
                if (!StringUtils.isNullOrEmpty(copyAddressStr)) {
                    copyOrderNum(copyAddressStr);
                }
                break;
            case R.id.tv_cancel://取消订单
                cancelOrder();
                break;

            case R.id.tv_change_car://更换车辆
                // Passes orderId, cateId and the whole current vehicle list, which is an ArrayList
                // and so can be put as Serializable.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("cateId", cateId);
                bundle.putSerializable("orderCarList", orderCarList);
                ActivitySkipUtil.skip(GoodsSourceOrderDetailActivity.this, OrderChangeCarActivity.class, bundle);
                break;
            case R.id.tv_confirm_load://确认订单
                confirmOrder();
                break;
        }
    }


    /**
     * 导航
     */
    private void toNavigation() {
        // Opens a map-choice dialog with the start and end addresses and their coordinates; it
        // does nothing before order_info is loaded.
        if (order_info != null && order_info != null) {
            new SelectMapDialog(GoodsSourceOrderDetailActivity.this, order_info.getStart_address(), order_info.getEnd_address(), order_info.getStart_lat(), order_info.getStart_lng(), order_info.getEnd_lat(), order_info.getEnd_lng()).show();
        }
    }

    /**
     * 复制到粘贴板，并提示
     *
     * @param content
     */
    private void copyOrderNum(String content) {
        // Shared by the order-number and address copy buttons; it replaces the primary clip and
        // then shows a toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //创建要粘贴切板的内容
        ClipData clipData = ClipData.newPlainText("text", content);
        // 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
        cmb.setPrimaryClip(clipData);
        MyToast.show(GoodsSourceOrderDetailActivity.this, "复制成功");
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(String orderId) {
        // Sends freight_order_id and freight_id; tag(this) lets OkGo match the request to this
        // activity by tag.
        OkGo.<BaseResponse<SelfGoodsSourceOrderDetailBean>>post("https://api.oil-freight.example/api/user/freightOrderDetail")
                .tag(this)
                .params("freight_order_id", orderId)
                .params("freight_id", freight_id)
                .execute(new DialogCallback<BaseResponse<SelfGoodsSourceOrderDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SelfGoodsSourceOrderDetailBean>> response) {
                        // A response without data leaves the screen as it was, so a refresh that
                        // returns no data keeps the old values.
                        if (response.body().data != null) {
                            setOrderData(response.body().data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // If the bound view is null there is nothing to update, so it shows a
                        // toast and returns without calling finishRefresh.
                        if (smartRefresh == null) {
                            MyToast.show(GoodsSourceOrderDetailActivity.this, "页面出错，请重新进入该页面！");
                            return;
                        }
                        smartRefresh.finishRefresh();
                    }
                });

    }

    /**
     * 设置显示数据
     *
     * @param body
     */
    private void setOrderData(SelfGoodsSourceOrderDetailBean body) {
        // Same guard as in onFinish: with no bound views it shows a toast and returns before
        // touching any of them.
        if (tvCancel == null) {
            MyToast.show(GoodsSourceOrderDetailActivity.this, "页面出错，请重新进入该页面！");
            return;
        }
        //初始化一些view的显示状态
        tvCancel.setVisibility(View.GONE);
        tvChangeCar.setVisibility(View.GONE);
        tvConfirmLoad.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        llUnload.setVisibility(View.GONE);
        llLoseprice.setVisibility(View.GONE);
        llSettlement.setVisibility(View.GONE);
        rvLosetips.setVisibility(View.GONE);
        // These values are cached in fields because the click handlers and the child-click
        // listener read them later.
        order_info = body.getOrder_info();
        List<SelfGoodsSourceOrderDetailBean.VehicleListBean> vehicle_list = body.getVehicle_list();
        freight_order_status = order_info.getFreight_order_status();
        cateId = order_info.getS_cate_id();
        note = order_info.getNote();

        // Place mode 3 shows the call row with the shipper's phone; other modes leave llCall as it
        // already was.
        if (order_info.getPlace_order_mode() == 3) {
            llCall.setVisibility(View.VISIBLE);
            if (order_info.getFreight() != null) {
                tvCall.setText(order_info.getFreight().getPhone());
            }
        }
        // A time of 0 means unset and hides the row. Timestamps come in seconds, and appending
        // "000" turns them into a millisecond string, for example 86400 becomes "86400000".
        if (order_info.getFreight_time() != 0) {
            llQyrq.setVisibility(View.VISIBLE);
            tvQyrq.setText(DateTimeUtil.stampToDate("yyyy-MM-dd HH:mm", order_info.getFreight_time() + "000"));
        } else {
            llQyrq.setVisibility(View.GONE);
        }
        if (order_info.getFreight_end_time() != 0) {
            llZcjzrq.setVisibility(View.VISIBLE);
            tvZcjzrq.setText(DateTimeUtil.stampToDate("yyyy-MM-dd HH:mm", order_info.getFreight_end_time() + "000"));
        } else {
            llZcjzrq.setVisibility(View.GONE);
        }
        if (order_info.getFreight_unload_time() != 0) {
            llXcjzrq.setVisibility(View.VISIBLE);
            tvXcjzrq.setText(DateTimeUtil.stampToDate("yyyy-MM-dd HH:mm", order_info.getFreight_unload_time() + "000"));
        } else {
            llXcjzrq.setVisibility(View.GONE);
        }
        if (!StringUtils.isNullOrEmpty(note)) {
            rvLosetips.setVisibility(View.VISIBLE);
        }
        //设置状态
        switch (freight_order_status) {
            case 1://运输中
                tvState.setText("运输中");
                ivState.setImageResource(R.mipmap.orderdetail_dfh);
                // Cancel and change-car buttons are decided only in status 1; in every other
                // status they stay hidden by the reset above.
                setCancelVisible(vehicle_list, order_info.getUser_id());
                // With confirm_status 1 the label switches to pending confirmation, the tonnage
                // and loss rows appear, and only the user who placed the order sees the confirm
                // button.
                if (order_info.getConfirm_status() == 1) {
                    tvState.setText("待确认");
                    llLoading.setVisibility(View.VISIBLE);
                    llUnload.setVisibility(View.VISIBLE);
                    llSettlement.setVisibility(View.VISIBLE);
                    llLoseprice.setVisibility(View.VISIBLE);
                    if (uid == order_info.getUser_id()) {
                        tvConfirmLoad.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2://待结算
                tvState.setText("待结算");
                ivState.setImageResource(R.mipmap.goodsorder_djs);
                llLoading.setVisibility(View.VISIBLE);
                llSettlement.setVisibility(View.VISIBLE);
                llUnload.setVisibility(View.VISIBLE);
                llLoseprice.setVisibility(View.VISIBLE);
                break;
            case 3://已完成
                tvState.setText("已完成");
                ivState.setImageResource(R.mipmap.orderdetail_ywc);
                llLoading.setVisibility(View.VISIBLE);
                llSettlement.setVisibility(View.VISIBLE);
                llUnload.setVisibility(View.VISIBLE);
                llLoseprice.setVisibility(View.VISIBLE);
                break;
            case 4://已取消
                tvState.setText("已取消");
                ivState.setImageResource(R.mipmap.orderdetail_qxdd);
                break;
        }

        addressStart.setText(order_info.getStart_point());
        addressEnd.setText(order_info.getEnd_point());
        goodsname.setText(order_info.getFreight_goodsname());
        goodsnum.setText(order_info.getFreight_number() + "吨");
        // Falls back to the short point name when the detailed address is empty; the same values
        // feed the detail rows and the copy text.
        startaddress = StringUtils.isNullOrEmpty(order_info.getStart_address()) ? order_info.getStart_point() : order_info.getStart_address();
        endaddress = StringUtils.isNullOrEmpty(order_info.getEnd_address()) ? order_info.getEnd_point() : order_info.getEnd_address();
        copyAddressStr = "装车地址：" + startaddress + "\n卸货地址：" + endaddress;
        detailStart.setText(startaddress);
        detailEnd.setText(endaddress);
        orderNum = order_info.getFreight_order_sn();
        // Shown as serial then id in brackets, for example "SN1(45)".
        tvOrderNum.setText(orderNum + "(" + order_info.getFreight_order_id() + ")");
        tvOrderTime.setText(DateTimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", order_info.getCreated_time() + "000"));
        tvLoading.setText(order_info.getOriginal_tonnage() + "吨");
        tvUnload.setText(order_info.getAcceptance_tonnage() + "吨");
        tvSettlement.setText(order_info.getSettlement_tonnage() + "吨");
        tvPaymode.setText(order_info.getPayment_method_explain());
        tvPayMethod.setText(order_info.getPayment_mode_text());
        // Written as not greater than 0, so a zero, negative or NaN tax point hides both tax
        // labels; INVISIBLE keeps their space in the layout.
        if (!(DoubleUtil.getDouble(order_info.getTax_point()) > 0d)) {
            tvUnitpriceTax.setVisibility(View.INVISIBLE);
            tvFreightpriceTax.setVisibility(View.INVISIBLE);
        }
        price.setText("¥" + order_info.getFreight_price_after_tax() + "/吨");
        tvUnitprice.setText("¥" + order_info.getFreight_unit_price() + "/吨");
        tvFreightprice.setText("¥" + order_info.getPost_fee_after_tax());
        // The sign is flipped for display: a loss of "-12.5" shows as "+¥12.5", and "8" shows as
        // "-¥8".
        if (!StringUtils.isNullOrEmpty(order_info.getLoss_amount()) && (order_info.getLoss_amount().contains("-"))) {
            String optimize = order_info.getLoss_amount().replace("-", "");
            tvLoseprice.setText("+¥" + optimize);
        } else {
            tvLoseprice.setText("-¥" + order_info.getLoss_amount());
        }
        tvTotalprice.setText("¥" + order_info.getOrder_amount());
        // Only in status 2, and only when paid_amount parses as a number, the remaining unpaid
        // amount is added, for example real 100 with surplus 40 gives "¥100(待付¥40)".
        if (order_info.getFreight_order_status() == 2 && DoubleUtil.isDouble(order_info.getPaid_amount())) {
            tvRealprice.setText("¥" + order_info.getReal_amount() + "(待付¥" + order_info.getSurplus_amount() + ")");
        } else {
            tvRealprice.setText("¥" + order_info.getReal_amount());
        }
        // Refilled in place rather than replaced, because the adapter and the change-car bundle
        // use this same list object.
        orderCarList.clear();
        orderCarList.addAll(vehicle_list);
        adapter.setShowZP(false);
        adapter.setNewData(orderCarList);
        boolean showTips = false;
        //是否 显示审批中标识
        for (int i = 0; i < vehicle_list.size(); i++) {
            if(vehicle_list.get(i).getAcceptance_audit() == 3 || vehicle_list.get(i).getFactory_audit() == 3){
                showTips = true;
            }
        }
        if(showTips){
            tvTips.setVisibility(View.VISIBLE);
        }else{
            tvTips.setVisibility(View.GONE);

        }

        if(fromFlag == 1){
            ll_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * 是否 显示取消订单
     *
     * @param vehicle_list
     * @param user_id      下单用户id
     */
    private void setCancelVisible(List<SelfGoodsSourceOrderDetailBean.VehicleListBean> vehicle_list, int user_id) {
        // Both flags start false, so a null or empty vehicle list hides both buttons.
        boolean showCancel = false;
        boolean showChangeCar = false;
        if (vehicle_list != null && vehicle_list.size() > 0) {
            //订单中的车辆没有上传磅单的时候 才允许取消订单
            showCancel = true;
            // Cancel stays allowed only if no vehicle has any slip pictures, while change car
            // needs just one vehicle with none. For example, with one vehicle carrying acceptance
            // pictures and one carrying none, cancel is hidden and change car is shown.
            for (int i = 0; i < vehicle_list.size(); i++) {
                if (!StringUtils.isNullOrEmpty(vehicle_list.get(i).getAcceptance_pictures()) || !StringUtils.isNullOrEmpty(vehicle_list.get(i).getFactory_pictures())) {
                    //中途上传了一次磅单就不允许取消订单
                    showCancel = false;
                }
                if (StringUtils.isNullOrEmpty(vehicle_list.get(i).getAcceptance_pictures()) && StringUtils.isNullOrEmpty(vehicle_list.get(i).getFactory_pictures())) {
                    //允许更换车辆
                    showChangeCar = true;
                }
            }
        }
        // Even when allowed by the vehicles, the buttons appear only for the user who placed the
        // order.
        if (showCancel && uid == user_id) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        if (showChangeCar && uid == user_id) {
            tvChangeCar.setVisibility(View.VISIBLE);
        } else {
            tvChangeCar.setVisibility(View.GONE);
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Dialog that collects a cancel reason; on confirm it posts the reason together with
        // orderId.
        new GoodsOrderCancelReasonDialog(this, new GoodsOrderCancelReasonDialog.CancelReason() {

            @Override
            public void confirm(String content, String reason) {
                OkGo.<BaseResponse<String>>post("https://api.oil-freight.example/api/user/cancel_freight_order")
                        .tag(this)
                        .params("reason", reason)
                        .params("freight_order_id", orderId)
                        .execute(new DialogCallback<BaseResponse<String>>(GoodsSourceOrderDetailActivity.this) {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                // The event also reaches this activity's subscriber, so the detail
                                // reloads and the buttons are re-evaluated for the new status.
                                EventBus.getDefault().post(new RefreshGoodsOrderEvent(1));
                                MyToast.show(GoodsSourceOrderDetailActivity.this, "取消成功");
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
        });


    }

    /**
     * 确认订单
     */
    private void confirmOrder() {
        // Confirming needs loaded data because the request sends the order's real amount.
        if (order_info == null) {
            return;
        }
        DiyDialog.hintTweBtnDialog(GoodsSourceOrderDetailActivity.this, "是否确认订单？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                // Sends the real amount as shown from the last loaded response, so it reflects the
                // screen rather than a new fetch.
                OkGo.<BaseResponse<String>>post("https://api.oil-freight.example/api/user/confirmFreightOrder")
                        .tag(this)
                        .params("freight_order_id", orderId)
                        .params("total_real_amount", order_info.getReal_amount())
                        .execute(new DialogCallback<BaseResponse<String>>(GoodsSourceOrderDetailActivity.this) {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                // Triggers a reload here and in any other subscriber, with no
                                // toast, unlike cancel.
                                EventBus.getDefault().post(new RefreshGoodsOrderEvent(1));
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
        });

    }

    /**
     * Runs on the main thread so the request and the view updates happen on the UI thread; every
     * RefreshGoodsOrderEvent reloads, whatever value it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshGoodsOrderEvent event) {
        getOrderDetail(orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initViewAction so later events no longer reach this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
