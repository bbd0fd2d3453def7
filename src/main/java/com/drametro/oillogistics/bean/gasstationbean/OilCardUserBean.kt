package com.drametro.oillogistics.bean.gasstationbean

import java.io.Serializable

//获取记录联动用户油卡列表自己的数据
data class OilCardUserBean(
    var card_id: String,//团油卡id
    var driver_id:String,//这张卡绑定的司机id
    var face_value: String//团油面值
):Serializable;
