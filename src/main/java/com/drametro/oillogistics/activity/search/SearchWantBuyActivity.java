/*
 * Drives a search screen for want-to-buy listings built around one input box and four panels:
 * saved history, keyword suggestions, paged results and an empty placeholder, switched by
 * showView. Touching or typing in the box fetches suggestions, or shows history when the box is
 * empty. Pressing the keyboard's search action, or picking a suggestion or a history entry, sets
 * searchStr, resets page to 1 and calls getOilOrChemistry. That method first records searchStr in
 * the stored history through save, then posts the keyword and page and merges the returned items
 * into mList, which backs the results adapter. Pull-to-refresh and load-more reuse the same
 * request by changing page.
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
import com.drametro.oillogistics.activity.publishanddetail.DetailsWantBuyActivity;
import com.drametro.oillogistics.adapter.AssociationSearchAdapter;
import com.drametro.oillogistics.adapter.SearchHistoryAdapter;
import com.drametro.oillogistics.adapter.mypublish.MyPublishWantBuyAdapter1;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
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
 * @Example 求购 搜索
 */
public class SearchWantBuyActivity extends  BaseActivity{
    @BindView(R.id.rel_back_seek)
    RelativeLayout relBack;
    @BindView(R.id.home_seek_et)
    SearchClearDelEditText seekEt;
    @BindView(R.id.search_result)
    ListView searchResult;
    /**
     * Bound from the popup library's R class rather than the app's own; onSuccess shows it only
     * when page 1 comes back empty.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout  none;
    @BindView(R.id.main_list)
    RelativeLayout mainList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_clear_seek)
    LinearLayout ivClear;
    @BindView(R.id.search_history)
    ListView searchHistory;
    @BindView(R.id.lin_history_seek)
    LinearLayout linHistory;
    @BindView(R.id.search_none)
    LinearLayout search_none;


    /**
     * Keyword of the current result query, sent as the key parameter and written to history by
     * save; it changes only when a search is committed, not while typing.
     */
    String searchStr="";
    /**
     * Gates the TextWatcher: set true by a touch on the box, set false after a suggestion or
     * history pick so the following setText does not start another suggestion request.
     */
    private boolean showList=false;

