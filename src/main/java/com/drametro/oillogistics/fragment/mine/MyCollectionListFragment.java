/*
 * Shows one category of the user's saved items in a paged pull-to-refresh list: goods sources,
 * vehicle sources, trades, after-sale vehicle services or news, chosen by the "flag" argument.
 * initAdapter attaches one adapter and its click handler for that category. getList sends every
 * refresh, load-more and search to the matching request, and all five requests share the page
 * counter, the refresh layout and the empty-state view. Each response callback clears the list on
 * page 1, appends the items, sets the empty view and the no-more-data state, then redraws. In
 * search mode ("isSearch" argument) pulling is off and nothing loads until a SearchAttentionEvent
 * supplies a key through EventBus.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.InformationDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsCarSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsServiceActivity;
import com.drametro.oillogistics.adapter.CarServiceListAdapter;
import com.drametro.oillogistics.adapter.mainproduct.CarSourceListAdapter;
import com.drametro.oillogistics.adapter.mainproduct.GoodsSourceListAdapter;
import com.drametro.oillogistics.adapter.mainproduct.InformationListAdapter;
import com.drametro.oillogistics.adapter.mainproduct.TradeListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.main.NewsListBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.SearchAttentionEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：我的收藏-收藏品列表
 */
public class MyCollectionListFragment extends BaseFragment {

    /**
     * The three view fields below are filled by MyCollectionListFragment_ViewBinding and set back
     * to null by its unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Empty-state view, made visible only when the first page comes back empty and hidden again
     * when any page brings items or a later page is empty.
     */
    @BindView(R.id.none)
    LinearLayout none;

    //收藏品标识 0货源  1车源  2交易  3车后服务  4资讯
    private int flag;

    /**
     * When true the fragment acts as a search result list: pull-to-refresh is disabled, no
     * automatic first load happens, and onSearch is the only thing that starts requests.
     */
    private boolean isSearch;
    /**
     * Sent as the "key" parameter on every request; it stays null until the first
     * SearchAttentionEvent, so lists outside search mode pass null.
     */
    private String key;

