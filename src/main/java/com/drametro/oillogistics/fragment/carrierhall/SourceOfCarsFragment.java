/*
 * Loads a paged list of trips from a POST endpoint and shows it inside a pull-to-refresh layout,
 * filtered by a start place and an end place picked from two city pickers. Picker callbacks and
 * the swap button write the eight filter strings and then call autoRefresh. That fires onRefresh,
 * which resets page to 1 and runs getCarsList, while load-more raises page and runs it again.
 * getCarsList replaces or appends mList depending on page and toggles the empty view, and onError
 * rolls page back. Tapping a row opens the detail screen with that row's trip id.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsCarSourceActivity;
import com.drametro.oillogistics.adapter.mainproduct.CarSourceListAdapter;
import com.drametro.oillogistics.bean.main.CarSourceBean;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.myPopup.TwoSelectCityPop;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceOfCarsFragment extends Fragment {

    @BindView(R.id.tv_start)
    TextView stTv;
    @BindView(R.id.tv_end)
    TextView edTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Empty-state view; getCarsList shows it only when page 1 comes back with no rows.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    /**
     * The refresh layout drives both refresh and load-more, and its listener is the only code that
     * changes page before a request.
     */
    @BindView(2131298041)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Both pickers get the same province/city data; which one a label opens depends on changeType,
     * as the click listeners below show.
     */
    private TwoSelectCityPop stTwoSelectCityPop, enTwoSelectCityPop;
    /**
     * Stays 0 until the first refresh, then is set to 1 on refresh, raised by 1 on load-more and
     * lowered by 1 when a load-more request fails.
     */
    private int page;

    /**
     * Backing rows for the adapter: cleared when page 1 arrives and appended to on later pages.
     */
    List<CarSourceListBean> mList = new ArrayList<>();

    CarSourceListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_child_carslist_main, container, false);

        // Must run before initView, because initView dereferences every @BindView field.
        ButterKnife.bind(this, view);

        initView();


        return view;
    }

    private void initView() {
        // Lets load-more fire even when the rows do not fill the screen, so a short first page can
        // still ask for page 2 until no-more-data is set.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request goes out; onError takes it back so the
                // next load-more retries the same page.
                page++;
                getCarsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getCarsList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // sp is the province name and cp the city name: level 0 shows the province on the label,
        // any other level shows the city. In changeType 1 this picker is opened from the start
        // label and writes the start fields; after a swap it is opened from the end label and
        // writes the end fields. Both branches end in autoRefresh, so the list reloads from page 1
        // with the new filter.
        stTwoSelectCityPop = new TwoSelectCityPop(getActivity(), "选择:", SharedPreUtil.getInstance().getPCTwoListData(), new TwoSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String sp, String cp, int proid, int level) {
                if (changeType == 1){
                    MobclickAgent.onEvent(getActivity(), "c_rise");
                    if (level == 0) {
                        stTv.setText(sp);
                    } else {
                        stTv.setText(cp);
                    }
                    sprovince = sp;
                    scity = cp;
                    // Ids are sent as strings, so proid 12 becomes "12".
                    sprov_id =  proid+"";
                    scity_id =  level+"";
                    smartRefreshLayout.autoRefresh();
                }else {
                    MobclickAgent.onEvent(getActivity(), "c_end");
                    if (level == 0) {
                        edTv.setText(sp);
                    } else {
                        edTv.setText(cp);
                    }
                    eprovince = sp;
                    ecity = cp;
                    eprov_id =  proid+"";
                    ecity_id =  level+"";
                    smartRefreshLayout.autoRefresh();
                }
            }
        });

        // Mirror of the first picker: in changeType 1 it fills the end fields, and after a swap it
        // fills the start fields.
        enTwoSelectCityPop = new TwoSelectCityPop(getActivity(), "选择:", SharedPreUtil.getInstance().getPCTwoListData(), new TwoSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String sp, String cp, int proid, int level) {
                if (changeType == 1) {
                    MobclickAgent.onEvent(getActivity(), "c_end");
                    if (level == 0) {
                        edTv.setText(sp);
                    } else {
                        edTv.setText(cp);
                    }
                    eprovince = sp;
                    ecity = cp;
                    eprov_id = proid + "";
                    ecity_id = level + "";
                    smartRefreshLayout.autoRefresh();
                } else {
                    MobclickAgent.onEvent(getActivity(), "c_rise");
                    if (level == 0) {
                        stTv.setText(sp);
                    } else {
                        stTv.setText(cp);
                    }
                    sprovince = sp;
                    scity = cp;
                    sprov_id = proid + "";
                    scity_id = level + "";
                    smartRefreshLayout.autoRefresh();
                }
            }
        });

        // Traced for changeType 2: the start label opens enTwoSelectCityPop, whose else branch
        // writes stTv and the start fields. Tapping the start label therefore always updates the
        // start filter, and changeType only chooses which picker instance appears.
        stTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeType == 1){
                    stTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }else{
                    enTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }
            }
        });
        edTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeType == 1){
                    enTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }else{
                    stTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }
            }
        });
        // Swaps the start and end filters. Example: start "A" with id 3 and end "B" with id 7
        // become start "B"/7 and end "A"/3. changeType flips as well, so each label now opens the
        // other picker, and the list reloads.
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeType == 1) {
                    changeType = 2;
                } else {
                    changeType = 1;
                }

                // Both texts are read before either label is overwritten; otherwise both labels
                // would end up with the same text.
                String sts = stTv.getText().toString();
                String sen = edTv.getText().toString();

                String provs = sprovince;
                String citys = scity;
                sprovince = eprovince;
                scity = ecity;
                eprovince = provs;
                ecity = citys;


                stTv.setText(sen);
                edTv.setText(sts);

                String psprov_id = sprov_id;
                String pscity_id = scity_id;

                sprov_id = eprov_id;
                scity_id = ecity_id;
                eprov_id = psprov_id;
                ecity_id = pscity_id;
                smartRefreshLayout.autoRefresh();
            }
        });
        adapter = new CarSourceListAdapter(mList);
        adapter.setCan(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // When checkClickStatus returns false, the tap is ignored and nothing is marked or opened.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                return;
            }
            CarSourceListBean item = (CarSourceListBean) adapter.getItem(position);
            // Marks the tapped row selected and redraws only that row before the detail screen
            // opens.
            item.setSelected(true);
            adapter.notifyItemChanged(position);
            Bundle bundle = new Bundle();
            // The trip id is read from mList at the same position as the tapped item.
            bundle.putInt("trip_id", mList.get(position).getTrip_id());
            ActivitySkipUtil.skip(getActivity(), DetailsCarSourceActivity.class, bundle);
        });
        // The first load also goes through onRefresh, so the first request asks for page 1, not
        // page 0.
        smartRefreshLayout.autoRefresh();
    }

    String sprovince = "";
    String scity = "";
    String eprovince ="";
    String ecity = "" ;
    String sprov_id ="";
    String scity_id = "" ;
    String eprov_id ="";
    String ecity_id = "" ;
    /**
     * Flipped between 1 and 2 by the swap button and read by the label clicks and the picker
     * callbacks.
     */
    int changeType = 1;//1正序

    /**
     * Sends the four place ids as they stand, together with page and a fixed page size of 10.
     */
    private void getCarsList() {
        OkGo.<BaseResponse<CarSourceBean>>post("https://www.app-backend.example/api/trip/tripList")
                .tag(this)
                .params("start_province_id", sprov_id)
                .params("start_city_id", scity_id)
                .params("end_province_id", eprov_id)
                .params("end_city_id", ecity_id)
                .params("page", page)
                .params("page_size", 10)
                .execute(new DialogCallback<BaseResponse<CarSourceBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CarSourceBean>> response) {
                        // Page 1 replaces the list; any later page is appended to what is already
                        // shown.
                        if (page == 1) {
                            mList.clear();
                        }

                        if (response.body().data != null && response.body().data.getList().size() > 0) {
                            List<CarSourceListBean> list = response.body().data.getList();
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // A short page marks the end. Example: page 3 returns 4 rows, they are
                            // appended and load-more is closed. A full page of 10 re-opens
                            // load-more.
                            if (response.body().data.getList().size() < 10) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // Null or empty data also closes load-more. The empty view shows only
                            // on page 1, so an empty later page keeps the loaded rows visible.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }

                        // A full redraw covers both the cleared-list case and the appended-rows
                        // case.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<CarSourceBean>> response) {
                        super.onError(response);
                        // Undoes the onLoadMore increment; page 1 is left as it is.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so both indicators always
                        // stop; the refresh indicator closes after a 1000 ms delay.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }
}
