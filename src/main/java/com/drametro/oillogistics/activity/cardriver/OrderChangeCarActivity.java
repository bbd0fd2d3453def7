/*
 * Lets the user swap the vehicles on a freight order: it loads the user's vehicles, sorts them,
 * filters them by a search key, lets the user toggle picks, and posts the chosen ids. getData
 * hands the response to reorderList, which fills mList and searchList, the list the adapter draws.
 * selectList holds the current picks, and ftselectList holds the vehicles preselected on the first
 * load. Confirming requires as many picks as the order has vehicles and may first show a category
 * notice. EventBus events trigger reloads that keep the picks.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.OrderChangeCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.orderbean.SelfGoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.dialog.CarCateNoticeDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.ChangeCarEvent;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.event.RefrshCarListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderChangeCarActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_change)
    TextView tvChange;
    private OrderChangeCarAdapter adapter;
    /**
     * mList holds every loaded vehicle in display order. searchList is the filtered subset and is
     * the same object the adapter draws, so it is always changed in place.
     */
    private List<MyCarBean.ListBean> mList = new ArrayList<>();
    private List<MyCarBean.ListBean> searchList = new ArrayList<>();
    /**
     * selectList holds the current picks. ftselectList is added to only when getData runs with
     * isRefresh false, recording the vehicles that were on the order at that load.
     */
    private List<MyCarBean.ListBean> selectList = new ArrayList<>();
    private List<MyCarBean.ListBean> ftselectList = new ArrayList<>();
    private String orderId;
    /**
     * The order's current vehicles, taken from the extras. They set the required pick count, drive
     * the preselection, and feed the audit checks before a change.
     */
    private ArrayList<SelfGoodsSourceOrderDetailBean.VehicleListBean> orderCarList=new ArrayList<>();
    private String searchKey;
    /**
     * cateId is the order's vehicle category from the extras. A value of 0 turns off the category
     * check in isShow.
     */
    private int cateId;
    private CarCateNoticeDialog carCateNoticeDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_change_carordriver;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registered before any request so the reload events handled below can arrive while the
        // screen is open. onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        cateId=bundle.getInt("cateId");
        orderCarList= (ArrayList<SelfGoodsSourceOrderDetailBean.VehicleListBean>) bundle.getSerializable("orderCarList");
        // Until the first toggle, the counter shows the order's vehicle count rather than
        // selectList's size.
        tvChange.setText("确认更换（" + orderCarList.size() + "）");
        ivBack.setOnClickListener(view -> {
            AppTools.hideSoftInput(OrderChangeCarActivity.this);
            finish();
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text runs the watcher below, which restores the full list and hides
                // this button.
                etSearchkey.setText(null);
            }
        });
        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
        etSearchkey.requestFocus();
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // searchKey is kept so getData can re-apply it after a reload. Matching is a
                // lower-cased substring test on plate, driver name and mobile. For example, key
                // "ab" matches plate "AB123". An empty key copies all of mList back.
                searchKey = s.toString();
                searchList.clear();
                if (s.length() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getLicense_plate_number().toLowerCase().contains(s.toString().toLowerCase())
                                || mList.get(i).getDriver_name().toLowerCase().contains(s.toString().toLowerCase())
                                || mList.get(i).getDriver_mobile().toLowerCase().contains(s.toString().toLowerCase())) {
                            searchList.add(mList.get(i));
                        }
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    searchList.addAll(mList);
                    ivDelete.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        // The adapter gets searchList itself, so later clear and add calls on it show up after
        // notifyDataSetChanged.
        adapter = new OrderChangeCarAdapter(searchList);
        adapter.setCateId(cateId);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchList, the list the adapter shows, not mList.
                MyCarBean.ListBean listBean = searchList.get(position);
                // The change-driver button is refused for a vehicle that is on the order and has a
                // nonzero acceptance or factory audit value. Otherwise it opens
                // OrderChangeDriverActivity with the driver and vehicle ids.
                if(view.getId()==R.id.btn_change){
                    //如果当前车辆以上传过磅单、不允许更换
                    for (int i = 0; i <orderCarList.size() ; i++) {
                        if(listBean.getId()==orderCarList.get(i).getUser_vehicle_id()){//已入订单
                            if(orderCarList.get(i).getAcceptance_audit()!=0||orderCarList.get(i).getFactory_audit()!=0){//已上传过磅单
                                MyToast.show(OrderChangeCarActivity.this,"该车辆已上传磅单不可更换");
                                return;
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_driver_id", listBean.getUser_driver_id());
                    bundle.putInt("carId",listBean.getId());
                    // The order id is passed only when carrier_state is 2. Every other state sends
                    // the string "0".
                    if(listBean.getCarrier_state()==2){
                        bundle.putString("orderId",orderId);
                    }else {
                        bundle.putString("orderId","0");
                    }
                    ActivitySkipUtil.skip(OrderChangeCarActivity.this, OrderChangeDriverActivity.class, bundle);
                }else if(view.getId() == R.id.ll_item){
                    // Tapping a choosable row toggles it in selectList and updates the counter.
                    // The same audit check as for the button blocks vehicles that are on the order
                    // and have a nonzero audit value.
                    if(listBean.isCanChoose()){//可以选择,要检查车辆是否在此订单中并是否已经上传过磅单
                        //如果当前车辆以上传过磅单、不允许更换
                        for (int i = 0; i <orderCarList.size() ; i++) {
                            if(listBean.getId()==orderCarList.get(i).getUser_vehicle_id()){//已入订单
                                if(orderCarList.get(i).getAcceptance_audit()!=0||orderCarList.get(i).getFactory_audit()!=0){//已上传过磅单
                                    MyToast.show(OrderChangeCarActivity.this,"该车辆已上传磅单不可更换");
                                    return;
                                }
                            }
                        }
                        if (selectList.contains(listBean)) {
                            listBean.setSelected(false);
                            selectList.remove(listBean);
                        } else {
                            listBean.setSelected(true);
                            selectList.add(listBean);
                        }
                        adapter.notifyDataSetChanged();
                        tvChange.setText("确认更换（" + selectList.size() + "）");
                    }else {
                        // A row that cannot be chosen gets a message only for carrier_state 2 or
                        // 0. Rows in any other state ignore the tap.
                        if(listBean.getCarrier_state()==2){
                            MyToast.show(OrderChangeCarActivity.this,"该车辆在其他订单承运中，无法更换");
                        }else if(listBean.getCarrier_state()==0){
                            //车辆未认证或者未匹配司机
                            MyToast.show(OrderChangeCarActivity.this,"该车辆未匹配司机或信息认证中，无法更换");
                        }
                    }
                }
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断选择列表和原来的订单车辆数是否一致
                if(selectList.size()!=orderCarList.size()){
                    // The change must keep the vehicle count. For example, an order with 2
                    // vehicles and 3 picks shows this one-button notice and stops.
                    DiyDialog.oneBtnDialog(OrderChangeCarActivity.this, "您的订单车辆数为" + orderCarList.size() + "辆，更换车辆数量请保持一致", "我知道了", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {

                        }
                    });
                    return;
                }
                // When isShow finds a category mismatch, the notice dialog comes first, and the
                // change is posted only from its confirm callback.
                if(isShow()){
                    if(carCateNoticeDialog!=null){
                        carCateNoticeDialog.show();
                    }else {
                        // The dialog is built once and then reused. Its callback reads selectList
                        // when pressed, so picks made after the dialog was created are sent too.
                        carCateNoticeDialog=new CarCateNoticeDialog(OrderChangeCarActivity.this, new CarCateNoticeDialog.BtnClickListener() {
                            @Override
                            public void confirm() {
                                // Ids are comma-joined in selection order: ids 12 and 7 give
                                // "12,7".
                                String vehicleIds="";
                                for (int i = 0; i <selectList.size(); i++) {
                                    if(i==0){
                                        vehicleIds=vehicleIds+selectList.get(i).getId();
                                    }else {
                                        vehicleIds=vehicleIds+","+selectList.get(i).getId();
                                    }
                                }
                                changeCar(vehicleIds);
                            }
                        });
                        carCateNoticeDialog.show();
                    }
                }else {
                    // The same joining as in the dialog callback, used when no category notice is
                    // needed.
                    String vehicleIds="";
                    for (int i = 0; i <selectList.size(); i++) {
                        if(i==0){
                            vehicleIds=vehicleIds+selectList.get(i).getId();
                        }else {
                            vehicleIds=vehicleIds+","+selectList.get(i).getId();
                        }
                    }
                    changeCar(vehicleIds);
                }
            }
        });
    }
    //判断是否要提醒用户更换车辆类型
    private boolean isShow(){
        // Example: with cateId 3, a picked vehicle of category 5 that is not in ftselectList sets
        // show. A category of 0 on either side never triggers it, and neither does a vehicle from
        // the first-load preselection.
        boolean show=false;
        for (int i = 0; i <selectList.size(); i++) {
            MyCarBean.ListBean listBean = selectList.get(i);
            if(listBean.getS_cate_id()!=0&&cateId!=0&&listBean.getS_cate_id()!=cateId){//车辆类型与订单车辆类型不一致
                if(!ftselectList.contains(listBean)){//不在原来的订单选择车辆列表
                    show=true;
                }
            }
        }
        return show;
    }
    @Override
    protected void initData() {
        // The first load passes false so the vehicles already on the order are preselected.
        getData(false);
    }
    private void changeCar(String vehicleIds){
        // On success a RefreshGoodsOrderEvent asks order screens to reload, and this screen
        // closes. There is no onError override here.
        PostRequest request = OkGo.post("https://www.oilapp.example/api/freightOrder/replaceVehicle").tag(this);
        request.params("user_vehicle_ids",vehicleIds);
        request.params("freight_order_id",orderId);
        request.execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                EventBus.getDefault().post(new RefreshGoodsOrderEvent(0));
                finish();
            }
        });
    }
    /**
     * isRefresh is false only on the first load: vehicles already on the order are preselected and also
     * recorded in ftselectList. When isRefresh is true, the current selection is kept and only re-marked
     * on the fresh items.
     */
    private void getData(boolean isRefresh) {
        PostRequest request = OkGo.post("https://www.oilapp.example/api/userVehicle/index").tag(this);
        request.params("page", -1);
        request.execute(new DialogCallback<BaseResponse<MyCarBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<MyCarBean>> response) {
                // Missing or empty data leaves both lists empty, since they are cleared here
                // first.
                mList.clear();
                searchList.clear();
                if(response.body().data!=null){
                    if (response.body().data.getList().size() > 0) {
                        List<MyCarBean.ListBean> list = response.body().data.getList();
                        reorderList(list,isRefresh);
                    }
                }
                adapter.notifyDataSetChanged();
                // Setting the text fires the search watcher. The watcher replaces the unfiltered
                // searchList built by reorderList with the subset matching the saved key.
                etSearchkey.setText(searchKey);
                // Puts the cursor after the restored key.
                etSearchkey.setSelection(searchKey.length());
            }

            @Override
            public void onError(Response<BaseResponse<MyCarBean>> response) {
                super.onError(response);
                // On error the lists keep their previous contents and are only redrawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /**
     * 重新组织排列列表 订单已有车辆 - 可接单 - 待审核 - 认证未通过及其他订单承运中
     *
     * @param list
     */
    private void reorderList(List<MyCarBean.ListBean> list, boolean isRefresh) {
        mList.clear();
        List<MyCarBean.ListBean> orderCars = new ArrayList<>();//已入订单的车辆
        List<MyCarBean.ListBean> verifyedList = new ArrayList<>();//可用
        List<MyCarBean.ListBean> verifyWaitList = new ArrayList<>();//认证待审核
        List<MyCarBean.ListBean> verifyCGList = new ArrayList<>();//认证失败及其他订单承运中
        // First pass: vehicles on the order become choosable and go into orderCars, and on the
        // first load they are also selected and added to selectList and ftselectList. On a
        // refresh, a vehicle whose id is in selectList is marked selected and choosable again.
        for (int i = 0; i <list.size() ; i++) {
            MyCarBean.ListBean listBean = list.get(i);
            for (int j = 0; j <orderCarList.size() ; j++) {
                SelfGoodsSourceOrderDetailBean.VehicleListBean vehicleListBean = orderCarList.get(j);
                if(listBean.getId()==vehicleListBean.getUser_vehicle_id()){
                    if(!isRefresh){
                        listBean.setSelected(true);
                        selectList.add(listBean);
                        ftselectList.add(listBean);
                    }
                    listBean.setCanChoose(true);
                    orderCars.add(listBean);
                }
            }
            //刷新数据处理已选中的
            if(isRefresh){
                for (int j = 0; j <selectList.size(); j++) {
                    MyCarBean.ListBean listBean1=selectList.get(j);
                    if(listBean.getId()==listBean1.getId()){
                        listBean.setCanChoose(true);
                        listBean.setSelected(true);
                    }
                }
            }
        }
        // Second pass: vehicles not on the order are sorted into buckets by carrier_state. For
        // example, on-order A (state 2), B (state 1), C (state 0, status 1) and D (state 0,
        // another status) give mList A, B, C, D. A vehicle in any other state that is not on the
        // order is left out. State 1 also makes on-order vehicles choosable.
        for (int i = 0; i <list.size() ; i++) {
            MyCarBean.ListBean listBean = list.get(i);
            switch (listBean.getCarrier_state()) {
                case 0://未通过认证，待审核
                    if (listBean.getStatus()==1) {//认证待审核
                        if(!orderCars.contains(listBean)){
                            verifyWaitList.add(listBean);
                        }
                    } else {//认证失败
                        if(!orderCars.contains(listBean)){
                            verifyCGList.add(listBean);
                        }
                    }
                    break;
                case 1://可用
                    listBean.setCanChoose(true);//可用则可承运订单
                    if(!orderCars.contains(listBean)){
                        verifyedList.add(listBean);
                    }
                    break;
                case 2://其他订单承运中
                    if(!orderCars.contains(listBean)){
                        verifyCGList.add(listBean);
                    }
                    break;
                default:
                    break;
            }
        }
        mList.addAll(orderCars);
        mList.addAll(verifyedList);
        mList.addAll(verifyWaitList);
        mList.addAll(verifyCGList);
        // searchList is appended to, not replaced, so it must already be empty, as getData ensures
        // by clearing it first.
        searchList.addAll(mList);
    }
    /**
     * Both subscribers run on the main thread, so they can touch views and lists directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCarEvent changeCarEvent){
        // Reloads while keeping the current picks, then asks order screens to refresh as well.
        getData(true);
        EventBus.getDefault().post(new RefreshGoodsOrderEvent(0));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefrshCarListEvent refrshCarListEvent){
        // Reloads while keeping the current picks. Unlike the handler above, it posts no order
        // refresh.
        getData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewAction so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
