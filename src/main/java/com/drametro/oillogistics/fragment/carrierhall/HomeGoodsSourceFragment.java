/*
 * Loads a page of goods-source listings from the server and shows them in a list, with an
 * empty-state panel whose message depends on `flagType`. `onActivityCreated` registers for events,
 * reads arguments, attaches the adapter to the shared `mList`, and makes the first request. Each
 * success clears the list on page 1, appends results, and refreshes the adapter. An event of type
 * 2 repeats the same request, and the add-route button opens a route editor after a status check.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.activity.mine.AddRouteActivity;
import com.drametro.oillogistics.adapter.mainproduct.GoodsSourceListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.HomeGoodsSourceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货源货车
 */
public class HomeGoodsSourceFragment extends BaseFragment {
    @BindView(com.drametro.oillogistics.R.id.recycler_view)
    RecyclerView recyclerview;
    /**
     * Like the binding class, this takes the `none` id from the `com.lxj.xpopup.R` class.
     */
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.nonetext)
    TextView nonetext;
    @BindView(com.drametro.oillogistics.R.id.tv_home_add_route)
    TextView tvHomeAddRoute;
    private GoodsSourceListAdapter adapter;
    private List<GoodsSourceListBean> mList = new ArrayList<>();
    /**
     * Selects the request variant in `getDetailsData`: 1 sends location, 2 sends `route_flag`, and
     * 0 or any other value sends neither.
     */
    private int flagType;
    private boolean refreshed;
    private String locationLongitude;
    private String locationLatitude;
    /**
     * Forwarded as "type" to the add-route screen; it stays -1 unless `setmType` is called.
     */
    private int mType = -1;

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    @OnClick({com.drametro.oillogistics.R.id.tv_home_add_route})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.drametro.oillogistics.R.id.tv_home_add_route:
                // If the status check fails, the method returns and no screen opens.
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), true)) {//身份验证
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type",mType);
                ActivitySkipUtil.skip(getActivity(),AddRouteActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.fragment_home_goodssource;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check prevents a second registration when the activity is recreated, because
        // registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When arguments exist, their location values replace anything set earlier through the
        // setters, including with null if a key is absent.
        if (getArguments() != null) {
            flagType = getArguments().getInt("flagType");
            locationLongitude = getArguments().getString("locationLongitude");
            locationLatitude = getArguments().getString("locationLatitude");
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        // The adapter holds the same `mList` instance that responses fill, so
        // `notifyDataSetChanged` alone shows new data.
        adapter = new GoodsSourceListAdapter(getActivity(), mList,true);
        recyclerview.setAdapter(adapter);
        getDetailsData();
    }

    public void getDetailsData() {

        String url = "https://www.logistics.example/api/freight/freightList";
        String route_flag = null;
        String longitude = null;
        String latitude = null;

        switch (flagType) {
            case 0:

                break;
            case 1:
                longitude = locationLongitude;
                latitude = locationLatitude;
                // The request is skipped only when both longitude and latitude are empty; if
                // either one is present, the request runs.
                if (StringUtils.isNullOrEmpty(longitude) && StringUtils.isNullOrEmpty(locationLatitude)) {
                    none.setVisibility(View.VISIBLE);
                    // The panel is shown with this message and the method returns, so no request
                    // is sent.
                    nonetext.setText("\u60a8\u672a\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\uff0c\u5f00\u542f\u5b9a\u4f4d\u5c06\u4e3a\u60a8\u63d0\u4f9b\u66f4\u591a\u63a8\u8350");
                    return;
                } else {
                    none.setVisibility(View.GONE);
                    // The panel is hidden now, but this text is what shows if the response later
                    // comes back empty.
                    nonetext.setText("\u6682\u65e0\u9644\u8fd1\u63a8\u8350");
                }
                break;
            case 2:
                // This variant sends `route_flag` = "1", shows the add-route button, and makes any
                // links in the empty text clickable.
                nonetext.setText("\u6682\u65e0\u5e38\u8dd1\u63a8\u8350\uff0c\u8bf7\u6dfb\u52a0\u5e38\u8dd1\u8def\u7ebf");
                tvHomeAddRoute.setVisibility(View.VISIBLE);
                nonetext.setMovementMethod(LinkMovementMethod.getInstance());
                route_flag = "1";
                break;
            default:
                break;
        }
        // `page` is not declared in this class and is inherited from the base class; the page size
        // is fixed at 10 and `goods_status` at 1. Tagging with `this` lets requests be cancelled
        // by this fragment's tag.
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post(url)
                .tag(this)
                .params("page", page)
                .params("page_size", 10)
                .params("goods_status", 1)
                .params("route_flag", route_flag)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        // Page 1 replaces the list, while later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<GoodsSourceListBean> list = response.body().data;
                            mList.addAll(list);
                            // The null checks guard against a response that arrives after the
                            // views have been unbound.
                            if (none != null) {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            if (none != null) {
                                // Empty results show the panel only on page 1; an empty later page
                                // just means nothing more loaded, so the panel stays hidden.
                                if (page == 1) {
                                    none.setVisibility(View.VISIBLE);
                                } else {
                                    none.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Runs on the main thread, so `getDetailsData` can touch views directly; only event type 2
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeGoodsSourceEvent event) {
        switch (event.getType()) {
            case 2:
                getDetailsData();
                break;
            default:
                break;
        }
    }

}
