/*
 * Shows a paged list of notice messages loaded from the server, with pull-to-refresh, load-more
 * and long-press deletion. initData asks for the first page, the refresh listener resets to page
 * 1, and the load-more listener advances the page; all three go through getSystemData, which
 * appends each result to mList, the list the adapter displays. dispatchTouchEvent records each
 * touch-down point, and the long-press menu opens at that point. Choosing delete calls delMsg,
 * which removes the matching row by id once the server replies. The page counter and the canLoad
 * flag are shared between the listeners and the response callbacks.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.adapter.NoticeItemAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.NoticeMsgBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息
 */

public class NoticeMsgSystemActivity extends BaseActivity
{
    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;

    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(com.drametro.oillogistics.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Empty-state view, shown when page 1 comes back empty or without data and hidden as soon as a
     * page with rows arrives.
     */
    @BindView(R.id.none)
    LinearLayout none;

    // last touch-down position, used to place the long-press menu
    private Point point = new Point();

    /**
     * Rows shown by the adapter, which is built with this list; every change made here is followed
     * by notifyDataSetChanged so the screen matches.
     */
    private List<NoticeMsgBean> mList = new ArrayList<>();

    NoticeItemAdapter adapter;

    /**
     * Runs before any child view sees the event, so a touch-down's raw screen position is already
     * stored when a long click on a row fires; the event is then passed on unchanged through the
     * normal dispatch.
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
        getSystemData();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState)
    {
        actionbar.setTitleTxt("通知消息");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener()
        {
            @Override
            public void leftOnClickListener(View v)
            {
                // Hands result code 11 back to the caller before closing.
                NoticeMsgSystemActivity.this.setResult(11);
                NoticeMsgSystemActivity.this.finish();
            }

            @Override
            public void rightOnClickListener(View v)
            {

            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // Requests only when the last page was non-empty; page is advanced before the
                // call, and onError steps it back if the request fails.
                if (canLoad)
                {
                    page++;
                    getSystemData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Clears the rows and redraws before the request, so old entries are not shown
                // while page 1 reloads; getSystemData only appends and never clears on its own.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getSystemData();
            }
        });

        adapter = new NoticeItemAdapter(mList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener()
        {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position)
            {
                // The position comes from the adapter at press time, so the bean is read now,
                // while the list still matches what the user pressed.
                final NoticeMsgBean item = mList.get(position);
                FloatMenu floatMenu = new FloatMenu(NoticeMsgSystemActivity.this);
                floatMenu.items("删 除");
                // Opens the menu at the screen point recorded in dispatchTouchEvent.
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
     * Fetches the page named by page and appends it to mList; the request is tagged with this
     * activity so it can be cancelled by that tag.
     */
    private void getSystemData()
    {
        OkGo.<BaseResponse<List<NoticeMsgBean>>>post("https://www.logistics-app.example/api/user/notice")
                .tag(this)
                .params("page", page)
                .execute(new DialogCallback<BaseResponse<List<NoticeMsgBean>>>(this)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<NoticeMsgBean>>> response)
                    {
                        // Null data changes neither canLoad nor load-more; only the empty view is
                        // toggled.
                        if (response.body().data != null)
                        {
                            // A page with entries re-enables load-more; an empty page disables it,
                            // because no later page is expected.
                            if (response.body().data.size() > 0)
                            {
                                List<NoticeMsgBean> list = response.body().data;
                                none.setVisibility(View.GONE);
                                mList.addAll(list);

                                canLoad= true;
                                smartRefreshLayout.setEnableLoadMore(true);
                            }
                            else
                            {
                                canLoad= false;
                                smartRefreshLayout.setEnableLoadMore(false);
                                // Example: a refresh that returns an empty list shows the empty
                                // view, while an empty page 3 after two full pages keeps it hidden
                                // because the earlier rows stay listed.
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

                        // The no-more footer shows only when more than five rows are listed and
                        // the latest page had fewer than five. Example: 10 rows plus a page of 3
                        // gives 13 rows and shows it; a first page of 3 gives 3 rows and does not;
                        // an empty page after 10 rows shows it, since 0 is below 5.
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
                    public void onError(Response<BaseResponse<List<NoticeMsgBean>>> response)
                    {
                        super.onError(response);
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again; page 1 is never lowered.
                        if (page > 1)
                        {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // Runs after success or failure, so both indicators always stop; the
                        // refresh one closes after a 1000 ms delay and load-more is marked as
                        // successful.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }


    /**
     * msgId is the message's server id.
     */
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
                        MyToast.show(NoticeMsgSystemActivity.this, response.body().msg);

                        // Searches by id rather than by the long-pressed position, because a
                        // refresh or load-more can change the list before the reply comes; break
                        // stops after the first match, so only one row is removed.
                        for (int i = 0; i < mList.size(); i++)
                        {
                            if (mList.get(i).getId() == msgId)
                            {
                                mList.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response)
                    {
                        super.onError(response);
                    }
                });
    }
}
