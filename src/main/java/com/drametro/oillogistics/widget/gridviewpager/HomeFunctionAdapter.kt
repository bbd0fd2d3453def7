/*
 * Binds each QuickLink to a grid cell through EasyAdapter. It sets the title and icon, shows the
 * badge image only when icon_image has content, and attaches a click listener. A click first
 * passes link_type, link and param to ActivitySkipUtil.skipToType. It then records a Umeng event
 * and a BaseApplication point call, but only for link_type "2", or for link_type "1" with link
 * "basic_link".
 */
package com.drametro.oillogistics.widget.gridviewpager

import android.app.Activity
import android.widget.ImageView
import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.base.BaseApplication
import com.drametro.oillogistics.bean.main.QuickLink
import com.drametro.oillogistics.ext.hide
import com.drametro.oillogistics.ext.loadUrlImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.MD5
import com.drametro.oillogistics.widget.easyadapter.EasyAdapter
import com.drametro.oillogistics.widget.easyadapter.ViewHolder

/**
 * The activity must be a MainActivity, because every click casts it to one.
 */
class HomeFunctionAdapter(val context: Activity, data: List<QuickLink>, mLayoutId: Int) :
    EasyAdapter<QuickLink>(data, mLayoutId) {
    override fun bind(holder: ViewHolder, model: QuickLink, position: Int) {
        holder.setText(R.id.tv_item_home_function_title, model.name)
        holder.getView<ImageView>(R.id.iv_item_home_function_icon).loadUrlImage(model.image)
        // A null icon_image and an empty one both hide the badge view.
        if (model.icon_image.isNullOrEmpty()) {
            holder.getView<ImageView>(R.id.iv_item_home_function_is_new).hide()
        } else {
            holder.getView<ImageView>(R.id.iv_item_home_function_is_new).show()
            holder.getView<ImageView>(R.id.iv_item_home_function_is_new).loadUrlImage(model.icon_image)
        }

        holder.itemView.setOnClickListener {
            ActivitySkipUtil.skipToType(
                (context as MainActivity),
                model.link_type,
                model.link,
                model.param
            )
            // The event id is MD5.encode of the name, or of "外链" when the name is null or empty.
            if ("2" == model.link_type) {
                //添加友盟埋点
                MobclickAgent.onEvent(
                    context, MD5.encode(if (model.name.isNullOrEmpty()) "外链" else model.name)
                )
                BaseApplication.getInstance().point(
                    context, 87, model.name
                )
            }
            // This case and the one above cannot both match, so a click logs at most one event
            // pair.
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
