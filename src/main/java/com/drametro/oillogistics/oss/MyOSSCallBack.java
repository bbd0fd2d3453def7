/*
 * Callback for an OSS upload: success receives the object key, and failure receives the client and
 * service exceptions.
 */
package com.drametro.oillogistics.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface MyOSSCallBack {
    void upSuccess(String objectKey);

    void upFailure(ClientException clientExcepion, ServiceException serviceException);
}
