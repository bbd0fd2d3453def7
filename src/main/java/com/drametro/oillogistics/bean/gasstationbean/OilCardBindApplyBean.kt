package com.drametro.oillogistics.bean.gasstationbean

/**
 *  油卡绑定申请信息
 */
data class OilCardBindApplyBean(var id: String,
                                var license_plate_number: String,
                                var status: String,
                                var create_time: String,
                                var new_driver: CardVehicle,
                                var old_driver: CardVehicle,
                                var vehicle: Vehicle)
