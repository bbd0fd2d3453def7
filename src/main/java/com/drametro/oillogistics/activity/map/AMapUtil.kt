package com.drametro.oillogistics.activity.map

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import java.text.DecimalFormat

/**
 * Map helpers: one-shot location, point conversion and distance text.
 */
object AMapUtil {

    /**
     * Asks for one fix and hands it to the callback, failed fixes too (the callers read errorCode).
     */
    @JvmStatic
    fun getLocation(context: Context, callback: (AMapLocation) -> Unit) {
        val client = try {
            AMapLocationClient(context.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        option.isNeedAddress = true
        client.setLocationOption(option)
        client.setLocationListener { location ->
            client.stopLocation()
            client.onDestroy()
            if (location != null) {
                callback(location)
            }
        }
        client.startLocation()
    }

    @JvmStatic
    fun convertToLatLng(point: LatLonPoint): LatLng {
        return LatLng(point.latitude, point.longitude)
    }

    @JvmStatic
    fun convertArrList(points: List<LatLonPoint>?): ArrayList<LatLng> {
        val list = ArrayList<LatLng>()
        points?.forEach { list.add(convertToLatLng(it)) }
        return list
    }

    /**
     * Road length for display: 800 gives "800米", 12345 gives "12.3公里".
     */
    @JvmStatic
    fun getFriendlyLength(lenMeter: Int): String {
        if (lenMeter >= 1000) {
            return DecimalFormat("0.#").format(lenMeter / 1000.0) + "公里"
        }
        return "${lenMeter}米"
    }

    /**
     * Straight-line distance between two points: under a kilometre in metres ("850m"), else in
     * kilometres with one decimal ("12.3km").
     */
    @JvmStatic
    fun calculateLineDistanceKmOrM(lat1: Double, lng1: Double, lat2: Double, lng2: Double): String {
        val meters = AMapUtils.calculateLineDistance(LatLng(lat1, lng1), LatLng(lat2, lng2))
        if (meters < 1000) {
            return "${meters.toInt()}m"
        }
        return DecimalFormat("0.0").format(meters / 1000.0) + "km"
    }
}
