/*
 * Lets the user select from all freight orders waiting for confirmation and confirm them in one
 * request. getList appends the server's orders to mList, which the adapter shows with selection
 * marks. Tapping a row toggles it in selectList and on the bean; the select-all control replaces
 * the whole selection. After each change setUI recomputes the count, the running total of
 * real_amount and the select-all icon. Next joins the selected ids with commas and, once the user
 * confirms in a dialog, posts them with the total. It then broadcasts RefreshGoodsOrderEvent(1)
 * and closes.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.order.GoodsSourceOrderAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchOrderListActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_sum_money)
    AppCompatTextView tvSumMoney;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backing list for the adapter; filled only by getList.
     */
    private List<GoodsSourceOrderDetailBean> mList = new ArrayList<>();
    GoodsSourceOrderAdapter adapter;
    /**
     * Holds the same bean objects as mList; membership is tested with the bean's equals.
     */
    private ArrayList<GoodsSourceOrderDetailBean> selectList = new ArrayList<>();


    /**
     * Running total kept as a string; setUI rebuilds it, and confirmOrder sends its value at the
     * moment of confirming.
     */
    private String totalAmount = "0.00";

    @Override
    protected int setLayout() {
        return R.layout.activity_batch_order_list;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        // Shows the count of selected orders, which is 0 at this point, through the txsl format
        // string.
        tvOrdernum.setText(String.format(getResources().getString(R.string.txsl), selectList.size()));

        recyclerview.setLayoutManager(new LinearLayoutManagerWrapper(this));
        recyclerview.setHasFixedSize(true);
        adapter = new GoodsSourceOrderAdapter(mList, this);
        // Makes the adapter draw the selection mark for each row.
        adapter.setShowSelect(true);
        recyclerview.setAdapter(adapter);
        adapter.setmItemClickListener(new GoodsSourceOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsSourceOrderDetailBean itemData, int position) {
                // Uses the bean at the position in mList, so selectList and the bean's flag change
                // together.
                GoodsSourceOrderDetailBean bean = mList.get(position);
                if (selectList.contains(bean)) {
                    selectList.remove(bean);
                    bean.setSelect(false);
                } else {
                    selectList.add(bean);
                    bean.setSelect(true);
                }
                // A full refresh redraws the mark of the toggled row.
                adapter.notifyDataSetChanged();
                setUI();
            }
        });
    }

    /**
     * Recomputes every value derived from selectList, so it must run after any change to the
     * selection.
     */
    private void setUI() {
        totalAmount = "0.00";
        tvOrdernum.setText(String.format(getResources().getString(R.string.txsl), selectList.size()));

        for (int i = 0; i < selectList.size(); i++) {
            // Starting from "0.00", each selected order's real_amount is added; with two orders a
            // and b this gives sum2(sum2("0.00", a), b).
            totalAmount = DoubleUtil.sum2(totalAmount, selectList.get(i).getReal_amount());
        }
        tvSumMoney.setText(totalAmount);

        // The icon is selected only when every loaded order is selected and at least one exists;
        // compared by size, so an empty list never shows as all selected.
        if ((selectList.size() == mList.size()) && (selectList.size() != 0)) {
            ivAll.setSelected(true);
        } else {
            ivAll.setSelected(false);
        }
    }

    @Override
    protected void initData() {
        getList();
    }

    @OnClick({R.id.iv_all, R.id.tv_all, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all:
            case R.id.tv_all:
                // Select-all does nothing before any orders have loaded.
                if (mList.size() == 0) {
                    return;
                }
                // Flips the icon first, then rebuilds the selection from its new state: all of
                // mList, or nothing.
                ivAll.setSelected(!ivAll.isSelected());
                selectList.clear();
                if (ivAll.isSelected()) {
                    selectList.addAll(mList);
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(ivAll.isSelected());
                }
                adapter.notifyDataSetChanged();
                setUI();
                break;
            case R.id.tv_next:
                // Confirming needs at least one selected order.
                if (selectList.size() == 0) {
                    MyToast.show(BatchOrderListActivity.this, "请选择订单");
                    return;
                }
                // Builds a comma-separated id list in selection order, e.g. ids 3, 8 and 11 give
                // "3,8,11"; the first id starts the string.
                String ids = null;
                for (GoodsSourceOrderDetailBean bean : selectList) {
                    if (StringUtils.isNullOrEmpty(ids)) {
                        ids = bean.getFreight_order_id() + "";
                    } else {
                        ids = ids + "," + bean.getFreight_order_id();
                    }
                }
                confirmOrder(ids);
                break;
        }
    }

    private void confirmOrder(String ids) {
        // The request is sent only if the user picks the confirm button in this two-button dialog.
        DiyDialog.hintTweBtnDialog(BatchOrderListActivity.this, "是否批量确认订单？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.server.example/api/user/confirmFreightOrder")
                        .tag(this)
                        .params("freight_order_id", ids)
                        .params("total_real_amount", totalAmount)
                        .execute(new DialogCallback<BaseResponse<String>>(BatchOrderListActivity.this) {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                // Tells other screens to refresh their order lists before this one
                                // closes.
                                EventBus.getDefault().post(new RefreshGoodsOrderEvent(1));
                                finish();
                            }
                        });
            }
        });
    }

    private void getList() {
        // Asks for every order in the WAITCONFIRM state (all_flag 1) in one list.
        OkGo.<BaseResponse<List<GoodsSourceOrderDetailBean>>>post("https://www.server.example/api/user/freight_order")
                .tag(this)
                .params("type", "WAITCONFIRM")
                .params("all_flag", 1)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceOrderDetailBean>>>(BatchOrderListActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                        if (response.body().data != null && response.body().data.size() > 0) {
                            // Appends without clearing, so each call adds to what is already
                            // loaded; initData calls it once.
                            mList.addAll(response.body().data);
                        }
                        // Refreshes the list even when nothing arrived, so an empty result shows
                        // an empty list.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
