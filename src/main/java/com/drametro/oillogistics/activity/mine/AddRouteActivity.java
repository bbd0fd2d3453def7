/*
 * Shows a driver's saved frequent routes, a list of previously added routes, and a tip shown while
 * notifications are off. initData loads the saved routes into routeList, which the adapter built
 * in initViewAction shares. initViewAction also loads the history list and sets a prompt whose
 * highlighted phrase opens RecommendGoodsSourceActivity. Tapping a saved route or the add entry
 * opens EditRouteActivity with request code 1309. An OK result for that code posts
 * HomeGoodsSourceEvent(2) and reloads the routes.
 */
package com.drametro.oillogistics.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.driver.AddRouteAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AddRouteBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.event.HomeGoodsSourceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//保存常跑路线
public class AddRouteActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * getRoutes clears and refills this same list in place, so the adapter shows new data after
     * notifyDataSetChanged without being replaced.
     */
    private ArrayList<AddRouteBean> routeList = new ArrayList<>();
    private AddRouteAdapter adapter;
    @BindView(R.id.ll_addroute)
    LinearLayout llAddroute;
    @BindView(R.id.histroy_recyclerView)
    RecyclerView histroyRecyclerView;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_togoods)
    TextView tvTogoods;
    /**
     * Taken from the "type" extra; stays 0 when the activity is started without extras.
     */
    private int mType;

    @Override
    protected int setLayout() {
        return R.layout.activity_add_route;
    }

    @Override
    protected void initData() {
        getRoutes();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this,"frequently_routes");
        BaseApplication.getInstance().point(this,58);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
        actionbar.setLeftListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new AddRouteAdapter(routeList, this);
        recyclerView.setAdapter(adapter);
        // An existing route goes to the editor with flag 0, the route itself and its list
        // position; the add entry in onViewClicked sends flag 1 and no route.
        adapter.setmItemClickListener(new AddRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AddRouteBean o, int position, int id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("route", o);
                bundle.putInt("flag", 0);
                bundle.putInt("position", position);
                ActivitySkipUtil.skipForResult(AddRouteActivity.this, EditRouteActivity.class, bundle, 1309);
            }
        });
        SpannableStringBuilder toGoods = new SpannableStringBuilder("您还未下单抢运，快去自营货源抢运吧！");
        // Indexes 10 to 14, end exclusive, cover the four characters 自营货源. Only that phrase is
        // tappable, and the next span colours only that phrase.
        toGoods.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("fromFlag", 1);
                ActivitySkipUtil.skip(AddRouteActivity.this, RecommendGoodsSourceActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the underline a ClickableSpan draws by default, leaving colour as the
                // only link cue.
                ds.setUnderlineText(false);
            }

        }, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toGoods.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue36)), 10, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvTogoods.setMovementMethod(LinkMovementMethod.getInstance());
        tvTogoods.setText(toGoods);
        setHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once at start. Returning from the settings page
        // opened by setOpen therefore hides the tip as soon as notifications are allowed.
        if (!XXPermissions.isGranted(this, Permission.NOTIFICATION_SERVICE)) {
            llTips.setVisibility(View.VISIBLE);
        } else {
            llTips.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_addroute, R.id.tv_open, R.id.tv_see})
    public void onViewClicked(View view) {
        // One bundle serves every branch; the tv_open branch ignores it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_addroute:
                bundle.putInt("flag", 1);
                ActivitySkipUtil.skipForResult(this, EditRouteActivity.class, bundle, 1309);
                break;
            case R.id.tv_open:
                setOpen();
                break;
            case R.id.tv_see:
                //自营货源看运价
                bundle.putInt("fromFlag", 2);
                ActivitySkipUtil.skip(this, RecommendGoodsSourceActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and request code 1309 must match, so a cancelled edit leaves the list as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1309) {
            // The event is posted before the reload starts, so listeners learn of the change
            // without waiting for the request.
            EventBus.getDefault().post(new HomeGoodsSourceEvent(2));
            getRoutes();
        }
    }

    /**
     * 获取历史添加的路线
     */
    private void setHistory() {
        OkGo.<BaseResponse<List<AddRouteBean>>>get("https://www.oiltransport.example/api/userRoute/historyRoute").tag(this).execute(new DialogCallback<BaseResponse<List<AddRouteBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<AddRouteBean>>> response) {
                // A null or empty list shows the goods-source prompt instead of the history list.
                if (response.body().data != null && response.body().data.size() > 0) {
                    tvTogoods.setVisibility(View.GONE);
                    histroyRecyclerView.setVisibility(View.VISIBLE);
                    histroyRecyclerView.setLayoutManager(new LinearLayoutManager(AddRouteActivity.this));
                    histroyRecyclerView.setHasFixedSize(true);
                    // A fresh adapter is built for each successful response, and unlike the
                    // saved-route adapter it gets no item click listener.
                    AddRouteAdapter adapter = new AddRouteAdapter(response.body().data, AddRouteActivity.this);
                    histroyRecyclerView.setAdapter(adapter);
                } else {
                    histroyRecyclerView.setVisibility(View.GONE);
                    tvTogoods.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void getRoutes() {
        OkGo.<BaseResponse<List<AddRouteBean>>>get("https://www.oiltransport.example/api/userRoute/index").tag(this).execute(new DialogCallback<BaseResponse<List<AddRouteBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<AddRouteBean>>> response) {
                // Clearing first keeps a reload from doubling the list. Because it happens in the
                // callback, the old rows stay on screen until the response arrives.
                routeList.clear();
                if (response.body().data != null && response.body().data.size() > 0) {
                    tvNum.setText(response.body().data.size() + "");
                    routeList.addAll(response.body().data);

                    // Ten routes is the cut-off for the add entry: with 10 or more it is hidden,
                    // with 9 it is shown.
                    if (routeList.size() >= 10) {
                        llAddroute.setVisibility(View.GONE);
                    } else {
                        llAddroute.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNum.setText("0");
                    // With no routes, one empty AddRouteBean goes into the list as a placeholder
                    // and the count reads 0. llAddroute keeps whatever visibility it had before.
                    routeList.add(new AddRouteBean());
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 开启通知栏权限
     */
    private void setOpen() {

        // Opens the system screen for the notification permission; onResume updates the tip when
        // the user comes back.
        XXPermissions.startPermissionActivity(this, Permission.NOTIFICATION_SERVICE);
    }

}
