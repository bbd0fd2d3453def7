/*
 * Shows one vehicle-source listing loaded by trip id and lets the viewer act on it: favourite,
 * call, navigate and share, or, on the edit and off-shelf rows, edit, take off shelf, refresh and
 * delete. initViewAction reads flag and trip_id from the intent extras and calls getCarSourceInfo,
 * whose success stores carSourceInfoBean and passes it to setInfo to fill the text and toggle
 * which rows are visible. Most action requests either reload the details directly on success or
 * post a RefreshCarSourceEvent. Because the activity stays subscribed to that event from
 * initViewAction until onDestroy, its own posts also lead back to getCarSourceInfo, so the screen
 * redraws from fresh server data.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SelectMapDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshCarSourceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsCarSourceActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_carsource_details;
    }

    /**
     * Left empty; all loading starts from initViewAction instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * Edit row and off-shelf row; setInfo hides both, together with llReason, on every call and
     * then shows at most one set again depending on flag and trip status.
     */
    @BindView(R.id.ll_offedit)
    LinearLayout llOffedit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_materialtype)
    TextView tvCarMaterialtype;
    @BindView(R.id.tv_car_load)
    TextView tvCarLoad;
    @BindView(R.id.ll_see)
    LinearLayout llSee;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_load_type)
    TextView tvLoadType;
    @BindView(R.id.tv_shipment_time)
    TextView tvShipmentTime;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    @BindView(R.id.tv_mark_details)
    TextView tvMarkDetails;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.belong_name)
    TextView belongName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    /**
     * Label whose text and colour setInfo derives from refresh_status.
     */
    @BindView(R.id.refresh)
    TextView refresh;

    /**
     * Listing id from the intent; used for loading and for deleting, while the other actions read
     * the id from the loaded bean.
     */
    private int trip_id;
    /**
     * Null until the first successful load and replaced on each reload; click handlers read
     * whatever value was loaded last.
     */
    private CarSourceListBean carSourceInfoBean;
    /**
     * Launch flag from the intent, 0 when absent; only the value 4212 is tested, in setInfo, where
     * it picks the branch showing the edit or off-shelf rows instead of comparing user ids.
     */
    private int flag;

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registered before the first load so refresh events posted while the screen is open
        // trigger a reload; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "c_list");
        Bundle bundle = getIntent().getExtras();
        flag = bundle.getInt("flag", 0);
        // getInt without a default returns 0 when the extra is missing, and that 0 would then be
        // sent as the trip id.
        trip_id = bundle.getInt("trip_id");
        actionbar.setTitleTxt("车源详情");
        // Right action bar button shares the listing, left button closes the screen.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                share();
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
        // First load; the views keep their layout defaults until this request succeeds.
        getCarSourceInfo();
    }

    /**
     * One handler for all listed ids; several cases read carSourceInfoBean directly, and that
     * field is only set after a successful load.
     */
    @OnClick({R.id.more, R.id.ll_attention, R.id.tv_call, R.id.ll_person_info, R.id.edit, R.id.offshelf, R.id.completely_delete, R.id.reon, R.id.refresh, R.id.ll_navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                // The "more" menu reuses share and delete, the same methods behind the action bar
                // and the delete button.
                DiyDialog.showMore(DetailsCarSourceActivity.this, new DiyDialog.ShowMoreListener() {
                    @Override
                    public void showshare() {
                        share();
                    }

                    @Override
                    public void showdelete() {
                        delete();
                    }
                });
                break;
            case R.id.ll_attention:
                collection(carSourceInfoBean);
                break;
            case R.id.tv_call:
                // Records the dial with the server, then starts the call right away without
                // waiting for that request.
                phonecount(carSourceInfoBean.getTrip_id());
                CallPermission.callPhone(this, carSourceInfoBean.getPhone());
                break;
            case R.id.ll_person_info:
                if (carSourceInfoBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", carSourceInfoBean.getUser_id() + "");
                    bundle.putInt("select", 3);
                    ActivitySkipUtil.skip(DetailsCarSourceActivity.this, PersonalHomePageActivity.class, bundle);
                }
                break;
            // Edit and re-list share one path: both open the publish screen with this trip id and
            // flag 1307.
            case R.id.edit:
            case R.id.reon:
                Bundle bundle = new Bundle();
                bundle.putInt("trip_id", carSourceInfoBean.getTrip_id());
                bundle.putInt("flag", 1307);
                ActivitySkipUtil.skip(this, PublishCarSourceActivity.class, bundle);
                break;
            case R.id.offshelf:
                offCar(carSourceInfoBean.getTrip_id());
                break;
            case R.id.completely_delete:
                delete();
                break;
            case R.id.refresh:
                // Same refresh_status test that setInfo uses for the label: when it is 1, only a
                // toast is shown and no request is sent.
                if (carSourceInfoBean.getRefresh_status() == 1) {
                    MyToast.show(this, "一天只能刷新一次");
                } else {
                    refreshData(carSourceInfoBean);
                }
                break;
            case R.id.ll_navigation:
                toNavigation();
                break;
            default:
                break;
        }
    }

    /**
     * Builds start and end address text from province, city and area and opens the map-choice
     * dialog with both coordinate pairs; does nothing before the first load.
     */
    private void toNavigation() {
        if (carSourceInfoBean != null) {
            // City and area are added only when non-null, e.g. province "A", city null, area "C"
            // gives "AC".
            String startAddress = carSourceInfoBean.getStart_province() + (carSourceInfoBean.getStart_city() == null ? "" : carSourceInfoBean.getStart_city()) + (carSourceInfoBean.getStart_area() == null ? "" : carSourceInfoBean.getStart_area());
            String endAddress = carSourceInfoBean.getEnd_province() + (carSourceInfoBean.getEnd_city() == null ? "" : carSourceInfoBean.getEnd_city()) + (carSourceInfoBean.getEnd_area() == null ? "" : carSourceInfoBean.getEnd_area());
            new SelectMapDialog(this, startAddress, endAddress, carSourceInfoBean.getStart_lat(), carSourceInfoBean.getStart_lng(), carSourceInfoBean.getEnd_lat(), carSourceInfoBean.getEnd_lng()).show();
        }
    }

    /**
     * Removing a favourite asks for confirmation first, while adding one posts immediately; a null
     * bean is ignored.
     */
    private void collection(final CarSourceListBean carsourceinfo) {
        if (carsourceinfo == null) return;
        if (carsourceinfo.isCollection())
            DiyDialog.hintTweBtnDialog(this, "您确定要取消收藏吗", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    collectionCar("https://www.host.example/api/collection/unCollection", carsourceinfo);
                }
            });
        else
            collectionCar("https://www.host.example/api/collection/collection", carsourceinfo);
    }

    /**
     * Sends the trip id to the given endpoint; on success reloads the details so setInfo redraws
     * the favourite text and icon from the new isCollection value.
     */
    private void collectionCar(String url, final CarSourceListBean carsourceinfo) {
        OkGo.<BaseResponse<String>>post(url)
                .tag(this)
                .params("trip_id", carsourceinfo.getTrip_id())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        getCarSourceInfo();
                    }
                });
    }

    /**
     * Refreshes the listing on the server; on success it logs an analytics event, toasts the
     * server message and posts RefreshCarSourceEvent.ALL, which also reaches onMessageEvent here
     * and reloads the details, updating the refresh label.
     */
    private void refreshData(CarSourceListBean data) {
        OkGo.<BaseResponse<String>>post("https://www.host.example/api/trip/refresh")
                .tag(this)
                .params("trip_id", data.getTrip_id())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(final Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(DetailsCarSourceActivity.this, "w_CarRefresh");
                        MyToast.show(DetailsCarSourceActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ALL, 0));
                    }
                });
    }


    /**
     * Takes the listing off shelf by id; same success path as refreshData, without the analytics
     * event.
     */
    private void offCar(final int trip_id) {
        OkGo.<BaseResponse<String>>post("https://www.host.example/api/trip/disable")
                .tag(this)
                .params("trip_id", trip_id)
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(final Response<BaseResponse<String>> response) {
                        MyToast.show(DetailsCarSourceActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ALL, 0));
                    }
                });
    }

    /**
     * Fills the views from one loaded bean; called again on every reload.
     */
    private void setInfo(final CarSourceListBean carsourceinfo) {
        // Reset first so each reload starts from the same hidden state before one set is shown
        // again.
        llEdit.setVisibility(View.GONE);
        llOffedit.setVisibility(View.GONE);
        llReason.setVisibility(View.GONE);
        // Flag 4212: trip_status 1 shows the edit row and the gray share icon, and any other
        // status shows the off-shelf row with the reason.
        if (flag == 4212) {
            if (carsourceinfo.getTrip_status() == 1) {
                actionbar.setRightBackground(R.mipmap.gray_share);
                llEdit.setVisibility(View.VISIBLE);
            } else {
                llOffedit.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
            }
        } else {
            // Otherwise the listing's user id is compared with the logged-in user: others see
            // llSee, with the call button swapped for the end notice when trip_status is 2, and
            // the owner's own listing hides llSee.
            if (carsourceinfo.getUser_id() != SharedPreUtil.getInstance().getUserInfo().getUserId()) {
                llSee.setVisibility(View.VISIBLE);
                if (carsourceinfo.getTrip_status() == 2) {
                    tvCall.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    actionbar.setRightBackground(R.mipmap.gray_share);
                    tvCall.setVisibility(View.VISIBLE);
                    tvEnd.setVisibility(View.GONE);
                }
            } else {
                llSee.setVisibility(View.GONE);
                if (carsourceinfo.getTrip_status() == 1) {
                    actionbar.setRightBackground(R.mipmap.gray_share);
                }
            }
        }
        tvCarNum.setText(carsourceinfo.getLicense_plate_number());
        tvCarMaterialtype.setText(carsourceinfo.getVehicle_carrier_type_explain());
        // Units are appended to the raw numbers, e.g. load 30 gives "30吨" and length 13 gives
        // "13米".
        tvCarLoad.setText(carsourceinfo.getVehicle_load() + "吨");
        startAddress.setText(carsourceinfo.getStart_point());
        endAddress.setText(carsourceinfo.getDestination());
        tvCarLength.setText(carsourceinfo.getVehicle_length() + "米");
        // Joins the type names with "、", e.g. ["a", "b"] gives "a、b"; when the list is null or
        // empty the view keeps its previous text.
        if (carsourceinfo.getVehicle_type_explain() != null && carsourceinfo.getVehicle_type_explain().size() > 0) {
            String vehicle_type = StringUtils.join(carsourceinfo.getVehicle_type_explain(), "、");
            tvLoadType.setText(vehicle_type);
        }
        // The suffix is added only when absent, so "X" becomes "X 起运" and text already containing
        // it is not doubled.
        if (carsourceinfo.getShipment_time_explain().contains("起运")) {
            tvShipmentTime.setText(carsourceinfo.getShipment_time_explain());
        } else {
            tvShipmentTime.setText(carsourceinfo.getShipment_time_explain() + " 起运");
        }
        // Empty or null method and comment fall back to fixed placeholder texts.
        tvSettlementMethod.setText(StringUtils.isNullOrEmpty(carsourceinfo.getMethod_explain()) ? "协商" : carsourceinfo.getMethod_explain());
        tvMarkDetails.setText(StringUtils.isNullOrEmpty(carsourceinfo.getComment()) ? "无" : carsourceinfo.getComment());
        tvReason.setText(carsourceinfo.getReason());
        // Head portrait path is appended to the image host, with the default head image as
        // placeholder.
        GlideLoad.loadImg(this, "http://img.host.example/" + carsourceinfo.getHead_portrait(), head, R.mipmap.head_default);
        if (carsourceinfo.isCollection()) {
            tvAttention.setText(R.string.uncollection);
            ivAttention.setSelected(true);
        } else {
            tvAttention.setText(R.string.collection);
            ivAttention.setSelected(false);
        }
        // Status 1 shows the personal name and 2 the company name; any other value leaves both
        // views unchanged.
        if (carsourceinfo.getStatus() == 1) {
            belongName.setText("个人");
            personName.setText(carsourceinfo.getRelname());
        } else if (carsourceinfo.getStatus() == 2) {
            belongName.setText("企业");
            personName.setText(carsourceinfo.getCompanyname());
        }
        if (carsourceinfo.getRefresh_status() == 1) {
            refresh.setText("已刷新");
            refresh.setTextColor(getResources().getColor(R.color.gray99));
        } else {
            refresh.setText("刷新");
            refresh.setTextColor(getResources().getColor(R.color.maintextcolor));
        }
    }

    /**
     * Loads the listing by trip_id; the encryption callback is given the bean class, which it uses
     * to parse the response data.
     */
    private void getCarSourceInfo() {
        OkGo.<BaseResponse<CarSourceListBean>>post("https://www.host.example/api/trip/tripInfo")
                .tag(this)
                .params("trip_id", trip_id)
                .execute(new DialogEncryptionCallback<BaseResponse<CarSourceListBean>>(this, "", CarSourceListBean.class) {
                    @Override
                    public void onSuccess(final Response<BaseResponse<CarSourceListBean>> response) {
                        // Null data leaves the views and the stored bean unchanged and only shows
                        // the server message.
                        if (response.body().data != null) {
                            carSourceInfoBean = response.body().data;
                            setInfo(carSourceInfoBean);
                        } else {
                            MyToast.show(DetailsCarSourceActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CarSourceListBean>> response) {
                        Throwable throwable = response.getException();
                        // A SuccessErrorCodeException with status 1 shows the llNone view; every
                        // other error goes to the inherited handling.
                        if (throwable instanceof SuccessErrorCodeException) {
                            int status = ((SuccessErrorCodeException) throwable).status;
                            if (status == 1) {
                                llNone.setVisibility(View.VISIBLE);
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }

    /**
     * Deletes only after the user confirms; on success it posts a refresh event so other
     * subscribers reload, then closes this screen.
     */
    private void delete() {
        DiyDialog.hintTweBtnDialog(DetailsCarSourceActivity.this, "是否删除本条车源,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                // Uses the trip_id field from the intent, not the loaded bean, so deletion works
                // even before details load.
                OkGo.<BaseResponse<String>>post("https://www.host.example/api/trip/delete")
                        .tag(this)
                        .params("trip_id", trip_id)
                        .execute(new DialogCallback<BaseResponse<String>>(DetailsCarSourceActivity.this, "") {
                            @Override
                            public void onSuccess(final Response<BaseResponse<String>> response) {
                                EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ALL, 0));
                                DetailsCarSourceActivity.this.finish();
                            }
                        });
            }
        });

    }

    /**
     * Does nothing before the first load; otherwise it records the share with type 4 and opens the
     * share dialog with the stored share path plus the id, a web path with the id, a
     * "start-destination" title and a description.
     */
    private void share() {
        if (carSourceInfoBean != null) {
            ShareNum.shareNum(DetailsCarSourceActivity.this, carSourceInfoBean.getTrip_id() + "", 4);
            DiyDialog.shareDialog(DetailsCarSourceActivity.this, MMKVUtils.INSTANCE.getShareVehiclePath() + carSourceInfoBean.getTrip_id() , "/share/run?id=" + carSourceInfoBean.getTrip_id(), carSourceInfoBean.getStart_point() + "-" + carSourceInfoBean.getDestination(), "我发现了一条【" + carSourceInfoBean.getStart_point() + "-" + carSourceInfoBean.getDestination() + "】的车源信息,赶快来看看吧！", new DiyDialog.ShareListener() {
                // The three channel callbacks are identical: each logs the same analytics event
                // and shows the same toast.
                @Override
                public void friend() {
                    MobclickAgent.onEvent(DetailsCarSourceActivity.this, "w_CarShare");
                    MyToast.show(DetailsCarSourceActivity.this, "分享成功");
                }

                @Override
                public void circle() {
                    MobclickAgent.onEvent(DetailsCarSourceActivity.this, "w_CarShare");
                    MyToast.show(DetailsCarSourceActivity.this, "分享成功");
                }

                @Override
                public void qq() {
                    MobclickAgent.onEvent(DetailsCarSourceActivity.this, "w_CarShare");
                    MyToast.show(DetailsCarSourceActivity.this, "分享成功");
                }
            });
        }
    }


    /**
     * Reports a dial for this id with type 4; both callbacks are empty, and overriding onError
     * without calling super skips the inherited error handling, so the result never affects the
     * call.
     */
    private void phonecount(int carId) {
        OkGo.<BaseResponse<String>>post("https://www.host.example/api/index/dial")
                .tag(this)
                .params("id", carId)
                 .params("type", 4)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(final Response<BaseResponse<String>> response) {
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                    }
                });
    }

    /**
     * Unregisters so the destroyed activity gets no more refresh events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads on any RefreshCarSourceEvent, whatever its fields hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCarSourceEvent event) {
        getCarSourceInfo();
    }

}
