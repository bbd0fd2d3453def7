/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a single ball image and
 * nothing else. The layout gets the view from getView and moves it with the Translate style. Every
 * state and drag callback is left empty, so the header looks the same while pulling, refreshing
 * and finishing.
 */
package com.drametro.oillogistics.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.drametro.oillogistics.R
import com.drametro.oillogistics.utils.DensityUtils
import pl.droidsonroids.gif.GifImageView

class MyRefreshHeader(context: Context) : LinearLayout(context), RefreshHeader {
    private val mContext: Context = getContext()

    init {
        // The padding is in raw pixels, unlike the image height below, which is converted from
        // 40dp.
        setPadding(0, 20, 0, 20)
        val mGifImageView = GifImageView(mContext)
        val linearParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 40f))
        mGifImageView.layoutParams = linearParams
        mGifImageView.setImageResource(R.drawable.ball_refresh)
        addView(mGifImageView)
    }

    override fun getView(): View {
        return this//真实的视图就是自己，不能返回null
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate//指定为平移，不能null
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {//初始化

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        //拖动或回弹时（会连续多次调用）
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {//释放时

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        //触发开始刷新

    }

    /**
     * The layout waits this many milliseconds after a finished refresh before closing the header,
     * whether success is true or false.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        //结束刷新
        return 200
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}//HeadView水平方向拉动
    override fun isSupportHorizontalDrag(): Boolean {
        // Returning false tells the layout the header does not take part in horizontal dragging.
        return false
    }//是否支持水平滑动

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        //状态改变时的回调
    }
}
