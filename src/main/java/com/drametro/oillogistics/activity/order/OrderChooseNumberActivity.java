/*
 * Lets the user pick one tonnage for goods_id from a grid, checked against stock fetched from the
 * server, and returns the choice to the caller. Loading runs in sequence: getStoreCount stores
 * stock in newstock, then getNum fetches the tonnage options and builds TonnageBean entries that
 * record whether each fits in stock and whether it matches the incoming choosetonnage. The total
 * is tonnage times choosenum. Pressing sure re-reads stock and either resets the grid when the
 * total no longer fits or returns choosenum, choosetonnage and totaltonnage with RESULT_OK. Resets
 * post an empty TonnageEvent.
 */
package com.drametro.oillogistics.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.order.TonnageAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.TonnageBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.TonnageEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*选择数量*/
public class OrderChooseNumberActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(2131297856)
    RecyclerView recyclerview;
    @BindView(R.id.stock_num)
    TextView tvStockNum;
    /**
     * Multiplier for the total; read from extras with default 1 and otherwise changed only in
     * getNum, which sets it to 1.
     */
    private int choosenum = 1;
    private int choosetonnage;//吨位数
    private int totaltonnage;//总吨数
    /**
     * Latest stock in tons from the server; every fit check compares against it, so it must be
     * loaded before the grid is built.
     */
    private int newstock;
    private ArrayList<TonnageBean> mList = new ArrayList<>();
    private TonnageAdapter adapter;
    private int goods_id;

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            choosenum = bundle.getInt("choosenum", 1);
            choosetonnage = bundle.getInt("choosetonnage");
            totaltonnage = bundle.getInt("totaltonnage");
            goods_id = bundle.getInt("goods_id");
        }
        adapter = new TonnageAdapter(mList, this);
        recyclerview.setAdapter(adapter);
        // Three tonnage options per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setmItemClickListener(new TonnageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TonnageBean tonnage, int position) {
                int tonnagenum = tonnage.getTonnagenum();
                //判断总吨数是否超出库存
                if (!judgeTotalNum(tonnagenum, choosenum)) {
                    MyToast.show(OrderChooseNumberActivity.this, "超出库存");
                    return;
                }
                // Every entry is cleared first so at most one stays selected.
                for (int i = 0; i < mList.size(); i++) {
                    TonnageBean tonnageBean = mList.get(i);
                    tonnageBean.setSelect(false);
                }
                if (tonnage.isCanclick() && !tonnage.isSelect()) {
                    tonnage.setSelect(true);
                }
                choosetonnage = tonnage.getTonnagenum();
                adapter.notifyDataSetChanged();
                // getTotalNum also writes totaltonnage itself; e.g. tonnage 10 with choosenum 2
                // gives 20.
                totaltonnage = getTotalNum(choosetonnage, choosenum);
            }
        });
    }

    @Override
    protected void initData() {
        getStoreCount();
    }

    @OnClick({R.id.sub, R.id.add, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sub:
                break;
            case R.id.add:
                break;
            case R.id.sure:
                // A total of 0 means nothing is chosen yet, which includes the state after
                // resetData.
                if (totaltonnage <= 0) {
                    MyToast.show(this, "请选择");
                    return;
                }
                contrastCount();
                break;
        }
    }

    //数据有刷新、清空
    private void resetData() {
        for (int i = 0; i < mList.size(); i++) {
            TonnageBean tonnageBean = mList.get(i);
            tonnageBean.setSelect(false);
            if (tonnageBean.getTonnagenum() <= newstock) {
                tonnageBean.setCanclick(true);
            } else {
                tonnageBean.setCanclick(false);
            }
        }
        adapter.notifyDataSetChanged();
        choosetonnage = 0;//所选吨位
        totaltonnage = 0;//所选总吨数
        // A TonnageEvent with empty text tells subscribers the earlier choice no longer holds.
        EventBus.getDefault().post(new TonnageEvent(""));
    }

    //确定前判断库存
    private void contrastCount() {
        // Stock is fetched again at confirm time rather than reusing newstock from loading, so the
        // check uses the server's current count.
        PostRequest<BaseResponse<Integer>> storeCount = OkGo.<BaseResponse<Integer>>post("https://www.oilapp.example/api/order/get_store_count").tag(this);
        storeCount.params("id", goods_id);
        storeCount.execute(new DialogCallback<BaseResponse<Integer>>(this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<Integer>> response) {
                if (response.body().data != null) {
                    newstock = response.body().data;
                    tvStockNum.setText(newstock + "吨");
                    // Example: a total of 30 against fresh stock of 20 shows the dialog and
                    // resets; a total of 20 returns the result.
                    if (totaltonnage > newstock) {
                        DiyDialog.oneBtnDialog(OrderChooseNumberActivity.this, "库存不足，请重新选择", "重新选择", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                            }
                        });
                        // The dialog's confirm does nothing, so the reset happens right away
                        // rather than when its button is pressed.
                        resetData();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("choosenum", choosenum);
                        intent.putExtra("choosetonnage", choosetonnage);
                        intent.putExtra("totaltonnage", totaltonnage);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<Integer>> response) {
                super.onError(response);
            }
        });
    }

    private void getStoreCount() {
        PostRequest<BaseResponse<Integer>> storeCount = OkGo.<BaseResponse<Integer>>post("https://www.oilapp.example/api/order/get_store_count").tag(this);
        storeCount.params("id", goods_id);
        storeCount.execute(new DialogCallback<BaseResponse<Integer>>(this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<Integer>> response) {
                // When data is null, newstock is left unchanged and the options are not loaded, so
                // the grid stays empty.
                if (response.body().data != null) {
                    newstock = response.body().data;
                    tvStockNum.setText(newstock + "吨");
                    // getNum is called only here, after newstock is known, because each option's
                    // clickability depends on it.
                    getNum();
                }
            }

            @Override
            public void onError(Response<BaseResponse<Integer>> response) {
                super.onError(response);
            }
        });
    }

    private void getNum() {
        PostRequest<BaseResponse<List<Integer>>> getNumber = OkGo.<BaseResponse<List<Integer>>>post("https://www.oilapp.example/api/order/get_number").tag(this);
        getNumber.execute(new DialogCallback<BaseResponse<List<Integer>>>(this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<List<Integer>>> response) {
                if (response.body().data != null) {
                    List<Integer> data = response.body().data;
                    //总吨数<=库存
                    if (getTotalNum(choosetonnage, choosenum) <= newstock) {
                        if (choosenum <= 0) {
                            choosenum = 1;
                        }
                    } else {
                        choosenum = 1;
                        choosetonnage = 0;
                        totaltonnage = 0;
                        EventBus.getDefault().post(new TonnageEvent(""));
                    }
                    // Each option is clickable when it alone fits in stock, and the one equal to
                    // choosetonnage starts selected; after a reset choosetonnage is 0, so only an
                    // option of 0 would match.
                    for (int i = 0; i < data.size(); i++) {
                        TonnageBean tonnageBean = new TonnageBean();
                        tonnageBean.setTonnagenum(data.get(i));
                        if (data.get(i) <= newstock) {
                            tonnageBean.setCanclick(true);
                        } else {
                            tonnageBean.setCanclick(false);
                        }
                        if (data.get(i) == choosetonnage) {
                            tonnageBean.setSelect(true);
                        } else {
                            tonnageBean.setSelect(false);
                        }
                        mList.add(tonnageBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<Integer>>> response) {
                super.onError(response);
            }
        });
    }

    //获取总吨位
    private int getTotalNum(int tonnagenum, int num) {
        totaltonnage = tonnagenum * num;
        return totaltonnage;
    }

    //判断总吨数是否超出库存
    private boolean judgeTotalNum(int tonnagenum, int num) {
        int i = tonnagenum * num;
        if (i <= newstock) {
            return true;
        }
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order_choosenum;
    }
}
