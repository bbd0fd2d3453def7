/*
 * Collects a route and truck parameters, then registers a track before starting navigation. Start
 * and end come from launch extras or from an address picker whose result lands in
 * onActivityResult, and truck type and axle count are chosen in dialogs that store list indexes.
 * startN checks the inputs and builds an AMapCarInfo. It then posts to the AMap track service for
 * a trace id, sends that id with the vehicle data to the logistics backend, and only after that
 * call succeeds hands everything to TrackUtil.nvai.
 */
package com.drametro.oillogistics.other.map

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.AMapCarInfo
import com.hjq.toast.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.map.TrackUtil
import com.drametro.oillogistics.bean.SearchPoiAdressBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.actionbar.Actionbar
import com.drametro.oillogistics.ext.text
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.DateTimeUtils

import kotlinx.coroutines.launch

import org.json.JSONObject
import org.xutils.common.util.LogUtil

/**
 * Keeps the chosen route and truck choices in mutable fields, so startN reads whatever the picker
 * results and dialogs last wrote.
 */
class NaviMapActivity : ComponentActivity() {
    /**
     * Zero-based index into the axle list in showtruckAlixsDialog; it is sent as index plus one,
     * so index 0 becomes "1".
     */
    var truckAxles:Int=0
    /**
     * Zero-based index into the truck type list; startN sends it plus one as the vehicle size.
     */
    private var truckType:Int=0
    /**
     * Request codes that let onActivityResult tell a start pick from an end pick; they must stay
     * different.
     */
    private var CHOOSE_START_ADDRESS:Int = 1000
    private var CHOOSE_END_ADDRESS:Int = 1001
    /**
     * Stays at 0,0 unless launch extras or a picker result replace it.
     */
    var mStartPoint: LatLng = LatLng(0.0,0.0)
    var mEndPoint: LatLng = LatLng(0.0,0.0)
    /**
     * An empty name makes startN stop with a toast, so the user must pick an address if none came
     * with the launch.
     */
    var mStartName:String=""
    var mEndName:String=""
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, NaviMapActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: Activity, startName:String,s_lat:String,s_lon:String, endName:String,e_lat:String,e_log:String) {
            val intent = Intent(activity, NaviMapActivity::class.java)
            val bundle = Bundle()
            bundle.putString("startName",startName)
            bundle.putString("s_lat",s_lat)
            bundle.putString("s_lon",s_lon)
            bundle.putString("endName",endName)
            bundle.putString("e_lat",e_lat)
            bundle.putString("e_log",e_log)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_truck_params)
        val bundle = intent.extras
        if(bundle!=null){
            mStartName = bundle.getString("startName","")
            mEndName = bundle.getString("endName","")
            mStartPoint = LatLng(bundle!!.getString("s_lat","0.0").toDouble(),bundle!!.getString("s_lon","0.0").toDouble())
            mEndPoint = LatLng(bundle!!.getString("e_lat","0.0").toDouble(),bundle!!.getString("e_log","0.0").toDouble())
        }
        findViewById<Actionbar>(R.id.actionbar).setListener(object : Actionbar.ActionbarOnClickListener {
            override fun leftOnClickListener(v: View) {
                finish()
            }
            override fun rightOnClickListener(v: View) {

            }
        })
        // Shows only the names passed in; after a pick, the full province, city and district text
        // replaces them.
        findViewById<TextView>(R.id.tv_start_address).text = mStartName
        findViewById<TextView>(R.id.tv_end_address).text = mEndName
        findViewById<LinearLayout>(R.id.ll_start_address).setOnClickListener {
            // 跳转到地址选择界面
            ActivitySkipUtil.skipForResult(this@NaviMapActivity, SelectAddressActivity::class.java, CHOOSE_START_ADDRESS)
        }
        findViewById<LinearLayout>(R.id.ll_end_address).setOnClickListener {
            // 跳转到地址选择界面
            ActivitySkipUtil.skipForResult(this@NaviMapActivity, SelectAddressActivity::class.java, CHOOSE_END_ADDRESS)
        }
        findViewById<TextView>(R.id.button_finish).setOnClickListener {

            startN()
        }
    }

    /**
     * Acts only on RESULT_OK and reads a Serializable SearchPoiAdressBean under "address"; a
     * cancelled pick leaves the earlier point and name as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_START_ADDRESS) {
                if (data != null) {
                    val bundle = data.extras!!
                    val bean = bundle.getSerializable("address") as SearchPoiAdressBean?
                    if (bean != null) {
                        // The label shows the joined region text, but only the detail part is
                        // stored as the name that startN checks and uploads.
                        findViewById<TextView>(R.id.tv_start_address).text = bean!!.getProvince_name() + bean!!.getCity_name() + bean!!.getAd_name() + bean!!.getAdressDetail()
                        mStartPoint = LatLng(bean.getLat(),bean.getLon())
                        mStartName = bean.getAdressDetail()
                    }
                }

            } else if (requestCode == CHOOSE_END_ADDRESS && data != null) {
                val bundle = data.extras!!
                val bean = bundle.getSerializable("address") as SearchPoiAdressBean?
                if (bean != null) {
                    findViewById<TextView>(R.id.tv_end_address).setText(bean.getProvince_name() + bean.getCity_name() + bean.getAd_name() + bean.getAdressDetail())
                    mEndPoint = LatLng(bean.getLat(),bean.getLon())
                    mEndName = bean.getAdressDetail()
                }

            }
        }
    }
    /**
     * Each tap writes truckType at once, even if the dialog is then dismissed, while the label
     * changes only on confirm. The dialog opens with the current index checked. The View parameter
     * is not read.
     */
    fun showtruckTypeDialog(view: View){
        var typeArrry = arrayOf("微型货车","轻型货车","中型货车","重型货车")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请选择货车类型") // 设置Dialog标题
        builder.setSingleChoiceItems(typeArrry,
            this.truckType
        ) { dialog: DialogInterface?, which: Int -> this.truckType = which }
        builder.setPositiveButton("确定") { _, _ ->
            findViewById<TextView>(R.id.text_car_type).text = typeArrry[this.truckType]
        } // 设置“确定”按钮
        // 显示列表对话框
        builder.show()
    }
    /**
     * For example, tapping "3轴" stores index 2, and startN later sends "3" both to AMapCarInfo and
     * to the backend's axes_number.
     */
    fun showtruckAlixsDialog(view: View){
        var typeArrry = arrayOf("1轴","2轴","3轴","4轴","5轴","6轴","6轴以上")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请选择车辆轴数") // 设置Dialog标题
        builder.setSingleChoiceItems(typeArrry,
            this.truckAxles
        ) { dialog: DialogInterface?, which: Int -> this.truckAxles = which }
        builder.setPositiveButton("确定") { _, _ ->
            if (truckAxles != -1){
                findViewById<TextView>(R.id.text_car_axles).text = typeArrry[this.truckAxles]
            }

        } // 设置“确定”按钮
        // 显示列表对话框
        builder.show()
    }

    /**
     * Reads all fields first, then checks them in a fixed order. The first failed check shows a
     * toast and returns, so no request starts until every required value is present.
     */
    private fun startN(){
        var carNum = findViewById<EditText>(R.id.text_car_num).text().trim()
        var carTotalWeight = findViewById<EditText>(R.id.text_car_total_weight).text().trim()
        var carWeight = findViewById<EditText>(R.id.text_car_weight).text().trim()
        var carLength = findViewById<EditText>(R.id.text_car_length).text().trim()
        var carWidth = findViewById<EditText>(R.id.text_car_width).text().trim()
        var carHeight = findViewById<EditText>(R.id.text_car_height).text().trim()
        var carType = findViewById<TextView>(R.id.text_car_type).text().trim()
        var carAxles = findViewById<TextView>(R.id.text_car_axles).text().trim()
        if(TextUtils.isEmpty(mStartName)){
            ToastUtils.show("请选择起点地址")
            return
        }
        if(TextUtils.isEmpty(mEndName)){
            ToastUtils.show("请选择终点地址")
            return
        }
        if(TextUtils.isEmpty(carNum)){
            ToastUtils.show("请填写车牌号码")
            return
        }
        if(TextUtils.isEmpty(carType)){
            ToastUtils.show("请选择货车类型")
            return
        }
        // Any type text other than this literal needs all size and weight fields and an axle
        // choice.
        if(carType != "小型客车"){
            if(TextUtils.isEmpty(carTotalWeight)){
                ToastUtils.show("请填写货车总承重")
                return
            }
            if(TextUtils.isEmpty(carWeight)){
                ToastUtils.show("请填写货车核定承重")
                return
            }
            if(TextUtils.isEmpty(carLength)){
                ToastUtils.show("请填写货车车长")
                return
            }
            if(TextUtils.isEmpty(carWidth)){
                ToastUtils.show("请填写货车车宽")
                return
            }
            if(TextUtils.isEmpty(carHeight)){
                ToastUtils.show("请填写货车车高")
                return
            }
            if(TextUtils.isEmpty(carAxles)){
                ToastUtils.show("请选择货车车轴数")
                return
            }

        }

        // 车辆信息
        val info = AMapCarInfo()
        // With that literal, only carType "0" is set and no truck dimensions go into the route
        // options. Every other type sets carType "1" and uses the truck values.
        if(carType == "小型客车"){
            info.carType = "0"
        }else{
            info.carType = "1"
            // Index to size: choosing the third type, index 2, sends "3".
            info.vehicleSize = (this.truckType+1).toString() //设置车辆尺寸
            info.setVehicleLoad(carTotalWeight) //设置车辆总质量
            info.setVehicleWeight(carWeight) //设置车辆核定质量
            info.vehicleWidth = carWidth //设置车辆宽度
            info.setVehicleLength(carLength) //设置车辆长度
            info.setVehicleHeight(carHeight) //设置车辆高度
            info.setVehicleAxis((this.truckAxles+1).toString())
            // Passing true asks routing to avoid restricted roads for this truck.
            info.setRestriction(true) //设置是否躲避限行，true为躲避限行路线
        }
        // Reads the plate from the same field as carNum, trimmed again.
        info.carNumber =  findViewById<EditText>(R.id.text_car_num).text.toString().trim()
            //创建轨迹
        lifecycleScope.launch {
            var map = hashMapOf<String,String>()
            map["key"] = TrackUtil.key.toString()
            map["sid"] = TrackUtil.sid.toString()
            map["tid"] = TrackUtil.tid.toString()
            // The trace name joins the plate with the current time in the short format, which
            // separates traces made for one vehicle.
            map["trname"] = "测试轨迹-"+info.carNumber+"-"+DateTimeUtils.getNow(DateTimeUtils.FORMAT_SHORT)

            OkGo.post<String>("https://tsapi.amap.com/v1/track/trace/add")
                .params(map)
                .execute(object : DialogCallback<String>(this@NaviMapActivity) {
                    override fun onSuccess(response: Response<String>) {
                        val result = response.body().toString()
                        LogUtil.e("navi - $result")
                        // A body that is not JSON ends the callback without a message to the user.
                        val b = try { JSONObject(result) } catch (e: Exception) { return }
                        // Continues only when errmsg is exactly "OK". Any other reply ends here
                        // without starting navigation.
                        if(b.optString("errmsg")=="OK"){
                            val bodyData = b.optJSONObject("data")
                            val trId = bodyData.getString("trid")

                            // These values were read when startN began, so edits made during the
                            // requests are not sent. Keys such as "long" and "hight" are the names
                            // this backend receives.
                            var map = hashMapOf<String,String>()
                            map["trajectory_id"] = trId
                            map["terminal_id"] = TrackUtil.tid
                            map["license_plate_number"] = info.carNumber.toString()
                            map["start"] = mStartName
                            map["end"] = mEndName
                            map["truck_type"] = carType
                            map["weight"] = carTotalWeight
                            map["verified_load_capacity"] =  carWeight
                            map["long"] = carLength
                            map["width"] = carWidth
                            map["hight"] = carHeight
                            // Uses the same index plus one as setVehicleAxis, so both places get
                            // the same axle count.
                            map["axes_number"] = (this@NaviMapActivity.truckAxles+1).toString()

                            // Navigation starts only in this success callback, with the trace id
                            // from the first request and the AMapCarInfo built above. The response
                            // body is not inspected.
                            OkGo.post<BaseResponse<TrackIdBean>>("https://logistics.example/api/index/track")
                                .params(map)
                                .execute(object : DialogCallback<BaseResponse<TrackIdBean>>(this@NaviMapActivity) {
                                    override fun onSuccess(response: Response<BaseResponse<TrackIdBean>>) {
                                        TrackUtil.nvai(this@NaviMapActivity,trId,mStartName,mStartPoint,mEndName,mEndPoint,info);
                                    }
                                })


                        }
                    }
                })
        }

    }

    /**
     * Sends the same trace creation request under a caller-given activity, with a fixed name
     * prefix and the given time. It logs the reply and reads the data object only after an "OK"
     * errmsg. The onError override does nothing.
     */
    fun createTrack(activity: ComponentActivity, time: String) {
        activity.lifecycleScope.launch {
            var map = hashMapOf<String,String>()
            map["key"] = TrackUtil.key.toString()
            map["sid"] = TrackUtil.sid.toString()
            map["tid"] = TrackUtil.tid.toString()
            map["trname"] = "测试轨迹5135-$time"

            OkGo.post<String>("https://tsapi.amap.com/v1/track/trace/add")
                .params(map)
                .execute(object : DialogCallback<String>(activity) {
                    override fun onSuccess(response: Response<String>) {
                        val result = response.body().toString()
                        LogUtil.e("navi - $result")
                        val b = try { JSONObject(result) } catch (e: Exception) { return }
                        if(b.optString("errmsg")=="OK"){
                            b.optJSONObject("data")
                        }
                    }

                    override fun onError(response: Response<String>) {
                    }
                })
        }
    }

}
