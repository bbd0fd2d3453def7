/*
 * Blocking centered dialog that shows download percentage. Back press, outside taps and
 * touch-through are disabled, and update refreshes the text and the bar.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.drametro.oillogistics.R
import kotlinx.coroutines.launch

class UpdateDownloadProgressPop(context: Context) : CenterPopupView(context) {

    init {
        XPopup.Builder(activity).apply {
            isTouchThrough(false)
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
        }.asCustom(this)
    }


    override fun init() {
        super.init()
    }

    var currProgress = 0;

    fun update(progress: Int) {
        // Repeated values are dropped; since currProgress starts at 0, a first update(0) changes
        // nothing.
        if (currProgress == progress) return
        this.run {
            // lifecycleScope runs on the main dispatcher, so callers off the UI thread can report
            // progress.
            lifecycleScope.launch {
                findViewById<TextView>(R.id.tv_progress).text = "已下载${progress}%"
                findViewById<ProgressBar>(R.id.pb_progress).progress = progress
            }
        }
        currProgress = progress;
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_update_download_progress
    }
}
