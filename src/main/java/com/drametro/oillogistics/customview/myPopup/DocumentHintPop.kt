/*
 * Shows a bottom sheet that tells the user which pages a document photo must contain, along with
 * sample images. At construction a type is chosen. In init, that type picks a title, two content
 * lines and two image resources. A second pass then places those images either into two fixed
 * image views (types 1 and 2) or into a banner (every other type). The close icon dismisses the
 * sheet, and the two overrides supply the layout and the shadow colour.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.show

class DocumentHintPop(context: Context) : BottomPopupView(context) {

    // 1: driving licence, 2: vehicle licence, 3 / 4: transport permit variants
    var mType = 1
    /**
     * Only init fills this list, adding two drawable ids for each known type. The display step
     * either reads entries 0 and 1 directly or hands the whole list to the banner.
     */
    var mResourceList = mutableListOf<Int>()
    var mTitle = ""
    var mContent1 = ""
    var mContent2 = ""

    /**
     * The type is stored before the view is built, so init sees it later. The builder call here
     * sets destroy-on-dismiss and a 600 ms animation for this popup.
     */
    constructor(context: Context, type: Int) : this(context) {
        mType = type
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .animationDuration(600)
            .asCustom(this)
    }

    override fun init() {
        super.init()
        // A type outside 1 to 4 matches no branch, which leaves the title and content texts empty
        // and the image list empty.
        when (mType) {
            1 -> {
                mTitle = "驾驶证必须含有："
                mContent1 = "正本（交通警察支队红色盖章页）"
                mContent2 = "副本（盖检验有效期章页）"
                mResourceList.add(R.mipmap.jiashizheng1)
                mResourceList.add(R.mipmap.jiashizheng2)
            }
            2 -> {
                mTitle = "行驶证必须含有："
                mContent1 = "正本（交通警察支队红色盖章页）"
                mContent2 = "副本（盖检验有效期章页）"
                mResourceList.add(R.mipmap.xingshizheng1)
                mResourceList.add(R.mipmap.xingshizheng2)
            }
            3 -> {
                mTitle = "营运证必须含有："
                mContent1 = "交通运输局红色盖章页\n注：如果是两页证件，必须有检验有效期页。"
                mContent2 = "电子版、纸质版、卡片均有效"
                mResourceList.add(R.mipmap.yingyunzhengct1)
                mResourceList.add(R.mipmap.yingyunzhengct2)
            }
            4 -> {
                mTitle = "营运证必须含有："
                mContent1 = "交通运输局红色盖章页\n注：如果是两页证件，必须有检验有效期页。"
                mContent2 = "电子版、纸质版、卡片均有效"
                mResourceList.add(R.mipmap.yingyunzhengcg1)
                mResourceList.add(R.mipmap.yingyunzhengcg2)
            }
        }
        findViewById<TextView>(R.id.tv_document_title).setText(mTitle)
        findViewById<TextView>(R.id.tv_document_content1).setText(mContent1)
        findViewById<TextView>(R.id.tv_document_content2).setText(mContent2)
        // Indexes 0 and 1 are valid here because the matching branch above added exactly two
        // entries for types 1 and 2.
        when (mType) {
            1 -> {
                findViewById<ImageView>(R.id.iv_zhengjian1).setBackgroundResource(mResourceList[0])
                findViewById<ImageView>(R.id.iv_zhengjian2).setBackgroundResource(mResourceList[1])
                findViewById<BGABanner>(R.id.gas_banner).gone()
                findViewById<ImageView>(R.id.iv_zhengjian1).show()
                findViewById<ImageView>(R.id.iv_zhengjian2).show()
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_zhengjian1).setBackgroundResource(mResourceList[0])
                findViewById<ImageView>(R.id.iv_zhengjian2).setBackgroundResource(mResourceList[1])
                findViewById<BGABanner>(R.id.gas_banner).gone()
                findViewById<ImageView>(R.id.iv_zhengjian1).show()
                findViewById<ImageView>(R.id.iv_zhengjian2).show()
            }
            else -> {
                findViewById<ImageView>(R.id.iv_zhengjian1).gone()
                findViewById<ImageView>(R.id.iv_zhengjian2).gone()
                findViewById<BGABanner>(R.id.gas_banner).show()
                findViewById<BGABanner>(R.id.gas_banner).setData(
                    R.layout.layout_document_banner,
                    mResourceList,
                    null
                )
                // The adapter ignores the integer it is passed and looks up the image id in
                // mResourceList by position. The list given to setData and this lookup must
                // therefore stay in the same order.
                findViewById<BGABanner>(R.id.gas_banner).setAdapter(BGABanner.Adapter<View, Int?> { banner, view, integer, i ->
                    val imageView = view.findViewById<ImageView>(R.id.image)
                    imageView.setImageResource(mResourceList[i])
                })
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun getShadowBgColor(): Int {
        // Sets the colour of the dim layer drawn behind the sheet.
        return context.resources.getColor(R.color.blackd0)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_document_hint
    }

}
