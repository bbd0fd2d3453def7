/*
 * Shows a paged list of want-to-buy posts filtered by region and product type. Each request sends
 * province_id, city_id, cate_id and the inherited page and pageSize. A pull-to-refresh or any
 * filter change resets page to 1, a load-more increments it, and a failed load-more rolls the
 * increment back. The two filter popups share one dismiss handler, closeSearch, which recolors the
 * filter tabs. Item taps and both add buttons first pass JudgeStatusUtils.checkClickStatus; item
 * taps also record a browse entry before opening the details.
 */
package com.drametro.oillogistics.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsWantBuyActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishWantBuyActivity;
import com.drametro.oillogistics.activity.search.SearchWantBuyActivity;
import com.drametro.oillogistics.adapter.mypublish.MyPublishWantBuyAdapter1;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.TopClassBean;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.myPopup.ScreenIdentityOrTopClassPop;
import com.drametro.oillogistics.customview.myPopup.TwoSelectCityPop;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.event.WantBuyEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购列表: want-to-buy posts filtered by region and product type (oil / chemical), with search
 * and a publish button.
 */
public class HomeWantBuyActivity extends BaseActivity {

    @BindView(R.id.home_want_buy_all_ll)
    LinearLayout allLl;
    @BindView(R.id.home_want_buy_scope_tv)
    TextView scopeTv;
    @BindView(R.id.home_want_buy_product_tv)
    TextView productTv;
    @BindView(R.id.lv_want_buy)
    RecyclerView lvWantBuy;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * This single layout drives both pull-to-refresh and load-more, and getWantBuyList finishes
     * both states whichever one started the request.
     */
    @BindView(R.id.layout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_add_want_buy)
    ImageView ivAddWantBuy;
    @BindView(R.id.btn_add_want_buy)
    FloatingActionButton btn_add_want_buy;

