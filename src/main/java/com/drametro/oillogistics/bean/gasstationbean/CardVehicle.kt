package com.drametro.oillogistics.bean.gasstationbean

/**
 * 车辆 司机简略信息
 */
data class CardVehicle (
        var user_driver_id: String,
        var driver_name: String,
        var driver_mobile: String,
        var driver_status: String
)
