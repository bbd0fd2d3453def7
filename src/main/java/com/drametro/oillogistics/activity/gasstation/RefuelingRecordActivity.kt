/*
 * Shows the refuelling records as four status tabs: all, waiting, completed and cancelled.
 * initData wires a MagicIndicator to a ViewPager and fills the pager with one
 * RefuelingRecordListFragment per status. The fragments are kept in mFragments, so a successful
 * WeChat or Alipay result from PayVM, or a resume with isPay set, can call pullRefresh on every
 * tab. The isPay flag also decides whether payment messages are shown at all.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.Constant
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.customview.actionbar.Actionbar
import com.drametro.oillogistics.databinding.ActivityRefuelingRecordBinding
import com.drametro.oillogistics.ext.defAdapter
import com.drametro.oillogistics.ext.defIndicator
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.fragment.gasstation.RefuelingRecordListFragment
import com.drametro.oillogistics.vm.ClientViewModel
import com.drametro.oillogistics.vm.PayVM
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * @desc : 加油记录
 */
class RefuelingRecordActivity : BaseVMActivity<ActivityRefuelingRecordBinding, ClientViewModel>() {

    /**
     * Titles are matched to pages by position, so this order must follow the order in which
     * initFragments adds the status fragments.
     */
    var mTitleList: List<String> = Constant.REFUELING_RECORD.toList()
    var mFragments: MutableList<RefuelingRecordListFragment> = mutableListOf()
    /**
     * Read by onResume and showMsg; while false, resuming triggers no refresh and payment messages
     * are not shown.
     */
    var isPay = false

    override fun initData() {
        val actionbar = findViewById<Actionbar>(R.id.actionbar)
        actionbar.setLeftListener {
            finish()
        }
        // The indicator is set up before the fragments are added to the pager, so both work from
        // the same title list.
        initMagicIndicator()
        initFragments()
    }

    override fun initViewAction(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        Log.e("-------------RefuelingRecordActivity-------------","onResume")
        if (isPay){
            // The flag is cleared before refreshing, so a later resume does not reload the lists a
            // second time.
            isPay = false
            refreshAllRecord()
        }
    }

    private fun initMagicIndicator() {
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // The activity!! assertion throws if activity is null at this point.
        magicIndicator.defIndicator(activity!!,viewPager,mTitleList,18,18,R.color.gray66,R.color.black33,4.0f,0.0f,4.0f)
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    private fun initFragments() {
        mFragments.run {
            add(RefuelingRecordListFragment.newInstance(RefuelingRecordListFragment.RefuelingRecordStatus.ALL))
            add(RefuelingRecordListFragment.newInstance(RefuelingRecordListFragment.RefuelingRecordStatus.WAIT))
            add(RefuelingRecordListFragment.newInstance(RefuelingRecordListFragment.RefuelingRecordStatus.COMPLETED))
            add(RefuelingRecordListFragment.newInstance(RefuelingRecordListFragment.RefuelingRecordStatus.CANCEL))
        }
        findViewById<ViewPager>(R.id.view_pager).defAdapter(supportFragmentManager,mFragments)
    }

    private fun refreshAllRecord(){
        // Every tab is reloaded, not only the visible one, so each status list picks up the new
        // state.
        for (refuelingRecordListFragment in mFragments) {
            refuelingRecordListFragment.pullRefresh()
        }
    }

    override fun initObserve() {
        // The cast throws a ClassCastException if the LiveData emits anything other than a
        // BaseResp.
        PayVM.wxPayData.observe(this) {
            val resp = it as BaseResp
            // Any other code is treated as a failure.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                for (refuelingRecordListFragment in mFragments) {
                    refuelingRecordListFragment.pullRefresh()
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                showMsg("取消支付")
            } else {
                showMsg("支付失败")
            }
        }
        PayVM.aliPayData.observe(this) {
            // Only resultStatus "9000" refreshes the tabs; any other status shows the memo text
            // from the result.
            if (it.resultStatus == "9000") {
                for (refuelingRecordListFragment in mFragments) {
                    refuelingRecordListFragment.pullRefresh()
                }
            } else {
                showMsg("${it.memo}")
            }
        }
    }

    /**
     * Calls from either payment observer do nothing here unless isPay is true.
     */
    private fun showMsg(content: String) {
        if (isPay){
            show(this, content)
        }
    }

    override fun setLayout(): Int = R.layout.activity_refueling_record
}