    private TwoSelectCityPop twoSelectCityPop;
    private ScreenIdentityOrTopClassPop productPop;
    private MyPublishWantBuyAdapter1 adapter;
    /**
     * The adapter holds this same list, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<WantBuyDetailBean> mList = new ArrayList<>();
    /** Filters sent with each request; empty or 0 means no filter. */
    private String province_id = "";
    /**
     * city_id carries the popup's mult value as a string; cate_id 0 is the "全部" entry and means no
     * product filter.
     */
    private String city_id = "";
    private int cate_id = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_home_wantbuy;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        back.setOnClickListener(v -> finish());
        rl_search.setOnClickListener(v -> ActivitySkipUtil.skip(this, SearchWantBuyActivity.class));
        // One listener serves both the floating button and the image button; when the status check
        // fails, nothing opens.
        View.OnClickListener add = v -> {
            if (!JudgeStatusUtils.checkClickStatus(this, false)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("operationType", WantBuyEvent.OperationType.ADD);
            ActivitySkipUtil.skip(this, PublishWantBuyActivity.class, bundle);
        };
        btn_add_want_buy.setOnClickListener(add);
        ivAddWantBuy.setOnClickListener(add);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear mList before adding, so the refreshed
                // result replaces the list instead of extending it.
                page = 1;
                getWantBuyList();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again so the next
                // load-more asks for the same page.
                page++;
                getWantBuyList();
            }
        });
        lvWantBuy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyPublishWantBuyAdapter1(mList);
        adapter.setCan(false);
        lvWantBuy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (!JudgeStatusUtils.checkClickStatus(HomeWantBuyActivity.this, false)) {
                    return;
                }
                WantBuyDetailBean bean = mList.get(position);
                // The browse record stores type 2 with the post id and update time as strings,
                // before the details screen opens.
                DBUtils.saveBrowseData(2, "" + bean.getId(), "" + bean.getUpdate_time());
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                ActivitySkipUtil.skip(HomeWantBuyActivity.this, DetailsWantBuyActivity.class, bundle);
            }
        });

        twoSelectCityPop = new TwoSelectCityPop(this, "选择:", SharedPreUtil.getInstance().getPCTwoListData(), new TwoSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String province_name, String place_name, int id, int mult) {
                // Both names empty clears the region; mult 0 is a whole province.
                if (StringUtils.isNullOrEmpty(province_name) && StringUtils.isNullOrEmpty(place_name)) {
                    scopeTv.setText("区域选择");
                    province_id = "";
                    city_id = "";
                } else {
                    // Example: with id 5 and mult 0, the tab shows the province name and sends
                    // province_id "5" and city_id "0"; a nonzero mult shows place_name and sends
                    // that mult as city_id.
                    scopeTv.setText(mult == 0 ? province_name : place_name);
                    province_id = id + "";
                    city_id = mult + "";
                }
                // A filter change starts over from page 1, so results fetched under the old filter
                // are dropped.
                page = 1;
                getWantBuyList();
            }
        });
        ArrayList<TopClassBean> types = new ArrayList<>();
        // Ids 0, 1 and 2 are sent as cate_id; 0 is the entry that clears the filter.
        types.add(topClass("全部", 0));
        types.add(topClass("油品", 1));
        types.add(topClass("化工", 2));
        productPop = new ScreenIdentityOrTopClassPop(this, types, new ScreenIdentityOrTopClassPop.SelectCallBack() {
            @Override
            public void onSelected(String first_name, int id) {
                // Selecting id 0 puts the placeholder label back instead of showing "全部".
                productTv.setText(id == 0 ? "产品类型" : first_name);
                cate_id = id;
                page = 1;
                getWantBuyList();
            }
        });
        findViewById(R.id.ll_quyu).setOnClickListener(v -> {
            // Opening a popup marks its tab red at once; closeSearch turns it back to gray when
            // the popup closes with no filter set.
            scopeTv.setTextColor(getResources().getColor(R.color.main_red_color));
            iv1.setImageResource(R.mipmap.home_down_checked);
            twoSelectCityPop.showAsDropDown(allLl, 0, 0);
        });
        findViewById(R.id.ll_chanpin).setOnClickListener(v -> {
            productTv.setTextColor(getResources().getColor(R.color.main_red_color));
            iv2.setImageResource(R.mipmap.home_down_checked);
            productPop.showAsDropDown(allLl, 0, 0);
        });
        PopupWindow.OnDismissListener closeSearch = this::closeSearch;
        twoSelectCityPop.setOnDismissListener(closeSearch);
        productPop.setOnDismissListener(closeSearch);
    }

    private static TopClassBean topClass(String name, int id) {
        TopClassBean bean = new TopClassBean();
        bean.setName(name);
        bean.setId(id);
        return bean;
    }

    @Override
    protected void initData() {
        getWantBuyList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows already loaded when returning to this screen, without refetching.
        adapter.notifyDataSetChanged();
    }

    private void getWantBuyList() {
        OkGo.<BaseResponse<List<WantBuyDetailBean>>>post("https://www.freight-app.example/api/tobuy/screen")
                .tag(this)
                .params("province_id", province_id)
                .params("city_id", city_id)
                .params("cate_id", cate_id)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<WantBuyDetailBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                        // Only a first-page response replaces the list; later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        List<WantBuyDetailBean> list = response.body().data;
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // Example: if pageSize were 10, a page of 10 rows keeps load-more
                            // enabled, while a page of 4 adds them and marks the end.
                            if (list.size() < pageSize) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // An empty page ends load-more; the empty view appears only when the
                            // first page is empty, so a list that already has rows keeps showing
                            // them.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            none.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                        super.onError(response);
                        // Page 1 is never rolled back, so a failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The refresh indicator closes after a 1000 ms delay. Both finish calls
                        // run after success and after error alike, so neither the refresh nor the
                        // load-more state is left hanging.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * 筛选弹窗关闭后更新筛选栏状态: a tab is red while its filter is set.
     */
    private void closeSearch() {
        // A region counts as set when province_id is non-empty, and a product type when cate_id is
        // above 0, which is how the popups' clear choices reset them.
        boolean scopeSet = !StringUtils.isNullOrEmpty(province_id);
        scopeTv.setTextColor(getResources().getColor(scopeSet ? R.color.main_red_color : R.color.gray66));
        iv1.setImageResource(scopeSet ? R.mipmap.home_down_red : R.mipmap.home_down_no_check);
        boolean productSet = cate_id > 0;
        productTv.setTextColor(getResources().getColor(productSet ? R.color.main_red_color : R.color.gray66));
        iv2.setImageResource(productSet ? R.mipmap.home_down_red : R.mipmap.home_down_no_check);
    }
}
