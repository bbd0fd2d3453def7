package com.drametro.oillogistics.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.MsgClickBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.event.MsgEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.sys_num)
    TextView sysNum;
    @BindView(R.id.notice_num)
    TextView noticeNum;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.goodssource_num)
    TextView goodssourceNum;
    @BindView(R.id.msg_num_order)
    TextView msgNumOrder;

    @Override
    protected int setLayout() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        getMsgNum();
    }

    private void getMsgNum() {
        PostRequest<BaseResponse<MsgClickBean>> request = OkGo
                .<BaseResponse<MsgClickBean>>post(
                        "https://www.freight-app.example/api/user/num")
                .tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId());

        request.execute(new DialogCallback<BaseResponse<MsgClickBean>>(MsgActivity.this) {

            @Override
            public void onSuccess(Response<BaseResponse<MsgClickBean>> response) {
                if (response.body().data != null){
                    MsgClickBean msgBean = response.body().data;
                    setNum(msgBean.getSys(),msgBean.getGoods(),msgBean.getOffer(),msgBean.getNotice(),msgBean.getNew_friend(),msgBean.getFreight_notice(),msgBean.getOrder_notice());
                }
            }

            @Override
            public void onError(Response<BaseResponse<MsgClickBean>> response) {
            }
        });
    }

    private void setNum(int sys, int goods, int offer, int notice, int newFriend, int freightNotice, int orderNotice) {
        if (sysNum == null) {
            return;
        }
        if (sys > 0) {
            if (sys > 99) {
                sysNum.setText("···");
            } else {
                sysNum.setText(String.valueOf(sys));
            }
            sysNum.setVisibility(View.VISIBLE);
        }else {
            sysNum.setVisibility(View.GONE);
        }
        if (goods > 0) {
            productNum.setVisibility(View.VISIBLE);
            if (goods > 99) {
                productNum.setText("···");
            } else {
                productNum.setText(String.valueOf(goods));
            }
        } else {
            productNum.setVisibility(View.GONE);
        }
        if (notice > 0) {
            noticeNum.setVisibility(View.VISIBLE);
            if (notice > 99) {
                noticeNum.setText("···");
            } else {
                noticeNum.setText(String.valueOf(notice));
            }
        } else {
            noticeNum.setVisibility(View.GONE);
        }
        if (freightNotice > 0) {
            goodssourceNum.setVisibility(View.VISIBLE);
            if (freightNotice > 99) {
                goodssourceNum.setText("···");
            } else {
                goodssourceNum.setText(String.valueOf(freightNotice));
            }
        } else {
            goodssourceNum.setVisibility(View.GONE);
        }
        if (orderNotice > 0) {
            msgNumOrder.setVisibility(View.VISIBLE);
            if (orderNotice > 99) {
                msgNumOrder.setText("···");
            } else {
                msgNumOrder.setText(String.valueOf(orderNotice));
            }
        } else {
            msgNumOrder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(MsgActivity.this,"message_center");
        BaseApplication.getInstance().point(MsgActivity.this,81);

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
    }

    @OnClick({R.id.sysmsg, R.id.notice_msg, R.id.productmsg, R.id.goodssourcemsg, R.id.msg_order})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.sysmsg:
                MobclickAgent.onEvent(MsgActivity.this,"system_message");
                BaseApplication.getInstance().point(MsgActivity.this,82);

                bundle.putString("type","0");
                ActivitySkipUtil.skip(MsgActivity.this, MsgHomeSystemActivity.class, bundle);
                break;
            case R.id.notice_msg:
                MobclickAgent.onEvent(MsgActivity.this,"notification_message");
                BaseApplication.getInstance().point(MsgActivity.this,83);

                ActivitySkipUtil.skip(MsgActivity.this, NoticeMsgSystemActivity.class, bundle);
                break;
            case R.id.productmsg:
                MobclickAgent.onEvent(MsgActivity.this,"product_message");
                BaseApplication.getInstance().point(MsgActivity.this,84);

                bundle.putString("type","2");
                ActivitySkipUtil.skip(MsgActivity.this, MsgHomeSystemActivity.class, bundle);
                break;
            case R.id.goodssourcemsg:
                MobclickAgent.onEvent(MsgActivity.this,"freight_message");
                BaseApplication.getInstance().point(MsgActivity.this,85);

                ActivitySkipUtil.skip(MsgActivity.this, GoodsSourceMsgActivity.class, bundle);
                break;
            case R.id.msg_order:
                MobclickAgent.onEvent(MsgActivity.this,"order_message");
                BaseApplication.getInstance().point(MsgActivity.this,86);

                ActivitySkipUtil.skip(MsgActivity.this, OrderMsgActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMsgNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
