package com.drametro.oillogistics.fragment.main

import androidx.fragment.app.FragmentActivity
import com.drametro.oillogistics.net.DialogCallback
import com.lzy.okgo.model.Response

/**
 * Callback of the news view-count increment (a plain-text request); the reply changes nothing
 * on screen.
 */
open class NewsCountCallback(activity: FragmentActivity?) : DialogCallback<String>(activity) {

    override fun onSuccess(response: Response<String>) {}
}
