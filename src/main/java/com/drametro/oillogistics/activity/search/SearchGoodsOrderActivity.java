/*
 * Searches goods-source orders by keyword, sort type and order-time range, and shows the paged
 * results in a list whose rows open an order's detail screen. The search key, the sort popup and
 * the time popup each set one filter field and then call refresh, which resets the page counter to
 * 1 and reloads. Scrolling to the end raises the page and fetches the next batch.
 * getGoodsOrderList sends all filters plus the page, replacing the list on page 1 and appending on
 * later pages. A RefreshGoodsOrderEvent from the event bus also calls refresh, so the register in
 * initViewAction must stay paired with the unregister in onDestroy.
 */
package com.drametro.oillogistics.activity.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.order.GoodsSourceOrderDetailActivity;
import com.drametro.oillogistics.adapter.order.GoodsSourceOrderAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.customview.myPopup.GoodsOrderPop;
import com.drametro.oillogistics.customview.myPopup.GoodsOrderTimePop;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nothing in this class requests data on open; the first load comes from a search, a popup choice
 * or a refresh event.
 */
public class SearchGoodsOrderActivity extends BaseActivity{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Empty-state layout, shown in place of the list when page 1 returns no orders; its id is
     * taken from the XPopup library's R class, not the app's.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    /**
     * Row showing the chosen start and end labels; hidden when the time popup returns an empty
     * start label.
     */
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;

    /**
     * Rows for the adapter; the response handler clears or appends to this list in place and then
     * calls notifyDataSetChanged.
     */
    private List<GoodsSourceOrderDetailBean> mList = new ArrayList<>();
    private GoodsSourceOrderAdapter adapter;
    /**
     * Filters sent with every page request; they stay null until set, and each one keeps its value
     * across refreshes, so a new keyword is combined with any earlier sort and time choice.
     */
    private String type,start_order_time,end_order_time,keyword;

    //排序
    private GoodsOrderPop goodsOrderPop;
    //时间
    private GoodsOrderTimePop goodsOrderTimePop;


