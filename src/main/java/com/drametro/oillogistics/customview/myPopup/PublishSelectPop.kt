/*
 * Bottom sheet menu of publish actions. Each of five rows dismisses the popup and then calls its
 * own PublishListener method, while a sixth area only dismisses. Click handlers are wired in
 * initPopupContent and read callBack only when tapped, so the second constructor has to supply it.
 * Once the show animation has finished, the close icon turns 135 degrees about its center and
 * stays at that angle.
 */
package com.drametro.oillogistics.customview.myPopup

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.drametro.oillogistics.R
import kotlinx.coroutines.launch

@SuppressLint("WrongConstant")
class PublishSelectPop(activity: Activity) : BottomPopupView(activity) {

    interface PublishListener {
        fun publishProduct()
        fun publishGoods()
        fun publishCars()
        fun batchPublish()
        fun publishWantBuy()
    }

    /**
     * Must be set before any action row is tapped, because reading an unset lateinit property
     * throws.
     */
    lateinit var callBack: PublishListener


    constructor(activity: Activity, callBack: PublishListener) : this(activity){
        this.callBack = callBack
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Wires the click handlers once the popup content has been set up.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        Log.e("初始化哈哈哈","1111111")
        initData()
    }

    private fun initData() {
        findViewById<LinearLayout>(R.id.lin_jia_product_main).setOnClickListener {
            this.dismiss()
            callBack.publishProduct()
        }
        findViewById<LinearLayout>(R.id.lin_jia_incar_main).setOnClickListener {
            this.dismiss()
            callBack.publishGoods()
        }
        findViewById<LinearLayout>(R.id.lin_jia_car).setOnClickListener {
            this.dismiss()
            callBack.publishCars()
        }
        findViewById<LinearLayout>(R.id.lin_batch).setOnClickListener {
            this.dismiss()
            callBack.batchPublish()
        }
        findViewById<LinearLayout>(R.id.lin_want_buy).setOnClickListener {
            this.dismiss()
            callBack.publishWantBuy()
        }
        // Tapping this area dismisses the popup without calling any listener method.
        findViewById<LinearLayout>(R.id.rel).setOnClickListener {
            this.dismiss()
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Launched in the popup's lifecycleScope, after the show has completed.
        lifecycleScope.launch {
            // The 0.5 relative-to-self pivots put the rotation center at the middle of the icon.
            var animation = RotateAnimation(0f, 135f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)//设置动画
            // Keeps the icon at 135 degrees after the 300 ms run, instead of snapping back to 0.
            animation.fillAfter = true//动画结束后，位置保持结束位置不变
            animation.duration = 300//设置时间
            animation.repeatCount = 0
            animation.interpolator = LinearInterpolator()//设置动画匀速变化

            findViewById<ImageView>(R.id.pop_close).startAnimation(animation)//开始动画
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.more_window
    }
}
