/*
 * Lets the user pick a start and end address, set truck width, height, load, weight, size, usage
 * and a driving strategy, then asks the AMap truck-route web service for a route and draws it on
 * the map. Address picks come back through onActivityResult and are written into two mutable
 * LatLonPoint fields, while popups and edit fields fill the other query fields. The search button
 * reads the edit fields, checks both points and calls getdizhi. getdizhi builds the GET URL from
 * that shared state, parses the JSON into MapBean and hands the route to TruckRouteColorfulOverLay
 * on the UI thread. A coroutine then writes each path's road names to a text file on external
 * storage.
 */
package com.drametro.oillogistics.other.map

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.TruckRouteRestult
import com.amap.api.services.route.WalkRouteResult
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.CheckPermissionsActivity
import com.drametro.oillogistics.bean.MapBean
import com.drametro.oillogistics.bean.SearchPoiAdressBean
import com.drametro.oillogistics.activity.map.TruckRouteColorfulOverLay
import com.drametro.oillogistics.customview.actionbar.Actionbar
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.MyToast
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GoodsTruckMapActivity : CheckPermissionsActivity(), RouteSearch.OnRouteSearchListener,
    AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
    AMap.InfoWindowAdapter {

    /**
     * Taken from mapView in init; every later use dereferences it with !!, so init must run before
     * any search or callback touches the map.
     */
    private var aMap: AMap? = null
    private var mContext: Context? = null
    private var mapView: MapView? = null
    private var progDialog: ProgressDialog? = null
    /**
     * Request codes passed to SelectAddressActivity; onActivityResult matches on them to decide
     * which point and which address label to update.
     */
    private var CHOOSE_START_ADDRESS = 1000
    private var CHOOSE_END_ADDRESS = 1001
    /**
     * Both points start at 0,0 and are changed in place, never replaced; the search button treats
     * a latitude of exactly zero as a point not yet chosen.
     */
    private val mStartPoint = LatLonPoint(0.toDouble(), 0.toDouble())//起点
    private val mEndPoint = LatLonPoint(0.toDouble(), 0.toDouble())//终点
    /**
     * Sent as the key query parameter of every truck-route request.
     */
    private val key = "YOUR_AMAP_WEB_SERVICE_KEY"
    /**
     * Defaults used until the first search tap overwrites them with the raw edit-field text; they
     * stay strings and go into the URL unchanged.
     */
    private var width = "2.55"
    private var height = "3.95"
    private var load = "33"
    private var weight = "16"
    /**
     * Holds the 1-based position of the vehicle-size popup, 1 to 4; the popup preselects index
     * size - 1, so the default 2 highlights the second entry.
     */
    private var size = 2


    /**
     * Stored 0-based and used directly as the popup's preselected index, so the default 1
     * highlights the second of the three entries.
     */
    private var usage = 1

    //驾车路线策略
    private var strategy = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goodsroutetruckmap)
        mContext = this.applicationContext
        mapView = findViewById<View>(R.id.route_map) as com.amap.api.maps.MapView
        // The MapView must get onCreate with the saved state before init reads its map.
        mapView!!.onCreate(savedInstanceState)// 此方法必须重写
        init()
        setfromandtoMarker()
        findViewById<LinearLayout>(R.id.ll_strategy).setOnClickListener {
            showStrategy()
        }
        findViewById<TextView>(R.id.tv_selectceluo).setOnClickListener {
            showStrategy()
        }
        findViewById<LinearLayout>(R.id.ll_start_address).setOnClickListener {
            ActivitySkipUtil.skipForResult(this, SelectAddressActivity::class.java, CHOOSE_START_ADDRESS)
        }
        findViewById<LinearLayout>(R.id.ll_end_address).setOnClickListener {
            ActivitySkipUtil.skipForResult(this, SelectAddressActivity::class.java, CHOOSE_END_ADDRESS)
        }
        findViewById<LinearLayout>(R.id.ll_size).setOnClickListener {
            // Choosing an entry shows its text in the size label and stores position + 1, so the
            // third entry (position 2) sends size=3.
            XPopup.Builder(this).borderRadius(XPopupUtils.dp2px(this, 15f))
                .asBottomList(
                    "选择车辆大小", arrayOf(
                        "1：微型车",
                        "2：轻型车",
                        "3：中型车",
                        "4：重型车"
                    ), null, size - 1
                ) { position, text ->
                    Log.e("GoodsTruckMapActivity", "车辆大小选择策略： " + text)
                    this.findViewById<TextView>(R.id.tv_size).text = text
                    size = position + 1
                }
                .show()
        }
        findViewById<LinearLayout>(R.id.ll_usage).setOnClickListener {
            // Unlike size, the position is stored as is, so the first entry sends usage=0.
            XPopup.Builder(this).borderRadius(XPopupUtils.dp2px(this, 15f)).isDestroyOnDismiss(true)
                .asBottomList(
                    "选择用途", arrayOf(
                        "0：货车",
                        "1：危化品车（需要单独鉴权）",
                        "2：消防车（需要单独鉴权）"
                    ), null, usage
                ) { position, text ->
                    Log.e("GoodsTruckMapActivity", "用途选择策略： " + text)
                    this.findViewById<TextView>(R.id.tv_usage).text = text
                    usage = position
                }
                .show()
        }
        // Each tap re-reads all four edit fields, so a cleared field sends an empty parameter
        // instead of the default.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            width = findViewById<EditText>(R.id.et_width).text.toString()
            height = findViewById<EditText>(R.id.et_height).text.toString()
            load = findViewById<EditText>(R.id.et_load).text.toString()
            weight = findViewById<EditText>(R.id.et_weight).text.toString()

            // A zero latitude means onActivityResult never filled this point, so the request is
            // not sent.
            if (mStartPoint.latitude == 0.toDouble()) {
                MyToast.show(this, "请选择起点")
                return@setOnClickListener
            }
            if (mEndPoint.latitude == 0.toDouble()) {
                MyToast.show(this, "请选择终点")
                return@setOnClickListener
            }

            // startN runs straight after getdizhi queues the request, before any response has
            // arrived.
            getdizhi()
            startN()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick keeps the previous point and label.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_START_ADDRESS -> {
                    if (data != null) {
                        // extras is dereferenced with !!, so a result intent without extras
                        // throws; a missing "address" entry casts to null and is skipped.
                        val serializable = data.extras!!.getSerializable("address") as SearchPoiAdressBean?
                        if (serializable != null) {
                            // The label is the plain concatenation of province, city, district and
                            // detail with no separators.
                            findViewById<TextView>(R.id.tv_start_address).setText(
                                serializable.province_name + serializable.city_name + serializable.ad_name + serializable.adressDetail
                            )
                            // mStartPoint is a val, so the coordinates are set on the existing
                            // object that getdizhi later reads.
                            mStartPoint.setLatitude(serializable.lat)
                            mStartPoint.setLongitude(serializable.lon)
                        }
                    }
                }
                CHOOSE_END_ADDRESS -> {
                    if (data != null) {
                        val serializable = data.extras!!.getSerializable("address") as SearchPoiAdressBean?
                        if (serializable != null) {
                            findViewById<TextView>(R.id.tv_end_address).setText(
                                serializable.province_name + serializable.city_name + serializable.ad_name + serializable.adressDetail
                            )
                            mEndPoint.setLatitude(serializable.lat)
                            mEndPoint.setLongitude(serializable.lon)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores position + 1, so the twelve entries map to strategy 1 to 12; the tenth entry
     * (position 9) sends strategy=10. No preselected index is passed, so the list opens without a
     * highlight.
     */
    private fun showStrategy() {
        XPopup.Builder(this).isDarkTheme(true).moveUpToKeyboard(false).isDestroyOnDismiss(false)
            .borderRadius(XPopupUtils.dp2px(this, 15f))
            .asBottomList("选择驾车策略",
                arrayOf(
                    "1，躲避拥堵：返回的结果考虑路况，尽量躲避拥堵而规划路径",
                    "2，不走高速：返回的结果考虑路况，不走高速",
                    "3，避免收费：返回的结果考虑路况，尽可能规划收费较低甚至免费的路径",
                    "4，躲避拥堵+不走高速：返回的结果考虑路况，尽量躲避拥堵，并且不走高速",
                    "5，避免收费+不走高速：返回的结果考虑路况，尽量不走高速，并且尽量规划收费较低甚至免费的路径结果",
                    "6，躲避拥堵+避免收费：返回的结果考虑路况，尽量的躲避拥堵，并且规划收费较低甚至免费的路径结果",
                    "7，躲避拥堵+避免收费+不走高速：返回的结果考虑路况，尽量躲避拥堵，规划收费较低甚至免费的路径结果，并且尽量不走高速路",
                    "8，高速优先：返回的结果考虑路况，会优先选择高速路",
                    "9，躲避拥堵+高速优先：返回的结果考虑路况，会优先考虑高速路，并且会考虑路况躲避拥堵",
                    "10，无路况+速度优先：基于历史的通行速度数据，不考虑当前路况的影响，返回速度优先的路；如果不需要路况干扰计算结果，推荐使用此策略",
                    "11，高德推荐：返回的结果会考虑路况，躲避拥堵，速度优先以及费用优先；500Km规划以内会返回多条结果，500Km以外会返回单条结果；考虑路况情况下的综合最优策略，推荐使用",
                    "12，无路况+不走高速：基于历史的通行速度数据，不考虑当前路况的影响，且不走高速路线，返回速度优先的路")
            ) { position, text ->
                Log.e("GoodsTruckMapActivity", "驾车选择策略： " + text)
                strategy = position + 1
                findViewById<TextView>(R.id.tv_strategy).text = text
            }
            .show()
    }

    /**
     * Wires the action bar's left button to finish and takes the map from the MapView only once.
     * It hides the location button and zoom controls, shows the scale bar, moves the logo margin
     * and keeps the location layer off.
     */
    private fun init() {
        findViewById<Actionbar>(R.id.actionbar).setListener(object : Actionbar.ActionbarOnClickListener {
            override fun leftOnClickListener(v: View) {
                finish()
            }

            override fun rightOnClickListener(v: View) {

            }
        })
        if (aMap == null) {
            aMap = mapView!!.map
        }
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        aMap!!.uiSettings.isZoomControlsEnabled = false
        aMap!!.uiSettings.isScaleControlsEnabled = true
        aMap!!.uiSettings.setLogoBottomMargin(-50)
        aMap!!.isMyLocationEnabled = false
    }

    /**
     * Parses "lng,lat;lng,lat" text into points, swapping each pair because LatLonPoint takes
     * latitude first: "116.4,39.9;117.2,39.1" gives (39.9, 116.4) and (39.1, 117.2). A segment
     * without a comma, including the single segment of an empty string, throws
     * IndexOutOfBoundsException; non-numeric text throws NumberFormatException.
     */
    fun getLatLonPointList(pointlist: String): List<*> {
        val arr = pointlist.split(";").toTypedArray()
        val result = arrayListOf<LatLonPoint>()
        arr.forEach {
            val str = it.split(",").toTypedArray()
            val X = str[1].toDouble()
            val y = str[0].toDouble()
            val latLonPoint = LatLonPoint(X, y)
            result.add(latLonPoint)
        }
        return result
    }


    /**
     * Whatever the error code, this dismisses the progress dialog and removes every overlay from
     * the map.
     */
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult, errorCode: Int) {
        dissmissProgressDialog()
        aMap!!.clear()// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult.paths != null) {
                if (driveRouteResult.paths.size <= 0) {
                    val drivePath = driveRouteResult.paths
                }
            }
        }
    }


    /**
     * Clears earlier overlays and shows the dialog before the request. Origin and destination go
     * out as longitude,latitude, the reverse of LatLonPoint: a start at latitude 39.9, longitude
     * 116.4 is sent as origin=116.4,39.9. The request is tagged with this activity so OkGo can
     * look it up by tag.
     */
    private fun getdizhi() {
        aMap!!.clear()
        showProgressDialog()
        OkGo.get<String>(
            "https://tsapi.amap.com/v1/logistics/transport/route/direction/truck?key=" +
                    "" + key + "&" +
                    "origin=${mStartPoint.longitude},${mStartPoint.latitude}&" +
                    "destination=${mEndPoint.longitude},${mEndPoint.latitude}&" +
                    "size=$size&" +
                    "height=$height&" +
                    "width=$width&" +
                    "load=$load&" +
                    "weight=$weight&" +
                    "usage=$usage&" +
                    "strategy=${strategy}"
        )
            .tag(this)
            .execute(object : DialogCallback<String>(this@GoodsTruckMapActivity) {
                // The body is parsed on the callback and the route endpoints are rebuilt as points
                // before drawing.
                override fun onSuccess(response: Response<String>) {
                    dissmissProgressDialog()
                    if (response.body() != null) {
                        val gson = Gson()
                        // Any exception from parsing, the !! chain or number conversion lands in
                        // the catch below and ends the handler with nothing drawn.
                        try {
                            val mapBean = gson.fromJson(response.body(), MapBean::class.java)
                            if (mapBean != null) {
                                val route = mapBean.data!!.route
                                val restult = TruckRouteRestult()
                                // The service returns origin as "lng,lat", so indexes are swapped:
                                // "116.4,39.9" becomes LatLonPoint(39.9, 116.4).
                                var startpoint: Array<String> = route!!.origin!!.split(",").toTypedArray()
                                restult.setStartPos(LatLonPoint(startpoint[1].toDouble(), startpoint[0].toDouble()))
                                var endpoint: Array<String> = route.destination!!.split(",").toTypedArray()
                                restult.setTargetPos(LatLonPoint(endpoint[1].toDouble(), endpoint[0].toDouble()))
                                // Overlay work runs on the UI thread; removeFromMap comes before
                                // addToMap, and zoomToSpan runs last so the camera fits the drawn
                                // route.
                                runOnUiThread {
                                    val overlay = TruckRouteColorfulOverLay(
                                        this@GoodsTruckMapActivity,
                                        aMap,
                                        mapBean.data!!.route,
                                        restult.startPos,
                                        restult.targetPos
                                    )
                                    overlay.removeFromMap()
                                    overlay.setIsColorfulline(true)
                                    overlay.addToMap()
                                    overlay.zoomToSpan()
                                }
                                // Runs in a background coroutine. For each path, the non-empty
                                // road names of its steps are joined with " -- ", so roads A and B
                                // give "A -- B -- ". strategy is read when this runs, not when the
                                // request was sent.
                                GlobalScope.launch {
                                    val lines = arrayListOf<String>()
                                    mapBean.data!!.route!!.paths?.forEach { paths ->
                                        var str = ""
                                        paths.steps?.forEach { steps ->
                                            if (steps.road != null && steps.road != "") {
                                                str = str + steps.road + " -- "
                                            }
                                        }
                                        lines.add(str)
                                    }
                                    // For two paths the text reads: the strategy header, then
                                    // "线路：线路1：" and path 1's roads, then the same for path 2, each
                                    // on new lines.
                                    var buffer = StringBuffer()
                                    buffer.append("驾车策略类型：${strategy}")
                                    lines.forEachIndexed { index, s ->
                                        buffer.append("\n线路：线路${index + 1}：\n${s}")
                                    }
                                    Log.e("GoodsTruckMapActivity", "驾车策略$strategy：${buffer.toString()}")
                                    // The file name is the start label, "-", the end label, the
                                    // strategy word and its number, so equal labels and strategy
                                    // overwrite the same file.
                                    save(
                                        buffer.toString(),
                                        findViewById<TextView>(R.id.tv_start_address).text.toString() + "-" + findViewById<TextView>(
                                            R.id.tv_end_address
                                        ).text.toString() + "驾车策略" + strategy
                                    )
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }

                // Both error and finish dismiss the dialog; repeated dismissal only repeats the
                // null check and dismiss call.
                override fun onError(response: Response<String>?) {
                    dissmissProgressDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissProgressDialog()
                }
            })
    }

    /**
     * 显示进度条对话框
     */
    private fun showProgressDialog() {
        // One dialog is created lazily and reused across searches; setCancelable(true) lets the
        // back key close it while the request keeps running.
        if (progDialog == null) progDialog = ProgressDialog(this)
        progDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progDialog!!.setIndeterminate(false)
        progDialog!!.setCancelable(true)
        progDialog!!.setMessage("正在搜索...")
        progDialog!!.show()
    }

    /**
     * 隐藏进度条对话框
     */
    fun dissmissProgressDialog() {
        // Does nothing when showProgressDialog was never called, so callbacks may invoke it
        // freely.
        if (progDialog != null) {
            progDialog!!.dismiss()
        }
    }

    /**
     * 方法必须重写
     */
    override fun onResume() {
        super.onResume()
        // Each lifecycle callback forwards to the MapView, which needs these calls to manage its
        // rendering and resources.
        mapView!!.onResume()
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    /**
     * 方法必须重写
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView!!.onDestroy()
    }


    /**
     * Writes a leading newline, then the text, to "<name>.txt" at the external storage root.
     * FileOutputStream is opened without append, so an existing file is replaced. An IOException
     * is only printed.
     */
    fun save(str: String, name: String?) {
        val path = Environment.getExternalStorageDirectory().absolutePath //获取内置SD卡路径
        val file = File(path, "$name.txt") //设置路径
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            val writer = BufferedWriter(OutputStreamWriter(outputStream))
            writer.newLine() //换行
            writer.write(str)
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun setfromandtoMarker() {

    }

    private fun startN() {

    }


    override fun onBusRouteSearched(busRouteResult: BusRouteResult, errorCode: Int) {

    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, errorCode: Int) {

    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, errorCode: Int) {

    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun onMapClick(latLng: LatLng) {

    }

    override fun onInfoWindowClick(marker: Marker) {

    }

    /**
     * Returning true marks the marker click as consumed, so the map does not apply its default
     * handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return true
    }

}
