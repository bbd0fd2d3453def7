/*
 * Shows one page-by-page list of the user's own want-to-buy posts, filtered by shelf status, and
 * lets the user edit, refresh, take down, re-list, share, delete or read the take-down reason of
 * each entry. Pull-to-refresh resets the inherited page counter to 1 and load-more advances it.
 * Both go through indexData, which fills mList, the list the adapter draws from. Adapter callbacks
 * open dialogs or other screens, or post to the server and then patch mList. EventBus events from
 * other screens also patch mList while the fragment is registered, between onViewCreated and
 * onDestroyView.
 */
package com.drametro.oillogistics.fragment.mine;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.MyWantBuyListActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsWantBuyActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishWantBuyActivity;
import com.drametro.oillogistics.adapter.mypublish.MyPublishWantBuyAdapter1;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.NumEvent;
import com.drametro.oillogistics.event.WantBuyEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnShelfWantBuyListFragment extends BaseFragment {
    /**
     * Chooses which posts to request: onViewCreated sends is_show 2 for OFF and 1 for both ALL and
     * ON.
     */
    public enum Type {
        ALL, ON, OFF
    }

    /**
     * Passed by reference to the adapter, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List<WantBuyDetailBean> mList = new ArrayList<>();
    @BindView(R.id.msg_home_product_lv)
    RecyclerView listView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nonetext)
    TextView nonetext;
    @BindView(R.id.none)
    LinearLayout none;
    MyPublishWantBuyAdapter1 adapter;
    private static String PARAM_TYPE = "type";
    /**
     * The is_show value sent to the server; it stays 1 when the fragment has no arguments.
     */
    private int mType = 1;

    /**
     * Creates the fragment with its Type in the arguments Bundle, so the choice survives fragment
     * re-creation and is read back in onViewCreated.
     */
    public static OnShelfWantBuyListFragment newInstance(Type type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_TYPE, type);
        OnShelfWantBuyListFragment fragment = new OnShelfWantBuyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.frag_upordown_products;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so events no longer reach this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because every branch changes views or the adapter. ADD, ONSHELF and
     * OFFSHELF reload the list and also swap in the event's bean where ids match. UPDATE only
     * swaps the bean in place, DELETE removes the entry by id, and REFRESH marks it as refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WantBuyEvent event) {
        switch (event.getType()) {
            case ADD:
            case ONSHELF:
            case OFFSHELF:
                // Fires the refresh listener below, which resets page to 1, so indexData clears
                // mList and reloads from the first page.
                smartRefreshLayout.autoRefresh(100, 100, 1);
                changeItem(event.getBean());
                break;
            case UPDATE:
                changeItem(event.getBean());
                break;
            case DELETE:
                deleteItem(event.getId());
                break;
            case REFRESH:
                refreshItem(event.getId());
                break;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events only arrive while the bound
        // views exist.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = (bundle.getSerializable(PARAM_TYPE) == Type.OFF) ? 2 : 1;
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page at 1, indexData's onSuccess clears mList before adding results instead
                // of appending them.
                page = 1;
                indexData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // canLoad is cleared by indexData after an empty page, so further pulls send no
                // request until a refresh returns data.
                if (canLoad) {
                    // Advanced before the request; onError steps it back so a failed page can be
                    // asked for again.
                    page++;
                    indexData();
                }

            }
        });
        adapter = new MyPublishWantBuyAdapter1(mList);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click arriving while the list is empty, for example just after
                // a page-1 reload has cleared it.
                if (mList.size() == 0)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("id", mList.get(position).getId());
                bundle.putInt("flag", 4212);
                ActivitySkipUtil.skip(getActivity(), DetailsWantBuyActivity.class, bundle);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FloatMenu floatMenu = new FloatMenu(getActivity());
                String[] items = new String[]{"删 除"};
                floatMenu.items(items);
                // Needs the host activity to be MyWantBuyListActivity; with any other host this
                // cast throws ClassCastException.
                Point point = ((MyWantBuyListActivity) getActivity()).getPoint();
                floatMenu.show(point);
                // The menu has a single entry, so any click on it leads to the delete confirmation
                // regardless of itemPosition.
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int itemPosition) {
                        DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条求购,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                // position is the index at the time of the long press; delProduct
                                // removes that index from mList when the server succeeds.
                                delProduct(mList.get(position).getId() + "", position);
                            }
                        });

                    }
                });
                return true;
            }
        });
        adapter.setEditListener(new MyPublishWantBuyAdapter1.EditListener() {
            @Override
            public void OnEditListener(WantBuyDetailBean item, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                bundle.putInt("flag", 4212);
                // The operation type travels to the publish screen together with the post id.
                bundle.putSerializable("operationType", WantBuyEvent.OperationType.UPDATE);
                ActivitySkipUtil.skip(getActivity(), PublishWantBuyActivity.class, bundle);
            }
        });
        adapter.setRefreshListener(new MyPublishWantBuyAdapter1.RefreshListener() {
            @Override
            public void OnRefreshListener(WantBuyDetailBean item, int position) {
                // Ignores rapid repeat taps so only one refresh request goes out.
                if (com.drametro.oillogistics.utils.ActivitySkipUtil.isFastClick()) {
                    return;
                }
                // refresh_status 1 marks a post as already refreshed; in that case a toast is
                // shown and no request is sent.
                if (item.getRefresh_status() == 1) {
                    MyToast.show(getActivity(), "一天只能刷新一次");
                } else {
                    refreshItem(item);
                }
            }
        });
        adapter.setOffListener(new MyPublishWantBuyAdapter1.OffListener() {
            @Override
            public void OnOffListener(WantBuyDetailBean item, int position) {

                DiyDialog.hintTweBtnDialog(getActivity(), "您确定下架此条求购吗？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        offProduct(item.getId(), position);
                    }
                });
            }
        });

        adapter.setShareListener(new MyPublishWantBuyAdapter1.ShareListener() {
            @Override
            public void OnShareListener(WantBuyDetailBean item, int position) {
                // The share path is built from the post id; the post's image and title fill the
                // share card.
                if (item != null)
                    DiyDialog.shareDialog(getActivity(), "not_share_applets", "/share/tobuy?id=" + item.getId(), item.getImage(), item.getTitle(), getString(R.string.sharewantbuy), new DiyDialog.ShareListener() {
                        @Override
                        public void friend() {
                            // All three share channels log the same analytics event and show the
                            // same toast.
                            MobclickAgent.onEvent(getActivity(), "w_BuyShare");
                            MyToast.show(getActivity(), "分享成功");
                        }

                        @Override
                        public void circle() {
                            MobclickAgent.onEvent(getActivity(), "w_BuyShare");
                            MyToast.show(getActivity(), "分享成功");
                        }

                        @Override
                        public void qq() {
                            MobclickAgent.onEvent(getActivity(), "w_BuyShare");
                            MyToast.show(getActivity(), "分享成功");
                        }
                    });
            }
        });
        adapter.setReasonListener(new MyPublishWantBuyAdapter1.ReasonListener() {
            @Override
            public void OnReasonListener(WantBuyDetailBean item, int position) {
                String reason = "";
                // Uses a fixed fallback text when the server gave no reason, so the dialog never
                // opens empty.
                if (StringUtils.isNullOrEmpty(item.getReason())) {
                    reason = "个人原因主动下架";
                } else {
                    reason = item.getReason();
                }
                DiyDialog.oneBtnDialog(getActivity(), reason, "我知道了", () -> {
                });
            }
        });
        adapter.setOnListener(new MyPublishWantBuyAdapter1.OnListener() {
            @Override
            public void OnListener(WantBuyDetailBean item, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                // Unlike the edit callback, no flag is put in the Bundle, only the id and the
                // ONSHELF operation type.
                bundle.putSerializable("operationType", WantBuyEvent.OperationType.ONSHELF);
                ActivitySkipUtil.skip(getActivity(), PublishWantBuyActivity.class, bundle);
            }
        });
        adapter.setDeleteListener(new MyPublishWantBuyAdapter1.DeleteListener() {
            @Override
            public void OnDeleteListener(WantBuyDetailBean bean, int position) {
                DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条求购,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        delProduct(mList.get(position).getId() + "", position);
                    }
                });
            }
        });
        // First load, using whatever value the inherited page counter holds at this point.
        indexData();
    }

    /**
     * Overload for a local tap. The int overload below handles the same change when it arrives as
     * an event from elsewhere.
     */
    private void refreshItem(WantBuyDetailBean item) {
        PostRequest params = OkGo.<BaseResponse<String>>post("https://www.wantbuy.example/api/user/refreshToBuy").tag(this)
                .params("id", item.getId());
        params.execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                MobclickAgent.onEvent(getActivity(), "w_BuyRefresh");
                // Setting the flag locally makes the next tap on this item take the toast branch
                // without reloading the list.
                item.setRefresh_status(1);
                adapter.notifyDataSetChanged();
                MyToast.show(getActivity(), response.body().msg);
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 删除
     */
    private void delProduct(String id, int position) {
        // Removes by position, not by id, after the server confirms the delete.
        PostRequest params = OkGo.<BaseResponse<String>>post("https://www.wantbuy.example/api/user/deletetobuy").tag(this)
                .params("id", id);
        params.execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                mList.remove(position);
                adapter.notifyDataSetChanged();

                // Shows the empty placeholder as soon as the last entry is removed, without
                // waiting for a reload.
                if (mList.size() == 0) {
                    none.setVisibility(View.VISIBLE);

                }
                //通知数量
                EventBus.getDefault().post(new NumEvent(""));
                MyToast.show(getActivity(), response.body().msg);
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Requests one page of 10 posts with the current is_show and page values. Example: page 1
     * returns 10 items, so mList is cleared and holds 10, and load-more stays on. Page 2 then
     * returns 4: mList holds 14, which is more than 10, and 4 is fewer than 10, so the no-more
     * footer shows. If page 1 returned 7, no footer would show, because 7 is not more than 10.
     */
    private void indexData() {
        PostRequest params = OkGo.<BaseResponse<List<WantBuyDetailBean>>>post("https://www.wantbuy.example/api/user/toBuy")
                .tag(this)
                .params("is_show", mType)
                .params("page", page)
                .params("page_size", 10);
        params.execute(new DialogCallback<BaseResponse<List<WantBuyDetailBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                if (page == 1) {
                    mList.clear();
                }
                if (response.body().data != null && response.body().data.size() > 0) {
                    List<WantBuyDetailBean> beans = response.body().data;
                    mList.addAll(beans);
                    none.setVisibility(View.GONE);
                    canLoad = true;
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    canLoad = false;
                    smartRefreshLayout.setEnableLoadMore(false);
                    // An empty first page means there are no posts, so the placeholder shows. An
                    // empty later page keeps the entries already loaded visible.
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);
                    } else {
                        none.setVisibility(View.GONE);
                    }
                }
                // The footer needs more than one page already loaded and a short or empty last
                // page.
                if (mList.size() > 10 && (response.body().data == null || response.body().data.size() < 10)) {
                    adapter.setShowNoMore(true);
                } else {
                    adapter.setShowNoMore(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                super.onError(response);
                // Undoes the page++ from load-more; page 1 is left as is, since the refresh path
                // sets it directly.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the header and footer never stay stuck.
                // The header closes after a 1000 ms delay.
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }


    /**
     * 下架商品
     */
    private void offProduct(int id, int position) {
        // On success the entry leaves this list, and an OFFSHELF event with the id is posted.
        // Because this fragment is registered, its own handler receives that event, reloads from
        // page 1 and calls changeItem, which skips a null bean.
        PostRequest params = OkGo.<BaseResponse<String>>post("https://www.wantbuy.example/api/user/offlineToBuy").tag(this)
                .params("id", id);
        params.execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                mList.remove(position);
                adapter.notifyDataSetChanged();
                if (mList.size() == 0) {
                    none.setVisibility(View.VISIBLE);
                }

                MyToast.show(getActivity(), response.body().msg);
                EventBus.getDefault().post(new WantBuyEvent(id, WantBuyEvent.OperationType.OFFSHELF));
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    private void deleteItem(int id) {
        // Walks backwards so that removing an entry does not shift the next unchecked index. Every
        // entry with a matching id is removed.
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getId() == id) {
                mList.remove(i);
            }
        }
        if (mList.size() == 0)
            none.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void refreshItem(int id) {
        // Marks every entry with the id; no request is sent, because the change already happened
        // elsewhere.
        for (int i = 0; i < mList.size(); i++) {
            WantBuyDetailBean bean = mList.get(i);
            if (bean.getId() == id) {
                bean.setRefresh_status(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void changeItem(WantBuyDetailBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            // A null bean matches nothing, so the list is only redrawn. Otherwise every entry with
            // the bean's id is replaced by the bean object itself.
            if (bean != null && mList.get(i).getId() == bean.getId()) {
                mList.set(i, bean);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
