/*
 * Starts the app's third-party SDKs in two static calls with no state of its own. preInitSDK
 * pre-initialises Umeng analytics and sets its logging from the debug flag. initSDK then fully
 * initialises Umeng, reports a granted policy to MobSDK, starts Bugly crash reporting, and finally
 * runs initMap and initJPush in that order. The debug flag selects Umeng logging, the Bugly
 * channel and Bugly's debug mode. getProcessName reads the running process's name from /proc so
 * the Bugly strategy can tell the main process from any other.
 */
package com.drametro.oillogistics.base;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.MapsInitializer;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.SystemInfoUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.xutils.common.util.LogUtil;

/**
 * 第三方库的初始化.
 */
public class SDKTools {
    /**
     * 预初始化操作
     *
     * @param mContext 上下文
     */
    public static void preInitSDK(Context mContext, boolean debug) {
        if (debug) {
            UMConfigure.preInit(mContext, "YOUR_UMENG_APP_KEY", "Umeng");
        } else {
            UMConfigure.preInit(mContext, "YOUR_UMENG_APP_KEY", "Umeng");
        }
        // Umeng log output and MobclickAgent debug mode both follow the debug flag, so passing
        // false turns both off.
        UMConfigure.setLogEnabled(debug);
        MobclickAgent.setDebugMode(debug);
    }

    /**
     * 初始化SDK
     */
    public static void initSDK(Context mContext, boolean debug) {
        if (debug) {
            UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        } else {
            UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        // 页面自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //用户授权
        MobSDK.submitPolicyGrantResult(true, null);

        // The application context outlives any Activity passed in, so the Bugly strategy built
        // from it does not keep a short-lived context alive.
        Context context = mContext.getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // The strategy must be filled before initCrashReport, which receives it. The
        // upload-process value is true when the name is unknown (null) or equals the package name.
        // With package com.example.app, process com.example.app gives true but
        // com.example.app:push gives false, so only the main process is marked for upload.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // debug true gives channel test, and false gives release.
        strategy.setAppChannel(debug ? "test" : "release");
        strategy.setAppVersion("4.2.6");
        // Brand and model are joined with no separator, so brand A and model X1 give AX1.
        strategy.setDeviceModel(SystemInfoUtils.getBrandName() + SystemInfoUtils.getModelName());
        // 设置是否为上报进程
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", debug, strategy);
        // String concatenation turns a null phone into the text null instead of passing null to
        // putUserData.
        CrashReport.putUserData(mContext, "Phone", "" + SharedPreUtil.getInstance().getUserPhone());
        // Map and push setup run after initCrashReport, so anything they throw happens with Bugly
        // already running.
        initMap(mContext);

        //推送初始化
        initJPush(mContext);
    }

    /**
     * 极光初始化
     *
     * @param mContext 上下文
     */
    public static void initJPush(Context mContext) {
        LogUtil.e("jpush init:初始化");

        JPushInterface.setDebugMode(false);    // 关闭调试日志
        // Collection is authorised before JPushInterface.init, so consent is already recorded when
        // the push SDK starts.
        JCollectionAuth.setAuth(mContext, true);
        JPushInterface.init(mContext);            // 初始化 JPush
    }

    /**
     * 地图初始化
     *
     * @param mContext 上下文
     */
    public static void initMap(Context mContext) {
        // Reports the map privacy notice as shown and included, then as agreed, without prompting
        // the user in this code.
        MapsInitializer.updatePrivacyShow(mContext, true, true);
        MapsInitializer.updatePrivacyAgree(mContext, true);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        // Returns null on any error, or when the file is empty, since readLine returns null at end
        // of file.
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the arguments separated by NUL characters with no newline,
            // so readLine returns the whole content, such as com.example.app followed by a NUL.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // trim drops characters up to and including space, which covers the trailing NUL, so
            // com.example.app plus NUL becomes com.example.app. An empty line is returned as is.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed on both the return and the failure path. A failing close is
            // only printed and does not change the result.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
