/*
 * Shows the user's vehicles so some can be chosen for an order. The full list is fetched from the
 * server into mList and filtered into searchList, which is the list the adapter draws. Picked cars
 * are kept in selectList, which starts from the cars passed in the launching intent. Item taps,
 * the select-all icon and the search box each update the beans' selected flags and selectList
 * together, then call isAllSelect to keep the select-all icon in step. On submit the chosen cars
 * are posted as a ChooseCarEvent over EventBus and the screen closes, after a warning dialog if a
 * car's category differs from cateId; a RefrshCarListEvent reloads the list.
 */
package com.drametro.oillogistics.activity.cardriver;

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
import com.drametro.oillogistics.adapter.cardriver.MakeOrderCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.dialog.CarCateNoticeDialog;
import com.drametro.oillogistics.event.ChooseCarEvent;
import com.drametro.oillogistics.event.RefrshCarListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeOrderCarsListActivity extends BaseActivity {

    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.rv_carlist)
    RecyclerView rvCarlist;
    @BindView(R.id.nonetext)
    TextView nonetext;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Every car from the last successful load. It is reassigned on load, so no other object should
     * hold on to this list instance.
     */
    private List<MyCarBean.ListBean> mList = new ArrayList<>();
    /**
     * Cars picked so far and the list sent on submit. Membership is tested with contains/remove,
     * so it depends on ListBean's equals.
     */
    private List<MyCarBean.ListBean> selectList = new ArrayList<>();
    /**
     * The adapter is built on this instance, so it is only cleared and refilled in place, never
     * reassigned. It holds either all of mList or only the cars matching the search text.
     */
    private List<MyCarBean.ListBean> searchList = new ArrayList<>();
    MakeOrderCarAdapter adapter;
    /**
     * These flags mirror ivAll. isAllSelect recomputes them after each selection change, and
     * setAll reads them to decide whether to select or clear.
     */
    private boolean isAll = false;//全选选择
    private boolean isSearching = false;//处于搜索状态
    private boolean isAll_Search = false;//全选选择（搜索状态）

    private CarCateNoticeDialog carCateNoticeDialog;

    /**
     * Category from the intent, also passed to the adapter. A value of 0 turns off the category
     * check on submit.
     */
    private int cateId;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_carlist;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so refresh events are only received while
        // this screen exists.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // The "selectList" extra must be present and non-null, because addAll on a null list
        // throws NullPointerException. The cast is unchecked.
        List<MyCarBean.ListBean> list = (List<MyCarBean.ListBean>) bundle.getSerializable("selectList");
        cateId = bundle.getInt("cateId");

        selectList.addAll(list);


        rvCarlist.setLayoutManager(new LinearLayoutManager(this));
        rvCarlist.setHasFixedSize(true);

        adapter = new MakeOrderCarAdapter(searchList);
        adapter.setCateId(cateId);
        adapter.setShowChoose(true);
        rvCarlist.setAdapter(adapter);

        // Only carrier_state 1 toggles; 2 and 0 show a toast and any other value does nothing. The
        // bean's flag is flipped before addSelectListData, which reads it to sync mList.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyCarBean.ListBean listBean = searchList.get(position);
            if (listBean.getCarrier_state() == 2) {
                MyToast.show(MakeOrderCarsListActivity.this, "该车辆承运中，暂无法下单");
            } else if (listBean.getCarrier_state() == 0) {
                MyToast.show(MakeOrderCarsListActivity.this, "该车辆未匹配司机或信息认证中，无法选择");
            } else if (listBean.getCarrier_state() == 1) {
                if (listBean.isSelected()) {
                    listBean.setSelected(false);
                } else {
                    listBean.setSelected(true);
                }
                addSelectListData(listBean);
                adapter.notifyItemChanged(position);
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty value, which restores the
                // full list and hides this icon.
                etSearchkey.setText(null);
            }
        });

        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds searchList on every edit with a case-insensitive substring test on
                // plate, driver name or mobile. For example, "ab" matches the plate "AB123".
                searchList.clear();
                if (s.length() > 0) {
                    isSearching = true;
                    ivDelete.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getLicense_plate_number().toLowerCase().contains(s.toString().toLowerCase())
                                || mList.get(i).getDriver_name().toLowerCase().contains(s.toString().toLowerCase())
                                || mList.get(i).getDriver_mobile().toLowerCase().contains(s.toString().toLowerCase())) {
                            searchList.add(mList.get(i));
                        }
                    }
                } else {
                    isSearching = false;
                    searchList.addAll(mList);
                    ivDelete.setVisibility(View.GONE);
                }
                // Re-marks cars already in selectList and recomputes the select-all state for the
                // rows now shown.
                setSelectData();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // Hides the keyboard before the screen closes.
                AppTools.hideSoftInput(MakeOrderCarsListActivity.this);
                finish();
                break;
            case R.id.iv_all:
                //全选
                setAll();
                break;
            case R.id.tv_submit://确定
                // An empty selection skips the category check and still posts the event with the
                // empty list.
                if (selectList != null && selectList.size() > 0) {
                    boolean cateIsSame = true;
                    for (int i = 0; i < selectList.size(); i++) {
                        MyCarBean.ListBean listBean = selectList.get(i);
                        // A car only counts as different when both its s_cate_id and cateId are
                        // nonzero and unequal. With cateId 3, a car with 5 triggers the dialog; a
                        // car with 0 does not.
                        if (listBean.getS_cate_id() != 0 && cateId != 0 && listBean.getS_cate_id() != cateId) {
                            cateIsSame = false;
                        }
                    }
                    if (!cateIsSame) {
                        // The dialog is built once and reused. Its confirm posts the same event
                        // and finishes.
                        if (carCateNoticeDialog != null) {
                            carCateNoticeDialog.show();
                        } else {
                            carCateNoticeDialog = new CarCateNoticeDialog(MakeOrderCarsListActivity.this, new CarCateNoticeDialog.BtnClickListener() {
                                @Override
                                public void confirm() {
                                    EventBus.getDefault().post(new ChooseCarEvent(1, selectList));
                                    finish();
                                }
                            });
                            carCateNoticeDialog.show();
                        }

                    } else {
                        EventBus.getDefault().post(new ChooseCarEvent(1, selectList));
                        finish();
                    }
                } else {
                    EventBus.getDefault().post(new ChooseCarEvent(1, selectList));
                    finish();
                }
                break;
        }
    }

    private void getData() {
        OkGo.<BaseResponse<MyCarBean>>get("https://api.example/api/userVehicle/index")
                .tag(this)
                .params("page", -1)
                .execute(new DialogCallback<BaseResponse<MyCarBean>>(this, "加载中···") {

                    @Override
                    public void onSuccess(Response<BaseResponse<MyCarBean>> response) {
                        // Both lists are emptied first. mList is then replaced only on a
                        // non-empty result, and searchList is appended to.
                        mList.clear();
                        searchList.clear();
                        // A null data field or an empty list skips straight to the empty-view
                        // check, leaving both lists empty.
                        if (response.body().data != null && response.body().data.getList().size() > 0) {
                            none.setVisibility(View.GONE);
                            mList = response.body().data.getList();
                            if (isSearching) {
                                // Setting the same text again fires afterTextChanged, which
                                // rebuilds searchList from the new mList with the current query.
                                // The cursor is then moved back to the end.
                                etSearchkey.setText(etSearchkey.getText().toString());
                                etSearchkey.setSelection(etSearchkey.length());
                            } else {
                                searchList.addAll(mList);
                            }
                            setSelectData();
                        }
                        // The empty view depends on mList, not on searchList, so a search with no
                        // matches does not show it.
                        if (mList == null || mList.size() == 0) {
                            none.setVisibility(View.VISIBLE);
                        } else {
                            none.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCarBean>> response) {
                        super.onError(response);
                        // On failure the lists are left as they are and only redrawn.
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * 已选数据样式回显
     */
    private void setSelectData() {
        // Only sets flags to true and never clears them, so cars outside selectList keep whatever
        // flag they already had.
        for (int i = 0; i < mList.size(); i++) {
            MyCarBean.ListBean listBean = mList.get(i);
            if (selectList.contains(listBean)) {
                listBean.setSelected(true);
            }
        }
        isAllSelect();
    }

    /**
     * 选择数据收录
     */
    private void addSelectListData(MyCarBean.ListBean listBean) {
        // Toggles membership. By this point the caller has already flipped the bean's flag.
        if (selectList.contains(listBean)) {
            selectList.remove(listBean);
        } else {
            selectList.add(listBean);
        }
        // Copies the flag onto every mList entry equal to the bean, so the full list agrees with
        // what was tapped.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).equals(listBean)) {
                mList.get(i).setSelected(listBean.isSelected());
            }
        }
        isAllSelect();
    }

    /**
     * 改变全选样式
     */
    private void setAll() {
        // In search mode only the visible matches are changed.
        if (isSearching) {
            if (isAll_Search) {
                isAll_Search = false;
                // Clearing removes every visible car from selectList whatever its carrier_state,
                // while selecting below adds only state-1 cars not already present.
                for (int i = 0; i < searchList.size(); i++) {
                    searchList.get(i).setSelected(false);
                    if (selectList.contains(searchList.get(i))) {
                        selectList.remove(searchList.get(i));
                    }
                }
            } else {
                isAll_Search = true;
                for (int i = 0; i < searchList.size(); i++) {
                    if (searchList.get(i).getCarrier_state() == 1) {
                        searchList.get(i).setSelected(true);
                        if (!selectList.contains(searchList.get(i))) {
                            selectList.add(searchList.get(i));
                        }
                    }
                }
            }
            // Rebuilds mList's flags from selectList membership, so cars hidden by the search keep
            // their own state.
            for (int i = 0; i < mList.size(); i++) {
                MyCarBean.ListBean listBean = mList.get(i);
                if (selectList.contains(listBean)) {
                    listBean.setSelected(true);
                } else {
                    listBean.setSelected(false);
                }
            }
            ivAll.setSelected(isAll_Search);
        } else {
            // Outside search selectList is emptied first. It ends up either empty or holding
            // exactly the state-1 cars of mList, so intent-passed cars missing from mList are
            // dropped.
            selectList.clear();
            if (isAll) {
                isAll = false;
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelected(false);
                }
            } else {
                isAll = true;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getCarrier_state() == 1) {
                        mList.get(i).setSelected(true);
                        selectList.add(mList.get(i));
                    }
                }
            }
            ivAll.setSelected(isAll);
        }
        // Many rows may change, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * 是否全选
     */
    private void isAllSelect() {
        if (isSearching) {
            boolean isSelect = true;
            // The result is true only if every state-1 car shown is selected. With two state-1
            // matches and one selected it is false. A non-empty list with no state-1 cars counts
            // as all selected.
            for (int i = 0; i < searchList.size(); i++) {
                if (searchList.get(i).getCarrier_state() == 1 && !searchList.get(i).isSelected()) {
                    isSelect = false;
                }
            }
            // An empty search result never shows the icon as selected.
            if (searchList.size() == 0) {
                isSelect = false;
            }
            if (isSelect) {
                isAll_Search = true;
            } else {
                isAll_Search = false;
            }
            ivAll.setSelected(isAll_Search);
        } else {
            boolean isSelect = true;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getCarrier_state() == 1 && !mList.get(i).isSelected()) {
                    isSelect = false;
                }
            }
            // Outside search it is an empty selectList, not an empty mList, that forces false.
            if (selectList.size() == 0) {
                isSelect = false;
            }
            if (isSelect) {
                isAll = true;
            } else {
                isAll = false;
            }
            ivAll.setSelected(isAll);
        }
    }

    /**
     * 接受更新车辆列表事件
     *
     * @param refrshCarListEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent3(RefrshCarListEvent refrshCarListEvent) {
        // ThreadMode.MAIN delivers this on the main thread, so the reload can touch views
        // directly.
        refreshList();
    }

    /**
     * getData clears both lists when the reply arrives, because onSuccess appends to searchList
     * and may keep mList on an empty reply.
     */
    private void refreshList() {
        page = 1;
        // Scrolls back to the top before the new data replaces the rows.
        rvCarlist.smoothScrollToPosition(0);
        getData();
    }
}
