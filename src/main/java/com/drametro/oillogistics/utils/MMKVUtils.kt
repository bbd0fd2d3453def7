/*
 * Reads persisted app values from MMKV stores: the location-permission grant count and date, share
 * paths and cover images, home quick links, a device UUID and per-version patch numbers. Each
 * getter opens its named store on every call and returns a fallback when the key is missing, and
 * nothing in this object writes values back.
 */
package com.drametro.oillogistics.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.drametro.oillogistics.bean.main.QuickLink
import com.drametro.oillogistics.ext.openMmkv
import java.util.UUID

object MMKVUtils {
    const val mapLocation = "mapLocation"


    const val isGrantedLocation="isGrantedLocation"

    /**
     * Reads the int stored under the isGrantedLocation key in the "location" store, giving 0 when
     * nothing has been saved.
     */
    fun getGrantedLocationCount(): Int {
       return openMmkv("location").getInt(isGrantedLocation,0)
    }
    fun getGrantedLocationDate(): String? {
        return openMmkv("location").getString("grantedLocationDate","")
    }

    fun getShareFreightPath(): String? {
        return openMmkv("share").getString("share_freight_path", "")
    }
    fun getShareVehiclePath(): String? {
        return openMmkv("share").getString("share_vehicle_path", "")
    }
    fun getShareNewsPath(): String? {
        return openMmkv("share").getString("share_news_path", "")
    }
    fun getShareTradePath(): String? {
        return openMmkv("share").getString("share_trade_path", "")
    }
    fun getShareServicePath(): String? {
        return openMmkv("share").getString("share_service_path", "")
    }
    fun getShareOilPath(): String? {
        return openMmkv("share").getString("share_oil_path", "")
    }
    fun getShareOilConver(): String? {
        return openMmkv("share").getString("station_share_cover", "")
    }
    fun getShareCover(): String? {
        return openMmkv("share").getString("share_cover","")
    }
    /**
     * Reads the home store through MMKV.mmkvWithID rather than openMmkv, then parses the stored
     * JSON array into QuickLink objects.
     */
    fun getQuickLink(): List<QuickLink> {
        val okString = MMKV.mmkvWithID("home").getString("quick_link","")
        var list: List<QuickLink> = arrayListOf()
        try {
            list = Gson().fromJson(okString!!,object : TypeToken<List<QuickLink>>(){}.type)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return list
    }

    /**
     * The random default is not written back here, so while no uuid is stored, each call returns a
     * different new value.
     */
    fun getUuid(): String? {
        return openMmkv("UUID").getString("uuid", UUID.randomUUID().toString())
    }

    //patch   补丁
    fun patchVersion(versionName:String):Int{
        // Returns -1 when the "patch" store has no entry for this version name.
        return openMmkv("patch").getInt(versionName,-1)
    }
}
