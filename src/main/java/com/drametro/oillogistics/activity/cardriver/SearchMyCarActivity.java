/*
 * Searches the user's own vehicles: the full list is fetched into mList, and typing copies
 * matching cars into searchList, which the adapter shows. Tapping a car opens its details screen.
 * A long press shows a one-item delete menu at the touch point, which checks carrying state and
 * any bound fuel card, asks for confirmation and then posts the deletion. A successful deletion
 * posts RefrshCarListEvent, which this same activity receives to reload its list, so it registers
 * with EventBus during setup and unregisters on destroy.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.drametro.oillogistics.adapter.cardriver.MyCarAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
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

public class SearchMyCarActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MyCarAdapter adapter;
    /**
     * Every car from the last load; getData empties and refills it in place.
     */
    private List<MyCarBean.ListBean> mList = new ArrayList<>();
    private String searchKey;
    /**
     * Cars matching the current key, backing the adapter; only a non-empty key adds rows.
     */
    private List<MyCarBean.ListBean> searchList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_search_cardriverlist;
    }


    /**
     * Raw screen coordinates of the most recent touch-down, used to place the long-press menu.
     */
    private Point point = new Point();

    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded before normal dispatch, so by the time a long press fires the point holds where
        // the finger went down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        // White status bar with dark icons, and the keyboard requested visible for the search box.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        // Must be paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ivBack.setOnClickListener(view -> {
            AppTools.hideSoftInput(this);
            finish();
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing runs afterTextChanged, which empties the results and hides this button.
                etSearchkey.setText(null);
            }
        });
        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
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
                // Case-insensitive substring match on plate number, driver name or driver mobile;
                // e.g. key "138" keeps any car whose mobile contains it. Each getter must return
                // non-null or the loop throws.
                searchKey = editable.toString();
                searchList.clear();
                if (editable.length() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getLicense_plate_number().toLowerCase().contains(editable.toString().toLowerCase()) || mList.get(i).getDriver_name().toLowerCase().contains(editable.toString().toLowerCase()) ||
                                mList.get(i).getDriver_mobile().toLowerCase().contains(editable.toString().toLowerCase())) {
                            searchList.add(mList.get(i));
                        }
                    }
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    // An empty key leaves searchList empty, so nothing is listed until something
                    // is typed.
                    ivDelete.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter = new MyCarAdapter(searchList);

        recyclerview.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FloatMenu floatMenu = new FloatMenu(SearchMyCarActivity.this);
                floatMenu.items("删 除");
                // Placed at the last touch-down point captured by dispatchTouchEvent.
                floatMenu.show(point); //显示菜单项
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int position1) {
                        // position is the long-pressed row from the outer callback and position1
                        // is the menu item; there is only one item, so any menu click means
                        // delete.
                        if (searchList.get(position).getCarrier_state() == 2) {
                            MyToast.customToast(SearchMyCarActivity.this, "承运中不可删除");
                        } else {
                            delCar(searchList.get(position).getId(), position);
                        }
                    }
                });
                // Returning true consumes the long press so no item click follows it.
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("carId", searchList.get(position).getId());
                bundle.putInt("position", position);
                bundle.putInt("flag", 1302);
                ActivitySkipUtil.skip(SearchMyCarActivity.this, MyCarDetailsActivity.class, bundle);
            }
        });
    }

    private void delCar(int id, int position) {
        // Without a bound fuel card, a plain confirmation is shown; otherwise a warning shows the
        // card's face value. Either path then goes through deleteCar, which asks once more, so the
        // user confirms twice.
        if (searchList.get(position).getOil_card_user() == null) {
            DiyDialog.hintTweBtnDialog(SearchMyCarActivity.this, "是否删除此车辆", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    deleteCar(id);
                }
            });
        } else {
            TipsNoticeDialog tipsNoticeDialog = new TipsNoticeDialog(SearchMyCarActivity.this, new TipsNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    deleteCar(id);
                }
            });
            // The red span covers the whole value, from 0 to its length; e.g. "200.00" is coloured
            // across all six characters. The face value must be non-null.
            String value = searchList.get(position).getOil_card_user().getFace_value();
            SpannableStringBuilder tips = new SpannableStringBuilder("");
            tips.append("该车辆有绑定的加油卡，油卡余额为：");
            tips.append(SpanExtKt.toColorSpan(value, new IntRange(0, value.length()), Color.RED));
            tips.append("元，删除车辆后，加油卡会自动解除绑定，请谨慎操作！");
            tipsNoticeDialog.setContent(tips, "确定删除", "取消", false);
            tipsNoticeDialog.show();
        }
    }

    private void deleteCar(int id) {
        DiyDialog.hintTweBtnDialog(SearchMyCarActivity.this, "是否删除此车辆？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                // Sent only after the second confirmation.
                OkGo.<BaseResponse<String>>post("https://api.oillogistics.example/api/userVehicle/delVehicle")
                        .tag(this)
                        .params("id", id)
                        .execute(new DialogCallback<BaseResponse<String>>(SearchMyCarActivity.this, "") {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                // This activity is itself subscribed, so the event also reloads
                                // this list through onRefren.
                                EventBus.getDefault().post(new RefrshCarListEvent(""));
                                MyToast.show(SearchMyCarActivity.this, response.body().msg);
                            }
                        });

            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Emptied before the request, so a reload replaces the list rather than appending to it.
        mList.clear();
        OkGo.<BaseResponse<MyCarBean>>post("https://api.oillogistics.example/api/userVehicle/index")
                .tag(this)
                .params("page", -1)
                .execute(new DialogCallback<BaseResponse<MyCarBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCarBean>> response) {
                        // A missing or empty list leaves mList empty.
                        if (response.body().data != null && response.body().data.getList().size() > 0) {
                            List<MyCarBean.ListBean> list = response.body().data.getList();
                            mList.addAll(list);
                        }
                        // The bound field is null once the views have been unbound before the
                        // response arrives; in that case the user is told to reopen the page.
                        if (etSearchkey == null) {
                            MyToast.show(SearchMyCarActivity.this, "页面出错，请重新进入该页面！");
                            return;
                        }
                        // setText runs afterTextChanged, which filters the new mList with the
                        // saved key. It also turns a null key into the box's text, so the length
                        // read next does not fail.
                        etSearchkey.setText(searchKey);
                        etSearchkey.setSelection(searchKey.length());
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCarBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefren(RefrshCarListEvent refrshEvent) {
        // Scroll back to the top first, since the list contents are about to be replaced.
        recyclerview.smoothScrollToPosition(0);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, onRefren is no longer called for this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
