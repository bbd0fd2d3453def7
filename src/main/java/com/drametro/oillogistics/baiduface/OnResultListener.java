package com.drametro.oillogistics.baiduface;

import com.drametro.oillogistics.baiduface.exception.FaceException;

/**
 * 接口调用成功 ， 失败 通知接口
 */
public interface OnResultListener<T> {
    /**
     * 成功返回 ， 返回结果类
     * @param result 相应结果类
     */
    void onResult(T result);

    /**
     * 失败调用
     * @param error 错误信息
     */
    void onError(FaceException error);
}
