/*
 * Lists the user's saved receiving addresses and works in one of two modes, chosen by the extras
 * it is started with. When an end_code is passed, tapping an address selects it for an order. The
 * address is accepted only if it matches that code or area, and the choice is sent through
 * EventBus as an OrderAddressEvent; otherwise tapping opens the address for editing. Loading
 * always goes through the pull-to-refresh listener, which clears mList before getAddressList
 * appends the server result, so the list is rebuilt rather than merged. The activity also
 * subscribes to OrderAddressEvent to reload the list, registering in initViewAction and
 * unregistering in onDestroy.
 */
package com.drametro.oillogistics.activity.mine.address;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.order.MyAddressAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.ReceiveAddressBean;
import com.drametro.oillogistics.bean.ReceiveAddressListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.event.OrderAddressEvent;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址列表
 */
public class MyAddressListActivity extends BaseActivity  {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    @BindView(R.id.add)
    LinearLayout add;
    private MyAddressAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<ReceiveAddressListBean> mList = new ArrayList<>();
    //下单页面传过来的end数据
    private int end_province_id;
    private int end_city_id;
    private int end_area_id;
    private String end_code;
    private String end_province;
    private String end_city;
    private String end_address;
    /**
     * Set to true just before the selected address is posted; once it is true, onAddressEvent
     * stops reloading the list.
     */
    private boolean isChoose;//是否选择了收货地址

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAction; without it the bus keeps a reference to
        // the finished activity and keeps calling onAddressEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_receve_addresslist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        MobclickAgent.onEvent(this, "shipping_address");
        BaseApplication.getInstance().point(this, 62);
        EventBus.getDefault().register(this);
        // Extras are optional: missing ints read as 0 and missing strings as null, and a null or
        // empty end_code leaves the screen in edit mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            end_code = bundle.getString("end_code");
            end_province = bundle.getString("end_province");
            end_city = bundle.getString("end_city");
            end_address = bundle.getString("end_address");
            end_province_id = bundle.getInt("end_province_id");
            end_city_id = bundle.getInt("end_city_id");
            end_area_id = bundle.getInt("end_area_id");
        }
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the fetch is required because getAddressList appends, so without
                // it a second pull would show every address twice.
                mList.clear();
                adapter.notifyDataSetChanged();
                getAddressList();
            }
        });
        // getAddressList fetches the whole list in one call with no page parameter, so load-more
        // is turned off.
        smartRefresh.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new MyAddressAdapter( mList);
        recyclerView.setAdapter(adapter);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit control and the row body are handled; other child ids fall through
                // the switch and do nothing.
                switch (view.getId()){
                    case R.id.ll_edit:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addressDetail",mList.get(position));
                        ActivitySkipUtil.skip(MyAddressListActivity.this,AddOrEditAddressActivity.class,bundle);
                        break;
                    case R.id.content:
                        //从下单页选择收货地址的情况
                        if (!StringUtils.isNullOrEmpty(end_code)){
                            ReceiveAddressListBean receiveAddressListBean = mList.get(position);
                            //地址需在产品可配送范围内
                            if (receiveAddressListBean.getCode().equals(end_code)
                                    ||receiveAddressListBean.getArea_name().contains(end_address)){
                                // Must be set before posting: this activity is itself subscribed
                                // on the main thread, and a post from the main thread reaches it
                                // at once, so the flag must already be true for onAddressEvent to
                                // skip the reload.
                                isChoose = true;
                                EventBus.getDefault().post((new OrderAddressEvent(mList.get(position).getUser_address_id()+"",mList.get(position),true)));
                                finish();
                            }else {
                                MyToast.show(MyAddressListActivity.this,"当前地址不在此产品可配送范围内");
                            }
                        }else {

                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("addressDetail",mList.get(position));
                            ActivitySkipUtil.skip(MyAddressListActivity.this,AddOrEditAddressActivity.class,bundle1);
                        }
                        break;
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                // The destination extras and flag 1310 are forwarded only when end_address is
                // non-empty, otherwise the add screen opens with no extras; note that this tests
                // end_address while row taps test end_code.
                if (!StringUtils.isNullOrEmpty(end_address)){
                    bundle1.putString("end_code", end_code);
                    bundle1.putString("end_province", end_province);
                    bundle1.putString("end_city", end_city);
                    bundle1.putString("end_address", end_address);
                    bundle1.putInt("end_province_id", end_province_id);
                    bundle1.putInt("end_city_id", end_city_id);
                    bundle1.putInt("end_area_id", end_area_id);
                    bundle1.putInt("flag", 1310);
                    ActivitySkipUtil.skip(MyAddressListActivity.this,AddOrEditAddressActivity.class,bundle1);
                }else {
                    ActivitySkipUtil.skip(MyAddressListActivity.this,AddOrEditAddressActivity.class);
                }
            }
        });
        // The first load runs through the refresh listener set above, with no delay, so it also
        // shows the refresh header.
        smartRefresh.autoRefresh(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * 地址变动后，未选择地址时刷新本界面的地址列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(OrderAddressEvent event){
        if (!isChoose){
            refreshList();
            getAddressList();
        }
    }
    /**
     * 获取地址列表
     */
    private void getAddressList() {
        OkGo.<BaseResponse<ReceiveAddressBean>>get("https://www.oil-logistics.example/api/userAddress/getAddress")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<ReceiveAddressBean>>(this,ReceiveAddressBean.class) {
                    @Override
                    public void onSuccess(Response< BaseResponse<ReceiveAddressBean>> response) {
                        // Null data, a null list and an empty list all show the empty view and
                        // hide the list.
                        if (response.body().data!=null&&response.body().data.getList()!=null&&response.body().data.getList().size()>0){
                            mList.addAll(response.body().data.getList());
                            none.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            none.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Notifies in both branches, so a list that was cleared beforehand is
                        // redrawn even when the response is empty.
                        MyAddressListActivity.this.adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so the refresh header is always
                        // closed, 1000 milliseconds after the response.
                        smartRefresh.finishRefresh(1000);
                    }
                });
    }

    /**
     * 清空地址列表
     */
    private void refreshList() {
        // Returns to the top before emptying, so the reloaded list that getAddressList appends is
        // shown from its first row.
        recyclerView.scrollToPosition(0);
        mList.clear();
        adapter.notifyDataSetChanged();
    }
}
