package com.drametro.oillogistics.activity.msg;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.adapter.GoodsSourceMsgItemAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.GoodsSourceMsgBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsSourceMsgActivity extends BaseActivity {

    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;
    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.drametro.oillogistics.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    GoodsSourceMsgItemAdapter adapter;
    @BindView(R.id.none)
    LinearLayout none;

    private Point point = new Point();
    private List<GoodsSourceMsgBean> mList = new ArrayList<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            point.x = (int)ev.getRawX();
            point.y = (int)ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {
        getMsgList();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setTitleTxt("货源消息");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                setResult(11);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMsgList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (canLoad){
                    page++;
                    getMsgList();
                }
            }
        });

        adapter = new GoodsSourceMsgItemAdapter(mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                final GoodsSourceMsgBean item = mList.get(position);
                final FloatMenu flm = new FloatMenu(GoodsSourceMsgActivity.this);

                String[] strArr = {"删 除"};
                flm.items(strArr);
                flm.show(point);
                flm.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int index) {
                        delMsg(item.getId());
                    }
                });
                return false;
            }
        });
    }


    private void getMsgList(){
        PostRequest<BaseResponse<List<GoodsSourceMsgBean>>> request = OkGo
                .<BaseResponse<List<GoodsSourceMsgBean>>>post("https://www.freight-app.example/api/user/freight_notice")
                .tag(this)
                .params("page", page);

        request.execute(new DialogCallback<BaseResponse<List<GoodsSourceMsgBean>>>(GoodsSourceMsgActivity.this) {

            @Override
            public void onSuccess(Response<BaseResponse<List<GoodsSourceMsgBean>>> response) {
                if (page == 1){
                    mList.clear();
                }
                if (response.body().data != null){
                    if (response.body().data.size() > 0){
                        List<GoodsSourceMsgBean> list = response.body().data;
                        none.setVisibility(View.GONE);
                        mList.addAll(list);
                        canLoad = true;
                        smartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        canLoad = false;
                        smartRefreshLayout.setEnableLoadMore(false);
                        if (page == 1){
                            none.setVisibility(View.VISIBLE);
                        } else {
                            none.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (page == 1){
                        none.setVisibility(View.VISIBLE);
                    } else {
                        none.setVisibility(View.GONE);
                    }
                }

                if (mList.size() > 5 && response.body().data != null && response.body().data.size() < 5){
                    adapter.setShowNoMore(true);
                } else {
                    adapter.setShowNoMore(false);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response<BaseResponse<List<GoodsSourceMsgBean>>> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    private void delMsg(final int id){
        PostRequest<BaseResponse<String>> request = OkGo
                .<BaseResponse<String>>post("https://www.freight-app.example/api/user/dels")
                .tag(this)
                .params("phone", SharedPreUtil.getInstance().getUserInfo().getPhone())
                .params("id", id);

        request.execute(new DialogCallback<BaseResponse<String>>(GoodsSourceMsgActivity.this, "") {

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                MyToast.show(GoodsSourceMsgActivity.this,response.body().msg);
                for (int i = 0; mList != null && i < mList.size(); i++){
                    if (mList.get(i).getId() == id){
                        mList.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.activtiy_msg_notice;
    }
}
