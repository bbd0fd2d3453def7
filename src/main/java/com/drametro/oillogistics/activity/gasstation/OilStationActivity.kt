/*
 * Hosts the gas station home as two fragments, a station list and a "my" page. Both sit in one
 * container and are switched with hide and show rather than replace, so each keeps its own state.
 * Two bottom tabs drive the switch, and setSelect marks the chosen tab's icon and label by index.
 * On recreation the fragments are looked up by tag, so the restored instances are reused instead
 * of being added again.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.databinding.ActivityOilStationBinding
import com.drametro.oillogistics.fragment.gasstation.GasStationListFragment
import com.drametro.oillogistics.fragment.gasstation.GasStationMyFragment
import com.drametro.oillogistics.vm.ClientViewModel

/**
 * describe：加油站首页
 */
class OilStationActivity : BaseVMActivity<ActivityOilStationBinding, ClientViewModel>() {

    override fun setLayout(): Int = R.layout.activity_oil_station

    lateinit var mIvTitles: ArrayList<ImageView>
    lateinit var mTvTitles: ArrayList<TextView>

    /**
     * Both fragments are built along with the activity; when restored copies are found by tag,
     * these fresh instances are replaced and never added.
     */
    private var mOilStationListFragment = GasStationListFragment.newInstance() //列表
    private var mOilStationMyFragment = GasStationMyFragment.newInstance() //我的

    override fun initViewAction(savedInstanceState: Bundle?) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val restoredList = supportFragmentManager.findFragmentByTag("oil_station_list") as? GasStationListFragment
        val restoredMy = supportFragmentManager.findFragmentByTag("oil_station_my") as? GasStationMyFragment
        if (restoredList != null && restoredMy != null) {
            mOilStationListFragment = restoredList
            mOilStationMyFragment = restoredMy
            beginTransaction
                .hide(mOilStationMyFragment)
                .show(mOilStationListFragment)
                .commitAllowingStateLoss()
        } else {
            // On first launch both fragments are added under fixed tags so a later recreation can
            // find them, and only the list is left visible.
            beginTransaction
                .add(R.id.oil_station_content, mOilStationMyFragment, "oil_station_my")
                .add(R.id.oil_station_content, mOilStationListFragment, "oil_station_list")
                .hide(mOilStationMyFragment)
                .show(mOilStationListFragment)
                .commitAllowingStateLoss()
        }

        mDataBinding.llOilStationHome.setOnClickListener {  //首页
            setSelect(0)
            // Each tab applies the target fragment's transparent immersion bar before the
            // transaction shows that fragment.
            mOilStationListFragment.initTransparentImmersionBar()
            supportFragmentManager.beginTransaction()
                .hide(mOilStationMyFragment)
                .show(mOilStationListFragment)
                .commitAllowingStateLoss()

        }
        mDataBinding.llOilStationMy.setOnClickListener {  //我的
            setSelect(1)
            mOilStationMyFragment.initTransparentImmersionBar()
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction
                    .hide(mOilStationListFragment)
                    .show(mOilStationMyFragment)
                    .commitAllowingStateLoss()
        }

        // Index 0 is home and index 1 is "my" in both lists, matching the positions passed to
        // setSelect.
        mIvTitles = arrayListOf(mDataBinding.ivOilStationHome, mDataBinding.ivOilStationMy)
        mTvTitles = arrayListOf(mDataBinding.tvOilStationHome, mDataBinding.tvOilStationMy)

    }

    fun setSelect(position: Int) {
        // Only the matching index is selected, so setSelect(1) deselects home and selects "my".
        // Both lists must already be set and be the same length, or the lateinit access or
        // indexing throws.
        for (i in 0 until mIvTitles.size) {
            mIvTitles[i].isSelected = position == i
            mTvTitles[i].isSelected = position == i
        }
    }

    override fun initData() {
        setSelect(0)
    }

    override fun initObserve() {

    }
}
