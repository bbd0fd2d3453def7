/*
 * Starts driving navigation through the AMap navigation page and, while it runs, uploads the car's
 * positions to the AMap track service. The two nvai overloads build the start and end points, with
 * the first one taking the device's current location as the start. Both open the route page with
 * the callback from nvaiListener. That callback's onLocationChange turns each location into a
 * PointTrack and passes it to addTrack, which sends at most one upload per uploadTime milliseconds
 * and appends failed points to the MMKV entry "err_points". Uploads happen only while trid is
 * non-empty; nvai and a successful createTrack set it, and onStartNavi resets the throttle and
 * counters.
 */
package com.drametro.oillogistics.activity.map

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.hjq.toast.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tencent.mmkv.MMKV
import com.drametro.oillogistics.ext.toJsonString
import com.drametro.oillogistics.net.DialogCallback
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.xutils.common.util.LogUtil

object TrackUtil {

    /**
     * The three label fields are assigned only by getCustomView, and each holds the label from its
     * most recent call.
     */
    var text1: TextView? = null
    var text2: TextView? = null
    var text3: TextView? = null


    /**
     * 开始导航
     */
    @JvmStatic
    fun nvai(activity: ComponentActivity,trid:String, endName: String, endLatLng: LatLng, carInfo: AMapCarInfo) {
        this.trid = trid
        // The start point comes from the location passed to this callback, with its aoiName as the
        // start name; the overload below runs only once that location arrives.
        AMapUtil.getLocation(activity) { location ->
            Poi(location.aoiName.toString(), LatLng(location.latitude, location.longitude), "")
            Poi(endName.toString(), endLatLng, "")
            nvai(activity,trid, location.aoiName, LatLng(location.latitude, location.longitude), endName, endLatLng, carInfo)
        }
    }

    /**
     * 开始导航
     */
    @JvmStatic
    fun nvai(activity: ComponentActivity, trid:String,startName:String,startLatLng: LatLng,endName: String, endLatLng: LatLng,
        carInfo: AMapCarInfo
    ) {
        this.trid = trid
        val start = Poi(startName.toString(), startLatLng, "")
        val end = Poi(endName.toString(), endLatLng, "")
        // The null second argument means no intermediate points, so the route goes straight from
        // start to end in driving mode.
        val naviParams = AmapNaviParams(start, null, end, AmapNaviType.DRIVER)
        naviParams.isUseInnerVoice = true
        naviParams.carInfo = carInfo

        // A new callback is made for every navigation, holding this activity so that its uploads
        // run in the activity's lifecycleScope.
        AmapNaviPage.getInstance().showRouteActivity(activity, naviParams, nvaiListener(activity))
    }


