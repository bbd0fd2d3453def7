/*
 * Shows one paged list on a person's homepage tab. The integer flag argument picks which of five
 * kinds of listing it loads from the server, which adapter renders it and which details screen a
 * tap opens. onActivityCreated reads flag and uid, sets up load-more, builds the adapter with
 * initAdapter and fetches the first page through getList. Each fetch method posts the shared page
 * counter, appends the rows to its own list, toggles the empty view and tells the refresh layout
 * whether more pages exist. All fetch methods share page, the none view and smartRefresh.
 */
package com.drametro.oillogistics.fragment.personhomepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsCarSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsServiceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsWantBuyActivity;
import com.drametro.oillogistics.adapter.CarServiceListAdapter;
import com.drametro.oillogistics.adapter.mainproduct.CarSourceListAdapter;
import com.drametro.oillogistics.adapter.mainproduct.GoodsSourceListAdapter;
import com.drametro.oillogistics.adapter.mainproduct.TradeListAdapter;
import com.drametro.oillogistics.adapter.mypublish.MyPublishWantBuyAdapter1;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.bean.main.CarSourceBean;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易
 *
 */
public class PersonPageTradeFragment extends HeaderViewPagerFragment {

    /**
     * Only the adapter matching flag is created in initAdapter; the others stay null, and each
     * fetch callback touches only its own adapter.
     */
    private CarSourceListAdapter carAdapter;//车源信息
    private GoodsSourceListAdapter goodsAdapter;//货源信息
    private TradeListAdapter tradeAdapter;//交易
    private CarServiceListAdapter serviceAdapter;

    /**
     * Fetch callbacks clear and append into these same list objects before calling
     * notifyDataSetChanged, and click handlers index into them by adapter position.
     */
    private ArrayList<CarSourceListBean> carList = new ArrayList<>();//车源信息
    private ArrayList<GoodsSourceListBean> goodsList = new ArrayList<>();//货源信息
    private ArrayList<TradeListBean> tradeList = new ArrayList<>();//交易
    private ArrayList<CarServiceBean> serviceList = new ArrayList<CarServiceBean>();
    private List<WantBuyDetailBean> mWantBuyList = new ArrayList<>();
    private MyPublishWantBuyAdapter1 mWantBuyAdapter;

    /**
     * Page number of the next request, starting at 1. Load-more increments it before fetching and
     * a failed fetch rolls it back; a value of 1 makes onSuccess clear the list before appending.
     */
    private int page = 1;
    /**
     * Sent by the service, trade and goods requests; the car and want-buy requests send a literal
     * 10, and every success handler compares the returned row count against 10.
     */
    private int pageSize = 10;

    /**
     * User id taken from the arguments and sent as uid or user_id depending on the endpoint; it
     * stays null when there are no arguments.
     */
    private String uid;
    private int flag;//0货源，1求购，2车源，3交易，4服务
    /**
     * Empty-state view, made visible only when the first page comes back empty.
     */
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(com.drametro.oillogistics.R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Inflates the list layout and fills the annotated view fields, which onActivityCreated relies
     * on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(com.drametro.oillogistics.R.layout.frag_person_homepage_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments flag keeps its default 0, so the goods list is shown, and uid stays
        // null.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
            uid = getArguments().getString("uid");
        }

        //不启用下拉刷新，只加载更多
        smartRefresh.setEnableRefresh(false);

        // Load-more advances page and fetches. onRefresh would restart from page 1 so the next
        // success clears the list, but refresh is switched off just above.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        // initAdapter must run before getList, because every success callback calls
        // notifyDataSetChanged on the adapter created for the current flag.
        initAdapter();
        getList();
    }

