/*
 * Plain holder of string payment parameters, without data-class equality or copy.
 */
package com.drametro.oillogistics.bean.gasstationbean

/**
 * Carries lower-case and camel-case forms of app id, timestamp and nonce, plus two signatures.
 */
class ThirdPayBean (
     var appid: String,
     var partnerid: String,
     var prepayid: String,
     var timestamp: String,
     var noncestr: String,
     var packageValue: String,
     var paySign: String,
     var sign: String,
     var appId: String,
     var timeStamp: String,
     var nonceStr: String,
     var signType: String,
     var allinpay_wechat_pay_path: String,
     var pay_url: String
)