    private MyPublishWantBuyAdapter1 adapter;
    /**
     * Backing list handed to the results adapter; it is cleared on page 1 and appended on later
     * pages, and each change is followed by notifyDataSetChanged.
     */
    private List<WantBuyDetailBean> mList =new ArrayList<>();
    private AssociationSearchAdapter associationSearchAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Suggestions shown by associationSearchAdapter, refilled by getSearchAssociation.
     */
    private ArrayList<String> searchAssocationList=new ArrayList<>();
    /**
     * History entries on display, rebuilt by showView(4) with at most 15 items, newest first.
     */
    private ArrayList<String> searchList=new ArrayList<>();
    /**
     * Shared-preferences key holding the stored history list; read by save and showView, removed
     * by the clear button.
     */
    private  static String HISTORY_SEARCH="SEARCH_HISTORY_WANTBUY";
    @Override
    protected int setLayout() {
        return R.layout.activity_search_wantbuy;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        // White status bar with dark icons, and a keyboard mode that asks for the keyboard to be
        // visible when the screen opens.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchWantBuyActivity.this.finish();
                AppTools.hideSoftInput(SearchWantBuyActivity.this);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; because onSuccess clears mList on page 1, the old
                // items are replaced rather than duplicated.
                page=1;
                getOilOrChemistry();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                page++;
                getOilOrChemistry();
            }
        });

        adapter=new MyPublishWantBuyAdapter1(mList);
        adapter.setCan(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each checkClickStatus guard can stop before its browse record is written; both
                // records use the item's id and update time as strings, while the details screen
                // gets only the integer id under the "id" key.
                if (!JudgeStatusUtils.checkClickStatus(SearchWantBuyActivity.this,false)){
                    return;
                }
                DBUtils.saveBrowseData(1,""+mList.get(position).getId(),""+mList.get(position).getUpdate_time());//保存点击数据
                if (!JudgeStatusUtils.checkClickStatus(SearchWantBuyActivity.this,false)){
                    return;
                }
                DBUtils.saveBrowseData(2,""+mList.get(position).getId(),""+mList.get(position).getUpdate_time());//保存点击数据

                Bundle bundle=new Bundle();
                bundle.putInt("id",mList.get(position).getId());
                ActivitySkipUtil.skip(SearchWantBuyActivity.this,DetailsWantBuyActivity.class,bundle);
            }
        });
        showHistory();
        seekEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); any other action returns
                // false so default handling continues. An empty box shows a toast and starts no
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isNullOrEmpty(seekEt.getText().toString())) {
                        MyToast.show(SearchWantBuyActivity.this,"请输入关键字");
                    } else {
                        MobclickAgent.onEvent(SearchWantBuyActivity.this, "s_search"); //搜索

                        // mList is cleared before the request so old results vanish at once;
                        // searchStr takes the untrimmed text, and that is what gets sent and
                        // saved.
                        mList.clear();
                        page=1;
                        searchStr =seekEt.getText().toString();
                        seekEt.clearFocus();
                        getOilOrChemistry();
                        AppTools.hideSoftInput(SearchWantBuyActivity.this);

                    }
                    return true;
                }
                return false;
            }
        });
        associationSearchAdapter=new AssociationSearchAdapter(this,searchAssocationList);
        searchResult.setAdapter(associationSearchAdapter);
        // Every touch sets showList and picks a panel: history when the trimmed text is empty,
        // suggestions otherwise. Returning false lets the edit text still handle the touch itself.
        seekEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                showList=true;
                if (StringUtils.isNullOrEmpty(seekEt.getText().toString().trim())){
                    showView(4);
                }else {
                    getSearchAssociation(seekEt.getText().toString().trim());
                }
                return false;
            }
        });

        seekEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignored while showList is false, such as before the first touch or while a
                // picked entry is written back by setText. Unlike the touch handler, the text is
                // not trimmed here, so input of only spaces still requests suggestions.
                if (showList){
                    String stringS=s.toString();
                    if (StringUtils.isNullOrEmpty(stringS)){
                        showView(4);
                    }else {
                        getSearchAssociation(stringS);
                    }
                }
            }
        });
        searchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked suggestion is committed as the search; showList is cleared before
                // setText so its afterTextChanged does not reopen the suggestion panel, and
                // setSelection puts the cursor at the end.
                searchStr=searchAssocationList.get(position);
                showList=false;
                mList.clear();
                page=1;
                getOilOrChemistry();
                seekEt.setText(searchStr);
                seekEt.setSelection(searchStr.length());
                seekEt.clearFocus();
                AppTools.hideSoftInput(SearchWantBuyActivity.this);
            }
        });
        // Dragging the suggestion list hides the keyboard; idle and fling states only log.
        searchResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 当不滚动时
                        Log.i("info", "空闲状态..");
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Log.i("info", "摁住滚的状态..");
                        AppTools.hideSoftInput(SearchWantBuyActivity.this);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Log.i("info", "飞的状态..");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Same keyboard hiding for the history list.
        searchHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 当不滚动时
                        Log.i("info", "空闲状态..");
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Log.i("info", "摁住滚的状态..");
                        AppTools.hideSoftInput(SearchWantBuyActivity.this);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Log.i("info", "飞的状态..");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Focus is requested last so the box is ready for typing as the screen opens, in line with
        // the visible-keyboard mode set above.
        seekEt.setFocusable(true);
        seekEt.setFocusableInTouchMode(true);
        seekEt.requestFocus();
    }
    /**
     * Wires the clear button and the history list and shows the history panel. historyAdapter is
     * created here before showView(4), which calls notifyDataSetChanged on it, so this must run
     * before any other showView(4) call.
     */
    private void showHistory() {
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiyDialog.hintTweBtnDialog(SearchWantBuyActivity.this,"确认删除全部历史搜索记录？", "取消", "确定",
                        new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                // Confirming removes the stored key, empties the displayed list
                                // and switches to the empty placeholder (status 1).
                                SharedPreUtil.getInstance().remove(HISTORY_SEARCH);
                                searchList.clear();
                                historyAdapter.notifyDataSetChanged();
                                showView(1);
                            }
                        });
            }
        });
        historyAdapter =new SearchHistoryAdapter(this,searchList);
        searchHistory.setAdapter(historyAdapter);
        showView(4);
        searchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same commit sequence as a suggestion pick: showList is cleared before setText so
                // the watcher stays quiet.
                searchStr=searchList.get(position);
                showList=false;
                mList.clear();
                page=1;
                getOilOrChemistry();
                seekEt.setText(searchStr);
                seekEt.setSelection(searchStr.length());
                seekEt.clearFocus();
                AppTools.hideSoftInput(SearchWantBuyActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the results whenever the screen returns to the foreground; the null check covers
        // a resume before the adapter exists.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the keyword to history, shows the results panel, then posts key, page and a page_size
     * of 10, tagged with this activity. Every caller sets searchStr and page beforehand.
     */
    private void getOilOrChemistry(){
        save();
        showView(3);
        OkGo.<BaseResponse<List<WantBuyDetailBean>>>post("https://logistics.example/api/toBuy/list")
                .tag(this)
                .params("key",searchStr)
                .params("page",page)
                .params("page_size",10)
                .execute(new DialogCallback<BaseResponse<List<WantBuyDetailBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                        // Page 1 replaces the list: a refresh after three full pages drops all 30
                        // items before the fresh ones are added.
                        if (page == 1){
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size()>0){
                            List<WantBuyDetailBean> list =  response.body().data;
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // A page with fewer items than pageSize is taken as the last one and
                            // stops load-more; otherwise load-more is enabled again.
                            if (response.body().data.size() < pageSize){
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        }else {
                            // No items also ends load-more; the placeholder shows only when page 1
                            // is empty, so an empty later page keeps the earlier items visible.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (page==1){
                                none.setVisibility(View.VISIBLE);
                            }else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                        super.onError(response);
                        // A failed load-more steps the page back so the next attempt asks for the same page.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped whichever gesture started the request; the
                        // refresh indicator closes after a 1000 ms delay.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }

    /**
     * Shows the suggestion panel and posts the typed key; it runs on each touch with non-empty
     * text and on each text change while showList is true.
     */
    private void getSearchAssociation(final String key) {
        showView(2);
        // The list is emptied before the request and the adapter is told at once. When
        // requests overlap, each success clears and refills the list, so the last response to
        // arrive wins.
        searchAssocationList.clear();
        associationSearchAdapter.notifyDataSetChanged();
        OkGo.<BaseResponse<List<String>>>post("https://logistics.example/api/toBuy/search")//获取搜索关联词
                .tag(this)
                .params("key",key)
                .execute(new DialogCallback<BaseResponse<List<String>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<String>>> response) {

                        // An empty or null result leaves the list as it stands when the response
                        // arrives, normally empty because it was cleared before the request.
                        if (response.body().data != null && response.body().data.size()>0){
                            searchAssocationList.clear();
                            List<String> list =  response.body().data;
                            searchAssocationList.addAll(list);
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
     * Moves searchStr to the end of the stored list: a new keyword is appended, an existing one is
     * removed and appended again, so entries run oldest to newest without repeats. For example [a,
     * b, c] with b becomes [a, c, b]. It runs on every request, including refresh and load-more,
     * and nothing here caps the stored size.
     */
    private void save() {
        List<String> histories=SharedPreUtil.getInstance().getSearchCache(HISTORY_SEARCH);
        if (histories!=null && histories.size()>0){
            if (!histories.contains(searchStr)){
                histories.add(searchStr);
            }else {
                histories.remove(searchStr);
                histories.add(searchStr);
            }
        }else {
            histories=new ArrayList<>();
            histories.add(searchStr);
        }
        SharedPreUtil.getInstance().saveSearchCache(histories,HISTORY_SEARCH);
    }

    /**
     *
     * @param status  1没有搜索结果 2关联词列表 3最终结果列表 4快速搜索
     */
    private void showView(int status){
        // All panels are hidden first so at most one is visible afterwards; a status outside 1 to
        // 4 leaves all hidden.
        linHistory.setVisibility(View.GONE);
        searchResult.setVisibility(View.GONE);
        mainList.setVisibility(View.GONE);
        search_none.setVisibility(View.GONE);
        switch (status){
            case 1:
                search_none.setVisibility(View.VISIBLE);
                break;
            case 2:
                searchResult.setVisibility(View.VISIBLE);
                break;
            case 3:
                mainList.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Rebuilds searchList from storage: only the last 15 entries are taken and then
                // reversed so the newest is on top. With 20 stored entries, indices 5 to 19 are
                // copied and entry 19 is shown first.
                searchList.clear();
                List<String> histories=SharedPreUtil.getInstance().getSearchCache(HISTORY_SEARCH);
                if (histories!=null && histories.size()>0){
                    if (histories.size()>15){
                        for (int i = histories.size() - 15; i < histories.size(); i++) {
                            searchList.add(histories.get(i));
                        }
                    }else {
                        for (int i = 0; i < histories.size(); i++) {
                            searchList.add(histories.get(i));
                        }
                    }
                    Collections.reverse(searchList);
                    linHistory.setVisibility(View.VISIBLE);
                }else {
                    // With no stored history the empty placeholder is shown instead.
                    search_none.setVisibility(View.VISIBLE);
                }
               // Runs in both branches so a searchList left empty by the clear above is also
               // redrawn.
               historyAdapter.notifyDataSetChanged();
                break;
        }
    }
}
