/*
 * Lets the user pick one of their vehicles and returns it to the caller. getData loads the user's
 * vehicles into mList, keeping only the ids in "order_vehicle_ids" when that extra is set. filter
 * copies the matches of the search key from mList into searchList, which is the list the adapter
 * draws. Every text change reruns filter. Tapping a vehicle with status 1 or 2 puts it in the
 * result under "carItem" with RESULT_OK and closes the screen.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.MyCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*选择车辆：发布车源、填写电子运单时使用*/
public class ChoosePublishRouteCarActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Adapter built over searchList, with the choose mark shown on each row.
     */
    private MyCarAdapter adapter;
    /**
     * Every vehicle allowed for this pick, before the search key is applied.
     */
    private List<MyCarBean.ListBean> mList = new ArrayList<>();
    /**
     * Rows shown. The adapter holds this very list, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<MyCarBean.ListBean> searchList = new ArrayList<>();
    /**
     * Current search text; starts empty so the first filter shows every vehicle.
     */
    private String searchKey = "";
    /**
     * Waybill: only the vehicles of the chosen freight order ("12,15"); null or empty means all
     * of the user's vehicles.
     */
    private List<String> orderVehicleIds = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_cardriverlist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !StringUtils.isNullOrEmpty(bundle.getString("order_vehicle_ids"))) {
            // The extra "12,15" splits into "12" and "15", which are matched against each vehicle
            // id as text. Arrays.asList gives a fixed-size list, which this class only reads.
            orderVehicleIds = Arrays.asList(bundle.getString("order_vehicle_ids").split(","));
        }
        ivBack.setOnClickListener(v -> {
            AppTools.hideSoftInput(this);
            finish();
        });
        // Clearing the text fires afterTextChanged, so the full list returns and the clear icon
        // hides.
        ivDelete.setOnClickListener(v -> etSearchkey.setText(null));
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey = s.toString();
                filter();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter = new MyCarAdapter(searchList);
        adapter.setShowChoose(true);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Indexes searchList because that is the list the adapter shows, not mList.
                MyCarBean.ListBean bean = searchList.get(i);
                // Only certified vehicles (status 1 or 2) can be used.
                if (bean.getStatus() == 3) {
                    MyToast.show(ChoosePublishRouteCarActivity.this, "您的车辆信息尚未认证通过");
                    return;
                }
                // A status other than 1, 2 or 3 is ignored with no message.
                if (bean.getStatus() != 1 && bean.getStatus() != 2) {
                    return;
                }
                AppTools.hideSoftInput(ChoosePublishRouteCarActivity.this);
                // Marks the row and redraws just before returning it; the screen closes right
                // after.
                bean.setSelected(true);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                Bundle result = new Bundle();
                result.putSerializable("carItem", bean);
                intent.putExtras(result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Plate, driver name or driver phone containing the key, case-insensitive; an empty key shows
     * all.
     */
    private void filter() {
        searchList.clear();
        // Lowercased once here and compared with lowercased fields, e.g. key "ab" matches plate
        // "AB123".
        String key = searchKey.toLowerCase();
        for (MyCarBean.ListBean bean : mList) {
            if (key.isEmpty() || contains(bean.getLicense_plate_number(), key)
                    || contains(bean.getDriver_name(), key) || contains(bean.getDriver_mobile(), key)) {
                searchList.add(bean);
            }
        }
        // The clear icon shows only while there is a key. The empty-state view shows whenever
        // nothing matches, including when no vehicles were loaded.
        ivDelete.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
        none.setVisibility(searchList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null field never matches, so vehicles without a driver are found only by plate.
     */
    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key);
    }

    private void getData() {
        OkGo.<BaseResponse<MyCarBean>>post("https://www.app.example/api/userVehicle/index")
                .tag(this)
                .params("page", -1)
                .execute(new DialogCallback<BaseResponse<MyCarBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCarBean>> response) {
                        // mList is refilled, then filter applies the current key, so text typed
                        // before the response still filters the new list. A null data or list
                        // leaves it empty, and the empty view appears.
                        mList.clear();
                        if (response.body().data != null && response.body().data.getList() != null) {
                            for (MyCarBean.ListBean bean : response.body().data.getList()) {
                                // The int id becomes text to match the split strings; an empty id
                                // list keeps every vehicle.
                                if (orderVehicleIds.isEmpty() || orderVehicleIds.contains(bean.getId() + "")) {
                                    mList.add(bean);
                                }
                            }
                        }
                        filter();
                    }
                });
    }
}
