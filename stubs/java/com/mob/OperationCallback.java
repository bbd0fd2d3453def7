// Stand-in for MobSDK's callback type (com.mob.OperationCallback): the vendor SDK is not served.
package com.mob;

public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(Throwable t);
}
