/*
 * Shows the user's followed product trades as a paged list of 10 items per request. It works like
 * the followed freight-source list, but it uses a different endpoint and a different detail
 * routing. The refresh and load-more gestures set the inherited page counter and call
 * getDetailsData, whose callback updates mList, the empty view, load-more and the "no more"
 * footer. A non-zero "flag" argument loads at once, and flag 0 waits for a SearchAttentionEvent to
 * supply the key and trigger a refresh. Row taps open one of three detail screens, depending on
 * the item's status and purchase type.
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
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.adapter.mypublish.MyAttentionTradeListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.AttentionTradeBean;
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
 * 描述：我关注的产品交易列表
 *
 */
public class AttentionTradeListFragment extends BaseFragment {

    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.drametro.oillogistics.R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MyAttentionTradeListAdapter adapter;
    /**
     * Empty-state view. It shows only when the first page comes back empty, and any page with
     * items hides it.
     */
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * It defaults to 0 when no arguments are passed, which leaves the list blank until a search
     * event arrives.
     */
    private int flag;//为0时不自动刷新，由搜索事件触发加载
    /**
     * Search keyword posted as "key". It is null until onSearch sets it.
     */
    private String key;
    /**
     * Rows shown by the adapter, which is constructed with this list. Changes to the list become
     * visible through notifyDataSetChanged.
     */
    private ArrayList<AttentionTradeBean.ListBean> mList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is guarded because onActivityCreated can run again for the same instance,
        // and EventBus refuses a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page first. onError undoes the step on failure, so a
                // retry requests the same page.
                page++;
                getDetailsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page 1 makes onSuccess discard the old rows, so the refreshed result replaces
                // them.
                page = 1;
                getDetailsData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter = new MyAttentionTradeListAdapter(mList);
        recyclerview.setAdapter(adapter);
        // autoRefresh fires the onRefresh callback, which is why the listener is attached before
        // this call.
        if (flag != 0) {
            smartRefresh.autoRefresh();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early while the list is empty, so mList.get is never called on it.
                if (mList.size() == 0) {
                    return;
                }
                AttentionTradeBean.ListBean bean = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId() + "");
                // Status 3 with purchase type 1 opens the self-trade screen, and status 3 with any
                // other purchase type opens the block-trade screen. Every other status opens the
                // product detail screen, and each screen gets the id under "id".
                if (bean.getStatus() == 3) {
                    if(mList.get(position).getPurchase_type()==1){
                        ActivitySkipUtil.skip(getActivity(), DetailsSelfTradeActivity.class, bundle);
                    }else{
                        ActivitySkipUtil.skip(getActivity(), DetailsBlockTradeDetailsActivity.class, bundle);
                    }
                } else {
                    ActivitySkipUtil.skip(getActivity(), DetailsProductActivity.class, bundle);
                }
            }
        });
    }

    private void getDetailsData() {
        OkGo.<BaseResponse<AttentionTradeBean>>post("https://www.oil-logistics.example/api/collection/productList")
                .tag(this)
                .params("page", page)
                .params("page_size", 10)
                .params("key", key)
                .execute(new DialogCallback<BaseResponse<AttentionTradeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AttentionTradeBean>> response) {
                        // The first page clears earlier rows, and later pages append.
                        if (page == 1) {
                            mList.clear();
                        }
                        // When a page has rows, load-more is re-enabled. When the page is empty or
                        // missing, load-more is disabled, and the empty view appears only for page
                        // 1.
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            List<AttentionTradeBean.ListBean> list = response.body().data.getList();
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
                        // The footer needs more than 10 rows in total and a final page with fewer
                        // than 10 rows. For example, 10 rows plus 3 rows gives 13 rows, so it
                        // shows. Exactly 10 rows followed by an empty page leaves 10 rows, so it
                        // does not show, although load-more is already off.
                        if (mList.size() > 10 && (response.body().data == null || response.body().data.getList() == null
                                || response.body().data.getList().size() < 10)) {
                            adapter.setShowNoMore(true);
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<AttentionTradeBean>> response) {
                        super.onError(response);
                        // A failed first page keeps page at 1 rather than dropping it to 0.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, and closes whichever indicator is
                        // active. The refresh header is closed with a 1000 ms delay.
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
        // Instances with a non-zero flag ignore searches. For flag 0, the new key is used by the
        // refresh that autoRefresh starts.
        if (flag == 0) {
            key = event.getKey();
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onActivityCreated, so a destroyed fragment no longer
        // receives search events.
        EventBus.getDefault().unregister(this);
    }
}
