/*
 * Stores the app's settings and small caches, mostly in one private SharedPreferences file and,
 * for three location values, in MMKV's default instance. getInstance builds the singleton and the
 * shared Gson on first use from BaseApplication's context; everything else is instance methods.
 * Typed helpers write each value through its own editor with commit, and the named accessors wrap
 * them with fixed keys, some suffixed with a phone number. Objects and lists are kept as JSON:
 * Gson for the user record, fastjson for lists and location objects. Readers fall back to an empty
 * list, a blank bean or a default value when nothing is stored or parsing throws.
 */
package com.drametro.oillogistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.SearchPoiAdressBean;
import com.drametro.oillogistics.bean.UserHistoryBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.WbCatchBean;
import com.drametro.oillogistics.bean.cardriverbean.RouteCacheBean;
import com.drametro.oillogistics.event.ChangeLocationEvent;
import com.drametro.oillogistics.ext.MmkvExtKt;

import java.util.ArrayList;
import java.util.List;

public class SharedPreUtil
{
    /**
     * Set once by initSharedPreference and returned unchanged by every later getInstance call.
     */
    private static SharedPreUtil s_SharedPreUtil = null;

    /**
     * Handle to the OilPreferences file. All non-MMKV reads and writes go through it, so clear()
     * reaches every key here at once.
     */
    private SharedPreferences msp = null;

    /**
     * Renaming this file makes every value saved under the old name unreachable, because the
     * constructor opens preferences only by this name.
     */
    public static final String PREFERENCES_FILE_NAME = "OilPreferences";
    public static final String IS_LOGIN = "islogin";
    public static final String KEY_USER = "userinfo";
    public static final String KEY_USER_TOKEN = "usertoken";
    public static final String KEY_USER_CHATNULLLIST = "chatnulllist";
    public static final String KEY_USER_PASSWORD = "userpassword";
    public static final String KEY_USER_PHONE = "userphone";// 当前用户
    public static final String HOME_LOCATION = "HOME_LOCATION"; // 首页人在哪里缓存
    public static final String HOME_LOCATION_PERMISS = "HOME_LOCATION_PERMISS"; // 首页人在哪里缓存是否开启
    public static final String KEY_FACE_AUTH_LIMIT = "FACE_AUTH_LIMIT"; // 人脸认证次数
    public static final String KEY_FACE_AUTH_DATE = "FACE_AUTH_DATE"; // 首次认证日期
    public static final String KEY_PCT = "provinceCityList2"; // 省市二级数据缓存key
    public static final String KEY_PCPLIST = "provinceList2"; // 省市区三联动数据缓存key
    public static final String KEY_FIRST_ON = "isFirstOn2"; // 是不是首次登录
    public static final String KEY_FIRST_GUIDEON = "isFirstGuide"; // 启动图可以跳过
    public static final String KEY_UPDRADE_TIME = "upgradeTime";//APP升级时间
    public static final String KEY_NOTIFICATION_TIME = "notificationTime"; // 上次交易消息提示时间
    /**
     * This key and KEY_BATCH_TIME are never stored bare: setACTime/setPLTime append the current
     * user's phone, so each account keeps its own value.
     */
    public static final String KEY_ACT_TIME = "key_act_time"; // 接单关闭提示时间
    public static final String KEY_BATCH_TIME = "key_batch_time"; // 批量接单关闭提示时间
    public static final String KEY_POI_ADDRESS = "POIAddress"; // 轻量地址搜索
    public static final String KEY_LOCATION_ADDRESS = "Location_Address"; // 货物来源起点地址-附近货源
    public static final String KEY_START_ADDRESS = "START_ADDRESS"; // 找货-起点地址
    public static final String SPLASH = "SPLASH";//是否启动app成功
    public static final String AGREEMENT = "AGREEMENT";//是否同意权限协议
    public static final String KEY_END_ADDRESS = "END_ADDRESS"; // 找货-求运地址
    public static final String USER_HISTORY = "userhistory"; // 登录历史账户和密码
    public static final String ACCOUNT_TYPE = "account_type"; // 用户账户类型
    public static final String FLAG_GOODS_FILTER = "FLAG_GOODS_FILTER"; // 找货广告弹窗
    public static final String KEY_GOODS_SOURCE_START_ADDRESS = "key_goods_source_start_address";//保存货源起点地址
    public static final String KEY_SERVICE_ADDRESS = "SERVICE_ADDRESS";//服务记录地址历史
    /**
     * Suffixed with the phone passed to saveSmsTime/getSmsTime. For phone "123" the key is
     * "sms_time123".
     */
    public static final String SMS_TIME = "sms_time";//记录验证码发送时间
    /**
     * Used only against MMKV in saveSelectAddress/getSelectAddress, never against the preferences
     * file.
     */
    private static final String KEY_SELECT_ADDRESS = "select_address";//记录已选地址
    public static final String KEY_PARTNER_ACCOUONT = "partner_account"; // 搭配账号

