/*
 * Shows the user's followed freight sources as a paged list that loads 10 items per request and
 * supports pull-to-refresh and load-more. Pulling to refresh resets the inherited page counter to
 * 1, and loading more advances it; both then call getDetailsData, whose callback fills the shared
 * mList and toggles the empty view and the "no more" footer. The int "flag" argument decides the
 * first load. A non-zero flag refreshes at once, while 0 waits for a SearchAttentionEvent, which
 * supplies the search key and starts the refresh. Tapping a row opens one of two detail screens,
 * chosen by the item's order mode.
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
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity;
import com.drametro.oillogistics.adapter.mypublish.MyAttentionGoodsListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.AttentionGoodsBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.SearchAttentionEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：我关注的货源列表
 *
 */
public class AttentionGoodsSourceListFragment extends BaseFragment {

    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.drametro.oillogistics.R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MyAttentionGoodsListAdapter adapter;
    /**
     * Empty-state view. It becomes visible only when page 1 returns no items, and every other
     * response hides it.
     */
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * Read from the "flag" argument in onActivityCreated. It stays 0 when the fragment has no
     * arguments, so that instance loads only after a search event.
     */
    private int flag;//为0时不自动刷新，由搜索事件触发加载

    /**
     * Sent as the "key" request parameter. It is null until onSearch stores the key from the first
     * SearchAttentionEvent.
     */
    private String key;
    /**
     * The adapter is built on this same list. Each response changes the list and then calls
     * notifyDataSetChanged to redraw it.
     */
    private ArrayList<AttentionGoodsBean.ListBean> mList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check stops a second registration when onActivityCreated runs again for
        // the same instance, because EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If the request fails, onError
                // steps it back, so the next load-more asks for the same page again.
                page++;
                getDetailsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear mList before adding, so a refresh replaces
                // the list instead of appending to it.
                page = 1;
                getDetailsData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter = new MyAttentionGoodsListAdapter(mList);
        recyclerview.setAdapter(adapter);
        // autoRefresh triggers the onRefresh listener set above, so the listener must be
        // registered first.
        if (flag != 0) {
            smartRefresh.autoRefresh();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks while the list is empty.
                if (mList.size() == 0) {
                    return;
                }
                AttentionGoodsBean.ListBean bean = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderID", bean.getId() + "");
                // Order modes 2 and 3 open the self-goods detail screen, and any other mode opens
                // the standard one. Both receive the item id as a string under "orderID".
                if (bean.getPlace_order_mode() == 2 || bean.getPlace_order_mode() == 3) {
                    ActivitySkipUtil.skip(getActivity(), DetailsSelfGoodsResorceActivity.class, bundle);
                } else {
                    ActivitySkipUtil.skip(getActivity(), DetailsGoodsResorceActivity.class, bundle);
                }
            }
        });
    }

    private void getDetailsData() {
        OkGo.<BaseResponse<AttentionGoodsBean>>post("https://www.oil-logistics.example/api/collection/freightList")
                .tag(this)
                .params("page", page)
                .params("page_size", 10)
                .params("key", key)
                .execute(new DialogCallback<BaseResponse<AttentionGoodsBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AttentionGoodsBean>> response) {
                        // Page 1 replaces the old rows. Any later page appends to them.
                        if (page == 1) {
                            mList.clear();
                        }
                        // A non-empty page keeps load-more enabled. An empty or missing list turns
                        // load-more off, and it shows the empty view only if this was the first
                        // page.
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            List<AttentionGoodsBean.ListBean> list = response.body().data.getList();
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefresh.setEnableLoadMore(true);
                        } else {
                            canLoad = false;
                            smartRefresh.setEnableLoadMore(false);
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        // The "no more" footer appears only when more than 10 rows are loaded and
                        // the last page was short. For example, pages of 10 and 4 give 14 rows
                        // with a last size of 4, so the footer shows. A single page of 7 rows has
                        // only 7, so it does not.
                        if (mList.size() > 10 && (response.body().data == null || response.body().data.getList() == null
                                || response.body().data.getList().size() < 10)) {
                            adapter.setShowNoMore(true);
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<AttentionGoodsBean>> response) {
                        super.onError(response);
                        // Page 1 is never decremented, so a failed refresh still leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run after every request, whichever gesture started it.
                        // The refresh header closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.fragment_withdrawal_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchAttentionEvent event) {
        // Only instances created with flag 0 react to searches. The new key is used by the refresh
        // that autoRefresh starts.
        if (flag == 0) {
            key = event.getKey();
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onActivityCreated, so events stop
        // reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
