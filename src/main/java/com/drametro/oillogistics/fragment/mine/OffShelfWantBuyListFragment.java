/*
 * Lists the user's want-to-buy entries that the server returns for is_show 2, ten per page, in a
 * pull-to-refresh RecyclerView, and lets each entry be opened, deleted, or sent to the publish
 * screen to go back on shelf. onViewCreated wires the listeners and starts the first load.
 * indexData fills mList, which the adapter renders, and delProduct and deleteItem remove entries
 * from it. WantBuyEvent posts keep the list in step: ONSHELF and DELETE drop the matching entry
 * locally, and OFFSHELF reloads from page 1. The empty view none is shown whenever an update
 * leaves mList empty.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

public class OffShelfWantBuyListFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.msg_home_product_lv)
    RecyclerView listView;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.nonetext)
    TextView nonetext;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is built on this same list, so any change here shows only after a
     * notifyDataSetChanged call.
     */
    private List<WantBuyDetailBean> mList = new ArrayList<>();
    MyPublishWantBuyAdapter1 adapter;

    @Override
    protected int setLayout() {
        return R.layout.frag_upordown_products;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. An entry put back on shelf or deleted is
     * already in this list and only needs removing. A newly off-shelved entry is not, so
     * autoRefresh plays the refresh animation and fires onRefresh, which reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WantBuyEvent event) {
        switch (event.getType()) {
            case ONSHELF:
            case DELETE:
                deleteItem(event.getId());
                break;
            case OFFSHELF:
                smartRefreshLayout.autoRefresh(100, 100, 1);
                break;

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so events arrive only while the bound
        // views exist.
        EventBus.getDefault().register(this);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes indexData's onSuccess clear mList before adding, so a
                // refresh replaces the list instead of appending to it.
                page = 1;
                indexData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // canLoad turns false after an empty page, so further pulls do not keep raising
                // page past the end.
                if (canLoad) {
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
                if (mList.size() == 0)
                    return;

                // Passes the tapped entry's id and a fixed flag value to the detail screen.
                Bundle bundle = new Bundle();
                bundle.putInt("id", mList.get(position).getId());
                bundle.putInt("flag", 4212);
                ActivitySkipUtil.skip(getActivity(), DetailsWantBuyActivity.class, bundle);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The menu is placed at the point held by the host activity, so this cast needs
                // the fragment to live inside MyWantBuyListActivity.
                final FloatMenu menu = new FloatMenu(getActivity());
                menu.items("删 除");
                menu.show(((MyWantBuyListActivity) getActivity()).getPoint());
                menu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int id) {
                        DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条求购,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                delProduct(mList.get(position).getId() + "", position);

                            }
                        });
                    }
                });
                return true;
            }
        });

        adapter.setReasonListener(new MyPublishWantBuyAdapter1.ReasonListener() {
            @Override
            public void OnReasonListener(WantBuyDetailBean bean, int position) {
                // When the entry has no reason, whether null or empty, a fixed default text is
                // shown instead.
                String reason = StringUtils.isNullOrEmpty(bean.getReason()) ? "个人原因主动下架" : bean.getReason();
                DiyDialog.oneBtnDialog(getActivity(), reason, "我知道了", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });
        adapter.setOnListener(new MyPublishWantBuyAdapter1.OnListener() {
            @Override
            public void OnListener(WantBuyDetailBean bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                // If an ONSHELF WantBuyEvent for this id is later posted, onMessageEvent drops the
                // entry from this list.
                bundle.putSerializable("operationType", WantBuyEvent.OperationType.ONSHELF);
                ActivitySkipUtil.skip(getActivity(), PublishWantBuyActivity.class, bundle);
            }
        });
        adapter.setDeleteListener(new MyPublishWantBuyAdapter1.DeleteListener() {
            @Override
            public void OnDeleteListener(WantBuyDetailBean bean, final int position) {
                DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条求购,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        delProduct(mList.get(position).getId() + "", position);

                    }
                });
            }
        });

        indexData();

    }

    /**
     * Deletes on the server, then removes the entry at the position captured when the dialog
     * opened. On success it also shows the empty view if nothing is left, posts a NumEvent for
     * other subscribers, and shows the server's message.
     */
    private void delProduct(String id, final int posision) {
        PostRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/user/deletetobuy").tag(this);
        request.params("id", id);
        request.execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                mList.remove(posision);
                adapter.notifyDataSetChanged();

                if (mList.size() == 0) {

                    none.setVisibility(View.VISIBLE);
                }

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
     * Requests one page of ten entries with is_show 2 for the current page value; refresh and
     * load-more both go through here.
     */
    private void indexData() {
        PostRequest<BaseResponse<List<WantBuyDetailBean>>> request = OkGo.<BaseResponse<List<WantBuyDetailBean>>>post("https://www.oilapp.example/api/user/toBuy").tag(this);
        request.params("is_show", 2);
        request.params("page", page);
        request.params("page_size", 10);

        request.execute(new DialogCallback<BaseResponse<List<WantBuyDetailBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<List<WantBuyDetailBean>>> response) {

                // mList is cleared only once a response has arrived, so a failed refresh leaves
                // the old entries on screen.
                if (page == 1)
                    mList.clear();

                if (response.body().data != null && response.body().data.size() > 0) {
                    List<WantBuyDetailBean> beans = response.body().data;
                    mList.addAll(beans);
                    none.setVisibility(View.GONE);
                    canLoad = true;
                    smartRefreshLayout.setEnableLoadMore(true);

                } else {

                    // An empty or null page ends paging. The empty view appears only if it was
                    // page 1; on a later page the earlier entries stay visible.
                    canLoad = false;
                    smartRefreshLayout.setEnableLoadMore(false);
                    if (page == 1)
                        none.setVisibility(View.VISIBLE);
                    else
                        none.setVisibility(View.GONE);
                }

                // The no-more footer needs more than ten entries held and a short last page. With
                // pages of 10, 10 and 3, mList holds 23 and the last page has 3, so it is shown. A
                // single page of 7 gives 7, not more than 10, so it stays hidden.
                if (mList.size() > 10 && (response.body().data == null || response.body().data.size() < 10))
                    adapter.setShowNoMore(true);
                else
                    adapter.setShowNoMore(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                super.onError(response);
                // Rolls back the increment from onLoadMore so the next pull retries the same page;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both calls run because either the refresh or the load-more may have started this
                // request; the refresh header closes after a 1000 ms delay.
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Removes every entry with the given id, not just the first. After a removal, i-- re-checks
     * the index that the next entry shifted into. With ids [5,5,7] and id 5, both 5s are removed,
     * leaving [7].
     */
    private void deleteItem(int id) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                mList.remove(i);
                i--;
            }
        }
        if (mList.size() == 0) {
            none.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

}
