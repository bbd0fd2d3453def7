/*
 * Shows the current user's own product listings for the status passed in the "flag" argument.
 * Pull-to-refresh and paged loading fill a shared list that backs the adapter, and getList loads
 * it page by page. Row buttons take a product down, refresh, edit, share or delete it through
 * server calls whose success handlers prune mList through deleteItem. A RefreshMyListEvent
 * subscription, registered in onViewCreated and dropped in onDestroyView, lets posted events
 * remove rows or force a reload. The long-press menu needs the host to be
 * MyTradeProductListActivity, which supplies its anchor point.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.main.MyTradeProductListActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishProductActivity;
import com.drametro.oillogistics.adapter.mainproduct.TradeListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnShelfProductListFragment extends BaseFragment {
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The adapter is built from this same list object, so each change here shows only after
     * notifyDataSetChanged.
     */
    private List<TradeListBean> mList = new ArrayList<>();
    private TradeListAdapter adapter;
    /**
     * Status filter read from the arguments. It is sent as "statuss" with every list request and
     * compared with 2 when a type-11 event with onoroff 2 arrives.
     */
    private int flag;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because every branch touches views. Type 33 only removes
     * matching rows; type 11 with onoroff 2 removes them and, when flag is 2, also reloads. Any
     * other event scrolls to the top and reloads from page 1, since autoRefresh fires the refresh
     * listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent refreshMyListEvent) {
        if (refreshMyListEvent != null) {
            if (refreshMyListEvent.getType() == 33) {
                deleteItem(refreshMyListEvent.getId());
            } else if (refreshMyListEvent.getType() == 11
                    && refreshMyListEvent.getOnoroff() == 2) {
                deleteItem(refreshMyListEvent.getId());
                if (flag == 2) {
                    recyclerview.smoothScrollToPosition(0);
                    smartRefresh.autoRefresh();
                }
            } else {
                recyclerview.smoothScrollToPosition(0);
                smartRefresh.autoRefresh();
            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_list;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // getInt returns 0 when the "flag" key is absent, and that 0 is then sent as the status
        // filter.
        flag = getArguments().getInt("flag");
        EventBus.getDefault().register(this);
        initAdapter();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes getList clear mList before adding
                // results.
                page = 1;
                getList();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; getList's error handler steps it back if
                // the request fails.
                page++;
                getList();
            }
        });
        // Fires the refresh listener programmatically, so the first page loads as soon as the view
        // is ready.
        smartRefresh.autoRefresh();
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter = new TradeListAdapter(mList);
        recyclerview.setAdapter(adapter);
        adapter.setShowEdit(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 4212);
                // The id goes to the detail screen as a string, but to PublishProductActivity as
                // an int.
                bundle.putString("id", mList.get(position).getId() + "");
                ActivitySkipUtil.skip(getActivity(), DetailsProductActivity.class, bundle);
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A long press on a row child opens a one-entry floating menu at the point held by
                // the host activity. The cast throws ClassCastException under any other host.
                final FloatMenu floatMenu = new FloatMenu(getActivity());
                floatMenu.items("删 除");
                floatMenu.show(((MyTradeProductListActivity) getActivity()).getPoint());
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int menuIndex) {
                        // The menu's click handler ignores menuIndex and asks to confirm deletion
                        // of the product at the captured position.
                        delProduct(mList.get(position).getId(), position);
                    }
                });
                // Returning false leaves the long click unconsumed.
                return false;
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Each child click resolves the bean at position and dispatches on the clicked
                // view's id.
                final TradeListBean mModel = mList.get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.offshelf:
                        offProduct(mModel.getId(), position);
                        break;
                    case R.id.refresh:
                        // refreshProduct sets refresh_status to 1 on success. A second tap before
                        // the next reload therefore shows the once-a-day toast instead of sending
                        // a request.
                        if (mModel.getRefresh_status() == 1) {
                            MyToast.show(getActivity(), "一天只能刷新一次");
                        } else {
                            refreshProduct(mModel);
                        }
                        break;
                    case R.id.edit:
                    // Edit and re-list share one branch: both open the publish screen in edit mode
                    // for this product's id.
                    case R.id.reonshelf:
                        bundle.putInt("id", mModel.getId());
                        bundle.putInt("flag", 4213);//编辑
                        ActivitySkipUtil.skip(getActivity(), PublishProductActivity.class, bundle);
                        break;
                    case R.id.share:
                        share(mModel);
                        break;
                    case R.id.delete:
                        delProduct(mModel.getId(), position);
                        break;
                    case R.id.offreason:
                        // Falls back to a fixed message when the server gave no reason.
                        String reason = StringUtils.isNullOrEmpty(mModel.getReason()) ? "个人原因主动下架" : mModel.getReason();
                        // The confirm callback is empty, so the dialog only informs.
                        DiyDialog.oneBtnDialog(getActivity(), reason, "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }

        });
    }

    private void share(TradeListBean mModel) {
        if (mModel != null) {
            // Runs before the dialog opens, so it happens whether or not the user completes a
            // share.
            ShareNum.shareNum(getActivity(), mModel.getId() + "", 1);
            // The first link is the configured trade share path with the id appended; the second
            // is a path carrying the id as a query parameter.
            DiyDialog.shareDialog(getActivity(), MMKVUtils.INSTANCE.getShareTradePath() + "" + mModel.getId(),
                    "/share/togoods?id=" + mModel.getId(), mModel.getImg(),
                    mModel.getTitle(), getString(R.string.shareproduct), new DiyDialog.ShareListener() {
                        @Override
                        public void friend() {
                            // All three share targets log the same analytics event and show the
                            // same success toast.
                            MobclickAgent.onEvent(getActivity(), "w_ProductShare");
                            MyToast.show(getActivity(), "分享成功");
                        }

                        @Override
                        public void circle() {
                            MobclickAgent.onEvent(getActivity(), "w_ProductShare");
                            MyToast.show(getActivity(), "分享成功");
                        }

                        @Override
                        public void qq() {
                            MobclickAgent.onEvent(getActivity(), "w_ProductShare");
                            MyToast.show(getActivity(), "分享成功");
                        }
                    });
        }
    }

    private void offProduct(final int id, final int position) {
        // Nothing is sent unless the user confirms the dialog.
        DiyDialog.hintTweBtnDialog(getActivity(), "您确定下架此条产品吗？", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/user/productStateChange")
                        .tag(this)
                        .params("id", id)
                        .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<String>> response) {
                                // Removes the rows carrying this product's id.
                                deleteItem(id);
                                adapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    none.setVisibility(View.VISIBLE);
                                }
                                MyToast.show(getActivity(), response.body().msg);
                                // This fragment is itself subscribed, so its own onMessageEvent
                                // also receives this event.
                                EventBus.getDefault().post(new RefreshMyListEvent(11, 2));
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<BaseResponse<String>> response) {
                                super.onError(response);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
            }
        });

    }

    private void refreshProduct(final TradeListBean item) {
        // Only a successful response updates the local refresh flag; on error the bean stays
        // unchanged.
        OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/user/productRefresh")
                .tag(this)
                .params("id", item.getId())
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(getActivity(), "w_ProductRefresh");
                        // The bean is updated in place, so the flag lasts until a page-1 reload
                        // replaces the contents of mList.
                        item.setRefresh_status(1);
                        adapter.notifyDataSetChanged();
                        MyToast.show(getActivity(), response.body().msg);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    private void delProduct(final int productID, final int position) {
        // Asks for confirmation first. On success deleteItem removes every row with productID, not
        // only the row at position.
        DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条产品,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/user/del")
                        .tag(this)
                        .params("id", productID)
                        .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                        .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<String>> response) {
                                deleteItem(productID);
                                adapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    none.setVisibility(View.VISIBLE);
                                }
                                MyToast.show(getActivity(), response.body().msg);
                            }
                        });
            }
        });
    }

    /**
     * Requests one page for the current user and flag. page is read at call time, so the listeners
     * must set it before calling.
     */
    private void getList() {
        //      针对产品信息
        OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.oilapp.example/api/user/products")
                .tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("statuss", flag)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<List<TradeListBean>>> response) {
                        // A first-page response replaces the list; later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<TradeListBean> list = response.body().data;
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // A page shorter than 10 rows is treated as the last. For example, 7
                            // rows ends loading with no more data, while 10 rows re-enables
                            // load-more.
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // Null or empty data ends paging. The empty view shows only when page
                            // 1 itself came back empty, so rows from earlier pages stay visible.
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
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<List<TradeListBean>>> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore, so the next load-more retries the
                        // same page; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so both indicators stop; the
                        // refresh header closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    private void deleteItem(int id) {
        // An id of 0 is ignored, so rows whose bean id is 0 are never removed here.
        if (mList.size() == 0 || id == 0) {
            return;
        }
        //遍历循环到此商品就删除item
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getId() == id) {
                mList.remove(i);
            }
        }
        // Shows the empty view once the last row is gone.
        if (mList.size() == 0) {
            none.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

}
