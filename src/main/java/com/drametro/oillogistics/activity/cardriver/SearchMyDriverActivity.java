/*
 * Fetches the account's driver list once, sending page -1, and then filters it locally on every
 * keystroke, showing the matches in a list. mList keeps the full fetched list and searchList the
 * filtered rows the adapter draws; filter() rebuilds searchList from mList and searchKey. Tapping
 * a match opens the driver's details. A long press offers deletion, which is refused for
 * carrier_state 2 and warns first when an oil card is bound. A successful delete posts
 * RefrshCarListEvent, which this screen also subscribes to, so it refetches and refilters; the
 * register in initViewAction pairs with the unregister in onDestroy.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.noober.menu.FloatMenu;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.MyDriverAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.MyDriverBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.dialog.TipsNoticeDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefrshCarListEvent;
import com.drametro.oillogistics.ext.SpanExtKt;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Searches my drivers by name, phone or bound plate; a row opens the driver, a long press deletes.
 */
public class SearchMyDriverActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MyDriverAdapter adapter;
    /**
     * Full result of the last fetch; it is only read by filter() and replaced wholesale by
     * getData().
     */
    private List<MyDriverBean.ListBean> mList = new ArrayList<>();
    /**
     * The adapter is built on this exact list object, so filter() must clear and refill it in
     * place; assigning a new list would leave the adapter drawing the old one.
     */
    private List<MyDriverBean.ListBean> searchList = new ArrayList<>();
    private String searchKey = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_search_cardriverlist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        // Reloads after a delete here or an edit in the driver screen.
        EventBus.getDefault().register(this);
        ivBack.setOnClickListener(view -> {
            AppTools.hideSoftInput(this);
            finish();
        });
        // Clearing the text fires afterTextChanged with an empty key, which empties the results
        // and hides this icon.
        ivDelete.setOnClickListener(view -> etSearchkey.setText(null));
        etSearchkey.requestFocus();
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search runs synchronously on every edit, against whatever mList holds at
                // that moment.
                searchKey = editable.toString();
                filter();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter = new MyDriverAdapter(searchList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FloatMenu floatMenu = new FloatMenu(SearchMyDriverActivity.this);
                floatMenu.items("删 除");
                floatMenu.show(getPoint());
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int pos) {
                        // The row is looked up again when the menu item is clicked, using the
                        // position captured at the long press.
                        MyDriverBean.ListBean bean = searchList.get(position);
                        // A driver in carrier_state 2 gets only a toast; every other state goes to
                        // the confirmation in delDriver.
                        if (bean.getCarrier_state() == 2) {
                            MyToast.show(SearchMyDriverActivity.this, "承运中不可删除");
                        } else {
                            delDriver(bean);
                        }
                    }
                });
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The details screen receives the driver id, the row's index in searchList and
                // flag 1302.
                bundle.putInt("user_driver_id", searchList.get(position).getUser_driver_id());
                bundle.putInt("position", position);
                bundle.putInt("flag", 1302);
                ActivitySkipUtil.skip(SearchMyDriverActivity.this, MyDriverDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Case-insensitive match on name, phone or bound plate; an empty key lists nobody.
     */
    private void filter() {
        searchList.clear();
        // Example: typing "AB" gives key "ab", which matches a plate "京AB123" because each field
        // is lowercased too.
        String key = searchKey.toLowerCase();
        // An empty key leaves searchList empty, so the screen shows no rows until something is
        // typed.
        if (!key.isEmpty()) {
            for (MyDriverBean.ListBean bean : mList) {
                if (contains(bean.getDriver_name(), key) || contains(bean.getDriver_mobile(), key)
                        || contains(bean.getLicense_plate_number(), key)) {
                    searchList.add(bean);
                }
            }
        }
        // The clear icon is visible only while there is text to clear.
        ivDelete.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(String text, String key) {
        // A null field never matches, so a driver without a bound plate can still match by name or
        // phone.
        return text != null && text.toLowerCase().contains(key);
    }

    private void delDriver(MyDriverBean.ListBean bean) {
        // With no oil card attached, a plain two-button confirm is enough; otherwise the notice
        // dialog shows the card's face value in red before deleting.
        if (bean.getOil_card_user() == null) {
            DiyDialog.hintTweBtnDialog(this, "是否删除此司机", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    deleteDriver(bean.getUser_driver_id());
                }
            });
        } else {
            TipsNoticeDialog tipsNoticeDialog = new TipsNoticeDialog(this, new TipsNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    deleteDriver(bean.getUser_driver_id());
                }
            });
            String amount = bean.getOil_card_user().getFace_value();
            SpannableStringBuilder sb = new SpannableStringBuilder("");
            sb.append("该司机绑定车辆有加油卡，油卡余额为：");
            // The span covers the amount string from its start, so only the figure is red and the
            // surrounding text keeps its default color.
            sb.append(SpanExtKt.toColorSpan(amount, new IntRange(0, amount.length()), Color.RED));
            sb.append("元，删除司机后，司机无法再使用该车辆绑定的加油卡，请谨慎操作！");
            tipsNoticeDialog.setContent(sb, "确定删除", "取消", false);
            tipsNoticeDialog.show();
        }
    }

    private void deleteDriver(int userDriverId) {
        // Only the id is sent. The list is not edited locally here; the rows change only after the
        // refetch triggered by the event posted on success.
        OkGo.<BaseResponse<String>>post("https://api.oillogistics.example/api/userDriver/delDriver")
                .tag(this)
                .params("user_driver_id", userDriverId)
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(SearchMyDriverActivity.this, response.body().msg);
                        // The lists, this one included, reload on this event.
                        EventBus.getDefault().post(new RefrshCarListEvent(""));
                    }
                });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        OkGo.<BaseResponse<MyDriverBean>>post("https://api.oillogistics.example/api/userDriver/index")
                .tag(this)
                .params("page", -1)
                .execute(new DialogCallback<BaseResponse<MyDriverBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyDriverBean>> response) {
                        // The old list is discarded before adding, so a response with null data or
                        // a null list leaves mList empty.
                        mList.clear();
                        if (response.body().data != null && response.body().data.getList() != null) {
                            mList.addAll(response.body().data.getList());
                        }
                        // Refiltering with the current key keeps the visible matches in step with
                        // the fresh data without the user retyping.
                        filter();
                    }
                });
    }

    /**
     * Delivered on the main thread, so getData and the adapter updates that follow run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefrshCarListEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep calling
        // onRefresh on it.
        EventBus.getDefault().unregister(this);
    }
}
