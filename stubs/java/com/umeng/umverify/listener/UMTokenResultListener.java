// Stand-in for UMVerify's token listener (com.umeng.umverify.listener.UMTokenResultListener): the
// replies are JSON text with a code, message and, on success, the token.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