    /**
     * Builds a centred horizontal row, 100 px tall, holding three labels that each show title and
     * are 90 px high and at least 300 px wide. It keeps them in text1 to text3 so they can be
     * changed later. If anything throws, the trace is printed and the layout built so far is still
     * returned.
     */
    private fun getCustomView(activity: Activity, title: String): View {
        val linearLayout = LinearLayout(activity)
        try {
            linearLayout.orientation = LinearLayout.HORIZONTAL
            text1 = TextView(activity)
            text1!!.gravity = Gravity.CENTER
            text1!!.height = 90
            text1!!.minWidth = 300
            text1!!.text = title
            text2 = TextView(activity)
            text2!!.gravity = Gravity.CENTER
            text2!!.height = 90
            text2!!.minWidth = 300
            text2!!.text = title

            text3 = TextView(activity)
            text3!!.gravity = Gravity.CENTER
            text3!!.height = 90
            text3!!.minWidth = 300
            text3!!.text = title

            linearLayout.gravity = Gravity.CENTER
            linearLayout.addView(
                text1,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            linearLayout.addView(
                text2,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            linearLayout.addView(
                text3,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )

            val params = ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.height = 100
            linearLayout.layoutParams = params
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return linearLayout
    }

    @JvmStatic
    var key = "YOUR_AMAP_KEY"
    @JvmStatic
    var sid = "YOUR_SERVICE_ID"  //轨迹服务sid
    @JvmStatic
    var tid = "1001859431"  //车辆标注tid，终端id
    @JvmStatic
    private var trid = ""  //轨迹id

    /**
     * Registers a terminal under a fixed name and only logs the response. The new terminal's id is
     * not stored, so tid stays as it is, and errors are ignored.
     */
    fun createTrackTerminal(activity: ComponentActivity) {
        activity.lifecycleScope.launch {
            val urlReal = "https://tsapi.amap.com/v1/track/terminal/add"
            val paramsMap = HashMap<String, String>()
            paramsMap["key"] = key.toString()
            paramsMap["sid"] = sid.toString()
            paramsMap["name"] = "测试终端5135"
            paramsMap["desc"] = "测试终端"

            OkGo.post<String>(urlReal).params(paramsMap).execute(object : DialogCallback<String>(activity) {
                    override fun onSuccess(response: Response<String>) {
                        LogUtil.e("navi - ${response.body().toString()}")
                    }
                    override fun onError(response: Response<String>) {}
                })
        }
    }

    @JvmStatic
    fun createTrack(activity: ComponentActivity, time: String) {
        activity.lifecycleScope.launch {
            val urlReal = "https://tsapi.amap.com/v1/track/trace/add"
            val paramsMap = HashMap<String, String>()
            paramsMap["key"] = key.toString()
            paramsMap["sid"] = sid.toString()
            paramsMap["tid"] = tid.toString()
            paramsMap["trname"] = "测试轨迹5135-$time"
            OkGo.post<String>(urlReal).params(paramsMap).execute(object : DialogCallback<String>(activity) {
                override fun onSuccess(response: Response<String>) {
                    val string = response.body().toString()
                    LogUtil.e("navi - $string")
                    try {
                        val json = JSONObject(string)
                        // getString throws if errmsg is absent. The catch below then leaves trid
                        // unchanged, as does any reply other than "OK".
                        if (json.getString("errmsg") == "OK") {
                            val jsonObject = json.optJSONObject("data")
                            trid = jsonObject.getString("trid")
                        }
                    } catch (exception: Exception) {
                    }
                    LogUtil.e("navi - trid - $trid")

                }
                override fun onError(response: Response<String>) {}
            })
        }
    }

    @JvmStatic
    private var startTime = System.currentTimeMillis()
    @JvmStatic
    private var uploadTime = 2000 //间隔时间
    @JvmStatic
    private var uploadCount = 0//上传成功数据
    @JvmStatic
    private var uploadErrorCount = 0//上传失败数据
    /*
    * @param pointList 需要被上传的点信息
    */
    @JvmStatic
    fun addTrack(activity: ComponentActivity, pointList: List<PointTrack>) {
        // Example: with startTime 10000, a call at 11500 gives 1500, which is not over 2000, so it
        // is only logged. A call at 12001 is sent.
        if (System.currentTimeMillis() - startTime > uploadTime) {
            // The timer is reset before the request starts, so the next window opens whether or
            // not this upload succeeds.
            startTime = System.currentTimeMillis()
            activity.lifecycleScope.launch {
                val urlReal = "https://tsapi.amap.com/v1/track/point/upload"
                val paramsMap = HashMap<String, String>()
                paramsMap["key"] = key.toString()
                paramsMap["sid"] = sid.toString()
                paramsMap["tid"] = tid.toString()
                // trid is read when the coroutine runs, so a track created later applies only to
                // later uploads.
                paramsMap["trid"] = trid
                paramsMap["points"] = pointList.toJsonString()
                OkGo.post<String>(urlReal).params(paramsMap).execute(object : DialogCallback<String>(activity) {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            val string = response.body().toString()
                            LogUtil.e("navi - track - $trid - $string")
                            val jsonObject = JSONObject(string)
                            val errmsg = jsonObject.getString("errmsg")
                            // The upload counts as a success only when errmsg is exactly "OK". A
                            // missing errmsg or a body that is not JSON falls into the empty catch
                            // and counts as neither.
                            val isOK = errmsg == "OK"
                            if (isOK) {
                                uploadCount++
                                ToastUtils.show("id:$trid count:$uploadCount $string")
                            } else {
                                // Only the first point is stored, appended with a comma separator
                                // and no enclosing brackets. Example: empty plus A gives "A", then
                                // adding B gives "A,B".
                                uploadErrorCount++
                                val itemString = pointList[0].toJsonString()
                                //记录
                                var errPoints = MMKV.defaultMMKV().getString("err_points", "")!!
                                errPoints = if (errPoints.isEmpty()) {
                                    errPoints + itemString
                                } else {
                                    errPoints + ",$itemString"
                                }
                                MMKV.defaultMMKV().putString("err_points", errPoints)
                            }
                        } catch (exception: Exception) {
                        }
                    }
                    // The request itself failed. The same first-point append is made, but
                    // uploadErrorCount is not increased.
                    override fun onError(response: Response<String>) {
                        //接口请求失败写入本地
                        try {
                            val name = "err_points"
                            var errPoints = MMKV.defaultMMKV().getString(name, "")!!
                            errPoints = if (errPoints.isEmpty()) {
                                errPoints + pointList[0].toJsonString()
                            } else {
                                errPoints + "," + pointList[0].toJsonString()
                            }
                            MMKV.defaultMMKV().putString(name, errPoints)
                        } catch (e: Exception) {
                        }

                    }
                })
            }
        } else {
            LogUtil.e("navi - track - 没到2秒")
        }
    }


    /**
     * The fields of one uploaded point, all held as strings and sent as serialized by
     * toJsonString. Any field left unset stays as an empty string.
     */
    class PointTrack {
        var location: String = "" //上传的位置坐标
        var locatetime: String = "" //上传的本地时间戳
        var speed: String = "" //当前的速度
        var direction: String = "" //方向值
        var height: String = "" //高度信息
        var accuracy: String = "" //精度信息
    }

    @JvmStatic
    fun nvaiListener(activity: ComponentActivity) :INaviInfoCallback{
        return object : INaviInfoCallback {
            override fun onInitNaviFailure() {
                LogUtil.e("navi onInitNaviFailure")
            }

            override fun onGetNavigationText(s: String) {
                LogUtil.e("navi onGetNavigationText" + s)
            }

            override fun onLocationChange(location: AMapNaviLocation?) {
                try {
                    if (location != null) {
                        LogUtil.e("navi onLocationChange" + location.toJsonString())
                        // No point is built or uploaded until a track id exists.
                        if (trid.isNotEmpty()) {
                            val pointList = arrayListOf<PointTrack>()
                            val p = PointTrack()
                            pointList.add(p)

                            // direction and height are never set, so they are uploaded as empty
                            // strings.
                            p.accuracy = location.accuracy.toString()
                            p.speed = location.speed.toString()
                            p.accuracy = location.accuracy.toString()
                            p.locatetime = location.time.toString()
                            // lat receives the longitude and lng the latitude, so the string is
                            // longitude first. Example: longitude 116.4 and latitude 39.9 give
                            // "116.4,39.9".
                            val lat = location.coord.longitude
                            val lng = location.coord.latitude
                            p.location = "$lat,$lng"
                            // Each location change sends a list holding one point, which addTrack
                            // may drop under its throttle.
                            addTrack(activity,pointList)
                        }
                    } else {
                        LogUtil.e("navi onLocationChange location null")
                    }
                } catch (e: Exception) {
                }




            }

            override fun onArriveDestination(b: Boolean) {
                LogUtil.e("navi onArriveDestination" + b)
            }

            /**
             * Resetting startTime here means the first upload can happen no sooner than uploadTime
             * ms after navigation starts.
             */
            override fun onStartNavi(i: Int) {
                LogUtil.e("navi onStartNavi" + i)
                uploadCount = 0
                uploadErrorCount = 0
                startTime = System.currentTimeMillis()
            }

            override fun onCalculateRouteSuccess(ints: IntArray) {
                LogUtil.e("navi onCalculateRouteSuccess$" + ints.toJsonString())

            }

            override fun onCalculateRouteFailure(i: Int) {
                LogUtil.e("navi onCalculateRouteFailure" + i)
            }

            override fun onStopSpeaking() {
                LogUtil.e("navi onStopSpeaking")
            }

            override fun onReCalculateRoute(i: Int) {
                LogUtil.e("navi onReCalculateRoute" + i)
            }

            override fun onExitPage(i: Int) {
                LogUtil.e("navi onExitPage" + i)
            }

            override fun onStrategyChanged(i: Int) {
                LogUtil.e("navi onStrategyChanged" + i)
            }

            override fun onArrivedWayPoint(i: Int) {
                LogUtil.e("navi onArrivedWayPoint" + i)

            }

            override fun onMapTypeChanged(i: Int) {
                LogUtil.e("navi onMapTypeChanged" + i)
            }

            override fun onNaviDirectionChanged(i: Int) {
                LogUtil.e("navi onNaviDirectionChanged" + i)
            }

            override fun onDayAndNightModeChanged(i: Int) {
                LogUtil.e("navi onDayAndNightModeChanged" + i)
            }

            override fun onBroadcastModeChanged(i: Int) {
                LogUtil.e("navi onBroadcastModeChanged" + i)
            }

            override fun onScaleAutoChanged(b: Boolean) {
                LogUtil.e("navi onScaleAutoChanged" + b)
            }

            override fun getCustomMiddleView(): View? {
                LogUtil.e("navi getCustomMiddleView")
                return null
            }

            override fun getCustomNaviBottomView(): View? {
                return null
            }

            override fun getCustomNaviView(): View? {
                return null
            }

        }
    }
}
