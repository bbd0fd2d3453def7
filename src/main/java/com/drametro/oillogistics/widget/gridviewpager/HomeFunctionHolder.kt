/*
 * Binds a QuickLink into a TransformersLayout Holder's item view and wires its click to navigation
 * plus analytics. initView must run before onBind, because onBind reads the lateinit mItemView
 * that initView stores. A click navigates through ActivitySkipUtil.skipToType. It then logs a
 * Umeng event and a BaseApplication point only for link_type "2", or for link_type "1" with link
 * "basic_link".
 */
package com.drametro.oillogistics.widget.gridviewpager

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import com.zaaach.transformerslayout.holder.Holder
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.base.BaseApplication
import com.drametro.oillogistics.bean.main.QuickLink
import com.drametro.oillogistics.ext.hide
import com.drametro.oillogistics.ext.loadUrlImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.MD5
import java.util.Random

class HomeFunctionHolder(val context: Activity, itemView: View) : Holder<QuickLink>(itemView) {

    /**
     * Set only in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mItemView: View

    override fun initView(itemView: View) {
        // 初始化 view
        mItemView = itemView
    }

    override fun onBind(
        context: Context?,
        list: MutableList<QuickLink>?,
        model: QuickLink?,
        position: Int
    ) {
        // 绑定数据时回调此方法
        model?.apply {
            // A null model skips every step here and leaves the view as it was.
            mItemView.findViewById<TextView>(R.id.tv_item_home_function_title).text = model.name
            mItemView.findViewById<ImageView>(R.id.iv_item_home_function_icon)
                .loadUrlImage(model.image)
            if (model.icon_image.isNullOrEmpty()) {
                mItemView.findViewById<ImageView>(R.id.iv_item_home_function_is_new).hide()
            } else {
                mItemView.findViewById<ImageView>(R.id.iv_item_home_function_is_new).show()
                mItemView.findViewById<ImageView>(R.id.iv_item_home_function_is_new)
                    .loadUrlImage(model.icon_image)
            }

            mItemView.setOnClickListener {
                // Here context is onBind's parameter, which shadows the constructor's activity. It
                // must be a MainActivity, or the cast throws.
                ActivitySkipUtil.skipToType(
                    (context as MainActivity),
                    model.link_type,
                    model.link,
                    model.param
                )
                if ("2" == model.link_type) {
                    //添加友盟埋点
                    MobclickAgent.onEvent(
                        context, MD5.encode(if (model.name.isNullOrEmpty()) "外链" else model.name)
                    )
                    BaseApplication.getInstance().point(
                        context, 87, model.name
                    )
                }
                // This branch excludes the link_type "2" branch, so one click fires at most one
                // event pair.
                if ("1" == model.link_type && "basic_link" == model.link) {
                    //添加友盟埋点
                    MobclickAgent.onEvent(
                        context, MD5.encode(if (model.name.isNullOrEmpty()) "外链" else model.name)
                    )
                    BaseApplication.getInstance().point(
                        context, 87, model.name
                    )
                }
            }

        }

    }


    // 获取一个随机颜色
    fun getRandColor(): String {
        // Each channel is a value from 0 to 255 written in uppercase hex, which gives a string
        // such as "#0AFF3C".
        val random = Random()
        var R = Integer.toHexString(random.nextInt(256)).uppercase()
        var G = Integer.toHexString(random.nextInt(256)).uppercase()
        var B = Integer.toHexString(random.nextInt(256)).uppercase()
        // toHexString drops leading zeros, so 10 yields "A" and is padded to "0A", which keeps
        // every channel at two characters.
        R = if (R.length == 1) "0$R" else R
        G = if (G.length == 1) "0$G" else G
        B = if (B.length == 1) "0$B" else B
        return "#$R$G$B"
    }

}
