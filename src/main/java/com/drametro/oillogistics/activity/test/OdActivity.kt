/*
 * Shows a paged list of order messages from OdVM, with a blurred header image, a date picker and
 * an age check. Pull-to-refresh sets the view model page to 1 and load-more raises it, then both
 * call getMsgList. The mList observer merges each page into the local mList and updates the
 * adapter, the empty view and the load-more state. A long-press records the row's index in
 * mDelPosition and asks the view model to delete it. The mResultStr observer then removes that row
 * and clears the pending index. Tapping a row opens the order detail screen.
 */
package com.drametro.oillogistics.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.dream.life.library.throwable.utils.LogUtil
import com.noober.menu.FloatMenu
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.order.SelfTradeOrderDetailActivity
import com.drametro.oillogistics.baiduface.utils.ToastUtils
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.OrderMsgBean
import com.drametro.oillogistics.customview.SelectPickerDialog
import com.drametro.oillogistics.customview.actionbar.Actionbar
import com.drametro.oillogistics.databinding.ActivityOdBinding
import com.drametro.oillogistics.ext.hide
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.DateTimeUtil
import com.drametro.oillogistics.vm.order.OdVM
import com.drametro.oillogistics.widget.BlurTransformation
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_od.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The adapter renders only the local mList, so every change to it is followed by an adapter notify
 * call.
 */
