/*
 * Shows the user's vehicles in a paged list with pull-to-refresh and load-more, and lets the user
 * search for, add, open or delete a vehicle. Both gestures feed getList, which posts the page
 * number with a page size of 10 and merges the returned page into mList, the list the adapter was
 * built on. A long press opens a one-item menu that leads through delCar's confirmation dialog to
 * deleteCar. A successful delete posts a RefrshCarListEvent, which onRefresh answers by reloading
 * from page 1. The EventBus registration made in onActivityCreated is released in onDestroyView.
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
import com.drametro.oillogistics.activity.cardriver.MyCarDetailsActivity;
import com.drametro.oillogistics.activity.cardriver.MyCarDriverListActivity;
import com.drametro.oillogistics.activity.cardriver.SearchMyCarActivity;
import com.drametro.oillogistics.adapter.cardriver.MyCarAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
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

public class MyCarListFragment extends BaseFragment{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_addcar)
    TextView tvAddcar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private MyCarAdapter adapter;
    /**
     * Handed to the adapter when it is created. getList and the click handlers read and change
     * this same list, and every position from an adapter callback indexes into it, so it is
     * changed in place and never reassigned.
     */
    private List<MyCarBean.ListBean> mList=new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_mycar_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration must be in place before a delete can post RefrshCarListEvent back to
        // onRefresh; onDestroyView undoes it.
        EventBus.getDefault().register(this);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(getActivity(), SearchMyCarActivity.class);
            }
        });

        //加载
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before fetching; getList then appends that page's rows to
                // mList instead of clearing it.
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
        adapter=new MyCarAdapter(mList);
        recyclerview.setAdapter(adapter);

        // Starts the first load through the refresh listener, which sets page to 1 and calls
        // getList, rather than calling getList directly.
        smartRefresh.autoRefresh();
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FloatMenu floatMenu = new FloatMenu(getActivity());
                floatMenu.items(new String[]{"删 除"});
                // The host activity must be MyCarDriverListActivity, which supplies the point
                // where the menu appears.
                floatMenu.show(((MyCarDriverListActivity)getActivity()).getPoint());
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int pos) {
                        // A vehicle whose carrier_state is 2 cannot be deleted; the toast tells
                        // the user it is in carriage, and nothing is sent.
                        if (mList.get(position).getCarrier_state() == 2) {
                            MyToast.show(getActivity(), "承运中不可删除");
                        }else {
                            delCar(mList.get(position).getId(),position);
                        }

                    }
                });
                // Returns true, so the long press is consumed and no item click follows.
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops the click when mList holds no rows, so get(position) below is never
                // reached on an empty list; the toast asks the user to reopen the page.
                if (mList.size()==0){
                    MyToast.show(getActivity(),"出错了，请重新进入该页面！");
                    return;
                }
                Bundle bundle=new Bundle();
                // Opens the details screen in edit mode with the car id, the row position and flag
                // 1302; the add button below opens the same screen with no bundle.
                bundle.putInt("carId",mList.get(position).getId());
                bundle.putInt("position",position);
                bundle.putInt("flag",1302);
                ActivitySkipUtil.skip(getActivity(), MyCarDetailsActivity.class,bundle);
            }
        });

        tvAddcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(getActivity(), MyCarDetailsActivity.class);
            }
        });
    }
    /**
     * Fetches one page of vehicles for the current page value, 10 rows per page. Example: 23
     * vehicles arrive as pages of 10, 10 and 3, leaving 23 rows in mList. A fourth load-more
     * returns 0 rows, which turns load-more off.
     */
    private void getList(){
        OkGo.<BaseResponse<MyCarBean>>post("https://www.fuel-freight.example/api/userVehicle/index")
                .tag(this)
                .params("page",page)
                .params("page_size",10)
                .execute(new DialogCallback<BaseResponse<MyCarBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCarBean>> response) {
                        List<MyCarBean.ListBean> list;
                        // Clearing only once page 1 has arrived keeps the old rows on screen until
                        // their replacements are in hand.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data!=null){
                            // The total comes from the server rather than from mList's size, so it
                            // counts vehicles that are not loaded yet.
                            tvNum.setText("合计车辆："+response.body().data.getTotal()+"辆");
                        }
                        // A missing data block or an empty page ends paging by disabling load-more
                        // until a later non-empty page turns it back on. The empty view shows only
                        // when page 1 is empty, because on later pages earlier rows are still on
                        // screen.
                        if (response.body().data == null || response.body().data.getList().size() <= 0) {
                            canLoad = false;
                            smartRefresh.setEnableLoadMore(false);
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            list=response.body().data.getList();
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefresh.setEnableLoadMore(true);
                        }
                        // The no-more footer needs more than one page's worth of rows held and a
                        // short last page. Example: pages of 10 and 4 give 14 rows with a 4-row
                        // page, so it shows. A single page of 7 never shows it, because 7 is not
                        // over 10.
                        if (mList.size() > 10&&response.body().data!=null&&response.body().data.getList().size() < 10) {
                            adapter.setShowNoMore(true);
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        // A full notify is used because a page-1 response may have cleared and
                        // replaced every row.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCarBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error, so the refresh header and
                        // load-more footer stop either way. The refresh finish is delayed by 1000
                        // ms.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    //删除车辆
    private void delCar(int id,int position){
        // A vehicle with no bound oil card gets a plain two-button confirm. One with a card gets a
        // warning that shows the card's face value and says the card will be unbound. Either
        // confirm calls deleteCar with the id; position is only used to read the row.
        if (mList.get(position).getOil_card_user()==null){
            String title = "是否删除此车辆";
            String btnCancel = "取消";
            String btnConfirm = "确定";
            DiyDialog.hintTweBtnDialog(getActivity(), title, btnCancel, btnConfirm, new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    deleteCar(id);
                }
            });
        }else {
            TipsNoticeDialog tipsNoticeDialog=new TipsNoticeDialog(getActivity(), new TipsNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    deleteCar(id);
                }
            });
            String amount=mList.get(position).getOil_card_user().getFace_value();
            SpannableStringBuilder sb = new SpannableStringBuilder("");
            sb.append("该车辆有绑定的加油卡，油卡余额为：");
            // Colors the whole amount string red, from index 0 to its length.
            sb.append(SpanExtKt.toColorSpan(amount, new IntRange(0, amount.length()), Color.RED));
            sb.append("元，删除车辆后，加油卡会自动解除绑定，请谨慎操作！");
            tipsNoticeDialog.setContent(sb, "确定删除", "取消",false);
            tipsNoticeDialog.show();
        }
    }
    /**
     * Posts the vehicle id to the delete endpoint. On success mList is not edited here; the posted
     * event makes onRefresh reload page 1, and it also reaches MyDriverListFragment, which
     * subscribes to the same event.
     */
    private void deleteCar(int id){
        OkGo.<BaseResponse<String>>post("https://www.fuel-freight.example/api/userVehicle/delVehicle")
                .tag(this)
                .params("id",id)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity(),"") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        EventBus.getDefault().post(new RefrshCarListEvent(""));
                        MyToast.show(getActivity(),response.body().msg);
                    }
                });
    }

    
    /**
     * Delivered on the main thread, so autoRefresh can touch the views. Any RefrshCarListEvent,
     * including the one deleteCar posts, reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onRefresh(RefrshCarListEvent yuNoticeBean){
        smartRefresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onActivityCreated, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }
}
