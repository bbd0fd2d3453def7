/*
 * Shows a paged list of vehicle services that can be filtered by keyword, region and service type,
 * and opens a detail or publish screen from it. Every filter change, pull-to-refresh and EventBus
 * refresh event resets the page to 1 and calls getList. Load-more advances the page instead.
 * getList posts the current filter fields and applies only the response to the newest request,
 * tracked by requestSeq. On page 1 it replaces mList, on later pages it appends, and it switches
 * the empty view and the no-more-data state. The first load comes from autoRefresh at the end of
 * initViewAction.
 */
package com.drametro.oillogistics.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsServiceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarServiceActivity;
import com.drametro.oillogistics.adapter.CarServiceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.GoodsTopSelectCityPop;
import com.drametro.oillogistics.customview.myPopup.ServiceTypePop;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.JudgeStatusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//车辆服务list
public class HomeCarServiceListActivity extends BaseActivity {
  @BindView(R.id.action_bar) Actionbar actionBar;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.rl_search) LinearLayout rlSearch;
  @BindView(R.id.tv_address) TextView tvAddress;
  @BindView(R.id.iv_address) ImageView ivAddress;
  @BindView(R.id.ll_address) LinearLayout llAddress;
  @BindView(R.id.tv_type) TextView tvType;
  @BindView(R.id.iv_type) ImageView ivType;
  @BindView(R.id.ll_type) LinearLayout llType;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.smartRefresh) SmartRefreshLayout smartRefresh;
  @BindView(R.id.none) LinearLayout none;
  /**
   * This is the adapter's backing list; it is cleared and refilled in place and never replaced, so
   * the adapter keeps seeing the same instance.
   */
  private ArrayList<CarServiceBean> mList = new ArrayList<>();
  private CarServiceListAdapter mAdapter;
  private String keywords;
  private String province_id;
  private String city_id;
  private String area_id;
  /**
   * A value of 0 means no type filter; the type popup maps position 0 back to the placeholder
   * label. The values 1 to 3 get fixed labels when they arrive in the intent.
   */
  private int service_type;
  /**
   * Incremented once per getList call. A callback compares its captured value with this field, so
   * only the latest request may change the list or roll back the page.
   */
  private int requestSeq;
  /**
   * Nothing is loaded here; the first fetch starts from smartRefresh.autoRefresh in
   * initViewAction.
   */
  @Override
  protected void initData() {

  }

  @Override
  protected void initViewAction(Bundle savedInstanceState) {
    // Registered here and unregistered in onDestroy, so RefreshMyListEvent posts reach this screen
    // only while it exists.
    EventBus.getDefault().register(this);
    Bundle extras = getIntent().getExtras();
    // getInt returns 0 when the key is absent. That case falls to the else branch, which leaves
    // the type label unselected and sends service_type 0.
    service_type = extras.getInt("service_type");
    if(service_type==1){
      tvType.setSelected(true);
      tvType.setText("蒸罐");
    }else if(service_type==2){
      tvType.setSelected(true);
      tvType.setText("洗罐");
    }else if(service_type==3){
      tvType.setSelected(true);
      tvType.setText("维修");
    }else{
      tvType.setSelected(false);
    }
    actionBar.setListener(new Actionbar.ActionbarOnClickListener() {
      @Override
      public void leftOnClickListener(View leftView) {
        finish();
      }

      @Override
      public void rightOnClickListener(View rightView) {
        // Publishing is skipped whenever checkClickStatus returns false.
        if (JudgeStatusUtils.checkClickStatus(HomeCarServiceListActivity.this, false)==false){
          return;
        }
        ActivitySkipUtil.skip(HomeCarServiceListActivity.this, PublishCarServiceActivity.class);
      }
    });

    smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request is sent and steps back if that request fails. Only
        // a refresh, search or filter change resets it to 1.
        page++;
        getList();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes onSuccess clear mList before adding, so a refresh replaces the list instead
        // of appending to it.
        page = 1;
        getList();
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);
    mAdapter = new CarServiceListAdapter(mList);
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (JudgeStatusUtils.checkClickStatus(HomeCarServiceListActivity.this, false)==false){
          return;
        }
        Bundle extras = new Bundle();
        // The service id is read before the item is marked selected. notifyItemChanged redraws
        // only that row, so the adapter can show it as visited when the user returns.
        extras.putInt("id", mList.get(position).getService_id());
        mList.get(position).setSelected(true);
        mAdapter.notifyItemChanged(position);
        ActivitySkipUtil.skip(HomeCarServiceListActivity.this, DetailsServiceActivity.class, extras);
      }
    });
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a query. The keyword is captured at that
        // moment, so typing alone does not change what later load-more calls send.
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
          page=1;
          keywords = etSearch.getText().toString();
          recyclerView.scrollToPosition(0);
          getList();
          AppTools.hideSoftInput(HomeCarServiceListActivity.this);
        }
        // Returning false lets the editor's default handling of the action continue after the
        // query is started.
        return false;
      }
    });
    // With no delay, this runs the onRefresh callback above, so the first request uses page 1 and
    // the filters set from the intent.
    smartRefresh.autoRefresh(0);
  }

  @Override
  protected int setLayout() {
    return R.layout.activity_home_carservice;
  }

  /**
   * Sends the current page and all filter fields in one POST. The request is tagged with this
   * activity, so OkGo calls made by tag can address it.
   */
  private void getList() {
    PostRequest request = OkGo.<BaseResponse<List<CarServiceBean>>>post("https://api.oillogistics.example/api/service/list")
            .tag(this)
            .params("page", page)
            .params("page_size", pageSize)
            .params("keywords", keywords)
            .params("service_type", service_type)
            .params("province_id", province_id)
            .params("city_id", city_id)
            .params("area_id", area_id);
    // The sequence number is taken after the request is built, and each callback below closes over
    // it.
    final int seq = ++requestSeq;
    request.execute(new DialogCallback<BaseResponse<List<CarServiceBean>>>(HomeCarServiceListActivity.this) {
      @Override
      public void onError(Response<BaseResponse<List<CarServiceBean>>> response) {
        super.onError(response);
        // The page is rolled back only for the newest request. Example: load-more sets page 2 with
        // seq 5, then a refresh sets page 1 with seq 6. If seq 5 then fails, page stays 1 instead
        // of dropping to 0 or undoing the refresh.
        if (seq == requestSeq && page > 1) {
          page--;
        }
      }

      @Override
      public void onSuccess(Response<BaseResponse<List<CarServiceBean>>> response) {
        // A response to an older request is dropped so it cannot overwrite results of a newer
        // filter or page.
        if (seq != requestSeq) {
          return;
        }
        none.setVisibility(View.GONE);
        if (page == 1) {
          mList.clear();
        }
        // A short page ends paging. With pageSize 10, a reply of 7 items calls
        // finishLoadMoreWithNoMoreData, while exactly 10 clears the no-more flag so load-more
        // stays available.
        if (response.body().data != null && response.body().data.size() > 0) {
          List<CarServiceBean> data = response.body().data;
          mList.addAll(data);
          none.setVisibility(View.GONE);
          //判断是否没更多的数据了
          if (response.body().data.size() < pageSize) {
            smartRefresh.finishLoadMoreWithNoMoreData();
          } else {
            smartRefresh.setNoMoreData(false);
          }
        } else {
          // An empty or null reply also ends paging. The empty view is shown only on page 1,
          // because on later pages the earlier items are still listed.
          smartRefresh.finishLoadMoreWithNoMoreData();
          if (page == 1) {
            none.setVisibility(View.VISIBLE);
          } else {
            none.setVisibility(View.GONE);
          }
        }
        mAdapter.notifyDataSetChanged();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore(500);
      }
    });
  }

  /**
   * Only ll_type and ll_address have cases here; they open the type and region popups.
   */
  @OnClick(value = { R.id.rl_search, R.id.ll_type,R.id.ll_address})
  public void oClick(View view) {
    switch (view.getId()) {
      case R.id.ll_type:
        showTypePop();
        break;
      case R.id.ll_address:
        showAddressPop();
        break;
    }
  }

  /**
   * Created on first use and reused after that, so the chosen state stays inside one popup
   * instance.
   */
  private ServiceTypePop typePop;
  /**
   * 服务类型
   */
  private void showTypePop() {
    ivType.setSelected(true);
    if (typePop == null) {
      typePop = new ServiceTypePop(this, new ServiceTypePop.SelectCallBack() {
        @Override
        public void onSelected(int position, String type) {
          // The popup position becomes the filter value directly; position 0 restores the
          // placeholder and unselected state.
          service_type=position;
          if(service_type==0){
            tvType.setSelected(false);
            tvType.setText("服务类型");
          }else{
            tvType.setSelected(true);
            tvType.setText(type);
          }
          refresh();
        }
      });
      // The arrow icon stays selected only while the popup is showing.
      typePop.setOnDismissListener(() -> ivType.setSelected(false));
    }
    typePop.showAsDropDown(llType, 0, 0);
  }
  private GoodsTopSelectCityPop addressPop;
  private void showAddressPop() {
    ivAddress.setSelected(true);
    if (addressPop == null) {
      // The popup is built on first open and reused until the reset branch below clears it.
      addressPop = new GoodsTopSelectCityPop(this, 3, new GoodsTopSelectCityPop.SelectCallBack() {
        @Override
        public void onSelected(LocationHistoryBean bean, boolean isZhiXiaShi) {
          // In the normal branch, province and city come from the chosen entry, and the region
          // text shows the entry's name.
          if (!isZhiXiaShi) {
            province_id=bean.getProv_id();
            city_id = bean.getCity_id();
            tvAddress.setText(bean.getAddress_name());
            tvAddress.setSelected(true);
            refresh();
          } else {
            // In the other branch, both ids are cleared and the label is reset. The popup is also
            // dropped, so the next open builds a new one with no earlier choice.
            province_id=null;
            city_id = null;
            tvAddress.setText("所在区域");
            tvAddress.setSelected(false);
            refresh();
            addressPop=null;
          }
        }
      });
      addressPop.setOnDismissListener(() -> ivAddress.setSelected(false));
    }
    addressPop.showAsDropDown(llAddress, 0, 0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RefreshMyListEvent event) {
    // Delivered on the main thread, so refresh can touch views directly.
    if (event != null) {
      refresh();
    }
  }

  /**
   * Shared reset used by every filter change and refresh event: it returns to page 1 and the top
   * of the list before fetching.
   */
  private void refresh() {
    page=1;
    recyclerView.scrollToPosition(0);
    getList();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
