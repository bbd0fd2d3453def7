/*
 * Shows one of five history lists (goods sources, car sources, trade products, car services or
 * news) in a paged, pull-to-refresh RecyclerView; the "flag" argument picks which one, once.
 * onActivityCreated reads the flag and wires the refresh layout. It then has initAdapter build the
 * matching adapter and click routing, and starts an automatic refresh. Each refresh or load-more
 * gesture goes through getList to one of five loaders, which request the inherited page and
 * pageSize, replace or append rows, and update the empty view and the no-more-data state. All
 * loaders share the page counter and the refresh layout, and a SearchAttentionEvent restarts the
 * list from page 1.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

public class MyHistoryListFragment extends BaseFragment {
    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.drametro.oillogistics.R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Empty-state layout, shown only when a request for page 1 comes back with no rows.
     */
    @BindView(R.id.none)
    LinearLayout none;

    /**
     * Backing lists handed to the adapters. Only the one matching flag is used. Loaders change it
     * in place and then notify the adapter, so these references must not be replaced.
     */
    private ArrayList<CarSourceListBean> carList = new ArrayList<>();
    private ArrayList<GoodsSourceListBean> goodsList = new ArrayList<>();
    private ArrayList<TradeListBean> tradeList = new ArrayList<>();
    private ArrayList<NewsListBean> newsList = new ArrayList<>();
    private ArrayList<CarServiceBean> serviceList = new ArrayList<>();
    /**
     * Selects the list: 0 goods, 1 car sources, 2 trade products, 3 services, 4 news. It stays 0
     * when no arguments are set. Any other value leaves the list without an adapter or requests.
     */
    private int flag;
    /**
     * Only the adapter for the current flag is created and the others stay null. Each loader calls
     * notifyDataSetChanged on its own adapter, so a loader may only run for its own flag.
     */
    private CarSourceListAdapter carAdapter;
    private GoodsSourceListAdapter goodsAdapter;
    private TradeListAdapter tradeAdapter;
    InformationListAdapter newsAdapter;
    private CarServiceListAdapter serviceAdapter;

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.fragment_my_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is read from the arguments Bundle here, so it must be set there before this
        // method runs.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        // The guard avoids a second registration if onActivityCreated runs again on the same
        // instance, which EventBus rejects with an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the shared page counter before loading; a failed request
                // steps it back in onError, so the same page is asked for again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the loader clear its list before adding
                // the new rows.
                page = 1;
                getList();

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that adapter changes do not alter its own size, so it does not
        // re-layout itself on each notify.
        recyclerview.setHasFixedSize(true);
        // The adapter must exist before autoRefresh, because the loader's success callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        // autoRefresh fires onRefresh, so the first page loads through the same path as a pull
        // gesture.
        smartRefresh.autoRefresh();

    }

    /**
     * Builds the adapter for the flag over its backing list and attaches a click handler that
     * opens a details screen with the row's id; flag 0 gets no click handler.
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
                    // The row opens only when JudgeStatusUtils.checkClickStatus passes; otherwise
                    // the click ends here.
                    if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The position indexes carList directly, which holds because the adapter was
                    // built over this same list.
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
                        // The numeric id is sent as a string under "id", whereas service rows send
                        // it as an int.
                        bundle.putString("id", bean.getId() + "");
                        // A status 3 row with purchase_type 1 opens DetailsSelfTradeActivity.
                        // Status 3 with any other purchase_type opens
                        // DetailsBlockTradeDetailsActivity. Every other status opens
                        // DetailsProductActivity; for example, status 2 with purchase_type 1 goes
                        // to the product screen.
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
                serviceAdapter = new CarServiceListAdapter(serviceList);
                recyclerview.setAdapter(serviceAdapter);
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
                newsAdapter = new InformationListAdapter(newsList);
                recyclerview.setAdapter(newsAdapter);
                newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The news id is passed as a string under "inforID".
                        bundle.putString("inforID", newsList.get(position)
                                .getId() + "");
                        ActivitySkipUtil.skip(getActivity(), InformationDetailsActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * Dispatches to the loader for the current flag; flags outside 0 to 4 load nothing.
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

    //获取服务
    private void getServiceList() {
        // The request is tagged with this fragment so OkGo can cancel it by tag, and it sends the
        // shared page and pageSize. The other four loaders follow this same pattern with their own
        // list, adapter and endpoint.
        OkGo.<BaseResponse<List<CarServiceBean>>>get("https://www.oil-logistics.example/api/history/service_list")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<CarServiceBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CarServiceBean>>> response) {
                        // Page 1 replaces the list, so a refresh does not duplicate rows; later
                        // pages append.
                        if (page == 1) {
                            serviceList.clear();
                        }
                        // Null or empty data is treated as the end of the list.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<CarServiceBean> data = response.body().data;
                            serviceList.addAll(data);
                            none.setVisibility(View.GONE);
                            // A page shorter than 10 rows is taken as the last one. For example, 7
                            // rows turns load-more off, while exactly 10 turns it back on in case
                            // an earlier page had turned it off.
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // With nothing returned, the empty view shows only on page 1. On later
                            // pages the rows already loaded stay visible, so the empty view is
                            // hidden.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }

                        }
                        // Called after both branches, so a refresh that cleared the list and got
                        // nothing back still updates the screen.
                        serviceAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<BaseResponse<List<CarServiceBean>>> response) {
                        super.onError(response);
                        // Rolls back the load-more increment so the failed page is retried. For
                        // example, a failure on page 3 sets page to 2, and the next load-more asks
                        // for 3 again. Page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error, so the refresh header and the
                        // load-more footer are both closed, whichever gesture started the request;
                        // the header closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    //获取资讯
    private void getNewsList() {
        // Same paging, empty-view and error rules as the service loader, feeding newsList and
        // newsAdapter.
        OkGo.<BaseResponse<List<NewsListBean>>>get("https://www.oil-logistics.example/api/history/infoList")
                .tag(this)
                .params("page", page)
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
                                smartRefresh.finishLoadMoreWithNoMoreData();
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
                        // Refreshes the news rows after any success, including an empty first page
                        // that just cleared them.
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

    //获取产品
    private void getTradeList() {
        // Sent as POST, unlike the service and news loaders, with the same page and page_size
        // parameters.
        OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.oil-logistics.example/api/history/productList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<TradeListBean>>> response) {
                        if (page == 1) {
                            tradeList.clear();
                        }
                        if (response.body().data != null && response.body().data != null && response.body().data.size() > 0) {
                            List<TradeListBean> data = response.body().data;
                            tradeList.addAll(data);
                            none.setVisibility(View.GONE);
                            // Same 10-row cutoff as the other loaders: a short page ends load-more
                            // for trade products.
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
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
                        // Keeps page in step with the last trade page that loaded, so load-more
                        // retries the failed one.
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

    //获取货源列表
    private void getGoodsList() {
        // Goods-source history, POSTed with the shared paging parameters and fed into goodsList.
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.oil-logistics.example/api/history/freightList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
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
                                smartRefresh.finishLoadMoreWithNoMoreData();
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
                        // goodsAdapter is the one built for flag 0, the default when no arguments
                        // were given.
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

    // 获取车源列表
    private void getCarsList() {
        // Car-source history, POSTed with the shared paging parameters; its rows back the car
        // click handler's trip_id lookup.
        OkGo.<BaseResponse<List<CarSourceListBean>>>post("https://www.oil-logistics.example/api/history/tripList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<CarSourceListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CarSourceListBean>>> response) {
                        if (page == 1) {
                            carList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            none.setVisibility(View.GONE);
                            List<CarSourceListBean> data = response.body().data;

                            carList.addAll(data);
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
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

                        // Must follow the addAll above, so that click positions index rows the
                        // adapter already shows.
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
                        // Closes both indicators as the other loaders do, whether a refresh or a
                        // load-more started this request.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * Any SearchAttentionEvent, delivered on the main thread, reloads from page 1 via autoRefresh;
     * the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClean(SearchAttentionEvent event) {
        smartRefresh.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onActivityCreated, so the destroyed fragment receives no
        // more events.
        EventBus.getDefault().unregister(this);
    }
}
