/*
 * Turns a MagicIndicator into a tab strip bound to a ViewPager. The full overload installs a
 * CommonNavigator whose adapter builds one title view per string plus a line indicator, then binds
 * the strip to the pager. The shorter overloads take unspecified sizes, colors, line height and
 * offsets from the top-level vars, so reassigning those vars changes every later call that relies
 * on them.
 */
package com.drametro.oillogistics.ext

import android.app.Activity
import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.drametro.oillogistics.R
import com.drametro.oillogistics.customview.MySimplePagerTitleView
import com.drametro.oillogistics.utils.DensityUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Colors are resource ids, while height and offsets are in dp and become pixels inside the
 * indicator.
 */
var defNormalColor = R.color.gray66
var defSelectedColor = R.color.main_red_color
var defSelectedSize = 16
var defNormalSize = 14
var defHeight = 2f
var defXOffSet = 7f
var defYOffset = 0f
fun MagicIndicator.defIndicator(activity: Activity, viewPager: ViewPager, mDataList:List<String> ,
                                normalSize:Int, selectedSize: Int,
                                normalColor:Int, selectedColor:Int,
                                lineHeight: Float, xOffset:Float,yOffset: Float
) {
    val commonNavigator = CommonNavigator(activity)
    // Adjust mode spreads the titles across the full width instead of letting them scroll.
    commonNavigator.isAdjustMode = true
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return if (null != mDataList) mDataList.size else 0
        }

        // Runs once per index. Text comes from mDataList, sizes and resolved colors are applied,
        // and a click moves the pager to that index, which moves the indicator through the
        // binding.
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = MySimplePagerTitleView( context)
            simplePagerTitleView.run {
                text = mDataList[index]
                setmSelectedSize(selectedSize)
                setmNormalSize(normalSize)
                setNormalColor(resources.getColor(normalColor))
                setSelectedColor(resources.getColor(selectedColor))
                setOnClickListener { viewPager.currentItem = index }
            }
            return simplePagerTitleView
        }

        // The line color is always the main red resource on a white background, whatever
        // selectedColor is. Wrap-content mode sizes the line to the title content. Line height and
        // offsets are converted from dp to pixels.
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.run {
                setColors(indicator.resources.getColor(R.color.main_red_color))
                setBackgroundColor(indicator.resources.getColor(R.color.white))
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
                this.lineHeight = DensityUtils.dp2px(context, lineHeight).toFloat()
                this.xOffset = DensityUtils.dp2px(context, xOffset).toFloat()
                this.yOffset = DensityUtils.dp2px(context,yOffset).toFloat()
                roundRadius = 17f
            }
            return indicator
        }
    }
    // Installing the navigator builds the title views, and the bind forwards pager scrolling and
    // selection to the indicator.
    navigator = commonNavigator
    ViewPagerHelper.bind(this, viewPager)
}

/**
 * Keeps the caller's text sizes and takes colors, line height and offsets from the defaults.
 */
fun MagicIndicator.defIndicator(activity: Activity, viewPager: ViewPager, mDataList:List<String>,
                                normalSize:Int, selectedSize: Int) {
    defIndicator(activity, viewPager, mDataList, normalSize, selectedSize, defNormalColor,
        defSelectedColor, defHeight, defXOffSet, defYOffset)
}

/**
 * Uses every default.
 */
fun MagicIndicator.defIndicator(activity: Activity, viewPager: ViewPager, mDataList:List<String>) {
    defIndicator(activity, viewPager, mDataList, defNormalSize, defSelectedSize, defNormalColor,
        defSelectedColor, defHeight, defXOffSet, defYOffset)
}

/**
 * Overrides only the horizontal offset, in dp.
 */
fun MagicIndicator.defIndicator(activity: Activity, viewPager: ViewPager, mDataList:List<String>,
                                xOffset:Float) {
    defIndicator(activity, viewPager, mDataList, defNormalSize, defSelectedSize, defNormalColor,
        defSelectedColor, defHeight, xOffset, defYOffset)
}

/**
 * Overrides both offsets.
 */
fun MagicIndicator.defIndicator(activity: Activity, viewPager: ViewPager, mDataList:List<String>,
                                xOffset:Float, yOffset: Float) {
    defIndicator(activity, viewPager, mDataList, defNormalSize, defSelectedSize, defNormalColor,
        defSelectedColor, defHeight, xOffset, yOffset)
}

/**
 * Overrides line height and both offsets, while sizes and colors stay default.
 */
fun MagicIndicator.defIndicator(activity: Activity, viewPager: ViewPager, mDataList:List<String>,
                                lineHeight: Float, xOffset:Float, yOffset: Float) {
    defIndicator(activity, viewPager, mDataList, defNormalSize, defSelectedSize, defNormalColor,
        defSelectedColor, lineHeight, xOffset, yOffset)
}
