/*
 * Shows a paged, pull-to-refresh list of partner trade entries loaded over HTTP, with a search
 * shortcut in the action bar and a tap-through to a detail screen. onCreateView binds the views
 * and sets up the status bar. initView then wires the adapter and refresh listeners and starts an
 * immediate refresh, which calls getList. The page counter and mList are shared state: refresh
 * resets page to 1, load-more increments it, and getList's callback clears or appends to mList
 * before notifying the adapter built on it. Requests are tagged with the fragment so onDestroy can
 * cancel them before unbinding the views.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.partner.PartnerSearchTradeListActivity;
import com.drametro.oillogistics.activity.partner.PartnerTradeDetailActivity;
import com.drametro.oillogistics.adapter.partner.PartnerProductAdapter;
import com.drametro.oillogistics.bean.PartnerTradeBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class PartnerProductFragment extends Fragment {
    private Unbinder bind;
    @BindView(R.id.status_bar)
    View statusBar;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    private PartnerProductAdapter mAdapter;
    /**
     * Page number sent with each request; it starts at 1 and is stepped back when a load-more
     * request fails.
     */
    private int page=1;
    /**
     * The list the adapter is built on; getList clears and fills it in place, and the screen shows
     * the changes after notifyDataSetChanged.
     */
    private List<TradeListBean> mList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_main_partner_product,container,false);
        bind = ButterKnife.bind(this, view);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)
                .statusBarView(statusBar)
                .navigationBarColor(R.color.white)
                .init();
        initView();
        return view;
    }

    private void initView() {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {

            }

            @Override
            public void rightOnClickListener(View view) {
                ActivitySkipUtil.skip(getActivity(), PartnerSearchTradeListActivity.class);
            }
        });
        mAdapter = new PartnerProductAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before fetching; if the request fails, onError decrements it so the
                // next load-more asks for the same page again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page to 1 makes onSuccess clear mList before adding the first page, so a
                // refresh replaces the contents instead of appending.
                page = 1;
                getList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The detail screen receives the item id as a string along with a flag value of 1.
                bundle.putString("id",mList.get(position).getId()+"");
                bundle.putInt("flag",1);
                ActivitySkipUtil.skip(getActivity(), PartnerTradeDetailActivity.class,bundle);
            }
        });

        // Triggers a refresh with no delay, so onRefresh loads page 1 as soon as the view is set
        // up.
        smartRefresh.autoRefresh(0);

    }

    private void getList() {
        // Asks for 10 items per page, and onSuccess compares against that same 10 to decide
        // whether more pages exist.
        OkGo.<BaseResponse<PartnerTradeBean>>post("https://www.oil-api.example/api/partner/product")
                .tag(this)
                .params("page",page)
                .params("page_size",10)
                .execute(new DialogCallback<BaseResponse<PartnerTradeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PartnerTradeBean>> response) {
                        // Only a first-page response clears the list; later pages are appended
                        // after the existing items.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.getList().size() > 0) {
                            none.setVisibility(View.GONE);
                            List<TradeListBean> list = response.body().data.getList();
                            mList.addAll(list);
                            // A short page marks the end of the list: 7 items on page 3 stops
                            // further load-more, while exactly 10 keeps it enabled.
                            if (response.body().data.getList().size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // Null or empty data also ends paging, and the empty placeholder
                            // appears only when page 1 itself comes back empty.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            }else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<PartnerTradeBean>> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore; page 1 is never decremented, so
                        // the counter stays at 1 or above.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, ending whichever animation started
                        // the request; the refresh indicator closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment, so their callbacks do not reach the
        // views that unbind is about to clear.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the status bar setup each time the fragment is shown again; the null check
        // covers a call before onCreateView has run.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }
}
