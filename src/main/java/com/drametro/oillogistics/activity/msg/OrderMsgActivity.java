/*
 * Shows a paged list of order messages loaded from the server, with pull-to-refresh, load-more and
 * long-press deletion. initData loads the first page, the refresh listener restarts at page 1, and
 * the load-more listener moves to the next page; each of these calls getMsgList, which appends the
 * response to mList, the list the adapter displays. dispatchTouchEvent records each touch-down
 * point, and the long-press delete menu opens there. Choosing delete calls delMsg, which drops the
 * row with that id after the server confirms. The page counter and the canLoad flag are shared
 * between the listeners and the response callbacks.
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
import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.adapter.OrderMsgAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.OrderMsgBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单消息
 */

public class OrderMsgActivity extends BaseActivity
{
    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;

    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(com.drametro.oillogistics.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Empty-state view, visible when page 1 returns no entries or no data and hidden once a page
     * with rows arrives.
     */
    @BindView(R.id.none)
    LinearLayout none;

    // last touch-down position, used to place the long-press menu
    private Point point = new Point();

    /**
     * Rows displayed by the adapter, which is created with this list; each clear, addAll or remove
     * here is followed by notifyDataSetChanged.
     */
    private List<OrderMsgBean> mList = new ArrayList<>();

    OrderMsgAdapter adapter;

    /**
     * Sees every touch before child views do, so the raw screen point of a touch-down is stored
     * before a long click on a row can fire; the event then goes on through normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                point.x = (int) ev.getRawX();
                point.y = (int) ev.getRawY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int setLayout()
    {
        return com.drametro.oillogistics.R.layout.activtiy_msg_notice;
    }

    @Override
    protected void initData()
    {
        getMsgList();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState)
    {
        actionbar.setTitleTxt("订单消息");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener()
        {
            @Override
            public void leftOnClickListener(View v)
            {
                // Returns result code 11 to the caller before closing.
                OrderMsgActivity.this.setResult(11);
                OrderMsgActivity.this.finish();
            }

            @Override
            public void rightOnClickListener(View v)
            {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // Empties the rows and redraws before requesting, so stale orders are not shown
                // while page 1 reloads; getMsgList appends and never clears the list itself.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getMsgList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                // Does nothing after an empty page; otherwise page is incremented before the
                // request, and onError rolls it back on failure.
                if (canLoad)
                {
                    page++;
                    getMsgList();
                }
            }
        });

        adapter = new OrderMsgAdapter(mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener()
        {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position)
            {
                // The bean is taken at press time, while the adapter position still matches what
                // the user pressed.
                final OrderMsgBean item = mList.get(position);
                FloatMenu floatMenu = new FloatMenu(OrderMsgActivity.this);
                floatMenu.items("删 除");
                // Places the menu at the point saved in dispatchTouchEvent.
                floatMenu.show(point);

                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener()
                {
                    @Override
                    public void onClick(View view, int menuPosition)
                    {
                        // Uses the item captured at long press. The entry with its id is removed
                        // from mList once the delete succeeds.
                        delMsg(item.getId());
                    }
                });
                return false;
            }
        });
    }


    /**
     * Requests the page named by page and adds the result to mList; tagging with this activity
     * lets the request be cancelled by that tag.
     */
    private void getMsgList()
    {
        OkGo.<BaseResponse<List<OrderMsgBean>>>post("https://www.logistics-app.example/api/user/order_message")
                .tag(this)
                .params("page", page)
                .execute(new DialogCallback<BaseResponse<List<OrderMsgBean>>>(this)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<OrderMsgBean>>> response)
                    {
                        // When data is null, canLoad and load-more stay as they were; only the
                        // empty view changes.
                        if (response.body().data != null)
                        {
                            // Entries turn load-more on; an empty page turns it off, since no
                            // later page is expected.
                            if (response.body().data.size() > 0)
                            {
                                List<OrderMsgBean> list = response.body().data;
                                none.setVisibility(View.GONE);
                                mList.addAll(list);

                                canLoad= true;
                                smartRefreshLayout.setEnableLoadMore(true);
                            }
                            else
                            {
                                canLoad= false;
                                smartRefreshLayout.setEnableLoadMore(false);
                                // Example: an empty first page shows the empty view, but an empty
                                // page 2 after a full page 1 hides it because page 1's rows
                                // remain.
                                if (page == 1)
                                {
                                    none.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    none.setVisibility(View.GONE);
                                }
                            }
                        }
                        else
                        {
                            if (page == 1)
                            {
                                none.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                none.setVisibility(View.GONE);
                            }
                        }

                        // The no-more footer needs more than five rows in total and fewer than
                        // five in the latest page. Example: 8 rows then 2 more gives 10 rows and
                        // shows it; a first page of 4 does not; an empty page after 8 rows shows
                        // it, since 0 is below 5.
                        if (mList.size() > 5 && response.body().data != null && response.body().data.size() < 5)
                        {
                            adapter.setShowNoMore(true);
                        }
                        else
                        {
                            adapter.setShowNoMore(false);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<OrderMsgBean>>> response)
                    {
                        super.onError(response);
                        // Reverts the load-more increment so the same page is retried next time;
                        // page 1 is never lowered.
                        if (page > 1)
                        {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // Called after success and after failure; the refresh indicator closes
                        // after a 1000 ms delay and load-more is marked as successful.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }


    private void delMsg(final int msgId)
    {
        // Sends the logged-in user's phone together with the message id.
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/user/dels")
                .tag(this)
                .params("phone", SharedPreUtil.getInstance().getUserInfo().getPhone())
                .params("id", msgId)
                .execute(new DialogCallback<BaseResponse<String>>(this, "")
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response)
                    {
                        // Shows the text the server returns in msg.
                        MyToast.show(OrderMsgActivity.this, response.body().msg);

                        // Removal is skipped when no entry with this id is in the list. The adapter
                        // is refreshed either way.
                        for (int i = 0; mList != null && i < mList.size(); i++)
                        {
                            // Compares ids instead of using the pressed position, because a
                            // refresh or load-more may replace rows before the reply; only the
                            // first match is removed.
                            if (mList.get(i).getId() == msgId)
                            {
                                mList.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
