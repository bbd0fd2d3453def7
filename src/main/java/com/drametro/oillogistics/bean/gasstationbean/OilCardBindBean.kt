package com.drametro.oillogistics.bean.gasstationbean

//用户绑定油卡数据
data class OilCardBindBean(
    var id: String,//id
    var card_user_apply_id: String,//卡记录id
    var card_id: String,//油卡id
    var user_card_id: String,//量贩id
    var user_id: String,//原用户id
    var license_plate_number: String,//车牌
    var vehicle_id: String,//车id
    var new_driver_id: String,//新用户id
    var old_driver_id: String,//老用户id
    var status: String,//绑定状态
    var apply_type: String,//申请类型
    var apply_user_id: String,//申请人
    var create_time: String,//创建时间
    var update_time: String,//最后修改时间
    var delete_time: String,//删除时间
    var new_driver_mobile: String,//申请用户手机号
    var card_owner_user: CardOwnerUserBean//原卡主信息
);
