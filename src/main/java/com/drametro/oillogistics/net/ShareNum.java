package com.drametro.oillogistics.net;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.base.UrlUtil;
import com.drametro.oillogistics.bean.response.BaseResponse;

/**
 * 分享数量统计：分享成功后把被分享内容的 id 和类型报给服务器
 */
public class ShareNum {

    /**
     * @param id   被分享内容的 id
     * @param type 内容类型，如 3 货源、4 车源
     */
    public static void shareNum(Context context, String id, int type) {
        // The count is a side matter for the screen, so its reply is not shown.
        OkGo.<BaseResponse<String>>post(UrlUtil.URL_SHARE_NUM)
                .tag(context)
                .params("id", id)
                .params("type", type)
                .execute(new CommentCallback<BaseResponse<String>>(context) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                    }
                });
    }
}
