/*
 * Loads a paged list of trips filtered by start and end province and city, and lets the user pick
 * each end from a drop-down city picker, swap the two ends, pull to refresh and scroll for more
 * pages. Each pick, swap or refresh sets page to 1 and calls search(), which posts the four filter
 * ids with the page and a page size of 10, then merges the reply into mList, the list the adapter
 * draws. The picker callbacks, the swap button and search() all share the start and end name and
 * id fields, the inherited page and canLoad fields, and changeType, which decides which popup
 * writes which end.
 */
package com.drametro.oillogistics.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsCarSourceActivity;
import com.drametro.oillogistics.adapter.mainproduct.CarSourceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.main.CarSourceBean;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.TwoSelectCityPop;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeCarSourceActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_start)
    TextView stTv;
    @BindView(R.id.tv_end)
    TextView edTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Empty-state view. Its id comes from the xpopup library's R class, not the app's, so the
     * layout must use that id.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;

    CarSourceListAdapter adapter;
    /**
     * Rows behind the adapter. search() clears it for page 1 and appends later pages, and item
     * clicks index into it by position.
     */
    List<CarSourceListBean> mList = new ArrayList<>();

    /**
     * Both pickers are built over the same province and city data. Whether a popup writes the
     * start or the end fields depends on changeType at the moment the user picks.
     */
    private TwoSelectCityPop stTwoSelectCityPop;
    private TwoSelectCityPop enTwoSelectCityPop;

    int changeType = 1;//1: start/end in normal order, 2: start and end swapped
    @Override
    protected int setLayout() {
        return R.layout.activity_home_carsource;
    }

    @Override
    protected void initData() {

    }

    /**
     * Current route filter. The names are kept so a swap can move them, and the ids are sent by
     * search(). The ids stay empty strings until a pick stores the number as text.
     */
    String sprovince = "";
    String scity = "";
    String eprovince = "";
    String ecity = "";
    String sprov_id = "";
    String scity_id = "";
    String eprov_id = "";
    String ecity_id = "";

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Logs a Umeng analytics event each time the screen is set up.
        MobclickAgent.onEvent(this,"c_car");

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        // With changeType 1 this popup fills the start fields, and with 2 it fills the end fields.
        // Example: pick city A here as the start, then swap. changeType becomes 2 and A now sits
        // under the end label. Tapping the end label opens this same popup, and its next pick
        // writes the end fields.
        stTwoSelectCityPop = new TwoSelectCityPop(this, "选择:", SharedPreUtil.getInstance().getPCTwoListData(), ((province, city, pro_id, city_id) -> {
            if(changeType==1){
                MobclickAgent.onEvent(HomeCarSourceActivity.this,"c_rise");
                // When city_id is 0 the label shows the province name instead of the city, but
                // both ids are still stored.
                if(city_id==0){
                    stTv.setText(province);
                }else{
                    stTv.setText(city);
                }

                sprovince=province;
                scity=city;
                sprov_id=pro_id+"";
                scity_id=city_id+"";
                // Any filter change restarts paging so search() clears the old rows before adding
                // new ones.
                page=1;
                search();

            }else{
                MobclickAgent.onEvent(HomeCarSourceActivity.this,"c_end");
                if(city_id==0){
                    edTv.setText(province);
                }else{
                    edTv.setText(city);
                }
                eprovince=province;
                ecity=city;
                eprov_id=pro_id+"";
                ecity_id=city_id+"";
                page=1;
                search();
            }
        }));
        // Mirror of the start popup: with changeType 1 it fills the end fields, and with 2 it
        // fills the start fields.
        enTwoSelectCityPop = new TwoSelectCityPop(this, "选择:", SharedPreUtil.getInstance().getPCTwoListData(), ((province, city, pro_id, city_id) -> {
            if(changeType==1){
                MobclickAgent.onEvent(HomeCarSourceActivity.this,"c_end");
                if(city_id==0){
                    edTv.setText(province);
                }else{
                    edTv.setText(city);
                }
                eprovince=province;
                ecity=city;
                eprov_id=pro_id+"";
                ecity_id=city_id+"";
                page=1;
                search();
            }else{
                MobclickAgent.onEvent(HomeCarSourceActivity.this,"c_rise");
                if(city_id==0){
                    stTv.setText(province);
                }else{
                    stTv.setText(city);
                }
                sprovince=province;
                scity=city;
                sprov_id=pro_id+"";
                scity_id=city_id+"";
                page=1;
                search();
            }
        }));

        // Each label opens the popup that currently writes its own fields, so label, popup and
        // fields stay in step after any number of swaps.
        stTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeType==1){
                    stTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }else{
                    enTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }
            }
        });
        edTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeType==1){
                    enTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }else{
                    stTwoSelectCityPop.showAsDropDown(ll_search, 0, 0);
                }
            }
        });

        // Swaps the two ends. It flips changeType so the pickers follow their labels, exchanges
        // the label texts, names and ids, then reloads from page 1 with the reversed route.
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeType==1){
                    changeType = 2;
                }else{
                    changeType = 1;
                }
                // Both texts are read before either label is set. Setting one first would
                // overwrite a value that is still needed.
                String ss = stTv.getText().toString();
                String ee = edTv.getText().toString();
                String sp = sprovince;
                String sc = scity;
                sprovince = eprovince;
                scity = ecity;
                eprovince = sp;
                ecity = sc;
                stTv.setText(ee);
                edTv.setText(ss);

                String spi = sprov_id;
                String sci = scity_id;
                sprov_id = eprov_id;
                scity_id = ecity_id;
                eprov_id = spi;
                ecity_id = sci;
                page=1;
                search();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                search();
            }
        });
        // Loading more advances the inherited page counter only while canLoad is true. An empty
        // reply sets canLoad to false and also disables load-more.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(canLoad){
                    page=page+1;
                    search();
                }
            }
        });

        // Every row is drawn from mList.
        adapter = new CarSourceListAdapter(mList);
        adapter.setCan(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Taps go through the status check first. If it fails, nothing opens. Otherwise the tapped
        // row's trip_id is passed to the detail screen in a Bundle.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!JudgeStatusUtils.checkClickStatus(HomeCarSourceActivity.this, false)) return;
            Bundle bundle = new Bundle();
            bundle.putInt("trip_id",mList.get(position).getTrip_id());
            ActivitySkipUtil.skip(HomeCarSourceActivity.this, DetailsCarSourceActivity.class,bundle);
        });
        // First load, before any pick, so it sends the ids in their initial empty state.
        search();
        BaseApplication.getInstance().resetCityData(HomeCarSourceActivity.this,2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row from mList each time the screen returns to the foreground.
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the current filter ids, page and a page size of 10. The reply's list replaces mList on
     * page 1 and is appended on later pages. It also sets canLoad, the load-more switch, the empty
     * view and the adapter's no-more footer.
     */
    private void search(){
        OkGo.<BaseResponse<CarSourceBean>>post("https://www.oillogistics.example/api/trip/tripList")
                .tag(this)                               //请求的 tag, 主要用于取消对应的请求
                .params("start_province_id",sprov_id)
                .params("start_city_id",scity_id)
                .params("end_province_id",eprov_id)
                .params("end_city_id",ecity_id)
                .params("page",page)
                .params("page_size",10)
                .execute(new DialogCallback<BaseResponse<CarSourceBean>>(HomeCarSourceActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CarSourceBean>> response) {
                        // page is read when the reply arrives, so a reply for page 1 always
                        // replaces the old rows.
                        if(page==1) mList.clear();
                        // A missing or empty list ends paging: canLoad turns false and load-more
                        // is disabled until a later non-empty reply turns it back on.
                        if (response.body().data == null || response.body().data.getList().size() <= 0) {
                            canLoad = false;
                            smartRefreshLayout.setEnableLoadMore(false);

                            // The empty view shows only when the first page is empty. An empty
                            // later page keeps the rows already loaded.
                            if(page==1) {
                                none.setVisibility(View.VISIBLE);
                            }else{
                                none.setVisibility(View.GONE);
                            }
                        }else{
                            List<CarSourceListBean> list = response.body().data.getList();
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                        // The footer appears only once more than 10 rows are loaded and the last
                        // reply was short. Example: page 1 brings 10 and page 2 brings 4, so there
                        // are 14 rows and 4 < 10, which shows it. A first page of 7 gives 7 rows,
                        // which is not over 10, so no footer.
                        if(mList.size()>10&&(response.body().data == null || response.body().data.getList().size()<10)) {
                            adapter.setShowNoMore(true);
                        }else{
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh animation after a 1000 ms delay and marks load-more as
                        // finished, whichever request just completed.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                        super.onFinish();
                    }
                });
    }


}
