/*
 * Lists recommended products page by page, posting product_rec_flag 1 to the product index
 * endpoint. SmartRefreshLayout refresh and load-more gestures set the page field and call
 * getProductList, whose result replaces or extends mList, the list the TradeListAdapter shares.
 * Tapping an item records a browse entry through DBUtils and opens a detail screen chosen from the
 * item's status and purchase type. The same page rollback, end-of-data and empty-view rules apply
 * as in the goods-source list.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.oillogistics.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.adapter.mainproduct.TradeListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

/*
推荐产品
 */
public class RecommendProductActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.tv_none)
    TextView tv_none;

    List<TradeListBean> mList = new ArrayList<>();
    TradeListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_goodssource;
    }

    /**
     * Activity入口
     */
    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setTitleTxt("推荐产品");
        // Reuses the goods-source layout, so the empty-view text is changed to the product
        // wording.
        tv_none.setText("暂无产品");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                RecommendProductActivity.this.finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
        // Load-more stays enabled even when the items do not fill the screen.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting. onError undoes this if the call fails.
                page++;
                getProductList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1, which makes onSuccess clear the old items before adding new
                // ones.
                page = 1;
                getProductList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter wraps mList itself, so changing the list and then calling
        // notifyDataSetChanged updates the screen.
        adapter = new TradeListAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //记录浏览
                DBUtils.saveBrowseData(1, "" + mList.get(position).getId(), "" + mList.get(position).getUpdate_time());
                // Each detail screen receives the item id as a String under "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mList.get(position).getId());
                // Status 3 picks by purchase type: type 1 opens DetailsSelfTradeActivity and any
                // other type opens DetailsBlockTradeDetailsActivity. Any status other than 3 opens
                // DetailsProductActivity. For example, status 3 with purchase_type 2 opens the
                // block trade screen.
                if (mList.get(position).getStatus() == 3){
                    if (mList.get(position).getPurchase_type() == 1) {
                        ActivitySkipUtil.skip(RecommendProductActivity.this, DetailsSelfTradeActivity.class, bundle);
                    } else {
                        ActivitySkipUtil.skip(RecommendProductActivity.this, DetailsBlockTradeDetailsActivity.class, bundle);
                    }
                }else {
                    ActivitySkipUtil.skip(RecommendProductActivity.this, DetailsProductActivity.class, bundle);
                }
            }
        });
        // autoRefresh fires onRefresh, which resets page to 1 and loads the first page.
        smartRefresh.autoRefresh();


    }

    @Override
    protected void initData() {
        // Requests with whatever page value is current. The autoRefresh call in initViewAction
        // also issues its own page-1 request through onRefresh.
        getProductList();
    }

    /**
     * 获取产品列表
     */
    private void getProductList() {
        // The request is tagged with this activity so it can be cancelled by tag. page and
        // page_size come from the page and pageSize fields.
        OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.app.example/api/to_goods/index")
                .tag(this)
                .params("product_rec_flag", 1)//推荐产品
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(RecommendProductActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<TradeListBean>>> response) {
                        // Clearing happens only for page 1. Other pages are appended after the
                        // existing items.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<TradeListBean> list = response.body().data;
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // Fewer items than pageSize marks the last page. For example, 4 of 10
                            // stops load-more, while a full 10 clears the no-more flag.
                            if (response.body().data.size() < pageSize) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // A null or empty result ends load-more. The empty view appears only
                            // when the first page is empty, and stays hidden for a later empty
                            // page.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<TradeListBean>>> response) {
                        super.onError(response);
                        // Puts the page back after a failed load-more, so the user can retry the
                        // same page. A failed page-1 request leaves it at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs whether the request succeeded or failed. The refresh header closes
                        // after 1000 ms and load-more is reported as finished.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

}
