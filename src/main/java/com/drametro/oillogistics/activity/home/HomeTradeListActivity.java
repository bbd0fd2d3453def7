/*
 * Shows a paged list of trade listings that can be filtered by region, product category and
 * publisher type, loaded from the server. Each of the three filter popups writes into shared
 * fields (province_id and city_id, product, choosetype), sets page back to 1 and calls
 * getOilOrChemistry. That method posts every filter with the current page, then either replaces
 * mList (page 1) or appends to it. Pull-to-refresh resets page and load-more increments it. After
 * any popup closes, closeSearch recolours the filter bar from the filter fields. The category
 * popup and its tap handler are created only once product() succeeds with data.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.activity.search.SearchTradeActivity;
import com.drametro.oillogistics.adapter.mainproduct.TradeListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.ProductClassFSResponsse;
import com.drametro.oillogistics.bean.TopClassBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.myPopup.ScreenClassifyPop;
import com.drametro.oillogistics.customview.myPopup.ScreenIdentityOrTopClassPop;
import com.drametro.oillogistics.customview.myPopup.TwoSelectCityPop;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTradeListActivity extends BaseActivity {
    @BindView(R.id.home_oil_all_ll)
    LinearLayout allLl;
    @BindView(R.id.home_oil_scope_tv)
    TextView scopeTv;
    @BindView(R.id.none_text)
    TextView noneText;
    @BindView(R.id.home_oil_product_tv)
    TextView productTv;
    @BindView(R.id.home_oil_type_tv)
    TextView typeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_quyu)
    LinearLayout llQuyu;
    @BindView(R.id.ll_chanpin)
    LinearLayout llChanpin;
    @BindView(R.id.ll_suoyou)
    LinearLayout llSuoyou;

    private TwoSelectCityPop twoSelectCityPop;
    private ScreenClassifyPop screenClassifyPop;
    private ScreenIdentityOrTopClassPop screenIdentityTypePop;

    /**
     * Category tree from product(); it is replaced as a whole on success and handed to
     * ScreenClassifyPop.
     */
    List<ProductClassFSResponsse> firstList = new ArrayList<>();
    /**
     * An empty string means no region filter. It is set from the region popup's id and sent as-is;
     * closeSearch treats the region as unfiltered only when this and city_id are both empty.
     */
    private String province_id = "";
    /**
     * Holds the popup's mult value as text. For example, id 5 with mult 0 gives province_id "5"
     * and city_id "0", so after any non-cleared selection this is never empty.
     */
    private String city_id = "";
    /**
     * One-based page for the next request. Refresh and every filter change reset it to 1,
     * load-more raises it before the request, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Rows are changed in place with clear/addAll, then the adapter is notified. Item clicks index
     * into this list by adapter position, so it must stay in step with what the adapter shows.
     */
    private List<TradeListBean> mList = new ArrayList<>();
    /**
     * Category filter as "id1-id2" (for example, 3 and 12 give "3-12"); empty means no category
     * filter.
     */
    private String product = "";
    /**
     * Publisher-type id from the identity popup, taken from the ids 0 to 3 built in
     * initViewAction. Zero is treated as no filter by closeSearch.
     */
    private int choosetype = 0;
    /**
     * Taken from the "manage" extra and sent as f_cate_id in both requests. The value "1" selects
     * the s_ analytics events; any other value selects the h_ events.
     */
    private String f_cate_id;
    TradeListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_home_trade;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        f_cate_id = getIntent().getStringExtra("manage");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Maps the same extra to the search screen's type: "1" stays "1", and every other
                // value becomes "2".
                if(getIntent().getStringExtra("manage").equals("1")){
                    bundle.putString("type", "1");
                } else {
                    bundle.putString("type", "2");
                }
                ActivitySkipUtil.skip(HomeTradeListActivity.this, SearchTradeActivity.class, bundle);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess clear mList before adding, so a refresh
                // replaces the rows instead of duplicating them.
                page = 1;
                getOilOrChemistry();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is built, so the request asks for the next
                // page; onError undoes this if it fails.
                page++;
                getOilOrChemistry();
            }
        });
        //筛选列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that the RecyclerView's own size does not change with adapter contents, so item
        // changes skip a full relayout of the list.
        recyclerView.setHasFixedSize(true);
        adapter = new TradeListAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When checkClickStatus returns false, nothing is recorded and no screen is
                // opened.
                if (!JudgeStatusUtils.checkClickStatus(HomeTradeListActivity.this, false)){
                    return;
                }
                // Records the browse with kind 1, the row id and its update time, both as strings,
                // before navigating.
                DBUtils.saveBrowseData(1, mList.get(position).getId() + "", mList.get(position).getUpdate_time()+"");
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId()+"");
                // Routing: status 3 with purchase_type 1 opens the self-trade details, status 3
                // with any other purchase_type opens the block-trade details, and any other status
                // opens the product details. Each screen receives only the id.
                if (mList.get(position).getStatus() == 3){
                    if (mList.get(position).getPurchase_type() == 1){
                         ActivitySkipUtil.skip(HomeTradeListActivity.this, DetailsSelfTradeActivity.class, bundle);
                    } else {
                        ActivitySkipUtil.skip(HomeTradeListActivity.this, DetailsBlockTradeDetailsActivity.class, bundle);
                    }
                } else {
                    ActivitySkipUtil.skip(HomeTradeListActivity.this, DetailsProductActivity.class, bundle);
                }
            }
        });
        twoSelectCityPop = new TwoSelectCityPop(this, "选择:", SharedPreUtil.getInstance().getPCTwoListData(), new TwoSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String province_name, String place_name, int id, int mult) {
                if (f_cate_id.equals("1")) {
                    MobclickAgent.onEvent(HomeTradeListActivity.this, "s_region");
                } else {
                    MobclickAgent.onEvent(HomeTradeListActivity.this, "h_region");
                }
                // Both names empty means the selection was cleared. The label and both ids are
                // reset, so closeSearch shows the region as inactive.
                if (StringUtils.isNullOrEmpty(province_name) && StringUtils.isNullOrEmpty(place_name)) {
                    scopeTv.setText("区域选择");
                    province_id = "";
                    city_id = "";
                } else {
                    // A mult of 0 shows the province name; any other value shows the place name.
                    // Either way, id and mult are stored as strings.
                    if (mult == 0) {
                        scopeTv.setText(province_name);
                    } else {
                        scopeTv.setText(place_name);
                    }
                    province_id = id + "";
                    city_id = mult + "";
                }
                // Every filter change restarts at page 1, so the old rows are dropped when the new
                // first page arrives.
                page = 1;
                getOilOrChemistry();
            }
        });
        // Options for the publisher-type popup. Their ids 0 to 3 become choosetype, and 0 stands
        // for all publishers.
        ArrayList<TopClassBean> list = new ArrayList<>();
        TopClassBean all = new TopClassBean();
        all.setName("全部");
        all.setId(0);
        TopClassBean person = new TopClassBean();
        person.setName("个人");
        person.setId(1);
        TopClassBean company = new TopClassBean();
        company.setName("企业");
        company.setId(2);
        TopClassBean agency = new TopClassBean();
        agency.setName("平台");
        agency.setId(3);
        list.add(all);
        list.add(person);
        list.add(company);
        list.add(agency);
        // The identity callback updates the label and choosetype, then reloads from page 1; the
        // bar's colours are left to the dismiss listener.
        screenIdentityTypePop = new ScreenIdentityOrTopClassPop(this, list, new ScreenIdentityOrTopClassPop.SelectCallBack() {
            @Override
            public void onSelected(String first_name, int id) {
                typeTv.setText(first_name);
                choosetype = id;
                page = 1;
                getOilOrChemistry();
            }
        });
        llQuyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type records which filter is open (1 region, 2 category, 3 publisher). resetUI
                // highlights that one, and closeSearch sets type back to 0.
                type = 1;
                resetUI(type);
                // Each popup drops down below allLl, the filter bar, with no offset.
                twoSelectCityPop.showAsDropDown(allLl, 0, 0);
            }
        });

        llSuoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                resetUI(type);
                screenIdentityTypePop.showAsDropDown(allLl, 0, 0);
            }
        });
        // Both dismiss listeners call closeSearch, so once a popup closes the bar reflects the
        // applied filters rather than the open-popup highlight.
        screenIdentityTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closeSearch();
            }
        });
        twoSelectCityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closeSearch();
            }
        });
        // Starts the category request. Until it succeeds with data, tapping the category filter
        // does nothing.
        product();
    }


    @Override
    protected void initData() {
        // The first load uses the defaults: page 1, empty region and product, and choosetype 0.
        getOilOrChemistry();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows each time the activity resumes, including on return from a detail or
        // search screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取油品或化工列表
     *
     */
    private void getOilOrChemistry() {
        // The params read the filter fields at call time, so any change must be made before this
        // method is called. The tag ties the request to this activity; page_size is always 10.
        PostRequest<BaseResponse<List<TradeListBean>>> tradeList = OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.oiltrade.example/api/to_goods/index")
                .tag(this)
                .params("type", choosetype)
                .params("f_cate_id", f_cate_id)
                .params("province_id", province_id)
                .params("city_id",city_id)
                .params("product", product)
                .params("page", page)
                .params("page_size", 10);
        tradeList.execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<TradeListBean>>> response) {
                // Page 1 replaces the rows; later pages are appended.
                if (page == 1) {
                    mList.clear();
                }
                if (response.body().data != null && response.body().data.size() > 0) {
                    List<TradeListBean> tradeListBeans = response.body().data;
                    mList.addAll(tradeListBeans);
                    none.setVisibility(View.GONE);
                    // A short page ends load-more. For example, if pageSize is 10, a page of 7
                    // rows marks the list as complete.
                    if (response.body().data.size() < pageSize) {
                        //数据已全部加载完成，则显示没有更多数据了
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        // A full page re-enables load-more, which is needed after a refresh or
                        // filter change that follows an earlier no-more-data state.
                        smartRefresh.setNoMoreData(false);
                    }
                } else {
                    // For null or empty data, load-more stops. The empty view shows only on page
                    // 1, so an empty later page keeps the rows already loaded.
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
                // The page that failed was not loaded, so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure alike. It ends the refresh indicator after a 1000
                // ms delay and ends the load-more indicator.
                smartRefresh.finishRefresh(1000);
                smartRefresh.finishLoadMore(true);
            }
        });
    }

    /**
     * 获取产品分类
     */
    private void product() {
        // The category request sends only f_cate_id.
        PostRequest<BaseResponse<List<ProductClassFSResponsse>>> request = OkGo.<BaseResponse<List<ProductClassFSResponsse>>>post("https://www.oiltrade.example/api/index/productCategory")
                .tag(this).params("f_cate_id", f_cate_id);
        request.execute(new DialogCallback<BaseResponse<List<ProductClassFSResponsse>>>(HomeTradeListActivity.this) {

            @Override
            public void onSuccess(Response<BaseResponse<List<ProductClassFSResponsse>>> response) {
                // When data is null, firstList, the category popup and the llChanpin tap handler
                // all stay unset.
                if (response.body().data != null) {
                    firstList = response.body().data;
                    // The selection callback turns the chosen first- and second-level ids into the
                    // product filter.
                    screenClassifyPop = new ScreenClassifyPop(HomeTradeListActivity.this,
                            firstList, new ScreenClassifyPop.SelectCallBack() {
                        @Override
                        public void onSelected(String name1, String name2, int id1, int id2) {
                            if (f_cate_id.equals("1")) {
                                MobclickAgent.onEvent(HomeTradeListActivity.this, "s_classification");
                            } else {
                                MobclickAgent.onEvent(HomeTradeListActivity.this, "h_classification");
                            }
                            // An empty second-level name clears the category filter. Otherwise
                            // both ids are joined with a dash; id1 is never sent on its own.
                            if (StringUtils.isNullOrEmpty(name2)) {
                                productTv.setText("产品分类");
                                product = "";
                            } else {
                                productTv.setText(name2);
                                product = id1 + "-" + id2;
                            }
                            // Recolours the bar right after a selection as well as on dismiss, so
                            // the new filter state shows at once.
                            closeSearch();
                            page = 1;
                            getOilOrChemistry();
                        }
                    });

                    llChanpin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks the category filter as the open one and highlights it before
                            // the popup appears.
                            type = 2;
                            resetUI(type);
                            screenClassifyPop.showAsDropDown(allLl, 0, 0);
                        }
                    });

                    screenClassifyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            closeSearch();
                        }
                    });
                }

            }

            @Override
            public void onError(Response<BaseResponse<List<ProductClassFSResponsse>>> response) {
                super.onError(response);
            }
        });
    }


    /**
     * 显示选择类型
     */
    private int type = 0;//记录第几个

    /**
     * Highlights only the filter being opened, with red text and the checked arrow. The other two
     * keep the colours closeSearch last gave them, and a type outside 1 to 3 changes nothing.
     */
    private void resetUI(int type) {
        switch (type) {
            case 1:
                scopeTv.setTextColor(getResources().getColor(R.color.main_red_color));
                iv1.setImageResource(R.mipmap.home_down_checked);
                break;
            case 2:
                productTv.setTextColor(getResources().getColor(R.color.main_red_color));
                iv2.setImageResource(R.mipmap.home_down_checked);
                break;
            case 3:
                typeTv.setTextColor(getResources().getColor(R.color.main_red_color));
                iv3.setImageResource(R.mipmap.home_down_checked);
                break;
        }
    }

    /**
     * 筛选弹窗关闭后更新筛选栏状态
     */
    private void closeSearch() {
        // Recomputes all three filters from the filter fields. An active filter gets red text and
        // the red arrow; an inactive one gets gray text and the unchecked arrow. The region is
        // inactive only when both ids are empty, and the publisher type is active only when
        // choosetype is above 0.
        type = 0;
        if (StringUtils.isNullOrEmpty(province_id) && StringUtils.isNullOrEmpty(city_id)) {
            scopeTv.setTextColor(getResources().getColor(R.color.gray66));
            iv1.setImageResource(R.mipmap.home_down_no_check);
        } else {
            scopeTv.setTextColor(getResources().getColor(R.color.main_red_color));
            iv1.setImageResource(R.mipmap.home_down_red);
        }
        if (!StringUtils.isNullOrEmpty(product)) {
            productTv.setTextColor(getResources().getColor(R.color.main_red_color));
            iv2.setImageResource(R.mipmap.home_down_red);
        } else {
            productTv.setTextColor(getResources().getColor(R.color.gray66));
            iv2.setImageResource(R.mipmap.home_down_no_check);
        }
        if (choosetype > 0) {
            typeTv.setTextColor(getResources().getColor(R.color.main_red_color));
            iv3.setImageResource(R.mipmap.home_down_red);
        } else {
            typeTv.setTextColor(getResources().getColor(R.color.gray66));
            iv3.setImageResource(R.mipmap.home_down_no_check);
        }
    }

}
