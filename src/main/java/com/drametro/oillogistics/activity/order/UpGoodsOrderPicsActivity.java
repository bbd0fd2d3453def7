/*
 * Shows the loading and unloading photo status for one vehicle of a freight order, and lets the
 * user enlarge those photos or send an upload request through MyShareFriend.weixinFriend.
 * initViewAction reads the order id, freight id and vehicle position from the intent extras and
 * wires pull-to-refresh. initData and every refresh call getOrderDetail, which posts both ids and
 * hands the vehicle at that position to setCarData. setCarData stores carBean, fills the views and
 * decides whether sharing is offered. onViewClicked works only from carBean and orderInfo, so taps
 * do nothing until a response has arrived.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.bean.orderbean.SelfGoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyShareFriend;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UpGoodsOrderPicsActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.headimg)
    RoundImageView headimg;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.flowTagLayout)
    TypeTagLayout flowTagLayout;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_goodscate_notice)
    TextView tvGoodscateNotice;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.iv_zh_img)
    RoundImageView ivZhImg;
    @BindView(R.id.iv_zh_wsc)
    ImageView ivZhWsc;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.iv_xh_img)
    RoundImageView ivXhImg;
    @BindView(R.id.iv_xh_wsc)
    ImageView ivXhWsc;
    @BindView(R.id.tv_xh)
    TextView tvXh;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    //接收传递过来的货单id
    private String orderId;
    /**
     * Sent with orderId as the freight_id parameter of every detail request.
     */
    private String freight_id;
    /**
     * Index into the response's vehicle list that picks which vehicle this screen shows; it is
     * read once from the extras and reused on every refresh.
     */
    private int position;

    /**
     * Null until the first successful response, and onViewClicked returns early while it is null,
     * so share and enlarge taps do nothing until data loads.
     */
    private SelfGoodsSourceOrderDetailBean.VehicleListBean carBean;
    /**
     * Supplies the route and goods name for the share text; it is set from the same response as
     * carBean.
     */
    private SelfGoodsSourceOrderDetailBean.OrderInfoBean orderInfo;

    /**
     * Reused for every enlarge tap: it is cleared, refilled with a single image key, then passed
     * to BigImgOrLocationActivity.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_upgoodsorder_pic;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The extras must carry orderId, freight_id and position; a missing position reads as 0
        // from getInt.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        freight_id = bundle.getString("freight_id");
        position = bundle.getInt("position");

        // INVISIBLE keeps the divider's space in the layout, while GONE removes the status text
        // and its space entirely.
        line.setVisibility(View.INVISIBLE);
        status.setVisibility(View.GONE);

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View leftView) {
                finish();
            }

            @Override
            public void rightOnClickListener(View rightView) {
            }
        });

        //禁止加载更多功能
        smartRefresh.setEnableLoadMore(false);
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reruns the same request, and getOrderDetail's onFinish ends the refresh
                // animation.
                getOrderDetail();
            }
        });
    }

    @OnClick({R.id.tv_share, R.id.iv_zh_img, R.id.iv_xh_img})
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        if (carBean == null) {
            return;
        }
        switch (v.getId()) {
            // The share title is built from the start and end points and the goods name, and the
            // description from the plate, driver name and mobile. The link is image_verify_url,
            // which setCarData only exposes when it is non-empty.
            case R.id.tv_share:
                //分享
                MyShareFriend.weixinFriend(this, carBean.getImage_verify_url(), "", "【" + orderInfo.getStart_point() + "-" + orderInfo.getEnd_point() + "，" + orderInfo.getFreight_goodsname() + "】  需上传实时照片，立即上传", "车辆：" + carBean.getLicense_plate_number() + "，司机：" + carBean.getDriver_name() + " " + carBean.getDriver_mobile(), new MyShareFriend.OnMyShareFriendListener() {
                    @Override
                    public void success() {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void error() {
                        ToastUtils.show("分享失败");
                    }
                });
                break;
            case R.id.iv_zh_img:
                // With no loading image key there is nothing to enlarge, so the tap is ignored.
                if (StringUtils.isNullOrEmpty(carBean.getLoading_image())) {
                    return;
                }

                imageList.clear();
                imageList.add(carBean.getLoading_image());
                // The bundle carries the list under imageList, a type of 2 and starting index 0,
                // which is the only index in a one-element list.
                bundle.putInt("type", 2);
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);

                ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle);
                break;

            case R.id.iv_xh_img:
                // Same as the loading branch, but built from the unloading image key.
                if (StringUtils.isNullOrEmpty(carBean.getUnload_image())) {
                    return;
                }

                imageList.clear();
                imageList.add(carBean.getUnload_image());
                bundle.putInt("type", 2);
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle);
                break;
        }
    }

    //获取订单信息
    private void getOrderDetail() {
        // Posts both ids and tags the request with this activity; DialogCallback is given the
        // activity as well.
        OkGo.<BaseResponse<SelfGoodsSourceOrderDetailBean>>post("https://www.api-host.example/api/user/freightOrderDetail")
                .tag(this)
                .params("freight_order_id", orderId)//货运订单id
                .params("freight_id", freight_id)//货运id
                .execute(new DialogCallback<BaseResponse<SelfGoodsSourceOrderDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SelfGoodsSourceOrderDetailBean>> response) {
                        // When data is null, carBean, orderInfo and the views keep whatever they
                        // held before.
                        if (response.body().data != null) {
                            orderInfo = response.body().data.getOrder_info();

                            //设置数据
                            List<SelfGoodsSourceOrderDetailBean.VehicleListBean> vehicle_list = response.body().data.getVehicle_list();

                            // Only the vehicle at the stored index is shown; for example, position
                            // 1 picks the second entry of vehicle_list.
                            setCarData(vehicle_list.get(position));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both success and error, so the pull-to-refresh
                        // spinner stops either way.
                        super.onFinish();
                        //结束刷新
                        smartRefresh.finishRefresh();
                    }
                });
    }

    //设置数据
    private void setCarData(SelfGoodsSourceOrderDetailBean.VehicleListBean bean) {
        // Assigned before the null check, so a null bean clears carBean and turns the click
        // handlers into no-ops.
        carBean = bean;
        if (carBean != null) {
            //设置车辆信息数据
            StringBuffer carnumSb = new StringBuffer(carBean.getLicense_plate_number());
            // Inserts a middle dot after the first two characters, so AB12345 becomes AB·12345;
            // the plate needs at least two characters for insert to succeed.
            carnumSb.insert(2, "·");
            tvCarnum.setText(carnumSb.toString());


            //转成车辆对象，用于计算车辆类型标签
            List<CarTypeBean> vehicleTypes = StringUtils.getCarTypesList(carBean.getVehicle_type());

            // The load tag, vehicle_load followed by the tonnage unit, is placed at index 0 so it
            // appears before the type tags parsed from vehicle_type.
            CarTypeBean carTypeBean = new CarTypeBean(0);
            carTypeBean.setTypename(carBean.getVehicle_load() + "吨");
            vehicleTypes.add(0, carTypeBean);
            //设置车辆标签
            flowTagLayout.addTags(vehicleTypes);

            //如果司机姓名不为空
            if (!StringUtils.isNullOrEmpty(carBean.getDriver_name())) {
                // Name and mobile are joined with one space; the line is hidden entirely when
                // there is no driver name.
                driverName.setText(carBean.getDriver_name() + " " + carBean.getDriver_mobile());
                driverName.setVisibility(View.VISIBLE);
            } else {
                driverName.setVisibility(View.GONE);
            }

            // The stored value is a key appended to the image host base. Nothing is loaded for an
            // empty key, so after a refresh the view keeps its previous image.
            if (!StringUtils.isNullOrEmpty(carBean.getLoading_image())) {
                GlideLoad.loadImg(this, "http://img-host.example/" + carBean.getLoading_image(), ivZhImg, R.mipmap.default_banner);
            }

            if (!StringUtils.isNullOrEmpty(carBean.getUnload_image())) {
                GlideLoad.loadImg(this, "http://img-host.example/" + carBean.getUnload_image(), ivXhImg, R.mipmap.default_banner);
            }

            // Both not-uploaded markers are hidden first and re-shown only by case 0 below, so a
            // status that moves past 0 on refresh removes its marker.
            ivZhWsc.setVisibility(View.GONE);
            ivXhWsc.setVisibility(View.GONE);

            //装货状态：0:未上传 1：审核中 2：已通过 3：未通过
            switch (carBean.getLoading_image_audit()) {
                case 0:
                    tvZh.setBackgroundResource(R.drawable.bg_car_poundstatus_wsc);
                    tvZh.setTextColor(getResources().getColor(R.color.main_red_color));
                    tvZh.setText("未上传");
                    ivZhWsc.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvZh.setBackgroundResource(R.drawable.bg_car_poundstatus_shz);
                    tvZh.setTextColor(getResources().getColor(R.color.yellowfe));
                    tvZh.setText("审核中");
                    break;
                case 2:
                    tvZh.setBackgroundResource(R.drawable.bg_car_poundstatus_ytg);
                    tvZh.setTextColor(getResources().getColor(R.color.blue36));
                    tvZh.setText("已通过");
                    break;
                case 3:
                    tvZh.setBackgroundResource(R.drawable.bg_car_poundstatus_wsc);
                    tvZh.setTextColor(getResources().getColor(R.color.main_red_color));
                    tvZh.setText("未通过");
                    break;
            }

            //卸货状态：0:未上传 1：审核中 2：已通过 3：未通过
            switch (carBean.getUnload_image_audit()) {
                case 0:
                    tvXh.setBackgroundResource(R.drawable.bg_car_poundstatus_wsc);
                    tvXh.setTextColor(getResources().getColor(R.color.main_red_color));
                    tvXh.setText("未上传");
                    ivXhWsc.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvXh.setBackgroundResource(R.drawable.bg_car_poundstatus_shz);
                    tvXh.setTextColor(getResources().getColor(R.color.yellowfe));
                    tvXh.setText("审核中");
                    break;
                case 2:
                    tvXh.setBackgroundResource(R.drawable.bg_car_poundstatus_ytg);
                    tvXh.setTextColor(getResources().getColor(R.color.blue36));
                    tvXh.setText("已通过");
                    break;
                case 3:
                    tvXh.setBackgroundResource(R.drawable.bg_car_poundstatus_wsc);
                    tvXh.setTextColor(getResources().getColor(R.color.main_red_color));
                    tvXh.setText("未通过");
                    break;
            }

            // Together with the block below, sharing is visible only when the verify URL is
            // non-empty and at least one photo has not passed. Loading 2 and unloading 1 with a
            // URL shows it; both at 2 hides it; a missing URL hides it whatever the statuses.
            if (carBean.getLoading_image_audit() == 2 && carBean.getUnload_image_audit() == 2) {
                ll_share.setVisibility(View.GONE);
            } else {
                ll_share.setVisibility(View.VISIBLE);
            }

            //没有验证链接时不显示分享
            if (StringUtils.isNullOrEmpty(carBean.getImage_verify_url())) {
                ll_share.setVisibility(View.GONE);
            } else if (carBean.getLoading_image_audit() != 2 || carBean.getUnload_image_audit() != 2) {
                ll_share.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        // Loads the detail once on entry; later loads come only from pull-to-refresh.
        getOrderDetail();
    }
}