class OdActivity : BaseVMActivity<ActivityOdBinding, OdVM>() {
    private val mList = mutableListOf<OrderMsgBean>()//消息列表
    /**
     * Screen position of the last ACTION_DOWN, used as the anchor for the long-press menu.
     */
    private val mPoint = Point()
    /**
     * A value of -1 means no delete is pending; a menu click sets it, and the mResultStr observer
     * uses it and resets it.
     */
    private var mDelPosition = -1
    /**
     * Whether the last row shows its "nomore" footer; it is recomputed on every list update.
     */
    private var mShowNoMore = false
    private var context: Context? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are stored so the long-press menu opens where the finger went
        // down.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            mPoint.x = ev.rawX.toInt()
            mPoint.y = ev.rawY.toInt()
        }
        lifecycleScope.launch {
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        LogUtil.e("top-------" + recyclerview.top)
        return super.onTouchEvent(event)
    }

    lateinit var timePickerView: TimePickerView
    override fun initViewAction(savedInstanceState: Bundle?) {
        // The picker writes the chosen date as year-month-day, the pattern that getDate parses.
        timePickerView = SelectPickerDialog.initYMTimePicker(this){ y, m, d ->
            etAge.text = "$y-$m-$d"
        }
        etAge.setOnClickListener {
            timePickerView.show()
        }
        tvClick.setOnClickListener {
            // Runs the age check with the 18-year threshold and only logs the result.
            Log.e("hhh", "--------date------>" + isDate(getDate(etAge.text.toString()), false))
        }
    }

    /**
     * Any text that fails to parse falls back to the current date, which isDate then reports as
     * under age because the year difference is 0.
     */
    fun getDate(str: String): Date {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.parse(str)
        } catch (e: java.lang.Exception) {
            return Date()
        }
    }

    /**
     * Compares whole calendar fields in order: year, then month, then day of month. MONTH is
     * zero-based on both sides, so the difference stays correct.
     */
    fun isDate(mDate: Date, isMalaysia: Boolean): Boolean {
        //是否满18岁（马来西亚为21岁）
        val calendar = Calendar.getInstance()
        val birthCalendar = Calendar.getInstance()
        birthCalendar.time = mDate
        val differenceY = calendar[Calendar.YEAR] - birthCalendar[Calendar.YEAR] // 计算年份之差
        val differenceM = calendar[Calendar.MONTH] - birthCalendar[Calendar.MONTH] //计算月份之差
        val differenceD = calendar[Calendar.DAY_OF_MONTH] - birthCalendar[Calendar.DAY_OF_MONTH] //计算天数之差
        Log.e("hhh", "--------year------>" + calendar[Calendar.YEAR] + " — " + birthCalendar[Calendar.YEAR] + " = " + differenceY)
        Log.e("hhh", "--------month------>" + calendar[Calendar.MONTH] + " — " + birthCalendar[Calendar.MONTH] + " = " + differenceM)
        Log.e("hhh", "--------date------>" + calendar[Calendar.DAY_OF_MONTH] + " — " + birthCalendar[Calendar.DAY_OF_MONTH] + " = " + differenceD)
        // More years than the threshold passes whatever the month and day are.
        if (differenceY > if (isMalaysia) 21 else 18) {
            return true
        }
        // At exactly the threshold, the birthday must already be reached. With 18 years and the
        // same month, a day difference of 0 passes and -1 fails; a month difference of -1 fails
        // whatever the day is.
        if (differenceY == (if (isMalaysia) 21 else 18) && (differenceM > 0 || differenceM == 0 && differenceD >= 0)) {
            return true
        }
        return false
    }

    var index = 0
    override fun initData() {
        context = this
        // Loads a remote image through BlurTransformation with arguments 10 and 90, cross-fading
        // it into iv_aaaaa.
        Glide.with(this)
            .load("https://img0.baidu.com/it/u=2956693081,2041186315&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889")
            .apply(
                RequestOptions.bitmapTransform(  //高斯模糊

                    BlurTransformation(
                        context!!,
                        10,  //模糊度
                        90
                    )
                )
            )
            //        动画或过渡
            .transition(
                DrawableTransitionOptions.with(
                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                )
            )
            .into(iv_aaaaa)

        actionbar.setListener(object : Actionbar.ActionbarOnClickListener {
            override fun leftOnClickListener(v: View) {
                // Result code 11 is handed back to the calling screen before it closes.
                setResult(11)
                finish()
            }

            override fun rightOnClickListener(v: View) {
            }
        })

        // Each OrderMsgBean in mList is bound to an item_msg_notice row.
        recyclerview.vertical()
            .bindData<OrderMsgBean>(mList, R.layout.item_msg_notice) { holder, item, position ->
                holder.setText(R.id.title, item.title)
                holder.setText(R.id.content, item.content)
                holder.setText(
                    R.id.time,
                    if (item.time != 0L) {
                        DateTimeUtil.getStandardDate(item.time.toString())
                    } else {
                        ""
                    }
                )
                val mView = holder.getView<LinearLayout>(R.id.itemview)
                mView.setOnLongClickListener {
                    // A single-entry menu appears at the finger-down point saved by
                    // dispatchTouchEvent.
                    val floatMenu = FloatMenu(this@OdActivity)
                    floatMenu.items("删除")
                    floatMenu.show(mPoint) //mPoint 为MotionEvent.ACTION_DOWN时，所记录的手指位置
                    //选项点击事件监听器
                    floatMenu.setOnItemClickListener { v, pos ->
                        mDelPosition = mList.indexOf(item)
                        mViewModel.delMsg(item.pid) //删除某条公告
                    }
                    true
                }

                val itemview = holder.getView<LinearLayout>(R.id.itemview)
                itemview.setOnClickListener {
                    val bundle = Bundle()
                    // Type 10 passes pid under "orderId" and every other type under
                    // "product_order_sn"; both open the same detail screen.
                    if (item.type == 10) {
                        bundle.putString("orderId", item.pid)
                    } else {
                        bundle.putString("product_order_sn", item.pid)
                    }
                    ActivitySkipUtil.skip(
                        this@OdActivity,
                        SelfTradeOrderDetailActivity::class.java,
                        bundle
                    )
                }
                // Only the last row can show the footer, and only while mShowNoMore is set.
                if (position == mList.size -1 && mShowNoMore) {
                    holder.setVisible(R.id.nomore, true)
                } else {
                    holder.setVisible(R.id.nomore, false)
                }
            }

        // Page 1 makes the mList observer replace the list instead of appending to it.
        smart_refresh.setOnRefreshListener {
            index = 0
            mViewModel.mPage = 1
            mViewModel.getMsgList()
        }
        // The page is raised before fetching, so the observer appends the new results.
        smart_refresh.setOnLoadMoreListener {
            mViewModel.mPage = mViewModel.mPage + 1
            mViewModel.getMsgList()
        }
        // The title is applied on the main dispatcher because views can only be touched on the
        // main thread.
        lifecycleScope.launch (Dispatchers.IO){
            var title: String = "哈哈哈"
            launch(Dispatchers.Main) {
                actionbar.setTitleTxt(title)
            }
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_od
    }

    override fun initObserve() {

        Intent("")
        // A non-empty page 1 replaces the list and later pages append. An empty result turns off
        // load-more, and on page 1 it also shows the empty view.
        mViewModel.mList.observe(this, { list ->
            if (list.size > 0) { //判断是不是第一页，如果不是第一页，追加数据
                if (mViewModel.mPage == 1) {
                    mList.clear()
                }
                mList.addAll(list)
                smart_refresh.setEnableLoadMore(true)
            } else { //没有分页数据时，第一页显示空布局
                when (mViewModel.mPage == 1) {
                    true -> {
                        none.show()
                    }
                    else -> none.hide()
                }
                smart_refresh.setEnableLoadMore(false)
            }
            // With 23 items held and a last page of 3, the footer shows. With 4 items held it
            // never shows, whatever the page size is.
            mShowNoMore = mList.size > 5 && list.size < 5

            // This check runs last, so it decides the empty view from the total count. An empty
            // later page with items already held keeps the view hidden.
            if (mList.size == 0) {
                none.show()
            } else {
                none.hide()
            }
            // Both the refresh and load-more indicators are stopped, because either one may have
            // started this fetch.
            recyclerview.adapter!!.notifyDataSetChanged()
            smart_refresh.finishRefresh()
            smart_refresh.finishLoadMore()
        })
        mViewModel.mResultStr.observe(this, { str ->
            ToastUtils.showCustomToast(this, str)
            // The toast shows for every result. The row is removed only while a delete is pending,
            // and that happens for any message that arrives then.
            when (mDelPosition != -1) {
                true -> {
                    mList.removeAt(mDelPosition)
                    recyclerview.adapter!!.notifyItemRemoved(mDelPosition)
                    mDelPosition = -1
                }
                else -> {}
            }
        })
        mViewModel.detail.observe(this) {
            Log.e("OdActivity","成功" +it)
        }
        mViewModel.detail.state.observe(this) {
        }

        //监听错误状态回调
        mViewModel.mList.state.observe(this) {
            // Error states show the view model's message. Both indicators are stopped so the list
            // does not stay in a loading state.
            if (it == StateLiveData.State.Error) {
                ToastUtils.showCustomToast(this, mViewModel.mList.errMsg)
            }
            smart_refresh.finishRefresh()
            smart_refresh.finishLoadMore()
        }
    }


}
