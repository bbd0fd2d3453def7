/*
 * Shows a paged, filterable list of freight listings in a pull-to-refresh view, with a scrolling
 * notice banner above it and a fallback recommendation list below it. Filter state lives in the
 * string and int fields. Toggle buttons, dropdown popups and EventBus events change those fields
 * and then call refresh, which goes back to page 1 and posts every field to the list endpoint
 * through getGoodsList. When the first page comes back empty or with fewer than six items,
 * showRecommend reveals a second list loaded by getRecommendList, and later load-more gestures
 * page that list instead. The fragment registers with EventBus when its view is created, and in
 * onDestroy it unregisters and cancels requests tagged with itself.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.MarqueeGoodsSourceAdapter;
import com.drametro.oillogistics.adapter.mainproduct.GoodsSourceListAdapter;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.ScrollNoticeBean;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.myPopup.GoodsComprehensivePop;
import com.drametro.oillogistics.customview.myPopup.GoodsTopMultiFilterPop;
import com.drametro.oillogistics.customview.myPopup.GoodsTopSelectCityPop;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;
import com.drametro.oillogistics.event.ChangeLocationEvent;
import com.drametro.oillogistics.event.HomeGoodsEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.JudgeUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货源
 */
public class SourceOfGoodsFragment extends Fragment {
	/**
	 * Start and end province and city ids sent with the list request; null while that end of the
	 * route is unfiltered.
	 */
	String sprov_id=null;
	String scity_id=null;
	String eprov_id=null;
	String ecity_id=null;

	/**
	 * Comma-joined ids of a short first page, sent only by getRecommendList; getGoodsList clears
	 * it on every call and sets it only when page 1 returns one to five items.
	 */
	private String freight_ids;
	/**
	 * Recomputed on every getGoodsList call: "1" while the route or nearby toggle is selected,
	 * otherwise null.
	 */
	private String goods_status;
	/**
	 * "1" while the platform toggle is selected, null otherwise.
	 */
	private String identity_flag;
	/**
	 * 即时运输
	 */
	private int rush_transport;
	/**
	 * 选中 常跑
	 */
	private String route_flag;
	/**
	 * Coordinates actually sent with the request; they hold a copy of mLongitude/mLatitude only
	 * while nearby is on or the "jl" sort is chosen, and are null otherwise.
	 */
	private String longitude;
	private String latitude;
	/**
	 * Last known position, seeded from the stored home location and updated by
	 * ChangeLocationEvent; kept apart from longitude/latitude so nearby can be switched off and on
	 * again without losing it.
	 */
	private String mLongitude;
	private String mLatitude;
	/**
	 * 价格排序
	 */
	private String price_order;
/**
 * 货物类型
 */
private String freight_type;
	/**
	 * Set only by the advanced filter popup, together with freight_type, loading_time and
	 * unload_time.
	 */
	private String price_flag;
	/**
	 * 装车时间
	 */
	private String loading_time;
	/**
	 * 卸车时间
	 */
	private String unload_time;
	/**
	 * 1-based page of the main list; refresh and pull-to-refresh set it to 1 and load-more
	 * increments it. A page-1 response replaces mList instead of appending.
	 */
	private int page;

