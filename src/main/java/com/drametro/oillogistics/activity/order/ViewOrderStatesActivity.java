/*
 * Shows the state history of one order as a vertical list. initViewAction reads order_id from the
 * launch extras, attaches an adapter over the shared mList and wires the back button. getData
 * posts order_id to the order-log endpoint and, on success, appends the returned entries to mList
 * and refreshes the adapter. getData depends on order_id and adapter being set in initViewAction,
 * so that setup has to happen first.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.order.ViewOrderStatesAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.OrderViewStatesBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看订单状态信息
 */
public class ViewOrderStatesActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ViewOrderStatesAdapter adapter;
    /**
     * Stays 0 if the intent has no extras or no order_id key, because Bundle.getInt returns 0 for
     * a missing key.
     */
    private int order_id;//订单id

    /**
     * The adapter shares this list by reference, so rows reach the screen only by changing this
     * list and then notifying the adapter.
     */
    private List<OrderViewStatesBean> mList = new ArrayList<>();//数据源

    @Override
    protected void initData() {
        getData();//获取数据
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        // Records an analytics event each time this screen is set up.
        MobclickAgent.onEvent(ViewOrderStatesActivity.this, "dd_OrderStatus");

        //获取bundle数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order_id = bundle.getInt("order_id");
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ViewOrderStatesAdapter(mList, this);
        recyclerView.setAdapter(adapter);

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                // The left action-bar button just closes the screen; the right one does nothing.
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

    }

    /**
     * 获取数据
     */
    private void getData() {
        PostRequest<BaseResponse<List<OrderViewStatesBean>>> request = OkGo
                .<BaseResponse<List<OrderViewStatesBean>>>post("https://www.app.example/api/user/order_log")
                .tag(this)
                .params("order_id", order_id);//订单id
        request.execute(new DialogCallback<BaseResponse<List<OrderViewStatesBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<OrderViewStatesBean>>> response) {

                // Null or empty data leaves mList unchanged; notifyDataSetChanged still runs, so
                // the list simply keeps what it already showed.
                if (response.body().data != null && response.body().data.size() > 0) {
                    List<OrderViewStatesBean> list = response.body().data;
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<List<OrderViewStatesBean>>> response) {
                // Failures are left to DialogCallback's handling, and the list is not touched.
                super.onError(response);

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_view_orderstates;
    }

}
