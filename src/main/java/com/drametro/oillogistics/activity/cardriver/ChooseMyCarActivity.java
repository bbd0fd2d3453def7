/*
 * Lets the user pick one of their own vehicles, with its driver, from a searchable list and
 * returns it to the caller. getData fetches the vehicles, marks the one whose id matches the
 * "carId" extra, and fills mList. The text watcher filters mList into searchList, which is the
 * list the adapter shows. A click on an eligible entry returns it as the "carItem" extra with
 * RESULT_OK and closes the screen.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.MyCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/*选择自己的车辆和司机*/
public class ChooseMyCarActivity extends BaseActivity {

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
    private MyCarAdapter adapter;
    private List<MyCarBean.ListBean> mList = new ArrayList<>();
    private List<MyCarBean.ListBean> searchList = new ArrayList<>();
    /**
     * Holds the raw screen position of the latest touch-down, handed out through getPoint.
     */
    private Point point = new Point();
    /**
     * The last text typed; getData writes it back into the box so the current filter is applied to
     * the loaded list.
     */
    private String searchKey;
    /**
     * Read from the "carId" extra; the vehicle with this id starts out marked selected.
     */
    private int carId;

    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down events record coordinates, and every event is still passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得按下的坐标
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        ImmersionBar.with(ChooseMyCarActivity.this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        carId = getIntent().getExtras().getInt("carId");

        ivBack.setOnClickListener((v) -> {
            AppTools.hideSoftInput(ChooseMyCarActivity.this);
            finish();
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged with an empty string, which restores
                // the full list and hides this button.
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
                searchKey = s.toString();
                // searchList is rebuilt from mList on every edit; since the adapter holds this
                // same list, a notify is enough to show the result.
                searchList.clear();
                if (s.length() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Case-insensitive substring match on plate number, driver name or driver
                        // mobile; typing "ab" keeps a plate "AB123".
                        if (mList.get(i).getLicense_plate_number().toLowerCase().contains(s.toString().toLowerCase())
                                || mList.get(i).getDriver_name().toLowerCase().contains(s.toString().toLowerCase())
                                || mList.get(i).getDriver_mobile().toLowerCase().contains(s.toString().toLowerCase())) {
                            searchList.add(mList.get(i));
                        }
                        if (searchList.size() > 0) {
                            none.setVisibility(View.GONE);
                        } else {
                            none.setVisibility(View.VISIBLE);
                        }
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    // An empty query shows every vehicle and hides both the empty view and the
                    // clear button.
                    none.setVisibility(View.GONE);
                    searchList.addAll(mList);
                    ivDelete.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        // The adapter is given searchList itself, so filtering must change that list in place
        // rather than replace it.
        adapter = new MyCarAdapter(searchList);
        adapter.setShowChoose(true);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The index refers to searchList, the filtered list, not mList.
                MyCarBean.ListBean bean = searchList.get(i);
                int status = bean.getStatus();
                // Status 1 or 2 can be chosen unless carrier_state is 2; status 3 shows the
                // not-certified toast; other statuses do nothing.
                if (status == 1 || status == 2) {
                    //承运中不可选择
                    if (bean.getCarrier_state() == 2) {
                        MyToast.show(ChooseMyCarActivity.this, "承运中不可选择");
                    } else {
                        AppTools.hideSoftInput(ChooseMyCarActivity.this);
                        bean.setSelected(true);
                        adapter.notifyDataSetChanged();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("carItem", bean);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else if (status == 3) {
                    MyToast.show(ChooseMyCarActivity.this, "您的车辆信息尚未认证通过");
                }
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        mList.clear();
        OkGo.<BaseResponse<MyCarBean>>post("https://www.app.example/api/userVehicle/index")
                .tag(this)
                .params("page", -1)
                .execute(new DialogCallback<BaseResponse<MyCarBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCarBean>> response) {
                        if (response.body().data != null && response.body().data.getList().size() > 0) {
                            // The response list replaces mList, so the earlier clear only shows
                            // when the response is empty.
                            mList = response.body().data.getList();
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getId() == carId) {
                                    mList.get(i).setSelected(true);
                                }
                            }
                            // setText below fires afterTextChanged, which rebuilds searchList from
                            // mList for the restored key.
                            searchList.addAll(mList);
                        }
                        adapter.notifyDataSetChanged();
                        etSearchkey.setText(searchKey);
                        // Puts the cursor at the end of the restored text.
                        etSearchkey.setSelection(searchKey.length());
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCarBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_cardriverlist;
    }
}
