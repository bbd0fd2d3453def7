/*
 * Shows news articles as one swipeable tab per category, with the categories loaded through
 * InformationVM. Every mCategoryList emission refills mTitleList, redraws the tab strip and
 * rebuilds both the selection popup and the pager fragments. Position i in mTitleList is tab i,
 * page i and fragment i, so these lists must stay in step. mCurrentPageCategoryId first comes from
 * the intent and then follows page scrolling, so each rebuild can return to the same category. An
 * InformationEvent from EventBus reloads the categories and repeats this whole rebuild.
 */
package com.drametro.oillogistics.activity.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.information.InformationCategory
import com.drametro.oillogistics.customview.MyLinePagerIndicator
import com.drametro.oillogistics.customview.MySimplePagerTitleView
import com.drametro.oillogistics.customview.myPopup.InformationTagSelectionPop
import com.drametro.oillogistics.databinding.ActivityInformationBinding
import com.drametro.oillogistics.event.InformationEvent
import com.drametro.oillogistics.ext.defAdapter
import com.drametro.oillogistics.fragment.information.InformationFragment
import com.drametro.oillogistics.vm.information.InformationVM
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc : 资讯
 */
class InformationActivity : BaseVMActivity<ActivityInformationBinding, InformationVM>() {

    /**
     * Stays null until the first category list arrives, so tapping ivMore before then does
     * nothing.
     */
    var mSelectionTagPop : InformationTagSelectionPop? =null
    var mTitleList : MutableList<InformationCategory> = mutableListOf()
    var mFragments: MutableList<InformationFragment> = mutableListOf()
    /**
     * Used by initFragments to pick which page to show after each rebuild.
     */
    var mCurrentPageCategoryId:String = ""

    override fun initViewAction(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .titleBar(mDataBinding.topView)
            .init()

        // Registering here lets onRefresh receive InformationEvent posts.
        EventBus.getDefault().register(this)
        intent.extras?.let {
            mCurrentPageCategoryId = it.getString("category_id","")
        }
        mDataBinding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            ivMore.setOnClickListener {
                mSelectionTagPop?.show(viewPager.currentItem)
            }
            llSearch.setOnClickListener {
                val intent = Intent(this@InformationActivity,InformationSearchActivity::class.java)
                // llSearch is passed as the shared element for the scene transition into the
                // search screen.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@InformationActivity,llSearch,"shareImage")
                startActivity(intent,options.toBundle())
            }

            viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    // ViewPager reports the leftmost visible page here while a drag or settle is
                    // in progress. During a scroll the id can therefore point to the page being
                    // left, and it settles on the final page once the scroll stops.
                    mCurrentPageCategoryId = mTitleList[position].id
                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
        initMagicIndicator()
    }

    /**
     * The result does not come back from this call; it arrives later through the mCategoryList
     * observer in initObserve.
     */
    override fun initData()  = mViewModel.getDataList()

    override fun initObserve() {
        mViewModel.mCategoryList.observe(this){
            // The titles are replaced before notifyDataSetChanged because the adapter's getCount
            // and getTitleView read mTitleList directly.
            mTitleList.clear()
            mTitleList.addAll(it)
            mDataBinding.magicIndicator.navigator.notifyDataSetChanged()
            // The popup must be rebuilt before the next line, whose !! would otherwise throw on
            // the first emission.
            initMorePop()
            mSelectionTagPop!!.setData(it)
            initFragments()
        }
    }

    private fun initMorePop(){
        mSelectionTagPop = XPopup.Builder(activity).asCustom(InformationTagSelectionPop(activity,mTitleList)) as InformationTagSelectionPop
        mSelectionTagPop!!.setOnSelectListener(object: InformationTagSelectionPop.OnSelectListener{
            override fun onSelect(position: Int) {
                // Only the pager is moved here; ViewPagerHelper then makes the indicator follow
                // it.
                mDataBinding.viewPager.currentItem = position
            }

        })
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        // With adjust mode off, titles keep their own width and the strip scrolls, rather than
        // being stretched to fill the screen width.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = MySimplePagerTitleView(context)
                simplePagerTitleView.text = mTitleList[index].title
                simplePagerTitleView.setmSelectedSize(22)
                simplePagerTitleView.setmNormalSize(18)
                simplePagerTitleView.setNormalColor(simplePagerTitleView.resources.getColor(R.color.gray66))
                simplePagerTitleView.setSelectedColor(simplePagerTitleView.resources.getColor(R.color.black33))
                simplePagerTitleView.setOnClickListener {
                    mDataBinding.viewPager.currentItem = index
                    //访问分类
                    mViewModel.visitCategory(mTitleList[index].id)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val myLinePagerIndicator = MyLinePagerIndicator(context)
                myLinePagerIndicator.mode = 1
                myLinePagerIndicator.setColors(myLinePagerIndicator.resources.getColor(R.color.main_red_color))
                // Converted from dp to pixels, so the offset and line height scale with screen
                // density.
                myLinePagerIndicator.yOffset = UIUtil.dip2px(mContext, 8.0).toFloat()
                myLinePagerIndicator.lineHeight = UIUtil.dip2px(mContext, 4.0).toFloat()
                myLinePagerIndicator.setmGradientColorStart(R.color.main_red_color)
                myLinePagerIndicator.setmGradientColorEnd(R.color.white)
                return myLinePagerIndicator
            }
        }
        mDataBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mDataBinding.magicIndicator, mDataBinding.viewPager)
    }

    private fun initFragments() {
        // The list is cleared first so that repeated category emissions do not append duplicate
        // pages.
        mFragments.clear()
        for (i in mTitleList.indices) {
            mFragments.add(InformationFragment.newInstance(mTitleList[i]))
        }
        mDataBinding.viewPager.defAdapter(supportFragmentManager,mFragments,mFragments.size)
        // Page choice order: first the remembered id, then the first category with default_flag 1,
        // then page 0. With ids [a,b,c] and a remembered id of b, the pager shows index 1. With no
        // match and flags [0,1,1], it shows index 1.
        val list = mTitleList.filter {
            it.id == mCurrentPageCategoryId
        }
        if (list.isNotEmpty()){
            val index = mTitleList.indexOf(list[0])
            mDataBinding.viewPager.setCurrentItem(index)
            // The indicator is told directly, so the highlight is correct even when setCurrentItem
            // lands on the page the pager already shows and no selection callback fires.
            mDataBinding.magicIndicator.onPageSelected(index)
        }else{
            var position = 0
            if (mTitleList.any { it.default_flag == 1 }){
                val defaultIndex =  mTitleList.indexOf(mTitleList.filter { it.default_flag == 1 }[0])
                position = defaultIndex
            }

            // An empty category list still reaches here, with position 0 and no pages.
            mDataBinding.viewPager.setCurrentItem(position)
            mDataBinding.magicIndicator.onPageSelected(position)
        }

    }

    /**
     * Runs on the main thread, so the observer rebuild it triggers can touch views.
     * mCurrentPageCategoryId is kept, so the user stays on the same category if it still exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event:InformationEvent) {
        mViewModel.getDataList()
    }

    override fun setLayout(): Int {
        return R.layout.activity_information
    }

    /**
     * Returns false, while initViewAction configures ImmersionBar itself.
     */
    override fun isImmersionBarEnabled(): Boolean {
        return false
    }


}
