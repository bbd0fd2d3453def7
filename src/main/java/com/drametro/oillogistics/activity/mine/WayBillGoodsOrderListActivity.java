/*
 * Lists the user's in-transit freight orders page by page and returns the tapped order to the
 * activity that started this one as its result. initViewAction reads freight_order_id from the
 * extras, wires pull-to-refresh and load-more, attaches an adapter over mList, and loads the first
 * page. indexData posts the current page and appends the results to mList, which the adapter
 * shares. Refresh empties the list and resets the page to 1, load-more advances the page only
 * while canLoad is true, and a failed request moves the page back. After each response, orders
 * whose id equals freight_order_id are marked as selected.
 */
package com.drametro.oillogistics.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.WbGoodsOrderAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;

import java.util.ArrayList;
import java.util.List;

public class WayBillGoodsOrderListActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    WbGoodsOrderAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only cleared or appended in place and then
     * followed by notifyDataSetChanged; it is never replaced.
     */
    private List<GoodsSourceOrderDetailBean> mList = new ArrayList<>();
    private int freight_order_id;
    @Override
    protected int setLayout() {
        return R.layout.activity_waybill_goodsorderlist;
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.nonetext)
    TextView nonetext;

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        if(b!=null){
            // getInt gives 0 when the key is absent. freight_order_id also stays 0 when there are
            // no extras, in which case only an order with id 0 would be marked.
            freight_order_id = b.getInt("freight_order_id");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are removed and the adapter is notified before the new request, so old rows
                // are not shown while page 1 loads.
                mList.clear();
                adapter.notifyDataSetChanged();
                //分页
                page = 1;
                indexData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // canLoad turns false after an empty or null page, so later pulls do nothing until
                // a response with rows sets it again.
                if (canLoad) {
                    page++;
                    indexData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before indexData runs, because the response callback notifies it.
        adapter = new WbGoodsOrderAdapter(mList, this);

        recyclerView.setAdapter(adapter);
        indexData();
        adapter.setmItemClickListener(new WbGoodsOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsSourceOrderDetailBean bean, int position) {
                Bundle b = new Bundle();
                // The tapped bean goes back under "orderBean" with RESULT_OK, and the screen
                // closes at once.
                b.putSerializable("orderBean",bean);
                Intent intent = new Intent();
                intent.putExtras(b);
                setResult(RESULT_OK,intent);finish();
            }
        });
    }

    private void indexData() {
        OkGo.<BaseResponse<List<GoodsSourceOrderDetailBean>>>post("https://app.example/api/user/freight_order").tag(this).
                params("type", "INTRANSIT").
                params("page", page).execute(new DialogCallback<BaseResponse<List<GoodsSourceOrderDetailBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                if (response.body().data != null) {
                    // A page with rows is appended, hides the empty view and re-enables load-more.
                    // An empty or null page turns load-more off. On page 1 it swaps the list for
                    // the empty view; on later pages the rows already loaded stay visible.
                    if (response.body().data != null && response.body().data.size() > 0) {
                        mList.addAll(response.body().data);
                        none.setVisibility(View.GONE);
                        canLoad = true;
                        smartRefreshLayout.setEnableLoadMore(true);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        canLoad = false;
                        smartRefreshLayout.setEnableLoadMore(false);
                        if (page == 1) {
                            none.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            none.setVisibility(View.GONE);
                        }
                    }
                } else {
                    canLoad = false;
                    smartRefreshLayout.setEnableLoadMore(false);
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        none.setVisibility(View.GONE);
                    }
                }
                // show the "no more" footer once the last, partial page has arrived
                if (mList.size() > 10 && (response.body().data == null || response.body().data.size() < 10)) {
                    adapter.setShowNoMore(true);
                } else {
                    adapter.setShowNoMore(false);
                }
                // mark the order that is already chosen
                for (int i = 0; i < mList.size(); i++) {
                // Marking only ever sets true and goes over the whole list after every response,
                // so rows marked earlier stay marked.
                if(mList.get(i).getFreight_order_id()==freight_order_id){mList.get(i).setSelect(true);}
                }
                adapter.notifyDataSetChanged();
            }



            @Override
            public void onError(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                super.onError(response);
                // The page goes back so the next load-more asks for the same page again; page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error. The refresh indicator closes after 1000 ms,
                // and load-more is always reported as finished successfully.
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }
}
