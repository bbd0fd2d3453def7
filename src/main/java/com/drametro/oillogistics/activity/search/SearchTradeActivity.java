/*
 * Drives a keyword search screen for trade listings, where one search box feeds a suggestion list,
 * a stored history list and a paged result list, and showView picks which of these panels is
 * visible. Submitting from the keyboard, tapping a suggestion or tapping a history entry each set
 * searchStr, reset page to 1 and call getOilOrChemistry. That method first records the term
 * through save, then posts the query with the category taken from the launching intent. Results
 * build up in mList, which is shared with the RecyclerView adapter, and pull-to-refresh and
 * load-more change page before calling the same request. History is stored through SharedPreUtil
 * under a key chosen from type and is shown newest first, at most 15 entries.
 */
package com.drametro.oillogistics.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.adapter.AssociationSearchAdapter;
import com.drametro.oillogistics.adapter.SearchHistoryAdapter;
import com.drametro.oillogistics.adapter.mainproduct.TradeListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The BindView fields below are assigned by SearchTradeActivity_ViewBinding from the layout ids
 * and set back to null on unbind.
 */
public class SearchTradeActivity extends BaseActivity {
    @BindView(R.id.rel_back_seek)
    RelativeLayout relBack;
    @BindView(R.id.home_seek_et)
    SearchClearDelEditText seekEt;
    @BindView(R.id.search_result)
    ListView searchResult;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.main_list)
    RelativeLayout mainList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Category code read from the intent extra "type"; it picks the history key and analytics
     * event, and both requests send it to the server.
     */
    private String type;
    /**
     * Term last chosen by the user; save stores it and the result query sends it as key, so it
     * must be set before getOilOrChemistry runs.
     */
    String searchStr = "";
    private TradeListAdapter adapter;
    /**
     * Gates the TextWatcher: a touch on the box sets it true, and picking a suggestion or history
     * entry sets it false so the setText that follows does not start a suggestion request.
     */
    private boolean showList = false;
    /**
     * Backing list given to TradeListAdapter; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same list.
     */
    private List<TradeListBean> mList = new ArrayList<>();
    /**
     * Suggestion strings shown by searchResult through associationSearchAdapter.
     */
    private ArrayList<String> searchAssocationList=new ArrayList<>();
    private AssociationSearchAdapter associationSearchAdapter;
    @Override
    protected int setLayout() {
        return R.layout.activity_search_trade;
    }

    @Override
    protected void initViewAction(@Nullable Bundle savedInstanceState) {

        setEnable(false);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();

        // The extra falls back to "" when absent, and "" takes the else branch below like any
        // value other than "1".
        type = getIntent().getExtras().getString("type", "");
        // Each category keeps its own history under its own key, so the value must be assigned
        // before showHistory and save read HISTORY_SEARCH.
        if (type.equals("1")) {
            HISTORY_SEARCH = "SEARCH_HISTORY_OIL";
        } else {
            HISTORY_SEARCH = "SEARCH_HISTORY_HG";
        }

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                AppTools.hideSoftInput(SearchTradeActivity.this);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1. onSuccess clears when page is 1, so the
                // list is replaced rather than appended.
                page = 1;
                getOilOrChemistry();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request; if the request fails, onError steps it
                // back.
                page++;
                getOilOrChemistry();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new TradeListAdapter(mList);
        recyclerView.setAdapter(adapter);
        // A tap records the item through DBUtils, then opens one of three detail screens, e.g.
        // status 3 with purchase_type 1 opens DetailsSelfTradeActivity, status 3 with
        // purchase_type 2 opens DetailsBlockTradeDetailsActivity, and any status other than 3
        // opens DetailsProductActivity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the status check fails, the tap does nothing: no browse record and no
                // navigation.
                if (!JudgeStatusUtils.checkClickStatus(SearchTradeActivity.this, false)) {
                    return;
                }
                //保存浏览记录
                DBUtils.saveBrowseData(1, mList.get(position).getId() + "", mList.get(position).getUpdate_time() + "");

                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId()+"");
                if (mList.get(position).getStatus()==3){
                    if (mList.get(position).getPurchase_type() == 1) {
                        ActivitySkipUtil.skip(SearchTradeActivity.this, DetailsSelfTradeActivity.class, bundle);
                    } else {
                        ActivitySkipUtil.skip(SearchTradeActivity.this, DetailsBlockTradeDetailsActivity.class, bundle);
                    }
                }else {
                    ActivitySkipUtil.skip(SearchTradeActivity.this, DetailsProductActivity.class, bundle);
                }

            }
        });
        // Creates historyAdapter, which every later showView(4) call needs, and opens on the
        // history panel.
        showHistory();
        seekEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box only shows a toast, so no request is made and nothing is saved
                    // to history.
                    if (StringUtils.isNullOrEmpty(seekEt.getText().toString())) {
                        MyToast.show(SearchTradeActivity.this, "请输入关键字");
                    } else {
                        if (type.equals("1")){
                            MobclickAgent.onEvent(SearchTradeActivity.this,"s_search");
                        }else {
                            MobclickAgent.onEvent(SearchTradeActivity.this,"h_search");
                        }
                        // Old results are dropped at once so they are not shown while the new
                        // query loads.
                        mList.clear();
                        page = 1;
                        searchStr = seekEt.getText().toString();
                        seekEt.clearFocus();
                        getOilOrChemistry();
                        AppTools.hideSoftInput(SearchTradeActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });

        associationSearchAdapter = new AssociationSearchAdapter(SearchTradeActivity.this, searchAssocationList);
        searchResult.setAdapter(associationSearchAdapter);

        // Every touch turns suggestions on and shows history for an empty box or suggestions for
        // the trimmed text. Returning false lets the EditText still handle the touch for focus and
        // cursor placement.
        seekEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showList = true;
                if (StringUtils.isNullOrEmpty(seekEt.getText().toString().trim())) {
                    showView(4);
                } else {
                    getSearchAssociation(seekEt.getText().toString().trim());
                }
                return false;
            }
        });

        seekEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Does nothing until showList has been set by a touch. Once on, empty text goes
                // back to the history panel and any other text asks for suggestions.
                if (showList) {
                    String key = editable.toString();
                    if (StringUtils.isNullOrEmpty(key)) {
                        showView(4);
                    } else {
                        getSearchAssociation(key);
                    }
                }
            }
        });

        searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // searchStr is set before getOilOrChemistry so save and the query both use the
                // picked suggestion. showList is cleared before setText so the watcher does not
                // start a new suggestion request for the filled-in text.
                searchStr = searchAssocationList.get(i);
                showList = false;
                mList.clear();
                page = 1;
                getOilOrChemistry();
                seekEt.setText(searchStr);
                seekEt.setSelection(searchStr.length());
                seekEt.clearFocus();
                AppTools.hideSoftInput(SearchTradeActivity.this);
            }
        });


        // Dragging the suggestion list with a finger hides the keyboard; the other scroll states
        // only log.
        searchResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://空闲状态
                        Log.i("info", "空闲状态..");
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://用户在手指触屏拖动的状态
                        Log.i("info", "摁住滚的状态..");
                        AppTools.hideSoftInput(SearchTradeActivity.this);
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING://用户抛动屏幕时，手指不再滚拖动的状态
                        Log.i("info", "飞的状态..");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Same keyboard hiding for the history list while it is dragged.
        searchHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://空闲状态
                        Log.i("info", "空闲状态..");
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://用户在手指触屏拖动的状态
                        Log.i("info", "摁住滚的状态..");
                        AppTools.hideSoftInput(SearchTradeActivity.this);
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING://用户抛动屏幕时，手指不再滚拖动的状态
                        Log.i("info", "飞的状态..");

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Gives the box focus at start, so with the visible soft input mode set above the screen
        // opens ready for typing.
        seekEt.setFocusable(true);
        seekEt.setFocusableInTouchMode(true);
        seekEt.requestFocus();
    }

    /**
     * Static and assigned in initViewAction before save, showView(4) or the clear-history dialog
     * reads it.
     */
    private static String HISTORY_SEARCH = "";

    @BindView(R.id.iv_clear_seek)
    LinearLayout ivClear;
    @BindView(R.id.search_history)
    ListView searchHistory;
    private SearchHistoryAdapter historyAdapter;
    private ArrayList<String> searchList = new ArrayList<>();
    /**
     * Wires the clear-all button and the history list, then shows the stored history.
     */
    private void showHistory() {
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm clears anything: it removes the stored key, empties the shown list
                // and switches to the no-history panel.
                DiyDialog.hintTweBtnDialog(SearchTradeActivity.this, "确认删除全部历史搜索记录？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        SharedPreUtil.getInstance().remove(HISTORY_SEARCH);
                        searchList.clear();
                        historyAdapter.notifyDataSetChanged();
                        showView(1);
                    }
                });
            }
        });

        historyAdapter = new SearchHistoryAdapter(SearchTradeActivity.this, searchList);
        searchHistory.setAdapter(historyAdapter);
        showView(4);
        // Choosing a history entry runs the same steps as choosing a suggestion.
        searchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                searchStr = searchList.get(i);
                showList = false;
                mList.clear();
                page = 1;
                getOilOrChemistry();
                seekEt.setText(searchStr);
                seekEt.setSelection(searchStr.length());
                seekEt.clearFocus();
                AppTools.hideSoftInput(SearchTradeActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the results when the screen comes back, e.g. after returning from a detail
        // screen; adapter is null only before initViewAction has run.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    /**
     * Every request, including refresh and load-more, first saves searchStr to history and
     * switches to the results panel. It asks for 10 items per page, and onSuccess compares the
     * page it gets with pageSize to decide whether load-more stays open.
     */
    private void getOilOrChemistry() {
        save();
        showView(3);
        OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.tradehub.example/api/to_goods/index")
                .tag(this)
                .params("f_cate_id", type)
                .params("key", searchStr)
                .params("page", page)
                .params("page_size", 10)
                .execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<TradeListBean>>> response) {
                        if (page == 1) mList.clear();
                        // A full page keeps load-more open; a shorter page, or a null or empty
                        // one, ends it.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<TradeListBean> data = response.body().data;
                            mList.addAll(data);
                            none.setVisibility(View.GONE);
                            if (response.body().data.size() < pageSize) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            // The empty view is shown only when page 1 comes back empty, so
                            // running out on a later page keeps the earlier results in view.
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
                        // A failed load-more steps the page back so the next attempt asks for the same page.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after either success or error, so both spinners always
                        // stop; the refresh spinner closes after a 1000 ms delay.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }

    //智能组合搜索接口
    private void getSearchAssociation(String str) {
        // The suggestion panel is shown and emptied before the request so earlier suggestions are
        // not visible while waiting. A null or empty answer leaves it empty.
        showView(2);
        searchAssocationList.clear();
        associationSearchAdapter.notifyDataSetChanged();
        OkGo.<BaseResponse<List<String>>>post("https://www.tradehub.example/api/to_goods/search")
                .tag(this)
                .params("title", str)
                .params("type", type)
                .execute(new DialogCallback<BaseResponse<List<String>>>(SearchTradeActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<String>>> response) {

                        if (response.body().data != null && response.body().data.size() > 0) {
                            searchAssocationList.clear();
                            List<String> data = response.body().data;
                            searchAssocationList.addAll(data);
                        }

                        associationSearchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<String>>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Moves searchStr to the end of the stored list, adding it if new, so the list runs oldest to
     * newest with one copy of that term, e.g. stored [a, b, c] with searchStr b becomes [a, c, b].
     */
    private void save() {
        List<String> list = SharedPreUtil.getInstance().getSearchCache(HISTORY_SEARCH);

        // A null or empty stored list is replaced by a new list holding only searchStr.
        if (list != null && list.size() > 0) {
            if (!list.contains(searchStr)) {
                list.add(searchStr);
            } else {
                list.remove(searchStr);
                list.add(searchStr);
            }

        } else {
            list = new ArrayList<>();
            list.add(searchStr);
        }

        SharedPreUtil.getInstance().saveSearchCache(list, HISTORY_SEARCH);
    }

    @BindView(R.id.lin_history_seek)
    LinearLayout linHistory;
    @BindView(R.id.search_none)
    LinearLayout search_none;

    /**
     * Hides all four panels, then shows one: 1 no-history view, 2 suggestions, 3 results, 4
     * history, or the no-history view when nothing is stored. Any other value leaves all four
     * hidden. Here type is this panel code, which hides the category field of the same name.
     */
    private void showView(int type) {
        linHistory.setVisibility(View.GONE);
        searchResult.setVisibility(View.GONE);
        mainList.setVisibility(View.GONE);
        search_none.setVisibility(View.GONE);

        switch (type) {
            case 1://没有历史搜索
                search_none.setVisibility(View.VISIBLE);
                break;
            case 2://有搜索到的内容
                searchResult.setVisibility(View.VISIBLE);
                break;
            case 3:
                mainList.setVisibility(View.VISIBLE);
                break;
            case 4:
                //显示搜搜历史
                searchList.clear();
                List<String> list = SharedPreUtil.getInstance().getSearchCache(HISTORY_SEARCH);
                if (list != null && list.size() > 0) {
                    // Keeps only the last 15 stored terms and then reverses them so the newest is
                    // first, e.g. 20 stored terms take indices 5 to 19 and show index 19 first.
                    if (list.size() > 15) {
                        for (int i = list.size() - 15; i < list.size(); i++) {
                            searchList.add(list.get(i));
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            searchList.add(list.get(i));
                        }
                    }
                    Collections.reverse(searchList);
                    linHistory.setVisibility(View.VISIBLE);
                } else {
                    search_none.setVisibility(View.VISIBLE);
                }
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }
}
