package com.drametro.oillogistics.ext

/**
 * 三目运算符
 */
sealed class BooleanExt<out T>

//成功输出
data class Success<out T>(val data: T) : BooleanExt<T>()
//否则输出
object OtherWise : BooleanExt<Nothing>()
