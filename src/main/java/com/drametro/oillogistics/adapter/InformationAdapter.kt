/*
 * Multi-type list adapter for information posts. The constructor registers one image delegate and
 * one video delegate, and each item is routed by whether its video cover is empty. Both delegates
 * bind through updateData, which fills the shared title, avatar, name, time and view-count fields.
 * It then builds either a video player with its control components or a nested picture grid. Every
 * tap on a card, its preview or its pictures goes through goToDetails, which opens the details
 * screen with the post id in a bundle.
 */
package com.drametro.oillogistics.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.InformationDetailsActivity
import com.drametro.oillogistics.bean.information.InformationBean
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.DateTimeUtil
import com.drametro.oillogistics.utils.DensityUtils
import com.drametro.oillogistics.widget.easyadapter.ItemDelegate
import com.drametro.oillogistics.widget.easyadapter.MultiItemTypeAdapter
import com.drametro.oillogistics.widget.easyadapter.ViewHolder
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

class InformationAdapter(context: Context, data: List<InformationBean>) : MultiItemTypeAdapter<InformationBean>(data) {

    var mOnItemChildClickListener: InformationAdapter.OnItemChildClickListener? = null
    /**
     * Holds the constructor's list and is read only to decide which row hides its divider.
     */
    var mData: List<InformationBean> = emptyList()
    var mContext: Context? = context


    interface OnItemChildClickListener {
        fun onItemChildClick(position: Int)
    }

    init {

        mContext = context
        mData = data

        // The two isThisType checks are exact opposites, so every item matches exactly one
        // delegate.
        val dataList = mutableListOf<ItemDelegate<InformationBean>>()
        dataList.add(ItemImage(R.layout.item_information_list))
        dataList.add(ItemVideo(R.layout.item_information_list_video))
        dataList.forEach { t -> addItemDelegate(t) }
    }

    private fun goToDetails(id:String?){
        var bundle = Bundle()
        // String concatenation turns a null id into the text "null" instead of a missing extra.
        bundle.putString("inforID","" + id)
        ActivitySkipUtil.skip(mContext, InformationDetailsActivity::class.java,bundle)
    }

    /**
     * A type of "video" selects the player branch, and any other string selects the picture grid.
     * The shared header fields are set first in both cases.
     */
    fun updateData(holder: ViewHolder, bean: InformationBean, position: Int,type:String) {
        holder.setText(R.id.tv_title, bean.title)
        holder.getView<ImageView>(R.id.iv_tou).loadImage(bean.user_info.avatar_url)
        holder.setText(R.id.tv_name, bean.user_info.name)
        holder.setText(R.id.tv_time, DateTimeUtil.getStandardDate(bean.time))
        holder.setText(R.id.tv_virtual_browse, bean.virtual_browse)

        if ("video" == type) {
            val prepareView = holder.getView<View>(R.id.prepare_view) as PrepareView
            val thumb = prepareView.findViewById<View>(R.id.thumb) as ImageView
            thumb.loadImage(bean.video_info.cover_img)
            // The start button is resized to wrap its content and given the player icon with no
            // background, so only the icon shows over the cover.
            val startPlay = prepareView.view!!.findViewById(R.id.start_play) as ImageView
            (startPlay.layoutParams as FrameLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
            (startPlay.layoutParams as FrameLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT

            startPlay.loadImage(R.mipmap.player)
            startPlay.background = null

            val videoView = holder.getView<VideoView>(R.id.video_view)
            // A new controller and component set is built on every bind, so a recycled row gets a
            // fresh controller attached to its VideoView each time.
            val controller = StandardVideoController(mContext!!)
            controller.addControlComponent(ErrorView(mContext))
            controller.addControlComponent(CompleteView(mContext!!))
            controller.addControlComponent(TitleView(mContext!!))
            controller.addControlComponent(VodControlView(mContext!!))
            controller.addControlComponent(GestureView(mContext!!))
            controller.setEnableOrientation(true)
            videoView.setVideoController(controller)
            // The preview view is added as a component only after the controller has been attached
            // to the video view.
            controller.addControlComponent(prepareView, true)

            // Tapping the preview opens the details screen.
            prepareView.setOnClickListener {
                goToDetails(bean.id)
            }
        } else {
            // With no pictures the nested grid is hidden, but it is still bound below with an
            // empty list.
            holder.getView<RecyclerView>(R.id.rv_imgs).visibility = if (bean.pic_info.isEmpty()) View.GONE else View.VISIBLE

            // The value given to vertical is the picture count capped at 3, so 5 pictures give 3
            // and 2 pictures give 2.
            holder.getView<RecyclerView>(R.id.rv_imgs).vertical(if (bean.pic_info.size <= 3) bean.pic_info.size else 3).bindData(bean.pic_info, R.layout.item_img) { holder, t, position ->
                var iv = holder.getView<ImageView>(R.id.iv_image)
                var layoutParam = iv.layoutParams as LinearLayout.LayoutParams
                // Image height shrinks as the count grows: 1 picture is 193dp tall, 2 are 127dp,
                // and 3 or more are 85dp.
                when (bean.pic_info.size) {
                    1 -> layoutParam.height = DensityUtils.dp2px(mContext,193f)
                    2 -> layoutParam.height = DensityUtils.dp2px(mContext,127f)
                    3 -> layoutParam.height = DensityUtils.dp2px(mContext,85f)
                    else -> layoutParam.height = DensityUtils.dp2px(mContext,85f)
                }

                iv.loadImage(t)
                // Picture rows get their own click handler that opens the same details screen, so
                // a tap on a picture also leads there.
                holder.itemView.setOnClickListener{
                    goToDetails(bean.id)
                }
            }
        }


        // The whole card opens details too. This covers taps outside the preview and the grid.
        holder.itemView.setOnClickListener{
            goToDetails(bean.id)
        }

        // INVISIBLE keeps the divider's space while hiding it. With 4 items, only position 3 hides
        // it.
        holder.getView<View>(R.id.line).visibility = if (position == mData.size-1 )View.INVISIBLE else View.VISIBLE
    }

    fun setOnItemChildClickListener(onItemChildClickListener: InformationAdapter.OnItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener
    }

    inner class ItemImage(private val layoutId: Int) : ItemDelegate<InformationBean> {

        override fun getLayoutId(): Int {
            return layoutId
        }

        // Items without a video cover are shown as image posts
        override fun isThisType(item: InformationBean, position: Int): Boolean {
            return item.video_info.cover_img.isNullOrEmpty()
        }

        override fun bind(holder: ViewHolder, t: InformationBean, position: Int) {
            holder.itemView.setTag(this)
            updateData(holder, t, position,"image")
        }


    }


    inner class ItemVideo(private val layoutId: Int) : ItemDelegate<InformationBean> {
        override fun getLayoutId(): Int {
            return layoutId
        }

        override fun isThisType(item: InformationBean, position: Int): Boolean {
            // A non-empty cover image marks the item as a video post and selects the video layout.
            return !item.video_info.cover_img.isNullOrEmpty()
        }

        override fun bind(holder: ViewHolder, bean: InformationBean, position: Int) {
            holder.itemView.setTag(this)
            updateData(holder,bean,position,"video")
        }
    }

}
