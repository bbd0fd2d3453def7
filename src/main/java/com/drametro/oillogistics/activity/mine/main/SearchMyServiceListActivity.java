/*
 * Runs a keyword search over the signed-in user's own published services and shows the results in
 * a paged list with per-item actions. Each edit of the search box clears the list and requests
 * page 1. Scrolling to the bottom requests the next page. Every request reads and writes the
 * shared page counter, searchKey and mList, which also backs the adapter. Delete, take-down and
 * refresh calls do not edit the list themselves. On success they post a RefreshMyListEvent, and
 * this activity's own subscriber then either removes matching items or reloads from page 1.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsServiceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarServiceActivity;
import com.drametro.oillogistics.adapter.CarServiceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMyServiceListActivity
  extends BaseActivity
{
  private CarServiceListAdapter adapter;

  @BindView(R.id.et_search)
  SearchClearDelEditText etSearch;

  @BindView(R.id.iv_clear_seek)
  LinearLayout ivClearSeek;
  @BindView(R.id.ivs)
  ImageView ivs;
  @BindView(R.id.ll_history)
  LinearLayout llHistory;
  /**
   * Backing list handed to the adapter in initAdapter. It is always changed in place and followed
   * by notifyDataSetChanged, so the adapter keeps seeing the same list.
   */
  private ArrayList<CarServiceBean> mList;
  @BindView(com.lxj.xpopup.R.id.none)
  LinearLayout none;

  @BindView(R.id.nonetext)
  TextView nonetext;

  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.search_history)
  ListView searchHistory;
  @BindView(R.id.search_list)
  RecyclerView searchListView;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefreshLayout;
  /**
   * Keyword of the most recent search. Each response is checked against it, so results for an
   * older keyword are thrown away.
   */
  String searchKey; public SearchMyServiceListActivity() {
    this.mList = new ArrayList<>();
    this.searchKey = "";
  }

  protected void initData() {}

  protected int setLayout() {
    return R.layout.activity_search_mygoodssource;
  }

  protected void initViewAction(Bundle bundle) {
    // Must be paired with the unregister in onDestroy, or the bus keeps a reference to a finished
    // activity.
    EventBus.getDefault().register(this);
    setEnable(false);
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE).init();

    this.etSearch.setHint("搜索发布的服务");
    this.nonetext.setText("没有找到相关服务");
    this.rlBack.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view) {
            SearchMyServiceListActivity.this.finish();
            AppTools.hideSoftInput(SearchMyServiceListActivity.this);
          }
        });
    // Pull-to-refresh is off; only load-more at the bottom drives paging here.
    this.smartRefreshLayout.setEnableRefresh(false);
    this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
          public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before the request is sent. onError in searchKey steps it back,
            // so a failed load-more retries the same page next time.
            SearchMyServiceListActivity.this.page++;
            SearchMyServiceListActivity.this.searchKey();
          }
        });

    this.etSearch.addTextChangedListener(new TextWatcher()
        {
          public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

          public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

          // Runs on every edit. The list is emptied at once, so no results for the previous text
          // stay on screen while the new request is in flight.
          public void afterTextChanged(Editable editable) {
            SearchMyServiceListActivity.this.mList.clear();
            SearchMyServiceListActivity.this.adapter.notifyDataSetChanged();
            if (SearchMyServiceListActivity.this.etSearch.getText().toString().length() > 0) {
              // A new keyword always restarts at page 1. The success handler relies on page == 1
              // to replace the list rather than append to it.
              SearchMyServiceListActivity.this.page = 1;
              SearchMyServiceListActivity.this.searchKey = SearchMyServiceListActivity.this.etSearch.getText().toString();
              SearchMyServiceListActivity.this.searchKey();
            } else {
              SearchMyServiceListActivity.this.adapter.notifyDataSetChanged();
            }
          }
        });

    this.searchHistory.setOnScrollListener(new AbsListView.OnScrollListener()
        {
          public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
              case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                return;
              // Only the drag state hides the keyboard. It falls through into the fling case's return.
              case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                AppTools.hideSoftInput(SearchMyServiceListActivity.this);
              case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                return;
            }
          }
          public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
        });
    this.etSearch.setFocusable(true);
    this.etSearch.setFocusableInTouchMode(true);
    this.etSearch.requestFocus();
    // Runs last, after the listeners are set. The adapter only becomes non-null here, which works
    // because the text watcher cannot fire before this method returns.
    initAdapter();
  }
  private void initAdapter() {
    this.searchListView.setLayoutManager(new LinearLayoutManager(this));
    this.searchListView.setHasFixedSize(true);
    // Shares mList by reference, so the clear/addAll/remove calls elsewhere act directly on what
    // the adapter shows.
    this.adapter = new CarServiceListAdapter(this.mList);
    this.searchListView.setAdapter(this.adapter);
    this.adapter.setShowEdit(true);

    this.adapter.setOnItemClickListener((quickAdapter, view, position) -> {
          Bundle bundle = new Bundle();

          // The click position indexes mList directly. This holds because the adapter was built on
          // that same list.
          bundle.putInt("id", this.mList.get(position).getService_id());

          bundle.putInt("flag", 4212);
          ActivitySkipUtil.skip(this, DetailsServiceActivity.class, bundle);
        });
    this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
          CarServiceBean bean = this.mList.get(position);
          Bundle bundle = new Bundle();
          // Delete and take-down each ask for confirmation in a dialog first. Refresh is refused
          // in the app when refresh_status is 1.
          switch (view.getId()) {
            case R.id.delete:
              deleteMyService(this.mList.get(position).getService_id(), position);
              break;
            case R.id.edit:
            // Both the edit button and the back-on-shelf button open the same publish screen, with
            // the same flag and the service id.
            case R.id.reonshelf:
              bundle.putInt("id", bean.getService_id());
              bundle.putInt("flag", 4213);
              ActivitySkipUtil.skip(this, PublishCarServiceActivity.class, bundle);
              break;
            case R.id.offreason:
              // If the item has no reason, a fixed default text is shown instead.
              DiyDialog.oneBtnDialog(this, StringUtils.isNullOrEmpty(bean.getReason()) ? "个人原因主动下架" : bean.getReason(), "我知道了", new DiyDialog.HintTweBtnListener()
                  {
                    public void confirm() {}
                  });
              break;
            case R.id.offshelf:
              offService(bean.getService_id(), position);
              break;
            case R.id.refresh:
              if (bean.getRefresh_status() == 1) {
                MyToast.show(this, "一天只能刷新一次");
              } else {
                refreshItem(bean);
              }
              break;
            case R.id.share:
              share(bean);
              break;
            default:
              break;
          }
        });
  }

  /**
   * On success this posts an event instead of changing the item. onMessageEvent then reloads page
   * 1, so refresh_status is read fresh from the server.
   */
  private void refreshItem(CarServiceBean bean) {
    OkGo.<BaseResponse<Object>>post("https://www.service-app.example/api/service/refresh").tag(this)
      .params("service_id", bean.getService_id())
      .execute(new DialogCallback<BaseResponse<Object>>(this, "") {
          public void onSuccess(Response<BaseResponse<Object>> response) {
            EventBus.getDefault().post(new RefreshMyListEvent(11, 3));
            MyToast.show(SearchMyServiceListActivity.this, response.body().msg);
          }
        });
  }
  private void offService(final int id, int position) {
    DiyDialog.hintTweBtnDialog(this, "您确定下架此条服务吗？", new DiyDialog.HintTweBtnListener()
        {
          public void confirm() {
            // The request is sent only after the user confirms. The posted event carries the
            // service id, and onMessageEvent uses it either to remove that id or to reload the
            // list.
            OkGo.<BaseResponse<Object>>post("https://www.service-app.example/api/service/update_status").tag(this)
              .params("service_id", id)
              .execute(new DialogCallback<BaseResponse<Object>>(SearchMyServiceListActivity.this) {
                  public void onSuccess(Response<BaseResponse<Object>> response) {
                    MyToast.show(SearchMyServiceListActivity.this, response.body().msg);
                    EventBus.getDefault().post(new RefreshMyListEvent(id, 11, 2));
                  }
                });
          }
        });
  }

  private void deleteMyService(final int id, int position) {
    DiyDialog.hintTweBtnDialog(this, "是否删除本条服务,删除之后将不可找回", new DiyDialog.HintTweBtnListener()
        {
          public void confirm() {
            // After confirmation the item is deleted on the server. The list is updated only
            // through the posted event, which the subscriber below passes to deleteItem when its
            // type is 33.
            OkGo.<BaseResponse<Object>>post("https://www.service-app.example/api/service/delete").tag(this)
              .params("service_id", id)
              .execute(new DialogCallback<BaseResponse<Object>>(SearchMyServiceListActivity.this, "") {
                  public void onSuccess(Response<BaseResponse<Object>> response) {
                    EventBus.getDefault().post(new RefreshMyListEvent(id, 33, 3));
                    MyToast.show(SearchMyServiceListActivity.this, response.body().msg);
                  }
                });
          }
        });
  }

  private void searchKey() {
    // Snapshot of the keyword at send time. For example, typing "a" then "ab" sends two requests,
    // and the reply for "a" fails the check below and is dropped.
    final String requestKey = this.searchKey;
    OkGo.<BaseResponse<List<CarServiceBean>>>post("https://www.service-app.example/api/service/list").tag(this)
      .params("user_id", SharedPreUtil.getInstance().getUserInfo().getUserId())
      .params("keywords", this.searchKey)
      .params("page", this.page)
      .params("page_size", this.pageSize)
      .execute(new DialogCallback<BaseResponse<List<CarServiceBean>>>(this) {
          public void onSuccess(Response<BaseResponse<List<CarServiceBean>>> response) {
            if (!requestKey.equals(SearchMyServiceListActivity.this.searchKey)) {
              return;
            }
            // Page 1 replaces the contents, while later pages append. This is why every fresh
            // search resets page to 1 first.
            if (SearchMyServiceListActivity.this.page == 1) {
              SearchMyServiceListActivity.this.mList.clear();
            }
            if (response.body().data != null && response.body().data.size() > 0) {
              SearchMyServiceListActivity.this.mList.addAll(response.body().data);
              SearchMyServiceListActivity.this.none.setVisibility(View.GONE);
              // A page with fewer than 10 items is taken as the last one and disables further
              // load-more. A full page re-enables it, in case an earlier search had reached the
              // end.
              if (response.body().data.size() < 10) {
                SearchMyServiceListActivity.this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
              } else {
                SearchMyServiceListActivity.this.smartRefreshLayout.setNoMoreData(false);
              }
            } else {
              // An empty reply ends paging. The "nothing found" view is shown only when page 1
              // itself is empty; an empty later page keeps the items already loaded.
              SearchMyServiceListActivity.this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
              if (SearchMyServiceListActivity.this.page == 1) {
                SearchMyServiceListActivity.this.none.setVisibility(View.VISIBLE);
              } else {
                SearchMyServiceListActivity.this.none.setVisibility(View.GONE);
              }
            }
            SearchMyServiceListActivity.this.adapter.notifyDataSetChanged();
          }

          public void onError(Response<BaseResponse<List<CarServiceBean>>> response) {
            super.onError(response);
            // Rolls back the increment from onLoadMore. Page 1 is never decremented, so the
            // counter stays at 1 or above.
            if (SearchMyServiceListActivity.this.page > 1) {
              SearchMyServiceListActivity.this.page--;
            }
          }

          public void onFinish() {
            super.onFinish();
            // Runs after both success and error, so the refresh and load-more indicators always
            // stop.
            SearchMyServiceListActivity.this.smartRefreshLayout.finishRefresh(1000);
            SearchMyServiceListActivity.this.smartRefreshLayout.finishLoadMore(true);
          }
        });
  }

  private void share(CarServiceBean bean) {
    // A null bean does nothing. Otherwise the share dialog gets a link made from the stored share
    // path followed by the service id.
    if (bean != null) {
      DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareServicePath() + bean.getService_id(), "/share/service?service_id=" + bean.getService_id(), bean.getService_image(), bean
          .getService_title(), "我发布了一条【" + bean.getService_title() + "】的服务信息,赶快来看看吧！", new DiyDialog.ShareListener()
          {
            public void friend()
            {
              MyToast.show(SearchMyServiceListActivity.this, "分享成功");
            }

            public void circle() {
              MyToast.show(SearchMyServiceListActivity.this, "分享成功");
            }

            public void qq() {
              MyToast.show(SearchMyServiceListActivity.this, "分享成功");
            }
          });
    }
  }

  public void onDestroy() {
    // Must stay paired with the register call in initViewAction.
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RefreshMyListEvent event) {
    if (event != null) {
      // Type 33 removes items by id in place. Any other type scrolls to the top and reloads page 1
      // with the current searchKey.
      if (event.getType() == 33) {
        deleteItem(event.getId());
      } else {
        this.searchListView.scrollToPosition(0);
        this.page = 1;
        searchKey();
      }
    }
  }

  private void deleteItem(int serviceId) {
    // An empty list or an id of 0 returns early, so no needless notify happens and the empty view
    // is not touched.
    if (this.mList.size() == 0 || serviceId == 0)
      return;
    // Walks from the end so that removing an item does not shift the indices still to be checked.
    // This removes every entry with the id, including duplicates.
    for (int index = this.mList.size() - 1; index >= 0; index--) {
      if (this.mList.get(index).getService_id() == serviceId) {
        this.mList.remove(index);
      }
    }
    this.adapter.notifyDataSetChanged();
    // Shows the empty view once the last item is gone. It is never hidden here; searchKey hides it
    // when new data arrives.
    if (this.mList.size() == 0) {
      this.none.setVisibility(View.VISIBLE);
    }
  }
}
