/*
 * Loads images into an ImageView through Glide, either on a bare ImageView or on a view looked up
 * by id in one of two view holder types. Most overloads only fill in a view id of 0 or a null url
 * and end in one of two resolvers. The resolvers pick the target view, then load the url or the
 * fallback resource. Options come from getGlideOptions or getCircleGlideOptions, and each load
 * cross-fades in.
 */
package com.drametro.oillogistics.ext

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.chad.library.adapter.base.BaseViewHolder
import com.drametro.oillogistics.R
import com.drametro.oillogistics.widget.BlurTransformation
import com.drametro.oillogistics.widget.easyadapter.ViewHolder

/**
 * A positive radius combines center-crop with rounded corners, in that order, so the corners are
 * cut after cropping. A radius of zero or less gives a plain center-crop. A positive resId serves
 * as both placeholder and error image, while 0 leaves both unset.
 */
fun getGlideOptions(@DrawableRes resId:Int,radius: Int): RequestOptions {
    val requestOptions = RequestOptions()
    if (radius > 0){
        val multi = MultiTransformation(
            CenterCrop(),
            RoundedCorners(radius)
        )
        requestOptions.transform(multi)  //设置圆角imageview
    }else{
        requestOptions.centerCrop()
    }
    if (resId > 0){
        requestOptions.placeholder(resId)
        requestOptions.error(resId)
    }
    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
    return requestOptions
}

/**
 * Same placeholder, error and caching rules as getGlideOptions, but the image is always cropped to
 * a circle.
 */
fun getCircleGlideOptions(@DrawableRes resId:Int): RequestOptions {
    val requestOptions = RequestOptions()
    requestOptions.circleCrop()
    if (resId > 0){
        requestOptions.placeholder(resId)
        requestOptions.error(resId)
    }
    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
    return requestOptions
}

/**
 * A null or empty url loads errId instead, and the result is blurred and cross-faded in.
 */
@SuppressLint("CheckResult")
fun ImageView.loadBlurImage(url: String?, @DrawableRes errId: Int = 0, radius: Float = 0F) {

    Glide.with(this) //图片加载工具使用Glide
        .load(if (url.isNullOrEmpty()) errId else url) //请求网络图片
        .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 10, 3))) //设置图片模糊算法
        .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())
        ) //设置图片过渡动画
        .into(this) //显示图片的控件
}

/**
 * A null Bitmap falls back to errId. A positive radius goes through dp2px before the corners are
 * rounded. A radius of zero or less is truncated to an Int, for example -2.5F becomes -2, so
 * getGlideOptions uses plain center-crop.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImage(url: Bitmap?, @DrawableRes errId: Int = 0, radius: Float = 0F) {

    Glide.with(this.context) //图片加载工具使用Glide
        .load(url?:errId)
        .apply(getGlideOptions(errId, if (radius<=0F) radius.toInt() else dp2px(context,radius)))
        .transition(DrawableTransitionOptions.with(
            DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build()))
        .into(this) //显示图片的控件
}

/**
 * Prefixes a fixed base address to url and passes view id 0, which only matters for an ImageView
 * receiver because that case ignores the id.
 */
fun Any.loadUrlImage(url: String? = null, @DrawableRes errId: Int = 0, radius: Float = 0F) {
    loadImage(0,"http://img.cdn.example/$url", errId, radius)
}

fun Any.loadImage(url: String? = null, @DrawableRes errId: Int = 0, radius: Float = 0F) {
    loadImage(0,url, errId, radius)
}

/**
 * Reaches the view-id overload below with id 0. That overload sends resId through the null-url
 * branch, so resId is the image loaded.
 */
fun Any.loadImage(resId: Int, @DrawableRes errId: Int = 0, radius: Float = 0F) {
    loadImage(0,resId, errId, radius)
}

fun Any.loadImageview(viewId: Int,resId: Int, @DrawableRes errId: Int = 0, radius: Float = 0F) {
    loadImage(viewId,resId, errId, radius)
}

// The resource id is shown as the fallback image; errId is not used here.
fun Any.loadImage(viewId: Int, @DrawableRes resId: Int = 0, @DrawableRes errId: Int = 0, radius: Float = 0F) {
    loadImage(viewId,null, resId, radius)
}

  /**
   * A view holder looks up viewId, an ImageView uses itself and ignores viewId, and any other
   * receiver yields null, so nothing is loaded.
   */
  fun Any.loadImage(viewId: Int,url:String? = null, @DrawableRes errId: Int = R.mipmap.ic_empty, radius: Float = 0F){
   val imageView =  when(this){
            is ViewHolder ->{
                this.getView<ImageView>(viewId)
            }
            is BaseViewHolder ->{
                this.getView<ImageView>(viewId)
            }
            is ImageView ->{
                this
            }
            else ->{
                null
            }
    }
    imageView?.let {
        // A non-empty url loads with errId as placeholder and error image; otherwise errId itself
        // is loaded. Both branches map the radius the same way, for example 0F or -3F gives 0 and
        // so center-crop only.
        if (!url.isNullOrEmpty()){
            Glide.with(imageView.context).load(url).apply(getGlideOptions(errId, if (radius<=0F) 0 else dp2px(imageView.context,radius)))
                .transition(DrawableTransitionOptions.with(
                    DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build()))
                .into(imageView)
        }else{
            Glide.with(imageView.context).load(errId).apply(getGlideOptions(errId, if (radius<=0F) 0 else dp2px(imageView.context,radius)))
                .transition(DrawableTransitionOptions.with(
                    DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build()))
                .into(imageView)

        }
    }

}

   fun Any.loadCircleImage(url: String? = null, @DrawableRes errId: Int = R.mipmap.ic_empty) {
       loadCircleImage(0,url,errId)
   }

     /**
      * Passing a null url makes resId the loaded image as well as its placeholder and error image.
      */
     fun Any.loadCircleImage(viewId: Int, @DrawableRes resId: Int = 0){
     loadCircleImage(viewId,null, resId)
}

    fun Any.loadCircleImage(viewId: Int,url:String? = null, @DrawableRes errId: Int = R.mipmap.ic_empty){
  val imageView =  when(this){
            is ViewHolder ->{
                this.getView<ImageView>(viewId)
            }
            is BaseViewHolder ->{
                this.getView<ImageView>(viewId)
            }
            is ImageView ->{
                this
            }
            else ->{
                null
            }
        }
        if (imageView == null) {
            return
        }
        if (!url.isNullOrEmpty()){
            Glide.with(imageView.context).load(url).apply(getCircleGlideOptions(errId))
                .transition(DrawableTransitionOptions.with(
                    DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build()))
                .into(imageView)
        }else{
            Glide.with(imageView.context).load(errId).apply(getCircleGlideOptions(errId))
                .transition(DrawableTransitionOptions.with(
                    DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build()))
                .into(imageView)

        }
   }
