/*
 * Application subclass that sets up the app's shared services once per process and offers helpers
 * for region data, event reporting and the device ID. attachBaseContext runs first: it stores the
 * context and opens SharedPreUtil, and onCreate depends on both. onCreate then brings up xUtils,
 * MMKV, the OkGo, RxHttp and Glide HTTP stacks, the refresh-layout defaults, the database config,
 * toasts, the SDKs and the permission interceptor, all inside one try block. After that block it
 * starts two background requests. The region-list request fills the SharedPreUtil cache, and the
 * init request fills several MMKV stores.
 */
package com.drametro.oillogistics.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.main.PopInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.ext.AnyExtKt;
import com.drametro.oillogistics.net.CommentCallback;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.SystemInfoUtils;
import com.drametro.oillogistics.utils.UUIDUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.xutils.DbManager;
import org.xutils.x;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BaseApplication extends MultiDexApplication {


    /**
     * Base context captured in attachBaseContext, so it is set before onCreate runs. getmContext
     * and getCyContext both return it, and the OkGo headers and callbacks read it during startup.
     */
    private static Context context;
    private ProgressDialog dg;
    private static BaseApplication mInstance;
    /**
     * Written as a side effect of each isApkDebugable call; it stays false until that method has
     * run once.
     */
    public static boolean IS_DEBUG;

    /**
     * Static xUtils database config built in onCreate. It stays null if onCreate throws before
     * reaching it.
     */
    public static DbManager.DaoConfig daoConfig;

    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }

    /**
     * Returns null until onCreate has assigned mInstance.
     */
    public static BaseApplication getInstance() {
        return mInstance;
    }

    public Context getmContext() {
        return context;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception in the steps below is swallowed and the rest of the block is skipped. The
        // region request, the video player config and the init request after the block still run.
        try {
            x.Ext.init(this);
            x.Ext.setDebug(false);

            // Assigned before the init helpers run, so code they reach can already call
            // getInstance.
            mInstance = this;
            initMMKV();
            AppManagerUtil.getInstance().setApplication(this);
            // Must run after attachBaseContext has set context, because the common headers read
            // the app version and screen size through it.
            initOkGo();
            initRxHttp();
            // Routes Glide's URL image loads through an OkHttp client carrying ApiHostInterceptor,
            // so images pass through the same interceptor as API calls.
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().addInterceptor(new ApiHostInterceptor()).build()));
            initSmartRefreshLayout();
            // 创建数据库的配置
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("sht_db") // 创建数据库的名称
                    .setDbVersion(1) // 数据库版本号
                    .setDbOpenListener(new DbManager.DbOpenListener() {
                        @Override
                        public void onDbOpened(DbManager db) {
                            // 开启WAL
                            db.getDatabase().enableWriteAheadLogging();

                        }
                    })
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        // Upgrade callback has no body, so raising setDbVersion applies no
                        // migration steps to an existing database.
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        }
                    });
            //吐司组件
            ToastUtils.init(this);
            ToastUtils.setDebugMode(false);

            // Both branches pre-initialise the SDKs. Only after the agreement has been accepted
            // are the full SDK init and the Bugly/Tinker hotfix setup run.
            if (!SharedPreUtil.getInstance().getAgreement()) {
                SDKTools.preInitSDK(this, false);
            } else {
                SDKTools.preInitSDK(this, false);
                SDKTools.initSDK(this, false);
                configTinker();
            }

            // 设置权限申请拦截器
            XXPermissions.setInterceptor(new PermissionInterceptor());

            // Runs last in the try block, so it is skipped whenever an earlier step throws.
            disableAPIDialog();
        } catch (Exception e) {
        }
        // Called outside the try block, so the region list is requested even if part of the setup
        // failed.
        getCity();
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "───    别滑了，已经到底了   ───";
        //设置全局配置
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);

        // Fetches the remote init payload; see initInit for where each field is stored.
        initInit();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Stored before anything else so that SharedPreUtil, and later onCreate, can use it.
        context = base;
        try {
            SharedPreUtil.initSharedPreference(context);
            // Tinker is installed here, at base-context time, but only once the user has accepted
            // the agreement. This matches the agreement branch in onCreate.
            if (SharedPreUtil.getInstance().getAgreement()) {
                Beta.installTinker();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Turns on Bugly hotfix behaviour: patches download, merge and prompt for a restart
     * automatically. Bugly is then initialised. Called only from the accepted-agreement branch.
     */
    private void configTinker() {
        Beta.enableHotfix = true;
        // 是否自动下载补丁
        Beta.canAutoDownloadPatch = true;
        // 是否自动合成补丁
        Beta.canAutoPatch = true;
        // 是否提示用户重启
        Beta.canNotifyUserRestart = true;
        // 初始化bugly
        Bugly.setIsDevelopmentDevice(getmContext(), false);
        Bugly.init(context, "YOUR_BUGLY_APP_ID", true);
    }


    /** 返回debug开关值 */
    public static boolean isApkDebugable(Context context) {
        // Reset first, so a failed lookup returns false. Otherwise the result reflects
        // FLAG_DEBUGGABLE in the app's manifest flags.
        IS_DEBUG = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            IS_DEBUG = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return IS_DEBUG;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return IS_DEBUG;
    }

    public static Context getCyContext() {
        return context;
    }


    /**
     * Fetches the full region tree with no dialog, tagged with the application. The cache is
     * replaced only when both the all list and the second list are non-empty; otherwise the stored
     * data stays as it was.
     */
    private void getCity() {
        GetRequest<BaseResponse<AllCityBean.DataBean>> getRequest = OkGo.<BaseResponse<AllCityBean.DataBean>>get("https://www.app.example/api/index/getArea")
                .tag(this);

        getRequest.execute(new CommentCallback<BaseResponse<AllCityBean.DataBean>>(context) {
            @Override
            public void onSuccess(Response<BaseResponse<AllCityBean.DataBean>> ts) {
                if (ts.body().data != null) {
                    AllCityBean.DataBean dataBean = ts.body().data;
                    if (dataBean.all != null && dataBean.all.size() > 0) {
                        if (dataBean.second != null && dataBean.second.size() > 0) {
                            saveCityData(dataBean.all, dataBean.second);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<AllCityBean.DataBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Re-fetches region data on demand, showing a progress dialog, when the cache that the given
     * picker type needs is empty. Type 2 checks the two-level list and type 3 checks the all list.
     * Type 1 and any other value do nothing. Example: type 3 with an empty all list shows the
     * dialog, requests the tree, dismisses the dialog in onFinish, and on success saves both
     * lists.
     */
    public void resetCityData(Context mContext, int selectCityType) {
        switch (selectCityType) {
            case 1:
                break;
            case 2:
                if (SharedPreUtil.getInstance().getPCTwoListData() == null || SharedPreUtil.getInstance().getPCTwoListData().size() <= 0) {
                    // dg holds the most recently shown dialog, and onFinish dismisses whichever
                    // dialog dg refers to when the request ends.
                    dg = ProgressDialog.show(mContext, "", "获取省市区数据中...");
                    dg.setCanceledOnTouchOutside(false);
                    dg.show();
                    GetRequest<BaseResponse<AllCityBean.DataBean>> getRequest = OkGo.<BaseResponse<AllCityBean.DataBean>>get("https://www.app.example/api/index/getArea")
                            .tag(this);

                    getRequest.execute(new CommentCallback<BaseResponse<AllCityBean.DataBean>>(mContext) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after both success and error, so the dialog closes
                            // either way.
                            dg.dismiss();
                        }

                        @Override
                        public void onSuccess(Response<BaseResponse<AllCityBean.DataBean>> ts) {
                            if (ts.body().data != null) {
                                AllCityBean.DataBean dataBean = ts.body().data;
                                if (dataBean.all != null && dataBean.all.size() > 0) {
                                    if (dataBean.second != null && dataBean.second.size() > 0) {
                                        saveCityData(dataBean.all, dataBean.second);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponse<AllCityBean.DataBean>> response) {
                            super.onError(response);
                        }
                    });
                }
                break;
            case 3:
                // Same flow as case 2, but gated on the all-levels cache instead of the two-level
                // one.
                if (SharedPreUtil.getInstance().getPCAData() == null || SharedPreUtil.getInstance().getPCAData().size() <= 0) {
                    dg = ProgressDialog.show(mContext, "", "获取省市区数据中...");
                    dg.setCanceledOnTouchOutside(false);
                    dg.show();
                    GetRequest<BaseResponse<AllCityBean.DataBean>> getRequest = OkGo.<BaseResponse<AllCityBean.DataBean>>get("https://www.app.example/api/index/getArea")
                            .tag(this);

                    getRequest.execute(new CommentCallback<BaseResponse<AllCityBean.DataBean>>(mContext) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dg.dismiss();
                        }

                        @Override
                        public void onSuccess(Response<BaseResponse<AllCityBean.DataBean>> ts) {
                            if (ts.body().data != null) {
                                AllCityBean.DataBean dataBean = ts.body().data;
                                if (dataBean.all != null && dataBean.all.size() > 0) {
                                    if (dataBean.second != null && dataBean.second.size() > 0) {
                                        saveCityData(dataBean.all, dataBean.second);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponse<AllCityBean.DataBean>> response) {
                            super.onError(response);
                        }
                    });
                }

                break;
        }

    }

    /**
     * Reports an event with no extra parameter; the empty string makes the overload below omit
     * action_param.
     */
    public void point(Context mContext, int actionNo) {
        point(mContext, actionNo, "");
    }

    /**
     * Posts an event number, plus an optional parameter, to the buried-points endpoint. Success
     * and error callbacks are empty, so the caller gets no result.
     */
    public void point(Context mContext, int actionNo, String action_param) {

        PostRequest<BaseResponse<String>> post = OkGo.<BaseResponse<String>>post("https://m.api.app.example/subscribe/buried/points")
                .tag(BaseApplication.this);
        // An empty string means no parameter is sent. A non-empty value is added as action_param.
        if (!"".equals(action_param)) {
            post.params("action_param", action_param);
        }

        post.params("action_no", actionNo).execute(new CommentCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> ts) {

            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {

            }
        });
    }

    /**
     * Writes both levels together, so the two caches are always refreshed from the same response.
     */
    private void saveCityData(List<AllCityBean.DataBean.ThreeCityBean> all, List<AllCityBean.DataBean.TwoCityBean> second) {
        SharedPreUtil.getInstance().savePCTwoListData(second);
        SharedPreUtil.getInstance().savePCAData(all);
    }

    /**
     * Returns an empty string when the telephony service is absent or the lookup throws. Reading
     * it without READ_PHONE_STATE raises a SecurityException, which lands in the catch.
     */
    public String getDeviceIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        if (tm != null) {
            try {
                // getImei exists from API 26 (O); older versions fall back to getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = tm.getImei();
                } else {
                    deviceId = tm.getDeviceId();
                }

            } catch (Exception e) {

            }
        }
        return deviceId;
    }

    /**
     * 初始化okGo
     */
    private void initOkGo() {
        // Common headers are computed once here and attached to every OkGo request. Unlike the
        // RxHttp headers, they carry no token.
        HttpHeaders headers = new HttpHeaders();
        headers.put("version", "v10");
        headers.put("appVersion", SystemInfoUtils.getAppVersionName(context));
        headers.put("os", "android");
        headers.put("osVersion", SystemInfoUtils.getOSVersionName());
        headers.put("brandName", SystemInfoUtils.getBrandName());
        headers.put("modelName", SystemInfoUtils.getModelName());
        headers.put("phoneSize", DensityUtils.getPhoneSize(getCyContext()));
        headers.put("device_unique_identifier", UUIDUtils.getUUID());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        // Full request and response bodies are logged only in debuggable builds; release builds
        // log nothing.
        if (BaseApplication.isApkDebugable(context)) {
            interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        } else {
            interceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);        //log打印级别，决定了log显示的详细程度
        }
        interceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(interceptor);
        // Application interceptors run in the order added, so the logger sees each request before
        // ApiHostInterceptor handles it.
        builder.addInterceptor(new ApiHostInterceptor());

        // 30 000 ms, i.e. 30 seconds, for each of the read, write and connect phases.
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        //cookie持久化
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
        // https 使用系统默认的证书校验

        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setRetryCount(0)//请求失败重试次数
                .addCommonHeaders(headers);
    }

    /**
     * 初始化rxhttp
     */

    private void initRxHttp() {

        // RxHttp gets its own OkHttp client with ApiHostInterceptor but no logger or cookie jar.
        RxHttpPlugins.init(new OkHttpClient.Builder().addInterceptor(new ApiHostInterceptor()).build())
                .setDebug(false)
                .setOnParamAssembly(f -> {
                    // The assembly callback runs for each request, so these headers, including the
                    // token, are re-read every time rather than fixed at startup.
                    f.addHeader("version", "v10");
                    f.addHeader("appVersion", SystemInfoUtils.getAppVersionName(context));
                    f.addHeader("os", "android");
                    f.addHeader("osVersion", SystemInfoUtils.getOSVersionName());
                    f.addHeader("brandName", SystemInfoUtils.getBrandName());
                    f.addHeader("modelName", SystemInfoUtils.getModelName());
                    f.addHeader("phoneSize", DensityUtils.getPhoneSize(getCyContext()));
                    f.addHeader("AccessToken", StringUtils.getAccessToken());
                    // The token header is added only when a non-empty token is saved, for example
                    // after login.
                    if (!StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getToken())) {
                        f.addHeader("token", SharedPreUtil.getInstance().getToken());
                    }
                    return f;
                })
                .setResultDecoder(
                    s -> {
                        // Logs each response body (in debuggable builds only) and returns it unchanged.
                        if (isApkDebugable(context)) {
                            Log.e("密文", s);
                        }
                        return s;
                    }
                );
    }

    private void initSmartRefreshLayout() {
        // Every SmartRefreshLayout without its own header gets MyRefreshHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MyRefreshHeader(context);
            }
        });

        // Default footer for all SmartRefreshLayouts: grey background, 12-unit title text and the
        // custom end-of-list text.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setBackgroundColor(context.getResources().getColor(R.color.grayf6));
                footer.setAccentColor(context.getResources().getColor(R.color.gray77));
                footer.setPrimaryColor(context.getResources().getColor(R.color.bg_color));
                footer.setTextSizeTitle(12);
                // Static text shared by every ClassicsFooter; onCreate also sets it, so both
                // places must be changed together.
                ClassicsFooter.REFRESH_FOOTER_NOTHING="───    别滑了，已经到底了   ───";
                return footer;
            }
        });
    }

    /**
     * MMKV must be initialised before any mmkvWithID call, such as the ones in initInit.
     */
    private void initMMKV() {
        String path = MMKV.initialize(this);
        Log.e("mmkv root：", path);

    }


    /**
     * On Android 9 (P) and above, sets the hidden mHiddenApiWarningShown flag on the current
     * ActivityThread through reflection. The system then treats its hidden-API warning dialog as
     * already shown. Reflection failures are printed and ignored.
     */
    private void disableAPIDialog(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts to the init endpoint using the application as the dialog context. When the response
     * has data, its fields are spread over four MMKV stores: share holds share paths and covers,
     * init holds agreement and tip texts, home holds the quick links as JSON, and location holds
     * the auto_position flag.
     */
    private void initInit() {
        OkGo.<BaseResponse<PopInfoBean>>post("https://www.app.example/api/index/init")
                .execute(new DialogCallback<BaseResponse<PopInfoBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PopInfoBean>> response) {
                        if (response.body().data != null) {
                            PopInfoBean popInfoBean = response.body().data;

                            //保存分享地址及分享封面
                            MMKV mmkv = MMKV.mmkvWithID("share");
                            mmkv.putString("share_freight_path", popInfoBean.getShare_freight_path())
                                    .putString("share_vehicle_path", popInfoBean.getShare_vehicle_path())
                                    .putString("share_trade_path", popInfoBean.getShare_trade_path())
                                    .putString("share_news_path", popInfoBean.getShare_news_path())
                                    .putString("share_service_path", popInfoBean.getShare_service_path())
                                    .putString("share_cover", popInfoBean.getShare_cover())
                                    .putString("share_oil_path", popInfoBean.getShare_oil_path())
                                    .putString("station_share_cover", popInfoBean.getStation_share_cover())
                                    .apply();


                            MMKV mmkvDefault = MMKV.mmkvWithID("init");
                            mmkvDefault.putString("carrier_agreement", popInfoBean.getCarrier_agreement())
                                    .putString("licensor_agreement", popInfoBean.getLicensor_agreement())
                                    .putString("freight_safety_tips", popInfoBean.getFreight_safety_tips())
                                    .putString("freight_friendly_tips", popInfoBean.getFreight_friendly_tips())
                                    .putString("freight_disclaimers", popInfoBean.getFreight_disclaimers())
                                    .putString("reminder", popInfoBean.getReminder())
                                    .apply();

                            // Quick links are serialised to a JSON string, because they are stored
                            // as a single MMKV string value.
                            String str = AnyExtKt.toJson(popInfoBean.getQuick_link());
                            MMKV mmkvHome = MMKV.mmkvWithID("home");
                            mmkvHome.putString("quick_link", str)
                                    .apply();

                            MMKV mmkvLoc = MMKV.mmkvWithID("location");
                            mmkvLoc.putBoolean("auto_position", popInfoBean.isAuto_position());

                        }
                    }
                });
    }
}