	/**
	 * Both lists are handed to their adapters by reference, so they are changed in place and then
	 * announced with notifyDataSetChanged.
	 */
	private List<GoodsSourceListBean> mList = new ArrayList<>();
	private List<GoodsSourceListBean> recommendList = new ArrayList<>();
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.iv_start)
	ImageView ivStart;
	@BindView(R.id.iv_end)
	ImageView ivEnd;
	@BindView(R.id.iv_multiple)
	ImageView ivMultiple;
	@BindView(R.id.iv_high)
	ImageView ivHigh;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.tv_platform)
	TextView tvPlatform;
	@BindView(R.id.tv_nearby)
	TextView tvNearby;
	@BindView(R.id.tv_route)
	TextView tvRoute;
	@BindView(R.id.tv_can_buy)
	TextView tvCanBuy;
	/**
	 * Visibility of viewTj decides whether load-more pages the main list or the recommendation
	 * list.
	 */
	@BindView(R.id.recyclerView_tj)
	RecyclerView recyclerViewTj;
	@BindView(R.id.tv_tj_line)
	View tvTjLine;
	@BindView(R.id.tv_tj)
	TextView tvTj;
	@BindView(R.id.view_tj)
	ConstraintLayout viewTj;
	@BindView(R.id.tv_start_address)
	TextView tvStartAddress;
	@BindView(R.id.tv_end_address)
	TextView tvEndAddress;
	@BindView(R.id.tv_high)
	TextView tvHigh;
	@BindView(R.id.tv_multiple)
	TextView tvMultiple;
	@BindView(R.id.smartRefresh)
	SmartRefreshLayout smartRefresh;
	@BindView(R.id.none)
	LinearLayout none;
	@BindView(R.id.nonetext)
	TextView nonetext;
	@BindView(R.id.ll_scrollinfo)
	LinearLayout llScrollinfo;
	@BindView(R.id.marquee)
	XMarqueeView marquee;
	@BindView(R.id.scroll_view)
	NestedScrollView scroll_view;
	private GoodsSourceListAdapter adapter;
	private GoodsSourceListAdapter recommendAdapter;
	/**
	 * Popups are built lazily and set to null when their filter is reset, so the next open
	 * constructs a new instance instead of reusing the old one.
	 */
	private GoodsTopSelectCityPop startPop;
	private GoodsTopSelectCityPop endPop;
	private GoodsTopMultiFilterPop goodsTopMultiFilterPop;
	private GoodsComprehensivePop goodsComprehensivePop;
	/**
	 * Page of the recommendation list; showRecommend sets it to 1 and each load-more increments it
	 * together with page.
	 */
	private int recommendPage;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_child_goodslist_main, container, false);
		ButterKnife.bind(this, view);
		// EventBus rejects a second registration of the same subscriber, so the check keeps a
		// recreated view from failing.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initView();
		return view;
	}

	private void initView() {
		// startPop must exist before setSourceStartAddress below hands it the stored address.
		initStartPop();
		// Read before setView because filter flag 2 copies mLongitude/mLatitude into the request
		// coordinates.
		ChangeLocationEvent homeLocation = SharedPreUtil.getInstance().getHomeLocation();
		if (homeLocation != null) {
			mLongitude = homeLocation.getLongitude();
			mLatitude = homeLocation.getLatitude();
		}
		setSourceStartAddress(SharedPreUtil.getInstance().getSelectAddress());
		setView(SharedPreUtil.getInstance().getFlagGoodsFilter());
		// Lets a short main page that does not fill the screen still trigger load-more, which is
		// how recommendations under it get paged.
		smartRefresh.setEnableLoadMoreWhenContentNotFull(true);
		smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Both counters advance on every load-more, whichever list is fetched. Example:
				// page 1 returned 3 items, so the panel is shown with recommendPage 1; pulling up
				// makes it 2 and loads recommendations page 2.
				page++;
				recommendPage++;
				if (viewTj.getVisibility()==View.VISIBLE){
					getRecommendList();
				}else {
					getGoodsList();
				}

			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				page = 1;
				// Scrolls to the top so the reloaded first page is in view.
				scroll_view.scrollTo(0,0);
				getGoodsList();
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setHasFixedSize(true);
		adapter = new GoodsSourceListAdapter(getActivity(), mList, true);
		recyclerView.setAdapter(adapter);
		getScrollData();
		// A delay of 0 fires onRefresh at once, loading page 1.
		smartRefresh.autoRefresh(0);
	}

	@OnClick({R.id.ll_start, R.id.ll_end, R.id.ll_high, R.id.ll_multiple, R.id.tv_platform, R.id.tv_nearby, R.id.tv_route, R.id.tv_can_buy})
	public void onClick(View v) {
		// Hides the empty view first so a stale empty state does not stay behind an open popup or
		// a request in flight.
		none.setVisibility(View.GONE);
		switch (v.getId()) {
			case R.id.ll_start:
				showStartPop();
				break;
			case R.id.ll_end:
				showEndPop();
				break;
			case R.id.ll_high:
				showMultiPop();
				break;
			case R.id.ll_multiple:
				showSortPop();
				break;
			case R.id.tv_platform:
				if (tvPlatform.isSelected()) {
					identity_flag=null;
					tvPlatform.setSelected(false);
				} else {
					identity_flag = "1";
					tvPlatform.setSelected(true);
				}
				refresh();
				break;
			case R.id.tv_nearby:
				if (tvNearby.isSelected()) {
					longitude = null;
					latitude = null;
					tvNearby.setSelected(false);
				} else {
					// Turning nearby on drops any price order and its popup, so a location filter
					// and a price order are never sent together.
					price_order = null;
					tvMultiple.setText("综合排序");
					if (goodsComprehensivePop!=null){
						goodsComprehensivePop = null;
					}
					longitude = mLongitude;
					latitude = mLatitude;
					tvNearby.setSelected(true);
				}
				refresh();
				break;
			case R.id.tv_route:
				// When checkClickStatus fails the toggle stays as it was and no request is made.
				if (!JudgeStatusUtils.checkClickStatus(getActivity(),false)){
					return;
				}
				if (tvRoute.isSelected()) {
					route_flag = null;
					tvRoute.setSelected(false);
				} else {
					route_flag = "1";
					tvRoute.setSelected(true);
				}
				refresh();
				break;
			case R.id.tv_can_buy://可立即运货
				if (tvCanBuy.isSelected()) {
					// rush_transport is an int, so switching it off sends 0 rather than leaving
					// the parameter out.
					rush_transport=0;
					tvCanBuy.setSelected(false);
				} else {
					rush_transport=1;
					tvCanBuy.setSelected(true);
				}
				refresh();
				break;
		}
	}

	private void showSortPop() {
		// The arrow stays selected while the popup is open; the dismiss listener set below clears
		// it.
		ivMultiple.setSelected(true);
		if (goodsComprehensivePop == null) {
			goodsComprehensivePop = new GoodsComprehensivePop(getActivity(), new GoodsComprehensivePop.SelectCallBack() {
				@Override
				public void onSelected(String orderType, String content) {
					// Every choice switches nearby off first, so both isSelected checks below are
					// false and each branch runs fully. Example: choosing "jl" while nearby was on
					// leaves the toggle off but still sends mLongitude/mLatitude.
					longitude = null;
					latitude = null;
					tvNearby.setSelected(false);
					// An empty order type or any type other than "jl" is stored as price_order
					// with location cleared. "jl" clears price_order and sends the last known
					// coordinates instead.
					if (StringUtils.isNullOrEmpty(orderType) || !orderType.equals("jl")) {
						if (!tvNearby.isSelected()){
							longitude = null;
							latitude = null;
						}
						price_order = orderType;
					} else {
						price_order = null;
						if(!tvNearby.isSelected()){
							longitude = mLongitude;
							latitude = mLatitude;
						}

					}
					// The chosen label is shown; getGoodsList colours it by comparing it with the
					// default label.
					tvMultiple.setText(content);
					refresh();
				}
			});
			goodsComprehensivePop.setOnDismissListener(() -> ivMultiple.setSelected(false));
		}
		goodsComprehensivePop.showAsDropDown(llSearch, 0, 0);
	}

	private void showMultiPop() {
		ivHigh.setSelected(true);
		if (goodsTopMultiFilterPop == null) {
			goodsTopMultiFilterPop = new GoodsTopMultiFilterPop(getActivity(), new GoodsTopMultiFilterPop.SelectCallBack() {
				@Override
				public void onSelected(String freightType, String priceFlag, String loadingTime, String unloadTime) {
					// Values are stored exactly as the popup passes them; getGoodsList turns the
					// label red when any of the four is non-empty.
					freight_type = freightType;
					price_flag=priceFlag;
					loading_time = loadingTime;
					unload_time = unloadTime;
					refresh();
				}

				@Override
				public void onReset() {
					freight_type = null;
					price_flag=null;
					loading_time = null;
					unload_time = null;
					refresh();
					// Dropped after the refresh so the next open constructs a new popup.
					goodsTopMultiFilterPop = null;
				}
			});
			goodsTopMultiFilterPop.setOnDismissListener(() -> ivHigh.setSelected(false));
		}
		goodsTopMultiFilterPop.showAsDropDown(llSearch, 0, 0);
	}

	private void initStartPop() {
		// Type 1 builds the start picker; showEndPop uses 2 for the end picker.
		startPop = new GoodsTopSelectCityPop(getActivity(), 1, new GoodsTopSelectCityPop.SelectCallBack() {
			@Override
			public void onSelected(LocationHistoryBean locationHistoryBean, boolean isReset) {
				if (!isReset) {
					sprov_id = locationHistoryBean.getProv_id();
					scity_id = locationHistoryBean.getCity_id();
					tvStartAddress.setText(locationHistoryBean.getAddress_name());
					refresh();
				} else {
					sprov_id = null;
					scity_id = null;
					// Restores the default label, which getGoodsList compares against to decide
					// the label colour.
					tvStartAddress.setText("起点");
					refresh();
					startPop = null;
				}
			}
		});
		// The dismiss listener is attached only where the popup is built, so every rebuild goes
		// through this method.
		startPop.setOnDismissListener(() -> ivStart.setSelected(false));
	}

	private void showStartPop() {
		ivStart.setSelected(true);
		if (startPop == null) {
			initStartPop();
		}
		startPop.showAsDropDown(llSearch, 0, 0);
	}

	private void showEndPop() {
		ivEnd.setSelected(true);
		if (endPop == null) {
			endPop = new GoodsTopSelectCityPop(getActivity(), 2, new GoodsTopSelectCityPop.SelectCallBack() {
				@Override
				public void onSelected(LocationHistoryBean locationHistoryBean, boolean isReset) {
					if (!isReset) {
						eprov_id = locationHistoryBean.getProv_id();
						ecity_id = locationHistoryBean.getCity_id();
						tvEndAddress.setText(locationHistoryBean.getAddress_name());
						refresh();
					} else {
						eprov_id = null;
						ecity_id = null;
						tvEndAddress.setText("终点");
						refresh();
						endPop = null;
					}
				}
			});
			endPop.setOnDismissListener(() -> ivEnd.setSelected(false));
		}
		endPop.showAsDropDown(llSearch, 0, 0);
	}

	private void getScrollData() {
		// Tagged with the fragment so onDestroy cancels it; the banner is made visible only when
		// the notice list is non-empty.
		OkGo.<BaseResponse<ScrollNoticeBean>>get("https://www.logistics-app.example/api/freight/freightNotice")
				.tag(this)
				.execute(new DialogCallback<BaseResponse<ScrollNoticeBean>>(getActivity()) {

					@Override
					public void onSuccess(Response<BaseResponse<ScrollNoticeBean>> response) {
						if (response.body().data != null && response.body().data.getNotice_list() != null && response.body().data.getNotice_list().size() > 0) {
							marquee.setVisibility(View.VISIBLE);
							setScrollView(response.body().data.getNotice_list());
						}
					}
				});
	}

	private void setScrollView(List<String> infoList) {
		//设置适配器
		MarqueeGoodsSourceAdapter adapter = new MarqueeGoodsSourceAdapter(infoList);
		marquee.setAdapter(adapter);
		marquee.startFlipping();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(HomeGoodsEvent event) {
		// Reapplies a filter flag sent from elsewhere, with the same reset as at startup.
		setView(event.getFlag());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(LocationHistoryBean event) {
		// A LocationHistoryBean posted on the bus becomes the new start filter and triggers a
		// reload.
		setSourceStartAddress(event);
	}

	private void setSourceStartAddress(LocationHistoryBean event) {
		// Null input leaves the filters and label untouched and makes no request.
		if (event != null) {
			sprov_id = event.getProv_id();
			scity_id = event.getCity_id();
			// For ids JudgeUtils treats as municipalities the area name is shown, otherwise the
			// city name.
			if (JudgeUtils.isMunicipalityCity( sprov_id)) {
				tvStartAddress.setText(event.getArea_name());
			} else {
				tvStartAddress.setText(event.getCity_name());
			}
			// the start pop is dropped after a reset
			if (startPop == null) {
				initStartPop();
			}
			startPop.setSelectAddress(event);
			refresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLocationEvent(ChangeLocationEvent event) {
		// The position is always stored, but a reload happens only while nearby is on; otherwise
		// the new coordinates wait until nearby or the "jl" sort is chosen.
		mLatitude = event.getLatitude();
		mLongitude = event.getLongitude();
		if (tvNearby.isSelected()) {
			longitude = mLongitude;
			latitude = mLatitude;
			refresh();
		}
	}

	/**
	 * 重置筛选项后按标记应用：1-刷新 2-附近 3-常跑
	 */
	private void setView(int filterFlag) {
		//重置筛选项
		identity_flag=null;
		rush_transport=0;
		route_flag=null;
		longitude=null;
		latitude=null;
		price_order=null;

		// The start province and city are not reset here; only the end, the toggles, the sort and
		// the advanced filter are.
		eprov_id=null;
		ecity_id=null;
		freight_type=null;
		price_flag=null;
		loading_time=null;
		unload_time=null;
		// Labels go back to the defaults that getGoodsList compares against when picking colours.
		tvEndAddress.setText("终点");
		tvHigh.setText("高级筛选");
		tvMultiple.setText("综合排序");
		// Popups are dropped so their next open builds new ones.
		if (endPop!=null){
			endPop = null;
		}
		if (goodsTopMultiFilterPop!=null){
			goodsTopMultiFilterPop = null;
		}
		if (goodsComprehensivePop!=null){
			goodsComprehensivePop = null;
		}
		tvPlatform.setSelected(false);
		tvNearby.setSelected(false);
		tvRoute.setSelected(false);
		tvCanBuy.setSelected(false);
		// Flag 0 or any value other than 1 to 3 only resets, without a request; case 2 repeats
		// what turning nearby on does in onClick.
		switch (filterFlag) {
			default:
				break;
			case 1:
				refresh();
				break;
			case 2:
				price_order = null;
				tvMultiple.setText("综合排序");
				if (goodsComprehensivePop!=null){
					goodsComprehensivePop = null;
				}
				longitude = mLongitude;
				latitude = mLatitude;
				tvNearby.setSelected(true);
				refresh();
				break;
			case 3:
				route_flag = "1";
				tvRoute.setSelected(true);
				refresh();
				break;
		}
		// The stored flag is cleared once applied, so a later initView calls setView(0) and only
		// resets.
		SharedPreUtil.getInstance().setFlagGoodsFilter(0);
	}

	private void getGoodsList() {
		nonetext.setText("暂无数据");
		// Cleared on every call so recommendations exclude only ids from the latest short first
		// page.
		freight_ids=null;
		// Each filter label turns red when its filter differs from the default and uses the normal
		// text colour otherwise.
		if (StringUtils.isNullOrEmpty(freight_type)&&
			StringUtils.isNullOrEmpty(price_flag)&&
		StringUtils.isNullOrEmpty(loading_time)&&
		StringUtils.isNullOrEmpty(unload_time)){
			tvHigh.setTextColor(getActivity().getResources().getColor(R.color.maintextcolor));
		}else {
			tvHigh.setTextColor(getActivity().getResources().getColor(R.color.main_red_color));
		}
		if (tvStartAddress.getText().toString().equals("起点")){
			tvStartAddress.setTextColor(getActivity().getResources().getColor(R.color.maintextcolor));
		}else {
			tvStartAddress.setTextColor(getActivity().getResources().getColor(R.color.main_red_color));
		}
		if (tvEndAddress.getText().toString().equals("终点")){
			tvEndAddress.setTextColor(getActivity().getResources().getColor(R.color.maintextcolor));
		}else {
			tvEndAddress.setTextColor(getActivity().getResources().getColor(R.color.main_red_color));
		}
		if (tvMultiple.getText().toString().equals("综合排序")){
			tvMultiple.setTextColor(getActivity().getResources().getColor(R.color.maintextcolor));
		}else {
			tvMultiple.setTextColor(getActivity().getResources().getColor(R.color.main_red_color));
		}


		// Nearby with no coordinates makes no main request: the list is emptied, a
		// location-permission message is shown and recommendations load instead. The adapter check
		// matters because setView can get here from initView before the adapter is created.
		if (tvNearby.isSelected()&&StringUtils.isNullOrEmpty(longitude)&&StringUtils.isNullOrEmpty(latitude)){
			if (adapter!=null){
				mList.clear();
				adapter.notifyDataSetChanged();
			}
			none.setVisibility(View.VISIBLE);
			nonetext.setText("您未开启定位权限，开启定位将为您提供更多推荐");
			showRecommend();
			return;
		}
		// Route and nearby both send goods_status "1"; when both are selected the nearby empty
		// text wins because it is set last.
		if (tvRoute.isSelected()||tvNearby.isSelected()){
			goods_status="1";
			if (tvRoute.isSelected()){
				nonetext.setText("暂无常跑推荐，请在“我的--常跑路线”添加更多常跑路线");
			}
			if (tvNearby.isSelected()){
				nonetext.setText("暂无附近推荐");
			}
		}else {
			goods_status=null;
		}
		// Toggles stay disabled until onFinish so a second tap cannot start an overlapping
		// request.
		tvPlatform.setEnabled(false);
		tvRoute.setEnabled(false);
		tvCanBuy.setEnabled(false);
		tvNearby.setEnabled(false);
		OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.logistics-app.example/api/freight/freightList")
				.tag(this)
				.params("goods_status", goods_status)
				.params("identity_flag", identity_flag)
				.params("route_flag", route_flag)
				.params("longitude", longitude)
				.params("latitude", latitude)
				.params("price_order", price_order)
				.params("sprov_id", sprov_id)
				.params("scity_id", scity_id)
				.params("eprov_id", eprov_id)
				.params("ecity_id", ecity_id)
				.params("freight_type", freight_type)
				.params("price_flag",price_flag)
				.params("loading_time", loading_time)
				.params("unload_time", unload_time)
				.params("rush_transport",rush_transport)
				.params("page", page)
				.params("page_size", 10)
				.execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(getActivity()) {

					@Override
					public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
						none.setVisibility(View.GONE);
						// On page 1 the old rows are discarded before the new ones are added.
						if (page == 1) {
							mList.clear();
						}
						if (response.body().data != null && response.body().data.size() > 0) {
							List<GoodsSourceListBean> listBeans = response.body().data;
							mList.addAll(listBeans);
							// A first page of one to five items keeps the rows, records their ids
							// and shows recommendations below. Otherwise a page of 10 leaves
							// load-more open and a shorter one ends it; for example page 2
							// returning 7 items stops paging.
							if (page == 1&&response.body().data.size()<6) {
                                freight_ids=getIds(response.body().data);
								showRecommend();
							} else {
								viewTj.setVisibility(View.GONE);
								if (response.body().data.size() < 10) {
									smartRefresh.finishLoadMoreWithNoMoreData();
								} else {
									smartRefresh.setNoMoreData(false);
								}
							}
						} else {
							// An empty first page shows the empty view plus recommendations with
							// freight_ids null; an empty later page hides recommendations and ends
							// paging.
							if (page == 1) {
								none.setVisibility(View.VISIBLE);
								showRecommend();
							} else {
								viewTj.setVisibility(View.GONE);
								smartRefresh.finishLoadMoreWithNoMoreData();
							}
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						smartRefresh.finishRefresh();
						smartRefresh.finishLoadMore(500);
						tvPlatform.setEnabled(true);
						tvRoute.setEnabled(true);
						tvCanBuy.setEnabled(true);
						tvNearby.setEnabled(true);
					}
				});
	}

	private void showRecommend() {
		viewTj.setVisibility(View.VISIBLE);
		// The recommendation list and adapter are set up once; every later call only restarts at
		// page 1.
		if (recommendAdapter==null){
			recyclerViewTj.setLayoutManager(new LinearLayoutManager(getActivity()));
			recyclerViewTj.setHasFixedSize(true);
			recommendAdapter = new GoodsSourceListAdapter(getActivity(), recommendList, true);
			recyclerViewTj.setAdapter(recommendAdapter);
		}
		recommendPage=1;
		getRecommendList();
	}
	/**
	 * 获取推荐数据
	 *
	 */
	private void getRecommendList() {
		// Always asks for goods_status "1" and passes the ids of a short first page; page 1
		// replaces recommendList and later pages append to it.
		OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.logistics-app.example/api/freight/freightList")
				.tag(this)
                .params("freight_ids",freight_ids)

			.params("goods_status","1")
			.params("page",recommendPage)
			.params("page_size","10")
				.execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(getActivity()) {

					@Override
					public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
						if (recommendPage == 1) {
							recommendList.clear();
						}
						if (response.body().data!=null && response.body().data.size()>0){
							List<GoodsSourceListBean> dataBeans = response.body().data;
							recommendList.addAll(dataBeans);
							if (response.body().data.size()<10) {
								smartRefresh.finishLoadMoreWithNoMoreData();
							} else {
								smartRefresh.setNoMoreData(false);
							}
						}else {
							smartRefresh.finishLoadMoreWithNoMoreData();
						}
						// The recommendation heading and divider are hidden while the list is
						// empty.
						tvTj.setVisibility(recommendList.size()==0?View.GONE:View.VISIBLE);
						tvTjLine.setVisibility(recommendList.size()==0?View.GONE:View.VISIBLE);
						recommendAdapter.notifyDataSetChanged();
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
		 * Joins ids with commas in list order, e.g. ids 12, 15 and 20 give "12,15,20"; an empty
		 * list returns null.
		 */
		private String getIds(List <GoodsSourceListBean> data) {
			String result=null;
for (int i=0;i<data.size();i++){
// The empty check tells the first element apart, so no leading comma is written.
if (StringUtils.isNullOrEmpty(result)){
	result=data.get(i).getId()+"";
}else {
	result =result+","+ data.get(i).getId();
}
}
return result;
	}

	/**
	 * Every filter change goes through here: back to page 1, scroll to top, then reload.
	 */
	private void refresh() {
		page = 1;
		scroll_view.scrollTo(0,0);
		getGoodsList();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Flipping runs only while the fragment is started; onStop pauses it.
		marquee.startFlipping();
	}

	@Override
	public void onStop() {
		super.onStop();
		marquee.stopFlipping();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering and cancelling tagged requests keeps events and network callbacks from
		// reaching this fragment's views after it is destroyed.
		EventBus.getDefault().unregister(this);
		OkGo.getInstance().cancelTag(this);
	}
}