    /**
     * Each category has its own list and adapter, but only the pair matching flag is ever set up,
     * so the other adapters stay null; the request callbacks change these lists in place and then
     * redraw the matching adapter.
     */
    private ArrayList<CarSourceListBean> carList = new ArrayList<>();
    private CarSourceListAdapter carAdapter;
    private ArrayList<GoodsSourceListBean> goodsList = new ArrayList<>();
    private GoodsSourceListAdapter goodsAdapter;
    private ArrayList<TradeListBean> tradeList = new ArrayList<>();
    private TradeListAdapter tradeAdapter;
    private ArrayList<NewsListBean> newsList = new ArrayList<>();
    InformationListAdapter newsAdapter;
    private ArrayList<CarServiceBean> serviceList = new ArrayList<>();
    private CarServiceListAdapter serviceAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Arguments are read before the adapter is installed and before the first load, because
        // initAdapter and getList both branch on flag.
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so this check stops a second
        // pass through onActivityCreated from failing; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments flag stays 0 and isSearch stays false, so the fragment falls back to a
        // goods list that loads at once.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
            isSearch = getArguments().getBoolean("isSearch");
        }
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request and lowered again if it fails, so each
                // load-more asks for the next page not yet shown.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes the success callback clear the list
                // before adding the new results.
                page = 1;
                getList();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        initAdapter();
        // autoRefresh fires onRefresh, so the first page loads through the same path as a manual
        // pull; in search mode the list stays empty until onSearch runs.
        if (!isSearch) {
            smartRefresh.autoRefresh();
        } else {
            smartRefresh.setEnableRefresh(false);
        }
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        // Only the branch matching flag runs, so exactly one adapter is attached; a flag outside 0
        // to 4 leaves the list without an adapter, and getList then sends no request either.
        switch (flag) {
            case 1:
                //车源
                carAdapter = new CarSourceListAdapter(carList);
                carAdapter.setCan(false);
                recyclerview.setAdapter(carAdapter);
                // A click is dropped when JudgeStatusUtils.checkClickStatus returns false;
                // otherwise the tapped entry's trip_id opens the vehicle source details.
                carAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("trip_id", carList.get(position).getTrip_id());
                    ActivitySkipUtil.skip(getActivity(), DetailsCarSourceActivity.class, bundle);
                });
                break;
            case 0:
                //货源
                goodsAdapter = new GoodsSourceListAdapter(getActivity(), goodsList);
                recyclerview.setAdapter(goodsAdapter);
                break;
            case 2:
                //交易
                tradeAdapter = new TradeListAdapter(tradeList);
                recyclerview.setAdapter(tradeAdapter);
                // Trade clicks pass the id as a string and choose the screen from the entry.
                // Status 3 with purchase_type 1 opens DetailsSelfTradeActivity, and status 3 with
                // any other purchase_type opens DetailsBlockTradeDetailsActivity. Any other status
                // opens DetailsProductActivity, so status 2 goes to product details whatever the
                // purchase type.
                tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!JudgeStatusUtils.checkClickStatus(getActivity(), false))
                            return;
                        TradeListBean bean = tradeList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId() + "");
                        if (bean.getStatus() == 3) {
                            if (bean.getPurchase_type() == 1) {
                                ActivitySkipUtil.skip(getActivity(), DetailsSelfTradeActivity.class, bundle);
                            } else {
                                ActivitySkipUtil.skip(getActivity(), DetailsBlockTradeDetailsActivity.class, bundle);
                            }
                        } else {
                            ActivitySkipUtil.skip(getActivity(), DetailsProductActivity.class, bundle);
                        }
                    }
                });
                break;
            case 3:
                //车后服务
                serviceAdapter = new CarServiceListAdapter(serviceList);
                recyclerview.setAdapter(serviceAdapter);
                // Service clicks run no status check and put service_id under "id" as an int,
                // while trade clicks put "id" as a string.
                serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", serviceList.get(position).getService_id());
                        ActivitySkipUtil.skip(getActivity(), DetailsServiceActivity.class, bundle);
                    }
                });
                break;
            case 4:
                //资讯
                newsAdapter = new InformationListAdapter(newsList);
                recyclerview.setAdapter(newsAdapter);
                // News clicks also run no status check and pass the entry id as a string under
                // "inforID".
                newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("inforID", "" + newsList.get(position).getId());
                        ActivitySkipUtil.skip(getActivity(), InformationDetailsActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Dispatches on the same flag values as initAdapter, so each request fills the list whose
        // adapter is attached; callers set page before calling it.
        switch (flag) {
            case 1:
                //车源
                getCarsList();
                break;
            case 0:
                //货源
                getGoodsList();
                break;
            case 2:
                //交易
                getTradeList();
                break;
            case 3:
                //车后服务
                getServiceList();
                break;
            case 4:
                //资讯
                getNewsList();
                break;
        }
    }

    /**
     * 获取车后服务收藏列表
     */
    private void getServiceList() {
        // Sends a GET for saved services, tagged with this fragment so onSearch can cancel it. The
        // callback below is repeated almost line for line in the other four loaders, so any change
        // to paging or empty-state handling has to be made in all five.
        OkGo.<BaseResponse<List<CarServiceBean>>>get("https://www.app-server.example/api/collection/serviceList")
                .tag(this)
                .params("key", key)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<CarServiceBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CarServiceBean>>> response) {
                        // Page 1 replaces the list and later pages append. The clear runs even
                        // when the response turns out empty, so a refresh with no results leaves
                        // an empty list.
                        if (page == 1) {
                            serviceList.clear();
                        }
                        // A null or empty page always ends load-more. The empty view appears only
                        // on page 1, because on a later page the earlier items are still on
                        // screen.
                        if (response.body().data == null || response.body().data.size() <= 0) { //没有更多数据了
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            List<CarServiceBean> data = response.body().data;
                            serviceList.addAll(data);
                            none.setVisibility(View.GONE);
                            //不足一页时标记没有更多数据
                            if (response.body().data.size() < 10) {
                                // Example: 7 items on page 2 are appended and the footer then
                                // reports no more data. Exactly 10 items reset the flag so another
                                // load-more is allowed; if that next page is empty, paging ends
                                // there.
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        }
                        // Runs on both branches so that a page-1 clear is drawn even when nothing
                        // came back.
                        serviceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<CarServiceBean>>> response) {
                        super.onError(response);
                        // Only a load-more page is rolled back on failure. Failing at page 3
                        // returns page to 2, so the next pull retries 3. A failed refresh stays at
                        // page 1 and keeps the old list, because onSuccess never ran to clear it.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run after success or failure, whichever gesture
                        // started the request, so neither header nor footer keeps spinning; the
                        // header closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * 获取资讯收藏列表
     */
    private void getNewsList() {
        // Same flow as the service loader, sent as a GET to the news endpoint, and it redraws
        // newsAdapter.
        OkGo.<BaseResponse<List<NewsListBean>>>get("https://www.app-server.example/api/collection/infoList")
                .tag(this)
                .params("page", page)
                .params("key", key)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<NewsListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<NewsListBean>>> response) {
                        if (page == 1) {
                            newsList.clear();
                        }
                        if (response.body().data == null || response.body().data.size() <= 0) { //没有更多数据了
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            List<NewsListBean> data = response.body().data;
                            newsList.addAll(data);
                            none.setVisibility(View.GONE);
                            //不足一页时标记没有更多数据
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        }
                        newsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<NewsListBean>>> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * 获取交易收藏列表
     */
    private void getTradeList() {
        // Same flow, sent as a POST to the trade endpoint, and it redraws tradeAdapter.
        OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.app-server.example/api/collection/productList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .params("key", key)
                .execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<TradeListBean>>> response) {
                        if (page == 1) {
                            tradeList.clear();
                        }
                        if (response.body().data == null || response.body().data == null || response.body().data.size() <= 0) { //没有更多数据了
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            List<TradeListBean> data = response.body().data;
                            tradeList.addAll(data);
                            none.setVisibility(View.GONE);
                            //不足一页时标记没有更多数据
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        }
                        tradeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<TradeListBean>>> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * 获取货源收藏列表
     */
    private void getGoodsList() {
        // Same flow, sent as a POST to the goods endpoint, and it redraws goodsAdapter.
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.app-server.example/api/collection/freightList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .params("key", key)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (response.body().data == null || response.body().data.size() <= 0) { //没有更多数据了
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            List<GoodsSourceListBean> data = response.body().data;
                            goodsList.addAll(data);
                            none.setVisibility(View.GONE);
                            //不足一页时标记没有更多数据
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * 获取车源收藏列表
     */
    private void getCarsList() {
        // Same flow, sent as a POST to the vehicle source endpoint; here the empty view is hidden
        // before the items are appended, with the same visible result.
        OkGo.<BaseResponse<List<CarSourceListBean>>>post("https://www.app-server.example/api/collection/tripList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .params("key", key)
                .execute(new DialogCallback<BaseResponse<List<CarSourceListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CarSourceListBean>>> response) {
                        if (page == 1) {
                            carList.clear();
                        }
                        if (response.body().data == null || response.body().data.size() <= 0) { //没有更多数据了
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            none.setVisibility(View.GONE);
                            List<CarSourceListBean> data = response.body().data;
                            carList.addAll(data);
                            //不足一页时标记没有更多数据
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        }
                        carAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<CarSourceListBean>>> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * Delivered on the main thread, so it may touch views directly. It does nothing unless
     * isSearch is set. Otherwise it stores the new key, jumps to the top and cancels any request
     * still running for this fragment, so a late answer for the old key cannot clear or extend the
     * list. It then loads page 1 for the new key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchAttentionEvent event) {
        if (isSearch) {
            key = event.getKey();
            recyclerview.scrollToPosition(0);
            OkGo.getInstance().cancelTag(this);
            page = 1;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so the bus no longer holds this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