    /**
     * Assigned only inside initSharedPreference, so saveUserInfo and getUserInfo need an instance
     * obtained through that path.
     */
    private static Gson gson = null;

    /**
     * Synchronized together with the null check, so concurrent first calls build a single
     * instance. After that the call does nothing and any Context passed in is ignored.
     */
    public synchronized static void initSharedPreference(Context context)
    {
        if (s_SharedPreUtil == null)
        {
            s_SharedPreUtil = new SharedPreUtil(context);
            gson = new Gson();
        }
    }

    /**
     * Calls init on every access with the application context. Only the first call does any work;
     * later ones just return the stored instance.
     */
    public synchronized static SharedPreUtil getInstance()
    {
        initSharedPreference(BaseApplication.getCyContext());

        return s_SharedPreUtil;
    }

    /**
     * Opens the file in MODE_PRIVATE. Building an instance here directly skips the Gson setup done
     * in initSharedPreference.
     */
    public SharedPreUtil(Context context)
    {
        msp = context.getSharedPreferences(PREFERENCES_FILE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Gives callers the underlying preferences for reads, listeners or editors that the typed
     * helpers don't cover.
     */
    public SharedPreferences getSharedPref()
    {
        return msp;
    }

    /**
     * commit writes to disk on the calling thread and returns only when that is done. Each setter
     * commits its own editor, so values written by separate calls are never saved together as one
     * unit.
     */
    public void preferencesSetString(String key, String value)
    {
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    // SetInt
    public void preferencesSetInt(String key, int value)
    {
        SharedPreferences.Editor editor = msp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void preferencesSetBoolean(String key, boolean value)
    {
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    // GetBoolean
    public boolean preferencesGetBoolean(String key)
    {
        // A missing key reads as false. getSplash, getAgreement and getLocationPermission
        // therefore report false until first saved.
        return msp.getBoolean(key, false);
    }

    // GetInt
    public int preferencesGetInt(String key)
    {
        // A missing key reads as 0. This is what getAccountType, getFaceTimes, getFlagGoodsFilter
        // and the per-user tip times return before anything is saved.
        return msp.getInt(key, 0);
    }

    public long preferencesGetLong(String key, long defValue)
    {
        return msp.getLong(key, defValue);
    }

    public void preferencesSetLong(String key, long value)
    {
        SharedPreferences.Editor editor = msp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    // GetString
    public String preferencesGetString(String key, String defValue)
    {
        // defValue comes back only when the key is absent. A key that is present with a stored
        // null returns that null instead.
        return msp.getString(key, defValue);
    }

    //保存账号类型
    public void saveAccountType(int value)
    {
        preferencesSetInt(ACCOUNT_TYPE, value);
    }

    //获取账户类型
    public int getAccountType()
    {
        return preferencesGetInt(ACCOUNT_TYPE);
    }

    //APP启动页成功
    public void saveSplash(boolean isSuccess)
    {
        preferencesSetBoolean(SPLASH, isSuccess);
    }

    //APP是否启动页成功
    public boolean getSplash()
    {
        return preferencesGetBoolean(SPLASH);
    }

    //是否同意权限协议
    public void saveAgreement(boolean value)
    {
        preferencesSetBoolean(AGREEMENT, value);
    }

    public boolean getAgreement()
    {
        return preferencesGetBoolean(AGREEMENT);
    }

    // 首次登录
    public void setFirstOn(String value)
    {
        preferencesSetString(KEY_FIRST_ON, value);
    }

    // 首次登录
    public String getFirstOn()
    {
        // Empty string when the flag has never been written; callers compare against what they
        // stored with setFirstOn.
        return preferencesGetString(KEY_FIRST_ON, "");
    }

    // 首次安装新版本启动页可以跳过
    public String getFirstGuideOn()
    {
        return preferencesGetString(KEY_FIRST_GUIDEON, "");
    }

    // 首次安装新版本启动页可以跳过
    public void setFirstGuideOn(String value)
    {
        preferencesSetString(KEY_FIRST_GUIDEON, value);
    }

    // 版本升级时间
    public void setUpGradeTime(String value)
    {
        preferencesSetString(KEY_UPDRADE_TIME, value);
    }

    // 版本升级时间
    public String getUpGradeTime()
    {
        return preferencesGetString(KEY_UPDRADE_TIME, "");
    }

    // 交易消息定时提示时间
    public void setNotificationTime(String value)
    {
        preferencesSetString(KEY_NOTIFICATION_TIME, value);
    }

    // 交易消息定时提示时间
    public String getNotificationTime()
    {
        return preferencesGetString(KEY_NOTIFICATION_TIME, "");
    }

    //接单开启关闭提示时间
    public void setACTime(int time)
    {
        // The key is rebuilt from getUserInfo() on every call. A value saved while one user is
        // stored is only found again while the same phone is stored; with no user saved, the phone
        // comes from a blank UserInfoBean.
        preferencesSetInt(KEY_ACT_TIME + getUserInfo().getPhone(), time);
    }

    //获取接单开启关闭提示时间
    public int getACTime()
    {
        return preferencesGetInt(KEY_ACT_TIME + getUserInfo().getPhone());
    }

    //批量接单关闭提示时间
    public void setPLTime(int time)
    {
        preferencesSetInt(KEY_BATCH_TIME + getUserInfo().getPhone(), time);
    }

    //获取批量接单关闭提示时间
    public int getPLTime()
    {
        return preferencesGetInt(KEY_BATCH_TIME + getUserInfo().getPhone());
    }

    // 登录状态
    public void setLoginStatus(boolean value)
    {
        // Same effect as preferencesSetBoolean(IS_LOGIN, value), written out inline.
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(IS_LOGIN, value);
        editor.commit();
    }

    // 登录状态
    public boolean getLoginStatus()
    {
        return msp.getBoolean(IS_LOGIN, false);
    }

    // 用户账号
    public void setUserPhone(String value)
    {
        preferencesSetString(KEY_USER_PHONE, value);
    }

    // 用户账号
    public String getUserPhone()
    {
        return preferencesGetString(KEY_USER_PHONE, "");
    }

    // 找货广告弹窗
    public void setFlagGoodsFilter(int value)
    {
        preferencesSetInt(FLAG_GOODS_FILTER, value);
    }

    // 找货广告弹窗
    public int getFlagGoodsFilter()
    {
        return preferencesGetInt(FLAG_GOODS_FILTER);
    }

    /**
     * 保存搭配账号
     *
     * @param value 搭配账号
     */
    public void setPartnerAccount(String value)
    {
        preferencesSetString(KEY_PARTNER_ACCOUONT, value);
    }

    /**
     * 获取搭配账号
     *
     * @return 搭配账号
     */
    public String getPartnerAccount()
    {
        return preferencesGetString(KEY_PARTNER_ACCOUONT, "");
    }

    //获取token
    public String getToken()
    {
        return preferencesGetString(KEY_USER_TOKEN, "");
    }

    //保存token
    public void setToken(String value)
    {
        preferencesSetString(KEY_USER_TOKEN, value);
    }

    //获取帮助列表
    public String getChatNullList()
    {
        // Unlike the other string getters, the default here is "y", not an empty string.
        return preferencesGetString(KEY_USER_CHATNULLLIST, "y");
    }

    //保存帮助列表
    public void setChatNullList(String value)
    {
        preferencesSetString(KEY_USER_CHATNULLLIST, value);
    }

    //保存密码
    public void setUserPassword(String value)
    {
        preferencesSetString(KEY_USER_PASSWORD, value);
    }

    //获取密码
    public String getUserPassword()
    {
        return preferencesGetString(KEY_USER_PASSWORD, "");
    }

    /**
     * 保存认证剩余次数
     *
     * @param times;
     */
    public void setFaceTimes(int times)
    {
        preferencesSetInt(KEY_FACE_AUTH_LIMIT, times);
    }

    public int getFaceTimes()
    {
        return preferencesGetInt(KEY_FACE_AUTH_LIMIT);
    }

    /**
     * 保存首次认证日期
     *
     * @param time
     */
    public void saveFirstFaceDate(long time)
    {
        preferencesSetLong(KEY_FACE_AUTH_DATE, time);
    }

    public long getFirstFaceDate()
    {
        // 0 means no first-authentication date has been saved.
        return preferencesGetLong(KEY_FACE_AUTH_DATE, 0);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfoBean userInfo)
    {
        // Serializes the whole bean with Gson into one string. getUserInfo parses it back on every
        // call, so nothing is cached in memory.
        preferencesSetString(KEY_USER, gson.toJson(userInfo));
    }

    /**
     * 得到用户信息
     */
    public UserInfoBean getUserInfo()
    {
        String userInfoStr = preferencesGetString(KEY_USER, "");
        // Missing or empty data gives a new blank UserInfoBean, not null. A malformed stored
        // string lets Gson's exception reach the caller.
        if (StringUtils.isNullOrEmpty(userInfoStr))
        {
            return new UserInfoBean();
        } else
        {
            return gson.fromJson(userInfoStr, UserInfoBean.class);
        }
    }

    /**
     * 得到用户的Uid
     */
    public String getUid()
    {
        String uid = "";
        // Each getUserInfo call here parses the stored JSON again. The id is turned into text by
        // concatenation, so an id of 42 becomes "42".
        if (getUserInfo() != null)
        {
            uid = getUserInfo().getUserId() + "";
        }
        return uid;
    }

    //用户判断是否登录
    public int getUserid()
    {
        // Returns 0 only if getUserInfo gives null; otherwise it returns whatever id the stored or
        // blank bean holds.
        int uid = 0;
        if (getUserInfo() != null)
        {
            uid = getUserInfo().getUserId();
        }
        return uid;
    }

    /**
     * 保存路线历史缓存列表
     *
     * @param mCacheArray
     */
    public void saveRouteCache(List<RouteCacheBean> mCacheArray)
    {
        // Stored under the literal key "routeCacheList", which has no constant of its own.
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        SharedPreferences.Editor editor = msp.edit();
        editor.putString("routeCacheList", mCacheString);
        editor.commit();
    }

    /**
     * 获取路线历史记录缓存
     *
     * @return ;
     */
    public List<RouteCacheBean> getRouteCache()
    {
        String mCacheString = msp.getString("routeCacheList", "");
        List<RouteCacheBean> mCacheArray = new ArrayList<>();
        try
        {
            // On success the parser's result replaces the preset empty list, whatever it is. Only
            // a thrown exception leaves the empty ArrayList to be returned.
            mCacheArray = JSONArray.parseArray(mCacheString,
                    RouteCacheBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    //保存所有的市
    public void savePCTwoListData(List<AllCityBean.DataBean.TwoCityBean> mCacheArray)
    {
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(KEY_PCT, mCacheString);
        editor.commit();
    }

    //获取所有的市
    public List<AllCityBean.DataBean.TwoCityBean> getPCTwoListData()
    {
        String mCacheString = msp.getString(KEY_PCT, "");
        List<AllCityBean.DataBean.TwoCityBean> mCacheArray = new ArrayList<>();
        try
        {
            mCacheArray = JSONArray.parseArray(mCacheString,
                    AllCityBean.DataBean.TwoCityBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    //保存所有的省市区
    public void savePCAData(List<AllCityBean.DataBean.ThreeCityBean> mCacheArray)
    {
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(KEY_PCPLIST, mCacheString);
        editor.commit();
    }

    //获取所有的省市区
    public List<AllCityBean.DataBean.ThreeCityBean> getPCAData()
    {
        String mCacheString = msp.getString(KEY_PCPLIST, "");
        List<AllCityBean.DataBean.ThreeCityBean> mCacheArray = new ArrayList<>();
        try
        {
            mCacheArray = JSONArray.parseArray(mCacheString,
                    AllCityBean.DataBean.ThreeCityBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    /**
     * 保存缓存列表
     *
     * @param mCacheArray
     */
    public void saveSearchCache(List<String> mCacheArray, String key)
    {
        // The key comes from the caller and shares the namespace with every named constant, so
        // reusing one of those keys overwrites that setting.
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(key, mCacheString);
        editor.commit();
    }

    /**
     * 获取历史记录缓存
     *
     * @return ;
     */
    public List<String> getSearchCache(String key)
    {
        String mCacheString = msp.getString(key, "");
        List<String> mCacheArray = new ArrayList<>();
        try
        {
            mCacheArray = JSONArray.parseArray(mCacheString,
                    String.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    //保存用户历史账号和密码
    public void saveUserHistory(List<UserHistoryBean> mCacheArray)
    {
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(USER_HISTORY, mCacheString);
        editor.commit();
    }

    //保存用户历史账号和密码
    public void saveUserHistory(String phone, String passWord)
    {
        List<UserHistoryBean> mCacheArray = new ArrayList<>();
        // getUserHistory can hand back the parser's raw result, so it is checked before copying.
        // The list is read twice here.
        if (getUserHistory() != null)
        {
            mCacheArray.addAll(getUserHistory());
        }
        UserHistoryBean userBean = new UserHistoryBean();
        userBean.phone = phone;
        userBean.password = passWord;
        if (mCacheArray.size() > 0)
        {
            for (int i = 0; i < mCacheArray.size(); i++)
            {
                if (mCacheArray.get(i).phone.equals(userBean.phone))
                {
                    mCacheArray.remove(i);
                }
            }
        }
        mCacheArray.add(userBean);
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(USER_HISTORY, mCacheString);
        editor.commit();
    }

    //获取用户历史账号和密码
    public List<UserHistoryBean> getUserHistory()
    {
        String mCacheString = msp.getString(USER_HISTORY, "");
        List<UserHistoryBean> mCacheArray = new ArrayList<>();
        try
        {
            mCacheArray = JSONArray.parseArray(mCacheString,
                    UserHistoryBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    /**
     * 保存历史搜索地址
     */
    public void savePoiAddressList(SearchPoiAdressBean sb)
    {
        // Keeps at most 10 search addresses, newest first. An address already present (as judged
        // by SearchPoiAdressBean.equals) is moved to the front without growing the list. A new one
        // added to a full list of 10 drops the last entry, so the size stays 10.
        List<SearchPoiAdressBean> mCacheArray = getPoiAddressList();
        // A null result from getPoiAddressList, for example when nothing has been stored, starts a
        // fresh list holding just this address.
        if (mCacheArray == null)
        {
            mCacheArray = new ArrayList<>();
            mCacheArray.add(0, sb);
        } else
        {
            if (mCacheArray.contains(sb))
            {
                mCacheArray.remove(sb);
            } else
            {
                if (mCacheArray.size() >= 10)
                {
                    mCacheArray.remove(mCacheArray.size() - 1);
                }
            }
            mCacheArray.add(0, sb);
        }

        SharedPreferences.Editor editor = msp.edit();
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        editor.putString(KEY_POI_ADDRESS, mCacheString);
        editor.commit();
    }

    /**
     * 获取历史搜索地址
     */
    public List<SearchPoiAdressBean> getPoiAddressList()
    {
        String mCacheString = msp.getString(KEY_POI_ADDRESS, "");
        List<SearchPoiAdressBean> mCacheArray = new ArrayList<>();
        try
        {
            mCacheArray = JSONArray.parseArray(mCacheString,
                    SearchPoiAdressBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    /**
     * 保存求运地址
     *
     * @param historyBean
     */
    public void saveEndAddressList(LocationHistoryBean historyBean)
    {
        saveAddressList(historyBean, KEY_END_ADDRESS);
    }

    /**
     * 获取求运地址
     */
    public List<LocationHistoryBean> getEndAddressList()
    {
        return getAddressList(KEY_END_ADDRESS);
    }

    /**
     * 保存服务记录
     *
     * @param historyBean
     */
    public void saveServiceAddressList(LocationHistoryBean historyBean)
    {
        saveAddressList(historyBean, KEY_SERVICE_ADDRESS);
    }

    /**
     * 获取服务记录
     */
    public List<LocationHistoryBean> getServiceAddressList()
    {
        return getAddressList(KEY_SERVICE_ADDRESS);
    }

    /**
     * 删除服务记录
     */
    public void deleteServiceAddressList()
    {
        // Deletes the whole service-address history key. Any exception from the removal is
        // swallowed.
        try
        {
            remove(KEY_SERVICE_ADDRESS);
        } catch (Exception e)
        {

        }
    }

    /**
     * 保存位置
     *
     * @param historyBean
     */
    public void saveHomeLocation(ChangeLocationEvent historyBean)
    {
        // Kept in MMKV, not in the preferences file, so clear() and remove() leave it untouched.
        // The same holds for the selected address and the goods-source start address.
        MMKV.defaultMMKV().encode(HOME_LOCATION, JSONObject.toJSONString(historyBean));
    }

    /**
     * 获取位置
     */
    public ChangeLocationEvent getHomeLocation()
    {
        ChangeLocationEvent historyBean;
        try
        {
            String json = MmkvExtKt.getValue(MMKV.defaultMMKV(), HOME_LOCATION);
            // Only a RuntimeException from reading or parsing is replaced with a blank
            // ChangeLocationEvent. Otherwise the parse result is returned as is.
            historyBean = JSONObject.parseObject(json, ChangeLocationEvent.class);
        } catch (RuntimeException e)
        {
            e.printStackTrace();
            historyBean = new ChangeLocationEvent();
        }
        return historyBean;
    }

    /**
     * 获取已选则的地址
     */
    public LocationHistoryBean getSelectAddress()
    {
        // An empty default is read when the key is absent. The parse result then replaces the
        // blank bean; only an exception keeps the blank bean.
        String json = MMKV.defaultMMKV().decodeString(KEY_SELECT_ADDRESS, "");
        LocationHistoryBean historyBean = new LocationHistoryBean();
        try
        {
            historyBean = JSONObject.parseObject(json, LocationHistoryBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return historyBean;
    }

    /**
     * 保存已选择的地址
     *
     * @param historyBean
     */
    public void saveSelectAddress(LocationHistoryBean historyBean)
    {
        MMKV.defaultMMKV().encode(KEY_SELECT_ADDRESS, JSONObject.toJSONString(historyBean));
    }


    /**
     * 保存首页位置缓存是否开启
     *
     * @param locationPermission
     */
    public void saveLocationPermission(boolean locationPermission)
    {
        // This on/off flag lives in the preferences file, while the location it controls is kept
        // in MMKV by saveHomeLocation.
        preferencesSetBoolean(HOME_LOCATION_PERMISS, locationPermission);
    }

    /**
     * 获取首页位置缓存是否开启
     */
    public boolean getLocationPermission()
    {
        return preferencesGetBoolean(HOME_LOCATION_PERMISS);
    }

    /**
     * 保存起点地址
     *
     * @param historyBean
     */
    public void saveStartAddressList(LocationHistoryBean historyBean)
    {
        saveAddressList(historyBean, KEY_START_ADDRESS);
    }

    /**
     * 获取起点地址
     */
    public List<LocationHistoryBean> getStartAddressList()
    {
        return getAddressList(KEY_START_ADDRESS);
    }

    /**
     * 保存货源起点地址
     *
     * @param historyBean
     */
    public void saveGoodsSourceStartAddress(LocationHistoryBean historyBean)
    {
        MMKV.defaultMMKV().encode(KEY_GOODS_SOURCE_START_ADDRESS, JSONObject.toJSONString(historyBean));
    }

    /**
     * 获取货源起点地址
     */
    public LocationHistoryBean getGoodsSourceStartAddress()
    {
        String json = MMKV.defaultMMKV().decodeString(KEY_GOODS_SOURCE_START_ADDRESS, "");
        LocationHistoryBean historyBean = new LocationHistoryBean();
        try
        {
            historyBean = JSONObject.parseObject(json, LocationHistoryBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return historyBean;
    }

    /**
     * 保存货物来源起点地址
     *
     * @param sb
     */
    public void saveLocationAddressList(LocationHistoryBean sb)
    {
        saveAddressList(sb, KEY_LOCATION_ADDRESS);
    }

    /**
     * 获取货物来源起点地址
     */
    public List<LocationHistoryBean> getLocationAddressList()
    {
        return getAddressList(KEY_LOCATION_ADDRESS);
    }

    /**
     * 保存地址
     */
    public void saveAddressList(LocationHistoryBean sb, String key)
    {
        // The same most-recent-first history as savePoiAddressList, but capped at 4 and keyed by
        // the caller. From [A, B, C, D], saving E gives [E, A, B, C], and saving C gives [C, A, B,
        // D]. Matching uses LocationHistoryBean.equals.
        List<LocationHistoryBean> mCacheArray = getAddressList(key);
        if (mCacheArray == null)
        {
            mCacheArray = new ArrayList<>();
        } else
        {
            if (mCacheArray.contains(sb))
            {
                mCacheArray.remove(sb);
            } else
            {
                if (mCacheArray.size() >= 4)
                {
                    mCacheArray.remove(mCacheArray.size() - 1);
                }
            }

        }
        // The entry is always inserted at index 0, including when the read returned null and a new
        // list was made.
        mCacheArray.add(0, sb);

        SharedPreferences.Editor editor = msp.edit();
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        editor.putString(key, mCacheString);
        editor.commit();
    }

    /**
     * 获取地址
     */
    public List<LocationHistoryBean> getAddressList(String key)
    {
        String mCacheString = msp.getString(key, "");
        List<LocationHistoryBean> mCacheArray = new ArrayList<>();
        try
        {
            // Reads whatever list is stored under the key as LocationHistoryBean JSON. The start,
            // end, service and location histories all share this reader through their keys.
            mCacheArray = JSONArray.parseArray(mCacheString,
                    LocationHistoryBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    /**
     * 保存缓存列表
     *
     * @param mCacheArray
     */
    public void saveWbCache(List<WbCatchBean> mCacheArray, String key)
    {
        // Same storage pattern as saveSearchCache, under a caller-chosen key in the same
        // preferences file.
        String mCacheString = JSONArray.toJSONString(mCacheArray);
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(key, mCacheString);
        editor.commit();
    }

    /**
     * 获取历史记录缓存
     *
     * @return ;
     */
    public List<WbCatchBean> getWbCache(String key)
    {
        String mCacheString = msp.getString(key, "");
        List<WbCatchBean> mCacheArray = new ArrayList<>();
        try
        {
            mCacheArray = JSONArray.parseArray(mCacheString,
                    WbCatchBean.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return mCacheArray;
    }

    /**
     * One timestamp is kept per phone number, so codes sent to different numbers are timed
     * separately.
     */
    public void saveSmsTime(String phone, long value)
    {
        preferencesSetLong(SMS_TIME + phone, value);
    }

    public long getSmsTime(String phone)
    {
        // 0 when no send time has been stored for this phone.
        return preferencesGetLong(SMS_TIME + phone, 0);
    }

    //remove
    public void remove(String key)
    {
        // Removes a single key and commits synchronously. Values kept in MMKV are not affected.
        msp.edit().remove(key).commit();
    }

    //clear
    public void clear()
    {
        // Erases every key in OilPreferences, including login state, token, user record and all
        // histories. The MMKV-held location values survive.
        msp.edit().clear().commit();
    }
}
