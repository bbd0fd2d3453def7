/*
 * Shows one category of keyword-search results (goods, car, trade, service or news) in a paged
 * list, picked by the "flag" argument. onActivityCreated reads the flag, wires the load-more
 * listener and lets initAdapter attach the one matching adapter. After that, getList routes every
 * load to the fetch method for that same flag. A SearchAttentionEvent from EventBus sets the
 * keyword and restarts at page 1, while load-more steps the page forward. Each fetch callback
 * clears its list on page 1, appends the rows, switches the empty view and the no-more-data
 * footer, and steps the page back on error.
 */
package com.drametro.oillogistics.fragment.homesearch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.drametro.oillogistics.bean.main.CarSourceBean;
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
 * Keeps one backing list per category, but in any one instance only the list and adapter picked by
 * flag are used. The page counter and pageSize used by the requests are inherited from
 * BaseFragment.
 */
public class HomeSearchListFragment extends BaseFragment {

    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(com.drametro.oillogistics.R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Empty-state view. It is shown only when page 1 comes back with no rows, and hidden whenever
     * rows arrive.
     */
    @BindView(R.id.none)
    LinearLayout none;

    /**
     * Only the adapter that matches flag is created; the other four stay null. Each fetch callback
     * may therefore touch only its own adapter.
     */
    private GoodsSourceListAdapter goodsAdapter;
    private CarSourceListAdapter carAdapter;
    private CarServiceListAdapter serviceAdapter;
    private TradeListAdapter tradeAdapter;
    InformationListAdapter newsAdapter;

    /**
     * Sent as the search term with every request. It stays unset until the first
     * SearchAttentionEvent arrives.
     */
    private String key;//关键字

    /**
     * Each list is handed to its adapter once and afterwards only cleared or appended to, never
     * replaced. The click handlers index into these same lists by adapter position.
     */
    private ArrayList<CarSourceListBean> carList = new ArrayList<>();
    private ArrayList<GoodsSourceListBean> goodsList = new ArrayList<>();
    private ArrayList<TradeListBean> tradeList = new ArrayList<>();
    private ArrayList<NewsListBean> newsList = new ArrayList<>();
    private ArrayList<CarServiceBean> serviceList = new ArrayList<>();

    /**
     * Read once from the arguments; if there are no arguments it stays 0. A value outside 0–4
     * leaves the RecyclerView without an adapter and makes getList do nothing.
     */
    private int flag;//0货源，1车源，2交易，3服务，4新闻

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered guard stops a second registration if this method runs again on the same
        // instance, which EventBus would reject. onDestroy is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }

        // Pull-to-refresh is turned off, so loads come from load-more and from onSearch, not from
        // a user pull.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before fetching. If that page fails, onError steps it back,
                // so the next load-more asks for the same page again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);

        // Must run after flag is read above, because the adapter is chosen from it.
        initAdapter();
    }

    /**
     * Builds the adapter for the current flag over its backing list and sets per-item clicks that
     * open a detail screen with the row's id in a Bundle.
     */
    private void initAdapter() {
        switch (flag) {
            case 0:
                goodsAdapter = new GoodsSourceListAdapter(getActivity(), goodsList);
                recyclerview.setAdapter(goodsAdapter);
                break;
            case 1:
                carAdapter = new CarSourceListAdapter(carList);
                carAdapter.setCan(false);
                recyclerview.setAdapter(carAdapter);

                carAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // If the status check returns false the tap is ignored. The news list below
                    // skips this check.
                    if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // The trip id travels as an int under "trip_id".
                    bundle.putInt("trip_id", carList.get(position).getTrip_id());
                    ActivitySkipUtil.skip(getActivity(), DetailsCarSourceActivity.class, bundle);
                });
                break;
            case 2:
                tradeAdapter = new TradeListAdapter(tradeList);
                recyclerview.setAdapter(tradeAdapter);

                tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                            return;
                        }

                        TradeListBean bean = tradeList.get(position);
                        Bundle bundle = new Bundle();
                        // The id is sent as a String here, while the service list sends an int
                        // under the same "id" key.
                        bundle.putString("id", bean.getId() + "");
                        // Routing: status 3 opens one of two detail screens, chosen by whether
                        // purchase_type is 1 or anything else. Every other status opens the
                        // product details.
                        if (bean.getStatus() == 3) {
                            if (bean.getPurchase_type() == 1) {
                                //自己购买
                                ActivitySkipUtil.skip(getActivity(), DetailsSelfTradeActivity.class, bundle);
                            } else {
                                //集采详情
                                ActivitySkipUtil.skip(getActivity(), DetailsBlockTradeDetailsActivity.class, bundle);
                            }
                        } else {
                            //交易产品详情
                            ActivitySkipUtil.skip(getActivity(), DetailsProductActivity.class, bundle);
                        }
                    }
                });
                break;
            case 3:
                serviceAdapter = new CarServiceListAdapter(serviceList);
                recyclerview.setAdapter(serviceAdapter);

                serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        // The service id is put as an int, unlike the String id used for trade
                        // rows.
                        bundle.putInt("id", serviceList.get(position).getService_id());
                        ActivitySkipUtil.skip(getActivity(), DetailsServiceActivity.class, bundle);
                    }
                });
                break;
            case 4:
                newsAdapter = new InformationListAdapter(newsList);
                recyclerview.setAdapter(newsAdapter);

                newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The news id is turned into a String under "inforID".
                        bundle.putString("inforID", newsList.get(position).getId() + "");
                        ActivitySkipUtil.skip(getActivity(), InformationDetailsActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * Dispatches on the same flag as initAdapter, so each fetch fills the list whose adapter is
     * attached. It is called only from the load-more listener and from onSearch.
     */
    private void getList() {
        switch (flag) {
            case 0:
                getGoodsList();
                break;
            case 1:
                getCarsList();
                break;
            case 2:
                getTradeList();
                break;
            case 3:
                getServiceList();
                break;
            case 4:
                getNewsList();
                break;
        }
    }

    /**
     * Fetches one page of services. Unlike the other fetches, it sends the term as "keywords", and
     * its onFinish closes the refresh at once and delays the end of load-more by 500 ms.
     */
    private void getServiceList() {
        // Tagging with this fragment lets onSearch cancel the request through cancelTag.
        OkGo.<BaseResponse<List<CarServiceBean>>>post("https://www.oil-app.example/api/service/list")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .params("keywords", key)
                .execute(new DialogCallback<BaseResponse<List<CarServiceBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CarServiceBean>>> response) {
                        // Page 1 means a new search, so old rows are dropped before the new ones
                        // are appended. Later pages only append.
                        if (page == 1) {
                            serviceList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<CarServiceBean> data = response.body().data;
                            serviceList.addAll(data);
                            none.setVisibility(View.GONE);
                            // Fewer than 10 rows is treated as the last page. For example, 7 rows
                            // end load-more, while 10 rows turn it back on with
                            // setNoMoreData(false). The threshold is a fixed 10 and is not read
                            // from pageSize.
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();//影响加载，不显示加载更多了
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // Empty or null data also ends load-more. The empty view shows only on
                            // page 1, so an empty later page leaves the rows already loaded on
                            // screen.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        // The adapter is notified on every success, including an empty page 1, so
                        // cleared rows disappear.
                        serviceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<CarServiceBean>>> response) {
                        super.onError(response);
                        // Example: load-more raised page from 2 to 3 and the call failed, so page
                        // goes back to 2 and the next load-more asks for page 3 again. Page 1 is
                        // never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the refresh and load-more
                        // indicators are always closed.
                        smartRefresh.finishRefresh();//刷新完成
                        smartRefresh.finishLoadMore(500);//加载更多
                    }
                });
    }

    /**
     * Fetches one page of news with GET, sending the term under "key". Success and error handling
     * match the service fetch.
     */
    private void getNewsList() {
        OkGo.<BaseResponse<List<NewsListBean>>>get("https://www.oil-app.example/api/index/infoSearch")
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
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<NewsListBean> data = response.body().data;
                            newsList.addAll(data);
                            none.setVisibility(View.GONE);
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();//影响加载，不显示加载更多了
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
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
                        // Here the refresh indicator closes after a 1000 ms delay and load-more is
                        // ended as successful. The trade, goods and car fetches end the same way.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * 获取交易列表
     */
    private void getTradeList() {
        // Fetches one page of trade rows. The page-1 clear, the 10-row last-page test and the page
        // step-back on error work as in the service fetch.
        OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.oil-app.example/api/to_goods/index")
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
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<TradeListBean> data = response.body().data;
                            tradeList.addAll(data);
                            none.setVisibility(View.GONE);
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();//影响加载，不显示加载更多了
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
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
     * 获取货源列表
     */
    private void getGoodsList() {
        // Fetches one page of goods, with the same paging and empty-view handling as the other
        // fetches.
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.oil-app.example/api/freight/freightList")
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
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<GoodsSourceListBean> data = response.body().data;
                            goodsList.addAll(data);
                            none.setVisibility(View.GONE);
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();//影响加载，不显示加载更多了
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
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
     * 获取车源列表
     */
    private void getCarsList() {
        // The car endpoint returns a wrapper object, so its rows come from data.getList(). Both
        // the wrapper and the inner list are checked for null before use.
        OkGo.<BaseResponse<CarSourceBean>>post("https://www.oil-app.example/api/trip/tripList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .params("key", key)
                .execute(new DialogCallback<BaseResponse<CarSourceBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CarSourceBean>> response) {
                        if (page == 1) {
                            carList.clear();
                        }
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            List<CarSourceListBean> data = response.body().data.getList();
                            carList.addAll(data);
                            none.setVisibility(View.GONE);
                            // The last-page test counts the inner list, not the wrapper.
                            if (response.body().data.getList().size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();//影响加载，不显示加载更多了
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        carAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<CarSourceBean>> response) {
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
     * 搜索关键字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchAttentionEvent bean) {
        // Cancels any request still tagged with this fragment, so a page for the old keyword does
        // not land in the list being rebuilt.
        OkGo.getInstance().cancelTag(this);
        this.key = bean.getKey();
        // Scrolls to the top and resets page to 1, so the fetch callback takes its page-1 branch
        // and clears the old results.
        recyclerview.scrollToPosition(0);
        page = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onActivityCreated, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        // Layout that holds the recyclerview, smart_refresh and none views bound above.
        return com.drametro.oillogistics.R.layout.fragment_my_list;
    }
}
