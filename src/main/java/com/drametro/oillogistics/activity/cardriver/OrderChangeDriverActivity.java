/*
 * Lets the user replace the driver on a freight order. The order id and the ids of its current
 * driver and vehicle arrive as intent extras. The user's drivers are loaded from the server into
 * mList, and a search box filters them by plate, name or phone into searchList, which the adapter
 * displays. Tapping a row marks one driver selected, depending on their status. The change button
 * then either closes the screen or posts the new driver for the order, and a successful change is
 * broadcast as ChangeCarEvent on EventBus before the screen finishes.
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
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.MyDriverAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.MyDriverBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.ChangeCarEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单更换司机
 */
public class OrderChangeDriverActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Shows searchList, not mList; both lists hold the same bean objects, so a selected flag set
     * through one is seen through the other.
     */
    private MyDriverAdapter adapter;
    /**
     * Full driver list from the last successful load; getData replaces it with the response's own
     * list rather than refilling it.
     */
    private List<MyDriverBean.ListBean> mList = new ArrayList<>();
    /**
     * Current filter text; null until the text watcher first runs, after which it always mirrors
     * the edit box.
     */
    private String searchKey;
    /**
     * Filtered view of mList that backs the adapter; cleared and rebuilt on every text change.
     */
    private List<MyDriverBean.ListBean> searchList = new ArrayList<>();

    @BindView(R.id.tv_change)
    TextView tvChange;
    //已绑定的司机
    private int user_driver_id;
    //已绑定的车辆
    private int carId;
    //选中的新司机的信息
    private MyDriverBean.ListBean selectItem;
    /**
     * Sent as freight_order_id when binding; read as a string extra, unlike the two int ids.
     */
    private String orderId;


    @Override
    protected int setLayout() {
        return R.layout.activity_order_change_carordriver;
    }


    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Assumes the launcher passed extras: a null bundle throws here, and a missing int key
        // reads as 0.
        Bundle basicSerializable = getIntent().getExtras();
        user_driver_id = basicSerializable.getInt("user_driver_id");
        carId = basicSerializable.getInt("carId");
        orderId = basicSerializable.getString("orderId");

        ivBack.setOnClickListener(view -> {
            AppTools.hideSoftInput(this);
            finish();
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which restores the full list and hides
                // this button.
                etSearchkey.setText(null);
            }
        });
        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
        etSearchkey.requestFocus();
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering is a case-insensitive substring match on plate number, driver name or
                // mobile; e.g. key "ab" matches plate "XAB123". Each of those getters must return
                // non-null or the loop throws.
                searchKey = editable.toString();
                searchList.clear();
                if (editable.length() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getLicense_plate_number().toLowerCase().contains(editable.toString().toLowerCase()) || mList.get(i).getDriver_name().toLowerCase().contains(editable.toString().toLowerCase()) ||
                                mList.get(i).getDriver_mobile().toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchList.add(mList.get(i));
                        }
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    // An empty key lists every driver again.
                    searchList.addAll(mList);
                    ivDelete.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter = new MyDriverAdapter(searchList);
        adapter.setShowChoose(true);
        adapter.setOrder(true);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes searchList, the list the adapter was built on, not mList.
                MyDriverBean.ListBean driver = searchList.get(position);
                // Only status 1 allows selection; 2 and 3 just show a toast, and any other value
                // does nothing.
                switch (driver.getDriver_status()) {
                    case 1:
                        // Carrier state 2 blocks selection unless the row is flagged canChoose,
                        // which getData sets for the driver already bound. So the bound driver
                        // stays selectable while carrying, and other carrying drivers get the
                        // toast.
                        if (driver.getCarrier_state() != 2) {
                            // Deselect every other driver in both lists, so that only one driver
                            // is selected, even among rows currently filtered out of searchList.
                            for (int i = 0; i < searchList.size(); i++) {
                                if (!searchList.get(i).equals(driver)) {
                                    searchList.get(i).setSelected(false);
                                }
                            }
                            for (int i = 0; i < mList.size(); i++) {
                                if (!mList.get(i).equals(driver)) {
                                    mList.get(i).setSelected(false);
                                }
                            }
                            driver.setSelected(true);
                            adapter.notifyDataSetChanged();
                            selectItem = driver;
                        } else {
                            if (driver.isCanChoose()) {
                                for (int i = 0; i < searchList.size(); i++) {
                                    if (!searchList.get(i).equals(driver)) {
                                        searchList.get(i).setSelected(false);
                                    }
                                }
                                for (int i = 0; i < mList.size(); i++) {
                                    if (!mList.get(i).equals(driver)) {
                                        mList.get(i).setSelected(false);
                                    }
                                }
                                driver.setSelected(true);
                                adapter.notifyDataSetChanged();
                                selectItem = driver;
                            } else {
                                MyToast.show(OrderChangeDriverActivity.this, "承运中不可选择");
                            }
                        }
                        break;
                    case 2:
                        MyToast.show(OrderChangeDriverActivity.this, "您的司机信息认证中");
                        break;
                    case 3:
                        MyToast.show(OrderChangeDriverActivity.this, "您的司机信息未认证通过");
                        break;
                }
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing chosen, or the bound driver chosen again, needs no request, so the
                // screen just closes.
                if (selectItem == null || selectItem.getUser_driver_id() == user_driver_id) {
                    finish();
                } else {
                    changeDriver();
                }
            }
        });
    }

    private void changeDriver() {
        // Binds the selected driver together with the order's existing vehicle; selectItem is
        // non-null here because the click handler checks it first.
        OkGo.<BaseResponse<String>>post("https://api.oillogistics.example/api/freightOrder/bindingDriver")
                .tag(this)
                .params("user_driver_id", selectItem.getUser_driver_id())
                .params("user_vehicle_id", carId)
                .params("freight_order_id", orderId)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Posted before finishing, so any ChangeCarEvent subscriber learns of the
                        // change.
                        EventBus.getDefault().post(new ChangeCarEvent());
                        MyToast.show(OrderChangeDriverActivity.this, response.body().msg);
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Cleared before the request; if the response has no drivers, the list stays empty.
        mList.clear();
        OkGo.<BaseResponse<MyDriverBean>>post("https://api.oillogistics.example/api/userDriver/index")
                .tag(this)
                .params("page", -1)
                .execute(new DialogCallback<BaseResponse<MyDriverBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyDriverBean>> response) {
                        if (response.body().data != null && response.body().data.getList().size() > 0) {
                            // After replacing mList, the currently bound driver is preselected and
                            // marked choosable so the carrying-state check cannot block it.
                            mList = response.body().data.getList();
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getUser_driver_id() == user_driver_id) {
                                    mList.get(i).setCanChoose(true);
                                    mList.get(i).setSelected(true);
                                }
                            }
                            // This adds without clearing searchList first. The setText call below
                            // runs the watcher, which clears and refills searchList from mList, so
                            // rows are not doubled.
                            searchList.addAll(mList);
                        }
                        adapter.notifyDataSetChanged();
                        // Re-applying the saved key runs afterTextChanged, so any filter typed
                        // before the load applies to the new data. It also turns a null searchKey
                        // into the box's text, so the length read on the next line does not fail.
                        etSearchkey.setText(searchKey);
                        // Puts the cursor at the end of the restored key.
                        etSearchkey.setSelection(searchKey.length());
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyDriverBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
