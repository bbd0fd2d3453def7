/*
 * Lets the user pick a start and an end region for a route, each a province with an optional city,
 * swap the two, and then either save through a server call or hand the route back to the caller.
 * The launching intent may carry an AddRouteBean, a flag and a position. With flag 3, submit and
 * delete return the data through setResult instead of posting to the server. Two TwoSelectCityPop
 * pickers share the four id fields with changeAddress. changeType records whether start and end
 * have been swapped an odd number of times, so tapping the start field still updates the start
 * even after the pickers trade sides.
 */
package com.drametro.oillogistics.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AddRouteBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.TwoSelectCityPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

//添加、编辑 路线
public class EditRouteActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_start_address)
    AppCompatTextView tvStartAddress;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tv_end_address)
    AppCompatTextView tvEndAddress;
    @BindView(R.id.iv_change)
    ImageView ivChange;

    /**
     * Filled from the intent when an existing route is passed in; in flag 3 mode it is created on
     * submit if it is absent.
     */
    private AddRouteBean route;
    private int flag;//0编辑
    /**
     * Echoed back unchanged in local results so the caller can locate the entry.
     */
    private int position;//当前编辑的位置

    private TwoSelectCityPop startTwoSelectCityPop;
    private TwoSelectCityPop enTwoSelectCityPop;

    /**
     * These ids are strings built from picker ints; null means not chosen yet, and submit is
     * blocked until all four are set.
     */
    String sprov_id = null;
    String scity_id = null;
    String eprov_id = null;
    String ecity_id = null;
    /**
     * Copied from the incoming route and sent with both save and delete; it stays null when no
     * route is passed.
     */
    private String user_route_id;//线路id
    /**
     * Set to 1 while start and end are in their original places and to 2 after an odd number of
     * swaps.
     */
    private int changeType = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_route;
    }


    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        // If there are no extras, flag and position stay 0, so a bare launch acts like edit mode
        // but without a route.
        if (bundle != null) {
            route = (AddRouteBean) bundle.getSerializable("route");
            flag = bundle.getInt("flag");
            position = bundle.getInt("position");
            if (route != null) {
                sprov_id = route.getStart_province_id();
                scity_id = route.getStart_city_id();
                eprov_id = route.getEnd_province_id();
                ecity_id = route.getEnd_city_id();

                user_route_id = route.getUser_route_id();
                tvStartAddress.setText(route.getStart_address());
                tvEndAddress.setText(route.getEnd_address());
            }
        }
        // Delete is offered only when editing a passed-in route whose start address is non-empty.
        if (flag == 0 && route != null && !StringUtils.isNullOrEmpty(route.getStart_address())) {
            actionbar.setRightTxt("删除");
        }
        if (flag == 3) {
            actionbar.setTitleTxt("添加地址");
        }

        // The icon changes once either address has text, and no path shown here resets it.
        if (!StringUtils.isNullOrEmpty(tvStartAddress.getText().toString())
                || !StringUtils.isNullOrEmpty(tvEndAddress.getText().toString())) {
            ivChange.setImageResource(R.mipmap.icon_changeroute);

        }
        // The right button asks to confirm deletion, and the left button finishes without setting
        // a result.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View center) {
                showTips();
            }

            @Override
            public void leftOnClickListener(View right) {
                finish();
            }
        });
        //创建地址选择器
        startTwoSelectCityPop = new TwoSelectCityPop(this, "选择:",
                SharedPreUtil.getInstance().getPCTwoListData(), new TwoSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String privenceName, String cityName, int sid, int eid) {
                // eid 0 means a province was chosen without a city, so only the province name is
                // shown and the city id is stored as "0"; for example, sid 3 and eid 0 store "3"
                // and "0".
                if (changeType == 1) {
                    if (eid == 0) {
                        tvStartAddress.setText(privenceName);
                    } else {
                        tvStartAddress.setText(privenceName + cityName);
                    }
                    sprov_id = sid + "";
                    scity_id = eid + "";
                } else {
                    if (eid == 0) {
                        tvEndAddress.setText(privenceName);
                    } else {
                        tvEndAddress.setText(privenceName + cityName);
                    }
                    eprov_id = sid + "";
                    ecity_id = eid + "";

                }
                ivChange.setImageResource(R.mipmap.icon_changeroute);

            }
        });


        // Mirrors the start picker: it writes the end fields while changeType is 1 and the start
        // fields after a swap.
        enTwoSelectCityPop = new TwoSelectCityPop(this, "选择:",
                SharedPreUtil.getInstance().getPCTwoListData(), new TwoSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String privenceName, String cityName, int sid, int eid) {
                if (changeType == 1) {
                    if (eid == 0) {
                        tvEndAddress.setText(privenceName);
                    } else {
                        tvEndAddress.setText(privenceName + cityName);
                    }
                    eprov_id = sid + "";
                    ecity_id = eid + "";
                } else {
                    if (eid == 0) {
                        tvStartAddress.setText(privenceName);
                    } else {
                        tvStartAddress.setText(privenceName + cityName);
                    }
                    sprov_id = sid + "";
                    scity_id = eid + "";
                }
                ivChange.setImageResource(R.mipmap.icon_changeroute);

            }
        });
        // After a swap, the start field opens the end picker, which then writes the start fields;
        // either way, the tapped side is the one updated.
        tvStartAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeType == 1) {
                    startTwoSelectCityPop.showAsDropDown(llAddress, 0, 0);
                } else {
                    enTwoSelectCityPop.showAsDropDown(llAddress, 0, 0);
                }

            }
        });
        tvEndAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeType == 1) {
                    enTwoSelectCityPop.showAsDropDown(llAddress, 0, 0);
                } else {
                    startTwoSelectCityPop.showAsDropDown(llAddress, 0, 0);
                }

            }
        });

        llChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeAddress();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null or empty ids fail this check, so a city id of "0" counts as chosen.
                if (StringUtils.isNullOrEmpty(sprov_id) || StringUtils.isNullOrEmpty(scity_id)
                        || StringUtils.isNullOrEmpty(eprov_id) || StringUtils.isNullOrEmpty(ecity_id)) {
                    MyToast.show(EditRouteActivity.this, "请选择起点终点");
                } else {
                    // Any flag except 3 saves through the server; flag 3 builds the route locally
                    // and returns it to the caller.
                    if (flag != 3) {
                        setRoute();
                    } else {
                        // A route is created if none was passed in, and then every field is
                        // overwritten with the current selection.
                        if (route == null) {
                            route = new AddRouteBean();
                        }
                        route.setStart_address(tvStartAddress.getText().toString());
                        route.setEnd_address(tvEndAddress.getText().toString());

                        route.setStart_province_id(sprov_id);
                        route.setStart_city_id(scity_id);
                        route.setEnd_province_id(eprov_id);
                        route.setEnd_city_id(ecity_id);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("route", route);
                        // flag and position go back as received, so the caller can tell which
                        // entry and mode this result is for.
                        bundle.putInt("flag", flag);
                        bundle.putInt("position", position);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 删除提示
     */
    private void showTips() {
        DiyDialog.hintTweBtnDialog(this, "是否删除？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                // In local mode, a delete is reported to the caller with flag 2 and the position
                // instead of a server call.
                if (flag != 3) {
                    deleteRoute();//删除
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);//2 ：删除
                    bundle.putInt("position", position);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 添加/编辑路线
     */
    private void setRoute() {
        // Sends both ids and display texts for each end plus user_route_id. tag(this) links the
        // request to this activity, and on success RESULT_OK is set with no data.
        OkGo.<BaseResponse<String>>post("https://www.route-service.example/api/userRoute/saveRoute")
                .tag(this)
                .params("start_province_id", sprov_id)
                .params("start_city_id", scity_id)
                .params("start_address", tvStartAddress.getText().toString())
                .params("end_province_id", eprov_id)
                .params("end_city_id", ecity_id)
                .params("end_address", tvEndAddress.getText().toString())
                .params("user_route_id", user_route_id)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 删除 线路
     */
    private void deleteRoute() {
        // Delete needs only the route id; on success the screen closes with RESULT_OK.
        OkGo.<BaseResponse<String>>post("https://www.route-service.example/api/userRoute/deleteRoute")
                .tag(this)
                .params("user_route_id", user_route_id)//删除线路id
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }


    /**
     * Swaps the displayed texts and both id pairs and flips changeType, so two swaps restore the
     * original state; for example, start "3"/"0" and end "5"/"7" become start "5"/"7" and end
     * "3"/"0".
     */
    private void changeAddress() {
        if (changeType == 1) {
            changeType = 2;
        } else {
            changeType = 1;
        }
        String s1 = tvStartAddress.getText().toString();
        String s2 = tvEndAddress.getText().toString();
        tvStartAddress.setText(s2);
        tvEndAddress.setText(s1);
        String sprov1 = sprov_id;
        String scity1 = scity_id;
        sprov_id = eprov_id;
        scity_id = ecity_id;
        eprov_id = sprov1;
        ecity_id = scity1;
    }

}
