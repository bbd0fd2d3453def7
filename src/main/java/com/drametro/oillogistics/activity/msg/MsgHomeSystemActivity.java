/*
 * Shows one kind of message, picked by the intent's "type" extra, as a paged server list with
 * pull-to-refresh, load-more and long-press delete. Each touch-down position is recorded so the
 * delete menu opens under the finger. getSystemData posts the current msgPage and type, and its
 * callback either replaces (page 1) or extends mList, which is the adapter's own list. Load-more
 * is allowed only while the last page had items, and a failed page is stepped back so it can be
 * requested again. delMsg removes an entry locally only after the server call succeeds.
 */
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.withdrawal.SystemMsgItemAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.MsgHomeSystemBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgHomeSystemActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.none)
    LinearLayout none;



    SystemMsgItemAdapter adapter;
    /**
     * Last ACTION_DOWN position in raw screen coordinates, read by the long-press menu.
     */
    private Point point = new Point();
    private String type;
    /**
     * 1-based page sent to the server; refresh sets it to 1, load-more adds one, and a failed load
     * takes one back.
     */
    int msgPage=1;
    /**
     * Passed to the adapter's constructor, so edits here followed by notifyDataSetChanged are what
     * the list shows.
     */
    private List<MsgHomeSystemBean> mList = new ArrayList<>();

    /**
     * Records the touch position before normal dispatch and returns super's result, so touch
     * handling itself is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int setLayout() {
        return R.layout.activtiy_msg_notice;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Only "0" and "2" set a title; any other value keeps the layout's default title.
        if (type.equals("0")) {
            actionbar.setTitleTxt("系统消息");
        } else if(type.equals("2")){
            actionbar.setTitleTxt("产品消息");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                // Result code 11 is returned to the caller only when leaving through the back
                // button in the action bar.
                setResult(11);
                finish();

            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        adapter=new SystemMsgItemAdapter(mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built on mList, so its position indexes mList directly.
                final MsgHomeSystemBean item = mList.get(position);
                FloatMenu floatMenu = new FloatMenu(MsgHomeSystemActivity.this);
                floatMenu.items("删 除");
                // Opens at the point saved by dispatchTouchEvent, not at the pressed row's bounds.
                floatMenu.show(point);
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int index) {
                        // The item is the one captured at the long press. delMsg removes the entry
                        // with its id when the server confirms.
                        delMsg(item.getId());
                    }
                });
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // canLoad is set by the last response, so after an empty page further load-more
                // gestures request nothing.
                if (canLoad) {
                    msgPage++;
                    getSystemData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page-1 result replaces the list instead of adding to it. The old items stay
                // shown until that response arrives.
                msgPage=1;
                getSystemData();
            }
        });

    }

    @Override
    protected void initData() {
        getSystemData();

    }
    /**
     * Sends phone, page, type and user id; relies on type already being read in initViewAction.
     */
    private void getSystemData() {
        OkGo.<BaseResponse<List<MsgHomeSystemBean>>>post("https://www.server.example/api/user/systemMessage")
                .tag(this)
                .params("phone", SharedPreUtil.getInstance().getUserInfo().getPhone())
                .params("page",msgPage)
                .params("type",type)
                .params("id",SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<List<MsgHomeSystemBean>>>(this) {
              @Override
            public void onSuccess(Response<BaseResponse<List<MsgHomeSystemBean>>> response) {
                  // This local list holds the page just received.
                  List<MsgHomeSystemBean> pageList=null;
                  // Clearing only for page 1 makes a refresh replace the list while later pages
                  // append.
                  if (msgPage == 1) {
                      mList.clear();
                  }
                  if(response.body().data != null){
                      pageList = response.body().data;
                      if(pageList != null &&pageList.size()>0){
                          none.setVisibility(View.GONE);
                          mList.addAll(pageList);
                          // A non-empty page enables loading the next one; an empty page turns
                          // load-more off, and shows the empty view only when it is page 1.
                          canLoad = true;
                          smartRefreshLayout.setEnableLoadMore(true);
                      }else {
                          canLoad = false;
                          smartRefreshLayout.setEnableLoadMore(false);
                          if (msgPage == 1) {
                              none.setVisibility(View.VISIBLE);
                          } else {
                              none.setVisibility(View.GONE);
                          }
                      }
                  }else{
                      // With null data canLoad and load-more stay as they were; only the empty
                      // view is updated.
                      if (msgPage == 1) {
                          none.setVisibility(View.VISIBLE);
                      } else {
                          none.setVisibility(View.GONE);
                      }
                  }

                        adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<List<MsgHomeSystemBean>>> response) {
                super.onError(response);
                // Example: loading page 3 fails, msgPage drops back to 2, so the next load-more
                // asks for page 3 again; page 1 never drops to 0.
                if (msgPage > 1) {
                    msgPage--;
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and error alike; the refresh indicator closes after a 1000 ms
                // delay.
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });

    }


    private void delMsg(final int id) {
        // Sends the user's phone and the message id.
        OkGo.<BaseResponse<String>>post("https://www.server.example/api/user/dels")
                .tag(this)
                .params("phone", SharedPreUtil.getInstance().getUserInfo().getPhone())
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(MsgHomeSystemActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(MsgHomeSystemActivity.this, response.body().msg);
                        // Removes the entry with this id and redraws the whole list. The toast
                        // shows the server's message text.
                        for (int i = 0; i < mList.size(); i++) {
                            // Only the first entry with this id is removed.
                            if (mList.get(i).getId() == id) {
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
}
