// Stands in for OkGo 3.x's com.lzy.okgo.request.PostRequest.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
