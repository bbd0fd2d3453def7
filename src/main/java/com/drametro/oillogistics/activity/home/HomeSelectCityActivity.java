/*
 * Select-city screen whose only behaviour is a single request for the first page of the news list,
 * sent when its data is initialised. The request uses the same endpoint, paging parameters and
 * request tag as the news list screen. Its callback passes errors and completion on to
 * DialogCallback.
 */
package com.drametro.oillogistics.activity.home;

import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.NewsListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;

import java.util.List;

/**
 * 选择城市
 */
public class HomeSelectCityActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_home_selectcity;
    }

    @Override
    protected void initData() {
        // Runs the request once when the screen starts, using the inherited page counter.
        getInformation();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

    }

    /**
     * 获取资讯列表
     */
    private void getInformation() {
        // The request is tagged with this activity and sends the current page along with a fixed
        // page_size of 20.
        OkGo.<BaseResponse<List<NewsListBean>>>get("https://api.oillogistics.example/api/index/infoList")
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params("page", page)
                .params("page_size", "20")
                .execute(new DialogCallback<BaseResponse<List<NewsListBean>>>(HomeSelectCityActivity.this) {
                    @Override
                    public void onError(Response<BaseResponse<List<NewsListBean>>> response) {
                        // Error handling is left entirely to DialogCallback.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Completion handling is left entirely to DialogCallback.
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<NewsListBean>>> response) {

                    }
                });
    }


}
