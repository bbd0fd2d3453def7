package com.drametro.oillogistics.bean.gasstationbean

//团油用户支付数据返回
class OilCardPayBean (
    var third_total_amount:String
)
