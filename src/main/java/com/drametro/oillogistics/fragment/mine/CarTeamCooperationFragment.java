/*
 * Collects a fleet cooperation application and posts it to the server. The application consists of
 * vehicle count, name, contact phone and a list of regularly served provinces and cities. The
 * region list lives in mList and is shown in a three-column grid. The city picker either adds a
 * new entry or edits an existing one, and a child click on an entry removes it. On submit, the
 * three text fields are checked in order. The list is then filtered to entries with a region,
 * serialized to JSON with Gson and sent by sub. A successful response closes the host activity.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.mypublish.CarTeamCityAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.bean.response.CarteamCityBean;
import com.drametro.oillogistics.customview.myPopup.CarTeamSelectCityPop;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;

public class CarTeamCooperationFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private CarTeamCityAdapter mAdapter;
    /**
     * Region entries shown in the grid. Picks and removals change this list directly and then call
     * notifyDataSetChanged on the adapter built from it.
     */
    private ArrayList<CarteamCityBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.frag_cooperation_carteam;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A three-column grid with 10 dp gaps converted to pixels. The false argument means no
        // spacing is added around the outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(getActivity(), 10.0F), false));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);

        mAdapter = new CarTeamCityAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnEditClickListener(new CarTeamCityAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position, CarteamCityBean carteam_name, int id) {
                // Opens the picker with the clicked entry, so the selection edits that entry in
                // place.
                showStartPop(carteam_name);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click in a cell removes the entry at that position.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    // item 为空时新增一个省市，否则修改该省市
    private void showStartPop(CarteamCityBean item) {
        // Hides the soft keyboard first so it does not cover the popup.
        AppTools.hideSoftInput(getActivity());
        CarTeamSelectCityPop carTeamSelectCityPop = new CarTeamSelectCityPop(getActivity(), new CarTeamSelectCityPop.SelectCallBack() {

            @Override
            public void onSelected(LocationHistoryBean item1) {
                // An existing item is updated in place. Because it is the same object stored in
                // mList, notifyDataSetChanged is enough to redraw it.
                if (item != null) {
                    item.setRegion(item1.getParent_name_path());
                    item.setProvince_id(item1.getProv_id());
                    item.setCity_id(item1.getCity_id());
                } else {
                    CarteamCityBean carteamCityBean = new CarteamCityBean();

                    carteamCityBean.setRegion(item1.getParent_name_path());
                    carteamCityBean.setProvince_id(item1.getProv_id());
                    carteamCityBean.setCity_id(item1.getCity_id());

                    mList.add(carteamCityBean);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // tvSubmit only provides a window to attach to. With NO_GRAVITY and offsets 0,0, the popup
        // is placed at the window's top-left corner.
        carTeamSelectCityPop.showAtLocation(tvSubmit, Gravity.NO_GRAVITY, 0, 0);
    }

    @OnClick({R.id.tv_submit, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                // Asks to call customer service. The CallPermission helper handles permission and
                // dialing.
                CallPermission.callCustomerservicePhone(getActivity());
                break;
            case R.id.tv_submit:
                // Each check shows a toast and stops at the first empty field, in this order:
                // vehicle count, name, phone, then at least one region.
                if (StringUtils.isNullOrEmpty(etCarNum.getText().toString())) {
                    MyToast.show(getActivity(), "请输入车辆总数");
                    return;
                }

                if (StringUtils.isNullOrEmpty(etName.getText().toString())) {
                    MyToast.show(getActivity(), "请输入姓名");
                    return;
                }

                if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                    MyToast.show(getActivity(), "请输入联系电话");
                    return;
                }
                // Only entries with a selected region count. With three entries, one of which has
                // no region, two are sent.
                ArrayList<CarteamCityBean> list = getList();
                if (list.size() == 0) {
                    MyToast.show(getActivity(), "请至少添加一个常跑省市");
                    return;
                }
                Gson gson = new Gson();
                // The filtered list is sent as one JSON string in the region_info parameter, not
                // as separate form fields.
                String regionInfo = gson.toJson(list);
                sub(regionInfo);

                break;
        }
    }

    private void sub(String regionInfo) {
        // Posts the raw text of the three fields together with the region JSON. The dialog
        // callback shows a "submitting" message while the request runs.
        OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/cooperation/team")
                .tag(this)
                .params("vehicles_number", etCarNum.getText().toString())
                .params("full_name", etName.getText().toString())
                .params("contact_number", etPhone.getText().toString())
                .params("region_info", regionInfo)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "正在提交...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(getActivity(), "提交成功");
                        // Closes the whole host activity after success, not just this fragment.
                        getActivity().finish();
                    }
                });
    }

    // 只保留已选择了省市的条目
    private ArrayList<CarteamCityBean> getList() {
        // Builds a new list, so mList itself keeps entries without a region.
        ArrayList<CarteamCityBean> bean = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if(!StringUtils.isNullOrEmpty(mList.get(i).getRegion())){
                bean.add(mList.get(i));
            }
        }
        return bean;
    }
}
