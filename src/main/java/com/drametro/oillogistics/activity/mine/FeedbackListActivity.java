/*
 * Shows the signed-in user's feedback entries in a ListView. initData calls indexData, which posts
 * the user id taken from SharedPreUtil. On a successful response with a non-empty list, it appends
 * the entries to mList and attaches a new FeedbackListAdapter over that list. The action bar's
 * left button closes the screen.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.FeedbackListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.FeedBack;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.lv_feedback_list)
    ListView lv;
    private FeedbackListAdapter adapter;
    /**
     * Holds the fetched feedback entries; the adapter is built over this same list instance rather
     * than a copy made here.
     */
    private List<FeedBack> mList = new ArrayList<>();
    @BindView(R.id.actionbar)
    Actionbar actionbar;

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initData() {
        indexData();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View leftview) {
                finish();
            }

            @Override
            public void rightOnClickListener(View rightview) {

            }
        });
    }

    private void indexData() {
        // tag(this) labels the request with the activity, so OkGo calls that take a tag can find
        // it by this activity.
        PostRequest request = OkGo.<BaseResponse<List<FeedBack>>>post("https://www.oilapp.example/api/feedback/backd")
                .tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId());
        request.execute(new DialogCallback<BaseResponse<List<FeedBack>>>(FeedbackListActivity.this,"") {
            @Override
            public void onSuccess(Response<BaseResponse<List<FeedBack>>> response) {
                // When data is null or has no entries, no adapter is ever set, so the list stays
                // empty with no other message from this code.
                if (response.body().data != null){
                    if (response.body().data.size() > 0){
                        mList.addAll(response.body().data);
                        // The adapter is created only inside the success path, so until a
                        // non-empty response arrives lv has no adapter at all.
                        adapter = new FeedbackListAdapter(mList,FeedbackListActivity.this);
                        lv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<FeedBack>>> response) {
                super.onError(response);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
