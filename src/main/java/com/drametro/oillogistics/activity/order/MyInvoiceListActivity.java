/*
 * Shows the user's saved invoice entries in a pull-to-refresh list and lets them pick, edit, add
 * or delete one. getData fetches the whole list and marks any entry whose id matches the
 * invoice_id from the launch extras as selected. A refresh or a successful delete clears mList and
 * fetches again. Picking an entry posts an OrderInvoiceEvent with delete flag 0, which this
 * activity also receives and answers by finishing, while a delete posts flag 1. Touch-down
 * coordinates are recorded so the long-press menu opens where the finger went down, and EventBus
 * registration in initViewAction is undone in onDestroy.
 */
package com.drametro.oillogistics.activity.order;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.order.OrderInvoiceAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.OrderInvoiceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.OrderInvoiceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionStringCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*我的发票列表*/
public class MyInvoiceListActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(2131297856)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    @BindView(R.id.add)
    LinearLayout add;
    private OrderInvoiceAdapter adapter;
    /**
     * Raw screen coordinates of the latest touch-down, written by dispatchTouchEvent and read when
     * the long-press FloatMenu is shown.
     */
    private Point point = new Point();
    /**
     * Id of the invoice the caller has already chosen; stays 0 when no extras are supplied, so
     * only an entry with id 0 would then be pre-selected.
     */
    private int invoice_id;
    /**
     * Backing list shared with the adapter; each change to it here is followed by
     * notifyDataSetChanged so the RecyclerView stays in step.
     */
    private List<OrderInvoiceBean> mList = new ArrayList<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN updates the point, so the menu anchor is where the press began even if
        // the finger moved; the event is still passed on unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 反注册EventBus
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        EventBus.getDefault().register(this); // 注册EventBus
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invoice_id = bundle.getInt("invoice_id");
        }

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied first because getData appends with addAll; without clearing,
                // each refresh would show every entry twice.
                mList.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        // Only pull-down refresh is used, since getData requests the whole list in one call with
        // no paging parameters.
        smartRefresh.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderInvoiceAdapter(mList, this);
        recyclerView.setAdapter(adapter);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {
            }
        });
        adapter.setOnItemLongClickListener(new OrderInvoiceAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final OrderInvoiceBean orderInvoiceBean, int position) {
                FloatMenu menu = new FloatMenu(MyInvoiceListActivity.this);
                menu.items("删 除");
                // Opens at the last recorded touch-down point.
                menu.show(point);
                menu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        DiyDialog.hintTweBtnDialog(MyInvoiceListActivity.this, "删除后不可找回，确定要删除此发票信息吗？",
                                "取消", "确定", new DiyDialog.HintTweBtnListener() {
                                    @Override
                                    public void confirm() {
                                        // Uses the bean captured from the long press, not the
                                        // click's position argument, which is the index of the
                                        // menu item.
                                        delData(orderInvoiceBean.getInvoice_id());
                                    }
                                });
                    }
                });
            }
        });
        adapter.setmItemClickListener(new OrderInvoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderInvoiceBean orderInvoiceBean, int position) {
                // Delete flag 0 marks a selection; onInvoiceEvent in this same activity receives
                // it and closes the screen, while other subscribers get the chosen id and company
                // name.
                EventBus.getDefault().post(new OrderInvoiceEvent(orderInvoiceBean.getInvoice_id(), 0, orderInvoiceBean.getCompanyname()));
            }
        });
        adapter.setOnEditClickListener(new OrderInvoiceAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(OrderInvoiceBean orderInvoiceBean, int position) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("invoice_id", orderInvoiceBean.getInvoice_id());
                // Passes the invoice id as an extra; the add button below opens the same activity
                // without one.
                ActivitySkipUtil.skip(MyInvoiceListActivity.this, AddOrEditInvoiceActivity.class, bundle1);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(MyInvoiceListActivity.this, AddOrEditInvoiceActivity.class);
            }
        });
    }

    /*订阅消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(OrderInvoiceEvent event) {
        if (event != null) {
            // Only selection events (flag 0) close the list; the flag-1 event this activity posts
            // after a delete is ignored here, so the list stays open.
            if (event.getIsDelete() == 0) {
                finish();
            }
        }
    }


    private void getData() {
        GetRequest<BaseResponse<String>> myInvoiceList = OkGo.<BaseResponse<String>>get("https://www.oilapp.example/api/user/invoice_list").tag(this);
        myInvoiceList.execute(new DialogEncryptionStringCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // Empty data, an empty parsed array or a null parse result all show the empty
                // view; the adapter is notified in every success case so a cleared list redraws.
                if (!StringUtils.isNullOrEmpty(response.body().data)) {
                    Gson gson = new Gson();
                    // The data field arrives as a JSON array string and is parsed into beans with
                    // Gson.
                    List<OrderInvoiceBean> orderInvoiceList = gson.fromJson(response.body().data, new TypeToken<List<OrderInvoiceBean>>() {
                    }.getType());
                    if (orderInvoiceList != null && orderInvoiceList.size() > 0) {
                        none.setVisibility(View.GONE);
                        mList.addAll(orderInvoiceList);
                        // Example: with invoice_id 7 and a response holding ids 3 and 7, only the
                        // entry with id 7 gets select set to true.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getInvoice_id() == invoice_id) {
                                mList.get(i).setSelect(true);
                            }
                        }
                    } else {
                        none.setVisibility(View.VISIBLE);
                    }
                } else {
                    none.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or error, so the refresh spinner stops either way;
                // the 1000 ms argument delays its close.
                smartRefresh.finishRefresh(1000);
            }
        });
    }

    /**
     * Sends the id to the delete endpoint; on success it reloads the list, notifies subscribers
     * with delete flag 1 and shows the server's message.
     */
    private void delData(final int id) {
        PostRequest<BaseResponse<String>> delInvoice = OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/user/del_invoice").tag(this);
        delInvoice.params("invoice_id", id);
        delInvoice.execute(new DialogCallback<BaseResponse<String>>(this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                refreshList();
                EventBus.getDefault().post(new OrderInvoiceEvent(id, 1, ""));
                MyToast.show(MyInvoiceListActivity.this, response.body().msg);
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    private void refreshList() {
        // Scrolls to the top before the list is cleared and refetched, so the view does not sit at
        // a position past the end of the new data.
        recyclerView.scrollToPosition(0);
        mList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_invoicelist;
    }
}
