/*
 * Provides extension helpers used across screens: conditional blocks that run on null or blank
 * values, JSON conversion through Gson or fastjson, navigation through ActivitySkipUtil, toasts,
 * and a spin animation. It also uses reflection to build a ViewBinding and a view model from the
 * type arguments of the receiver's superclass. The helpers share no state. The reflective pair
 * requires the direct superclass to be parameterized with concrete classes in a fixed order.
 */
@file:JvmName("AnyExtKt")
package com.drametro.oillogistics.ext

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.utils.ActivitySkipUtil

import java.lang.reflect.ParameterizedType

/*三目运算*/
inline fun <T, R> T.isNull(block: (T) -> R): T {
    // The block runs only when the receiver is null, and only for its side effect; apply makes the
    // call return the receiver unchanged.
    return this.apply {
        if (this == null) {
            Success(block(this))
        } else {
            OtherWise
        }
    }
}

/*三目运算*/
inline fun <T, R> T.isNoNullOrEmpty(block: (T) -> R): T {
    return this.apply {
        // A value counts as blank only if it is null or equals the string "" or "null"; for
        // example, "abc" runs the block and "null" does not.
        if (this != null && this != "" && this != "null") {
            Success(block(this))
        } else {
            OtherWise
        }
    }
}

/*三目运算*/
inline fun <T, R> T.isNullOrEmpty(block: (T) -> R): T {
    return this.apply {
        if (this == null || this == "" || this == "null") {
            Success(block(this))
        } else {
            OtherWise
        }
    }
}

/*gson转化*/
fun Any.toJson(): String {
    return Gson().toJson(this)
}

/*fastjson转化*/
fun Any.toJsonString(): String {
    return JSON.toJSONString(this)
}

/*String 类的成员函数转成 Gson Bean*/
inline fun <reified T> String.toBean(): T =
    Gson().fromJson(this, object : TypeToken<T>() {}.type)

/**
 * Activity 类的成员函数来实现带参数的 Activity 跳转
 */
fun Activity.skip(clazz: Class<*>) {
    ActivitySkipUtil.skip(this, clazz, Bundle())
}

fun Activity.skip(clazz: Class<*>, extras: Bundle) {
    ActivitySkipUtil.skip(this, clazz, extras)
}

fun Fragment.skip(clazz: Class<*>) {
    // Passes the host activity, which is null when the fragment is not attached.
    ActivitySkipUtil.skip(this.activity, clazz, Bundle())
}

fun Fragment.skip(clazz: Class<*>, extras: Bundle) {
    ActivitySkipUtil.skip(this.activity, clazz, extras)
}


/**
 * 使用 Toast 来显示提示信息
 */
fun Activity.show(msg: String) {
    ToastUtils.show(msg)
}

fun Fragment.show(msg: String) {
    ToastUtils.show(msg)
}

/**
 * View 的旋转动画
 */
fun View.rotate() {
    // Spins the view one full turn counterclockwise about its centre over 300 ms, slowing toward
    // the end; fillAfter keeps the final frame.
    RotateAnimation(
        0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        fillAfter = true
        duration = 300
        interpolator = DecelerateInterpolator()
    }.let { startAnimation(it) }
}


//viewBinding设置扩展，通过反射取父类泛型参数中的ViewBinding类并调用其inflate
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.getViewBinding(
    inflater: LayoutInflater,
    position: Int = 0
): VB {
    // Throws ClassCastException if the superclass is not parameterized. Only concrete class
    // arguments survive the filter, so position counts among those. For a superclass typed
    // <SomeBinding, SomeViewModel>, position 0 selects SomeBinding, and its static
    // inflate(LayoutInflater) is invoked with a null receiver.
    return (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        .filterIsInstance<Class<*>>()
        .run {
            get(position).getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as VB
        }
}

//activity获取viewModel扩展
@Suppress("UNCHECKED_CAST")
fun <VM : BaseViewModel> Any.getViewModel(
    activity: Activity,
    position: Int = 1
): VM {
    // Resolves the view model class the same way as getViewBinding, defaulting to the second
    // concrete class argument.
    return (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        .filterIsInstance<Class<*>>()
        .run {
            // Kept in the activity's ViewModelStore when it has one, so it survives
            // recreation; otherwise the factory builds a new instance on each call.
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            if (activity is ViewModelStoreOwner) {
                ViewModelProvider(activity, factory).get(get(position) as Class<VM>)
            } else {
                factory.create(get(position) as Class<VM>)
            }
        }
}