    @Override
    protected int setLayout() {
        return R.layout.activity_search_goodsorder;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // White status bar with dark icons, and the soft input state set to visible for the search
        // box.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();

        // Subscribes onRefreshOrderEvent; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);

        // Pull-to-refresh is off, so the empty onRefresh below is not reached by a pull; new
        // queries go through refresh() instead.
        smartRefresh.setEnableRefresh(false);

        recyclerview.setLayoutManager(new LinearLayoutManagerWrapper(this));
        recyclerview.setHasFixedSize(true);
        adapter = new GoodsSourceOrderAdapter(mList,this);
        recyclerview.setAdapter(adapter);
        adapter.setmItemClickListener(new GoodsSourceOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsSourceOrderDetailBean data, int position) {
                Bundle bundle = new Bundle();
                // The freight order id is turned into a string by appending an empty string;
                // fromFlag is passed as 0.
                bundle.putString("orderId",data.getFreight_order_id()+"");
                bundle.putInt("fromFlag",0);
                ActivitySkipUtil.skip(SearchGoodsOrderActivity.this,GoodsSourceOrderDetailActivity.class,bundle);
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the fetch; onError steps it back if the request
                // fails.
                page++;
                getGoodsOrderList();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box only shows a toast and leaves the previous keyword and results
                    // as they are.
                    if(StringUtils.isNullOrEmpty(etSearch.getText().toString())){
                        MyToast.show(SearchGoodsOrderActivity.this,"请输入搜索关键字");
                    }else {
                        keyword = etSearch.getText().toString();
                        refresh();
                        AppTools.hideSoftInput(SearchGoodsOrderActivity.this);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the search.
                return false;
            }
        });
    }


    @OnClick({R.id.back,R.id.tv_start,R.id.tv_end,R.id.ll_all,R.id.ll_time})
    public void onClick(View view){
        // tv_start, tv_end and ll_time all open the same time popup; every branch hides the soft
        // keyboard first.
        switch (view.getId()){
            case R.id.back:
                AppTools.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_start:
            case R.id.tv_end:
            case R.id.ll_time:
                AppTools.hideSoftInput(this);
                showTimePop();
                break;

            case R.id.ll_all:
                AppTools.hideSoftInput(this);
                showSortPop();
                break;
            default:
                break;
        }
    }

    //弹出时间选择
    private void showTimePop() {
        // The popup is built once, on first use, and the same instance is shown on later clicks.
        if (goodsOrderTimePop == null) {
            goodsOrderTimePop = new GoodsOrderTimePop(this, new GoodsOrderTimePop.SelectCallBack() {
                @Override
                public void onSelected(String start, String valueStart,String end, String valueEnd) {
                    // An empty start label only hides the date row; the value fields are still
                    // copied below and a reload follows either way.
                    if(StringUtils.isNullOrEmpty(start)){
                        llDate.setVisibility(View.GONE);
                    }else {
                        llDate.setVisibility(View.VISIBLE);
                        tvStart.setText(start);
                        tvEnd.setText(end);
                    }
                    start_order_time = valueStart;
                    end_order_time = valueEnd;
                    refresh();
                }
            });
        }

        // Anchored below ll_all, the same anchor as the sort popup.
        goodsOrderTimePop.showAsDropDown(ll_all, 0, 0);
    }


    //弹出排序选择
    private void showSortPop() {
        if (goodsOrderPop == null) {
            goodsOrderPop = new GoodsOrderPop(this, new GoodsOrderPop.SelectCallBack() {
                @Override
                public void onSelected(String value, String label) {
                    tvAll.setText(label);
                    // The sort label is marked selected only for a non-empty value; for example,
                    // an empty value leaves it unselected and sends an empty type.
                    tvAll.setSelected(!StringUtils.isNullOrEmpty(value));
                    type = value;
                    refresh();
                }
            });
        }

        goodsOrderPop.showAsDropDown(ll_all, 0, 0);
    }

    private void getGoodsOrderList() {

        // Null filters are handed to params as they are; page is read when the request is built,
        // so callers set it first.
        OkGo.<BaseResponse<List<GoodsSourceOrderDetailBean>>>post("https://www.oil-app.example/api/user/freight_order")
                .tag(this)
                .params("type",type)
                .params("keyword",keyword)
                .params("start_order_time",start_order_time)
                .params("end_order_time",end_order_time)
                .params("page",page)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceOrderDetailBean>>>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                        // Page 1 replaces the old rows; later pages are added after them.
                        if(page == 1){
                            mList.clear();
                        }
                        if(response.body().data!=null && response.body().data.size()>0){
                            none.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            mList.addAll(response.body().data);
                            // Fewer than 10 rows marks the last page: for example, 7 rows stop
                            // further load-more, while exactly 10 keep it on, so a final full page
                            // is followed by one more request that comes back empty.
                            if(response.body().data.size() < 10){
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }else{
                                smartRefresh.setNoMoreData(false);
                            }
                        }else{
                            // On an empty page, page 1 swaps the list for the empty-state view,
                            // while a later page keeps the rows already loaded.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if(page == 1){
                                smartRefresh.setVisibility(View.GONE);
                                none.setVisibility(View.VISIBLE);
                            }else{
                                none.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                        super.onError(response);
                        // A failed load-more steps the page back so the next attempt asks for the same page.
                        if(page > 1){
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the load-more indicator is closed
                        // in either case.
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }


    /**
     * Delivered on the main thread, so refresh can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshGoodsOrderEvent event) {
        refresh();
    }


    public void refresh(){
        // Page 1 makes the response handler clear the old rows; scrolling to the top first keeps
        // the new first page in view.
        page = 1;
        recyclerview.scrollToPosition(0);
        getGoodsOrderList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
