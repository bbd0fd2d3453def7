/*
 * Lists the user's saved bank cards from the server in one of two modes chosen by the "fromFlag"
 * extra. With fromFlag 0, a long press offers deletion and a tap opens AddBankActivity with the
 * card. With any other value, the list shows selection marks and a tap returns the card to the
 * caller as the activity result. The list loads in initData and loads again on pull-to-refresh,
 * after a deletion, and when an OrderBankEvent with a non-zero flag arrives on the EventBus. The
 * EventBus registration in initViewAction is paired with the unregister in onDestroy.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.activity.order.AddBankActivity;
import com.drametro.oillogistics.adapter.order.MyBankAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.MyBankAccountBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.OrderBankEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBankListActivity extends BaseActivity {

    @BindView(com.drametro.oillogistics.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.drametro.oillogistics.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Passed to the adapter at construction. getData clears and refills this same instance in
     * place, then calls notifyDataSetChanged.
     */
    private List<MyBankAccountBean> mList = new ArrayList<>();
    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;
    /**
     * Unlike the neighbouring bindings, R here is the imported com.lxj.xpopup.R, so the id
     * constant is taken from that class.
     */
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.tv_add)
    TextView tvAdd;
    /**
     * Read from the "bankId" extra and handed to the adapter through setId after every successful
     * load.
     */
    private int bankId;
    @BindView(com.drametro.oillogistics.R.id.nonetext)
    TextView nonetext;
    MyBankAdapter adapter;

    /**
     * Last touch-down position in raw screen coordinates, and the delete menu is shown at this
     * point.
     */
    private Point point = new Point();
    private int fromFlag;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is recorded, so the point is where the long press began. The event is
        // still passed on unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) event.getRawX();
            point.y = (int) event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 for a missing key, so a caller that omits "fromFlag" gets the mode with
        // deletion and the AddBankActivity tap.
        bankId = bundle.getInt("bankId");
        fromFlag = bundle.getInt("fromFlag");
        // getData replaces mList when the cards arrive.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
        });

        // Load-more starts disabled, and a non-empty result from getData turns it on.
        smartRefreshLayout.setEnableLoadMore(false);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }

        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);


        adapter = new MyBankAdapter(mList, OrderBankListActivity.this);
        recyclerView.setAdapter(adapter);
        // Deletion by long press is offered only when fromFlag is 0.
        if (fromFlag == 0) {
            adapter.setOnItemLongClickListener((bean, position) -> {
                FloatMenu floatMenu = new FloatMenu(OrderBankListActivity.this);
                String[] itms = new String[]{"删 除"};
                floatMenu.items(itms);
                floatMenu.show(point);
                // The menu has one entry, so any item click means delete and the index is not
                // checked.
                floatMenu.setOnItemClickListener((view, index) -> {
                    String bankCard = bean.getBank_card();
                    String bankCard_four = "";
                    // Spaces are removed before taking the tail, e.g. "6222 0200 1234 5678"
                    // becomes "6222020012345678" and yields "5678". A card of three digits such as
                    // "123" is shown whole, and an empty one leaves the text empty.
                    String bankCard_temp = bankCard.replace(" ", "");
                    if (!StringUtils.isNullOrEmpty(bankCard_temp) && bankCard_temp.length() >= 4) {
                        bankCard_four = bankCard_temp.substring(bankCard_temp.length() - 4, bankCard_temp.length());
                    } else if (!StringUtils.isNullOrEmpty(bankCard_temp) && bankCard_temp.length() <= 4) {
                        bankCard_four = bankCard_temp;
                    }
                    DiyDialog.hintTweBtnDialog(OrderBankListActivity.this, "确定要删除后四位为" + bankCard_four + "的银行卡吗？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                            // The delete request is sent only after the user confirms in the
                            // two-button dialog.
                            delData(bean.getId());
                        }
                    });
                });
            });
        }
        adapter.setmItemClickListener((bean, position) -> {
            if (fromFlag == 0) {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("bankItem", bean);
                ActivitySkipUtil.skip(OrderBankListActivity.this, AddBankActivity.class, bundle1);
            }else {
                // In selection mode the tapped card goes back as a Serializable "bankItem" extra
                // with RESULT_OK, and the screen closes.
                Intent intent=new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("bankItem", bean);
                intent.putExtras(bundle1);
                setResult(RESULT_OK,intent);
                finish();
            }

        });
        tvAdd.setOnClickListener(view -> {
            ActivitySkipUtil.skip(OrderBankListActivity.this, AddBankActivity.class);
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefreshEvent3(OrderBankEvent event) {
        // Flag 0 is ignored; any other flag scrolls to the top and reloads.
        if (event.getFlag() != 0) {
            refreshList();
        }

    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Replaces mList with the cards that arrive. A null or empty result shows the "none" view.
     */
    private void getData() {
        GetRequest<BaseResponse<List<MyBankAccountBean>>> request = OkGo.<BaseResponse<List<MyBankAccountBean>>>get("https://www.app-host.example/api/user/bank_card")
                .tag(this);
        request.execute(new DialogCallback<BaseResponse<List<MyBankAccountBean>>>(OrderBankListActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<MyBankAccountBean>>> response) {
                // The list is cleared before the body is checked, so an empty response also
                // empties the visible list.
                mList.clear();
                if ((response.body().data != null && response.body().data.size() > 0)) {
                    List<MyBankAccountBean> list = response.body().data;
                    mList.addAll(list);
                    none.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    none.setVisibility(View.VISIBLE);

                }
                // Selection marks are switched on at every load when fromFlag is not 0.
                if (fromFlag != 0) {
                    adapter.setShowSelect(true);
                }
                adapter.setId(bankId);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<List<MyBankAccountBean>>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or error, so the refresh indicator is stopped
                // in both cases, here after a 1000 ms delay.
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Posts the card id for deletion. On success the list reloads from the top and the server's
     * message is shown as a toast, while on error nothing is reloaded.
     */
    final void delData(int id) {
        PostRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>post("https://www.app-host.example/api/user/del_bank_card")
                .tag(this)
                .params("id", id);
        request.execute(new DialogCallback<BaseResponse<String>>(this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                refreshList();
                MyToast.show(OrderBankListActivity.this, response.body().msg);
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    private void refreshList() {
        // Scrolling to the top first means the reloaded list is shown from its first card.
        recyclerView.scrollToPosition(0);
        getData();
    }


    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.activity_my_banklist;
    }
}
