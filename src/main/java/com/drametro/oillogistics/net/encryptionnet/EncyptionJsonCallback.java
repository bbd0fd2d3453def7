/*
 * Adds auth headers before each request and turns an encrypted JSON envelope into a BaseResponse.
 * convertResponse parses the body as BaseResponse and throws if the status is not zero. It then
 * AES-decrypts data and parses the plaintext into clazz, replacing data. The envelope itself is
 * returned, cast to T.
 */
package com.drametro.oillogistics.net.encryptionnet;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.utils.AESUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class EncyptionJsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;

    public EncyptionJsonCallback() {
    }

    public EncyptionJsonCallback(Type type) {
        this.type = type;
    }

    public EncyptionJsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // AccessToken is always sent, while token is sent only when the stored value is non-empty.
        request.headers("AccessToken", StringUtils.getAccessToken());
        if (!StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getToken())) {
            request.headers("token", SharedPreUtil.getInstance().getToken());
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        ResponseBody body = response.body();

        Gson gson = new Gson();
        //第一次解析，就是判错
        BaseResponse stringBaseResponse = gson.fromJson(body.string(), BaseResponse.class);
        // Only status 0 counts as success. Any other value, for example 1, fails the request with
        // the server's msg.
        if (stringBaseResponse.status != 0) {
            throw new SuccessErrorCodeException(stringBaseResponse.status, stringBaseResponse.msg);
        }
        String resultData = "";
        if (stringBaseResponse.data != null) {
            //第二次解析，就是数据的转换
            resultData = AESUtils.AesDesDecrypt(stringBaseResponse.data.toString(),
                    AESUtils.Encryption.AES, AESUtils.EncryptMode.ECB);
            OkLogger.d("resultData", "resultData="+resultData);
            // If decryption gives empty text, data keeps its encrypted value.
            if (!StringUtils.isNullOrEmpty(resultData)) {
                stringBaseResponse.data = gson.fromJson(resultData, clazz);
            }
        }
        // This unchecked cast only works when T is BaseResponse or one of its supertypes.
        return (T) stringBaseResponse;
    }


}
