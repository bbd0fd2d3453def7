/*
 * Base OkGo callback for the app's requests: onStart adds the session headers, and convertResponse
 * turns the body into the callback's declared type. dataType finds that type by walking the
 * concrete subclass's generic superclasses, rawClass reduces it to a class, and that class decides
 * whether the body is returned as text, checked against the BaseResponse status, or parsed
 * straight to the type.
 */
package com.drametro.oillogistics.net;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 通用网络请求回调：把回复按回调的泛型类型解析，status 不为 0 时以 SuccessErrorCodeException 进入 onError
 */
public abstract class CommentCallback<T> extends AbsCallback<T> {
    protected Context context;

    public CommentCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Same session headers as the encryption callbacks send.
        request.headers("AccessToken", StringUtils.getAccessToken());
        // The token header is sent only once a token has been saved; AccessToken goes on every
        // request.
        if (!StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getToken())) {
            request.headers("token", SharedPreUtil.getInstance().getToken());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json = body.string();
        Type type = dataType();
        // String callbacks take the body as it came (replies of other services included).
        if (type == String.class) {
            return (T) json;
        }
        Gson gson = new Gson();
        Class<?> raw = rawClass(type);
        // Example: an anonymous DialogCallback<BaseResponse<String>> gives raw BaseResponse, so
        // the status is checked first and the body is then parsed again with the full type; a
        // callback with no concrete type argument gets Object and receives the parsed head itself;
        // any other bean type is parsed without a status check.
        if (raw == Object.class || BaseResponse.class.isAssignableFrom(raw)) {
            BaseResponse<?> head = gson.fromJson(json, BaseResponse.class);
            if (head != null && head.status != 0) {
                throw new SuccessErrorCodeException(head.status, head.msg);
            }
            if (raw == Object.class) {
                return (T) head;
            }
        }
        return gson.fromJson(json, type);
    }

    /**
     * The type argument the concrete callback class gives, looked up through its superclasses.
     */
    private Type dataType() {
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                // A type variable here, as in DialogCallback<T>, names no real type, so the search
                // moves one class up.
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }
}
