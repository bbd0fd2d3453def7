/*
 * Shows two swipeable tabs of the user's own want-buy posts, one list for on-shelf items and one
 * for off-shelf items. The tab labels come from Constant.WANTBUY_CHANNELS. The action bar's right
 * button opens a search screen.
 */
package com.drametro.oillogistics.activity.mine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.mine.main.SearchMyWantBuyListActivity
import com.drametro.oillogistics.base.BaseActivity
import com.drametro.oillogistics.base.BaseApplication
import com.drametro.oillogistics.base.Constant
import com.drametro.oillogistics.customview.actionbar.Actionbar
import com.drametro.oillogistics.ext.defAdapter
import com.drametro.oillogistics.ext.defIndicator
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.fragment.mine.OnShelfWantBuyListFragment

import kotlinx.android.synthetic.main.activity_mywantbuy.*

/**
 * 我发布的求购（上架、下架）
 */
class MyWantBuyListActivity : BaseActivity() {
    //组建需要显示的数据
    private val mDataList = listOf(*Constant.WANTBUY_CHANNELS)
    //创建适配器需要的对象
    private val mFragments = ArrayList<Fragment>()
    override fun initViewAction(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "personal_tobuy")
        BaseApplication.getInstance().point(this, 60)
        actionbar.setTitleTxt("发布的求购")
        actionbar.setListener(object :Actionbar.ActionbarOnClickListener{
            override fun leftOnClickListener(v: View) {
                finish()
            }

            override fun rightOnClickListener(v: View) {
                skip(this@MyWantBuyListActivity,SearchMyWantBuyListActivity::class.java)
            }
        })
        initMagicIndicator()
        // The pager maps position 0 to ON and 1 to OFF, so this order must match the label order
        // in WANTBUY_CHANNELS.
        initFragments()

    }



    // Nothing to load here; each fragment is created with its own Type and handles its own list.
    override fun initData() {
    }

    private fun initFragments(){
        val on = OnShelfWantBuyListFragment.newInstance(OnShelfWantBuyListFragment.Type.ON)
        mFragments.add(on)
        val off = OnShelfWantBuyListFragment.newInstance(OnShelfWantBuyListFragment.Type.OFF)
        mFragments.add(off)
        viewPager.defAdapter(supportFragmentManager,mFragments)
    }
    private fun initMagicIndicator() {
        // Binds the labels to viewPager; the adapter is attached in initFragments right after
        // this.
        magic_indicator.defIndicator(this,viewPager,mDataList,10f)
    }

    override fun setLayout(): Int {
        return R.layout.activity_mywantbuy
    }
}
