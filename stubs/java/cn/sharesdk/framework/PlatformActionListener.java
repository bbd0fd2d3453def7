// Stand-in for ShareSDK's listener (cn.sharesdk.framework.PlatformActionListener).
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Platform here never calls onCancel.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
