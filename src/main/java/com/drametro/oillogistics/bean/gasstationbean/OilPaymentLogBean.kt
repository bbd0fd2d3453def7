package com.drametro.oillogistics.bean.gasstationbean

/**
 * One balance change on an oil card. Every field is a String, so price, befor and after must be
 * parsed before any arithmetic, and type is one of the codes 1 to 11 listed below.
 */
data class OilPaymentLogBean (
    var id:String,//id
    var card_id:String,//自定义id
    var station_id:String,//工商id
    var price:String,//修改金额
    var befor:String,//修改前金额
    var after:String,//修改后金额
    var type:String,//1加油卡预存金额2油卡充值3优惠汇总变动4油卡预存/扣款5油卡预存金添加6油卡预存金收回7冻结油费8解冻油费9油站结算10冻结加油卡11解冻加油卡
    var order_id:String,//订单id
    var user_id:String,//操作人id
    var create_time:String,//创建时间
    var admin_id:String,//平台id
    var admin_name:String,//平台名称
    var plate_number:String,//车牌号
    var driver_name:String,//司机姓名
    var station_name:String,//工商名称
    var title:String,//工商名称
    var reason:String//变更原因
)
