/*
 * Shows the user's drivers in a paged list with pull-to-refresh and load-more, and lets the user
 * search for, add, open or delete a driver. Both gestures go through getList, which posts the page
 * number with a page size of 10 and merges the page into mList, the list the adapter was built on.
 * setItem attaches the click handlers once the adapter exists. Deleting runs from a long press,
 * through delDriver's confirmation, to deleteDriver, which drops the row locally and posts a
 * RefrshCarListEvent that onRefresh answers by reloading from page 1. The EventBus registration
 * made in onActivityCreated is released in onDestroyView.
 */
package com.drametro.oillogistics.fragment.cardriver;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.cardriver.MyCarDriverListActivity;
import com.drametro.oillogistics.activity.cardriver.MyDriverDetailsActivity;
import com.drametro.oillogistics.activity.cardriver.SearchMyDriverActivity;
import com.drametro.oillogistics.adapter.cardriver.MyDriverAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.cardriverbean.MyDriverBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.dialog.TipsNoticeDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefrshCarListEvent;
import com.drametro.oillogistics.ext.SpanExtKt;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDriverListFragment extends BaseFragment{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_adddriver)
    TextView tvAdddriver;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private MyDriverAdapter adapter;
    /**
     * Handed to the adapter when it is created. Adapter callback positions index into this list,
     * so it is changed in place and never reassigned.
     */
    private List<MyDriverBean.ListBean> mList=new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_mydriver_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration must be in place before deleteDriver posts RefrshCarListEvent, so the event
        // can reach onRefresh here.
        EventBus.getDefault().register(this);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(getActivity(), SearchMyDriverActivity.class);
            }
        });

        //加载
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before the fetch; getList appends that page's rows rather
                // than clearing the list.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets to page 1; getList empties mList when that page arrives.
                page=1;
                getList();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter=new MyDriverAdapter(mList);
        recyclerview.setAdapter(adapter);
        // Loads page 1 through the refresh listener, which resets page and calls getList.
        smartRefresh.autoRefresh();
        // Must come after the adapter is created, because setItem attaches its listeners to that
        // adapter.
        setItem();
    }

    /**
     * Requests one page of drivers, 10 per page, for the current page value. Page 1 replaces mList
     * and later pages append to it. The total label shows the server's count, not the number of
     * rows held.
     */
    private void getList(){
        OkGo.<BaseResponse<MyDriverBean>>post("https://www.fuel-freight.example/api/userDriver/index")
                .tag(this)
                .params("page",page)
                .params("page_size",10)
                .execute(new DialogCallback<BaseResponse<MyDriverBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyDriverBean>> response) {
                        List<MyDriverBean.ListBean> list;
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data!=null){
                            tvNum.setText("合计司机："+response.body().data.getTotal()+"人");
                        }
                        // A missing or empty page turns load-more off and shows the empty view
                        // only when it is page 1, since later pages still have earlier rows
                        // visible. Any non-empty page turns load-more back on.
                        if (response.body().data == null || response.body().data.getList().size() <= 0) {
                            canLoad = false;
                            smartRefresh.setEnableLoadMore(false);
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            list = response.body().data.getList();
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefresh.setEnableLoadMore(true);
                        }
                        // The footer needs more than 10 rows held and a short last page. Example:
                        // pages of 10 then 6 give 16 rows with a 6-row page, so the footer shows.
                        // Pages of 10 then 10 hide it and keep load-more on for a third request.
                        if (mList.size() > 10&&response.body().data!=null&&response.body().data.getList().size() < 10) {
                            adapter.setShowNoMore(true);
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        // A full notify covers the page-1 case, where every row may have been
                        // cleared and replaced.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<BaseResponse<MyDriverBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Any exception while stopping the refresh header or load-more footer is
                        // printed and dropped, so onFinish does not throw.
                        try {
                            smartRefresh.finishRefresh(1000);
                            smartRefresh.finishLoadMore(true);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Attaches the long-press delete menu, the row click that opens driver details, and the
     * add-driver button. It relies on adapter already being set.
     */
    private void setItem(){
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FloatMenu floatMenu = new FloatMenu(getActivity());
                floatMenu.items(new String[]{"删 除"});
                // The host activity must be MyCarDriverListActivity, whose getPoint gives the
                // menu's position.
                floatMenu.show(((MyCarDriverListActivity)getActivity()).getPoint());
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int pos) {
                        // A driver whose carrier_state is 2 cannot be deleted; the toast says the
                        // driver is in carriage, and no request is made.
                        if (mList.get(position).getCarrier_state() == 2) {
                            MyToast.show(getActivity(), "承运中不可删除");
                        }else {
                            // Deletion is keyed by user_driver_id, and the row position is carried
                            // along for the local removal after success.
                            delDriver(mList.get(position).getUser_driver_id(),position);
                        }

                    }
                });
                // Returns true, so the long press is reported as consumed.
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Opens details in edit mode with user_driver_id, the row position and flag 1302;
                // the add button below opens the same screen with no bundle.
                bundle.putInt("user_driver_id",mList.get(position).getUser_driver_id());
                bundle.putInt("position",position);
                bundle.putInt("flag",1302);
                ActivitySkipUtil.skip(getActivity(), MyDriverDetailsActivity.class,bundle);
            }
        });
        tvAdddriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(getActivity(), MyDriverDetailsActivity.class);
            }
        });
    }
    //删除司机
    private void delDriver(int user_driver_id,int delPosition){
        // A driver with no oil card bound gets a plain two-button confirm. Otherwise a warning
        // shows the card's face value in red and says the driver can no longer use the car's card.
        // Both confirms pass the id and the row position on to deleteDriver.
        if (mList.get(delPosition).getOil_card_user()==null){
            String title = "是否删除此司机";
            String btnCancel = "取消";
            String btnConfirm = "确定";
            DiyDialog.hintTweBtnDialog(getActivity(), title, btnCancel, btnConfirm, new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    deleteDriver( user_driver_id,  delPosition);
                }
            });
        }else {
            TipsNoticeDialog tipsNoticeDialog=new TipsNoticeDialog(getActivity(), new TipsNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    deleteDriver( user_driver_id,  delPosition);
                }
            });
            String amount=mList.get(delPosition).getOil_card_user().getFace_value();
            SpannableStringBuilder sb = new SpannableStringBuilder("");
            sb.append("该司机绑定车辆有加油卡，油卡余额为：");
            // The amount is colored over its full length, from index 0 to amount.length().
            sb.append(SpanExtKt.toColorSpan(amount, new IntRange(0, amount.length()), Color.RED));
            sb.append("元，删除司机后，司机无法再使用该车辆绑定的加油卡，请谨慎操作！");
            tipsNoticeDialog.setContent(sb, "确定删除", "取消",false);
            tipsNoticeDialog.show();
        }

    }
    /**
     * Posts user_driver_id to the delete endpoint. On success the row at delPosition, captured at
     * the long press, is removed from mList and the adapter is notified before the list reloads.
     */
    private void deleteDriver(int user_driver_id,int delPosition){
        OkGo.<BaseResponse<String>>post("https://www.fuel-freight.example/api/userDriver/delDriver")
                .tag(this)
                .params("user_driver_id",user_driver_id)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity(),"") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        mList.remove(delPosition);
                        adapter.notifyDataSetChanged();
                        // Besides triggering this fragment's own page-1 reload, the event reaches
                        // MyCarListFragment, which subscribes to the same type and reloads its
                        // vehicles.
                        EventBus.getDefault().post(new RefrshCarListEvent(""));
                        MyToast.show(getActivity(),response.body().msg);

                    }
                });
    }

    /**
     * Main-thread delivery lets autoRefresh touch the views; every RefrshCarListEvent reloads the
     * list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onRefresh(RefrshCarListEvent yuNoticeBean){
        smartRefresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onActivityCreated, so events stop arriving once this
        // fragment's views are destroyed.
        EventBus.getDefault().unregister(this);
    }
}
