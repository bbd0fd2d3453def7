package com.drametro.oillogistics.ext

import android.app.Activity
import android.os.Bundle
import android.view.View

// The screens also call the Activity extensions of AnyExtKt.kt in plain form, activity first:
// skip(this, X::class.java), show(this, "..."). These forward to them.

fun skip(activity: Activity, clazz: Class<*>) = activity.skip(clazz)

fun skip(activity: Activity, clazz: Class<*>, extras: Bundle) = activity.skip(clazz, extras)

fun show(activity: Activity, msg: String) = activity.show(msg)

// Likewise for the View extensions of ClipViewKt.kt: show(view), gone(view).

fun show(view: View) = view.show()

fun gone(view: View) = view.gone()

// And for LogExt.kt: loge(receiver, activity, content).

fun loge(receiver: Activity, activity: Activity, content: String) = receiver.loge(activity, content)