    /**
     * Creates the adapter for flag, attaches it and installs a click handler that opens the
     * matching details screen; a flag outside 0 to 4 leaves the RecyclerView without an adapter.
     */
    private void initAdapter() {
        switch (flag) {
            case 0://货源
                goodsAdapter = new GoodsSourceListAdapter(getActivity(), goodsList);
                recyclerView.setAdapter(goodsAdapter);
                break;
            case 1:
                mWantBuyAdapter = new MyPublishWantBuyAdapter1(mWantBuyList);
                mWantBuyAdapter.setCan(false);
                recyclerView.setAdapter(mWantBuyAdapter);
                mWantBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tap goes on only when checkClickStatus returns true; otherwise it is
                        // ignored.
                        if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                            return;
                        }
                        // Records the browsed want-buy item with its id and update time, both
                        // turned into strings, before opening its details.
                        DBUtils.saveBrowseData(2, "" + mWantBuyList.get(position).getId(), "" + mWantBuyList.get(position).getUpdate_time());
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mWantBuyList.get(position).getId());
                        ActivitySkipUtil.skip(getActivity(), DetailsWantBuyActivity.class, bundle);
                    }
                });
                break;
            case 2:
                carAdapter = new CarSourceListAdapter(carList);
                carAdapter.setCan(false);
                recyclerView.setAdapter(carAdapter);
                // Lambda form of the same listener; position indexes carList.
                carAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The car details screen receives the trip id under the key trip_id, not id.
                    bundle.putInt("trip_id", carList.get(position).getTrip_id());
                    ActivitySkipUtil.skip(getActivity(), DetailsCarSourceActivity.class, bundle);
                });
                break;

            case 3:
                tradeAdapter = new TradeListAdapter(tradeList);
                recyclerView.setAdapter(tradeAdapter);
                tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                            return;
                        }
                        TradeListBean kindsListBean = tradeList.get(position);

                        Bundle bundle = new Bundle();
                        // Trade ids are passed as a String under id, while the want-buy and
                        // service screens receive an int under the same key.
                        bundle.putString("id", kindsListBean.getId() + "");

                        // Status 3 with purchase type 1 opens the self-trade details, and status 3
                        // with any other purchase type opens the block-trade details. Every other
                        // status opens the product details; for example, status 2 goes to the
                        // product details whatever the purchase type.
                        if (kindsListBean.getStatus() == 3) {
                            if (kindsListBean.getPurchase_type() == 1) {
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
            case 4:
                serviceAdapter = new CarServiceListAdapter(serviceList);
                recyclerView.setAdapter(serviceAdapter);
                serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens DetailsServiceActivity with the service id as an int under id.
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", serviceList.get(position).getService_id());
                        ActivitySkipUtil.skip(getActivity(), DetailsServiceActivity.class, bundle);

                    }
                });
                break;
        }
    }

    /**
     * Dispatches to the fetch method for flag, which reads the current page; any other flag sends
     * no request.
     */
    private void getList() {
        switch (flag) {
            case 0://发布的货源
                getGoodsList();
                break;
            case 1://求购
                getToBuyList();
                break;
            case 2://车源信息
                getCarsList();
                break;
            case 3://交易
                getTradeList();
                break;
            case 4://服务
                getServiceList();
                break;
        }
    }

    /**
     * Fetches one page of the user's services with service_status 1. The request is tagged with
     * this fragment so OkGo can cancel it by tag.
     */
    private void getServiceList() {

        //请求参数
        PostRequest<BaseResponse<List<CarServiceBean>>> request = OkGo.<BaseResponse<List<CarServiceBean>>>post("https://www.app-server.example/api/service/list")
                .tag(this).params("user_id", uid).params("service_status", 1)
                .params("page", page).params("page_size", pageSize);
        request.execute(new DialogCallback<BaseResponse<List<CarServiceBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<List<CarServiceBean>>> response) {
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    serviceList.clear();
                }
                // A null or empty body ends load-more. The empty view shows only for page 1, so an
                // empty later page keeps the rows already loaded.
                if (response.body().data == null || response.body().data.size() <= 0) {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);
                    } else {
                        none.setVisibility(View.GONE);
                    }
                } else {
                    serviceList.addAll(response.body().data);
                    none.setVisibility(View.GONE);
                    // Fewer than 10 rows marks the last page: 7 rows stops load-more, while
                    // exactly 10 re-enables it in case another page exists.
                    if (response.body().data.size() < 10) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefresh.setNoMoreData(false);
                    }

                }
                // Notifies in both branches, so a page-1 clear that brings no new rows is also
                // redrawn.
                serviceAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response<BaseResponse<List<CarServiceBean>>> response) {
                super.onError(response);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again: if page 3 fails, page drops back to 2 and the retry requests 3. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error. It ends the refresh animation after a 1000 ms delay
                // and ends load-more as successful, so the footer stops loading even after a
                // failure.
                smartRefresh.finishRefresh(1000);
                smartRefresh.finishLoadMore(true);
            }
        });
    }

    //交易
    private void getTradeList() {

        //请求参数
        PostRequest<BaseResponse<List<TradeListBean>>> request = OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.app-server.example/api/to_goods/index")
                .tag(this).params("page", page).params("page_size", pageSize)
                .params("uid", uid);
        // Same paging flow as getServiceList against the trade endpoint, with the user's id sent
        // as uid.
        request.execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<List<TradeListBean>>> response) {
                if (page == 1) {
                    tradeList.clear();
                }
                if (response.body().data == null || response.body().data.size() <= 0) {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);

                    } else {
                        none.setVisibility(View.GONE);
                    }

                } else {
                    List<TradeListBean> datas = response.body().data;
                    tradeList.addAll(datas);
                    none.setVisibility(View.GONE);
                    // Same last-page rule: a page under 10 rows stops load-more.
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

    //货源
    private void getGoodsList() {

        //请求参数
        PostRequest<BaseResponse<List<GoodsSourceListBean>>> request = OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.app-server.example/api/freight/freightList")
                .tag(this).params("page", page).params("page_size", pageSize)
                .params("uid", uid);
        // Goods request with the same clearing, empty-view, last-page and rollback handling as the
        // trade list.
        request.execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                if (page == 1) {
                    goodsList.clear();
                }
                if (response.body().data == null || response.body().data.size() <= 0) {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);

                    } else {
                        none.setVisibility(View.GONE);
                    }

                } else {
                    List<GoodsSourceListBean> datas = response.body().data;
                    goodsList.addAll(datas);
                    none.setVisibility(View.GONE);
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

    //车源
    private void getCarsList() {

        //请求参数
        PostRequest<BaseResponse<CarSourceBean>> request = OkGo.<BaseResponse<CarSourceBean>>post("https://www.app-server.example/api/trip/tripList")
                .tag(this).params("page", page).params("trip_status", 1)
                .params("page_size", 10)
                .params("user_id", uid);
        // Asks only for trips with trip_status 1, and every page size sent here is the literal 10.
        request.execute(new DialogCallback<BaseResponse<CarSourceBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<CarSourceBean>> response) {
                if (page == 1) {
                    carList.clear();
                }
                // The car endpoint wraps its rows in an object, so rows come from data.getList(),
                // and a null wrapper or a null list both count as empty.
                if (response.body().data == null || response.body().data.getList() == null || response.body().data.getList().size() <= 0) {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);
                    } else {
                        none.setVisibility(View.GONE);
                    }

                } else {
                    List<CarSourceListBean> datas = response.body().data.getList();

                    carList.addAll(datas);
                    none.setVisibility(View.GONE);
                    // Counts the unwrapped list, so a page of 10 trips keeps load-more open.
                    if (response.body().data.getList().size() < 10) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefresh.setNoMoreData(false);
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

    private void getToBuyList() {
        PostRequest<BaseResponse<List<WantBuyDetailBean>>> request =
                OkGo.<BaseResponse<List<WantBuyDetailBean>>>
                        post("https://www.app-server.example/api/toBuy/list").tag(this).params("user_id" ,uid).params("page", page)
                        .params("page_size" ,10);
        // Want-buy request by user_id, with the same clearing, empty-view, last-page and rollback
        // rules as the other lists.
        request.execute(new DialogCallback<BaseResponse<List<WantBuyDetailBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                if (page == 1){
                    mWantBuyList.clear();
                }

                if (response.body().data == null || response.body().data.size() <= 0){
                    smartRefresh.finishLoadMoreWithNoMoreData();
                    if (page == 1){
                        none.setVisibility(View.VISIBLE);
                    } else {
                        none.setVisibility(View.GONE);
                    }

                } else {
                    List<WantBuyDetailBean> datas = response.body().data;
                    mWantBuyList.addAll(datas);
                    none.setVisibility(View.GONE);
                    if (response.body().data.size() < 10){
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefresh.setNoMoreData(false);
                    }
                }
                mWantBuyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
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
     * Hands the RecyclerView to HeaderViewPagerFragment as this tab's scrollable content.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
