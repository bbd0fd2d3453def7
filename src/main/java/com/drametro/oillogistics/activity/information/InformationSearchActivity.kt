/*
 * Drives the information search screen, where one of three panels is visible at a time: saved
 * history, live keyword suggestions or paged results. Text typed into the search box asks the view
 * model for suggestions, which come back through mSearchKeywordList into rvSearchResult.
 * Submitting by button, keyboard action, history tap or suggestion tap records the term and calls
 * search, which resets paging and refills mList through the mList observer. History is stored as a
 * JSON string list in the "home" store under "information_search_history", newest first and capped
 * at 15. Every panel switch calls goneView before showView, so only one panel shows at a time.
 */
package com.drametro.oillogistics.activity.information

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drametro.oillogistics.R
import com.drametro.oillogistics.adapter.InformationAdapter
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.LocationHistoryBean
import com.drametro.oillogistics.bean.information.InformationBean
import com.drametro.oillogistics.databinding.ActivityInformationSearchBinding
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.openMmkv
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.ext.toJson
import com.drametro.oillogistics.utils.AppTools
import com.drametro.oillogistics.utils.JudgeUtils
import com.drametro.oillogistics.utils.SharedPreUtil
import com.drametro.oillogistics.utils.TextWatcherListener
import com.drametro.oillogistics.vm.information.InformationSearchVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

/**
 * 资讯搜索界面
 */
class InformationSearchActivity : BaseVMActivity<ActivityInformationSearchBinding, InformationSearchVM>() {
    /**
     * Newest-first history. initData replaces it with the stored list before binding the adapter,
     * so later changes must mutate this instance rather than reassign it.
     */
    var mSearchHistory: ArrayList<String> = ArrayList()
    var mSearchResult: ArrayList<String> = ArrayList()
    var mAddress: LocationHistoryBean? = null


    /**
     * Held in a field so it can be detached while the box is filled from code, which keeps setText
     * from triggering a suggestion request.
     */
    var mEtChangedListener: TextWatcherListener? = null


    @SuppressLint("NotifyDataSetChanged")
    override fun initViewAction(savedInstanceState: Bundle?) {
        ViewCompat.setTransitionName(mDataBinding.llSearch, "shareImage")
        mDataBinding.ivBack.setOnClickListener { finish() }
        //搜索
        mDataBinding.tvSearch.setOnClickListener {
            // Trimmed input; a blank term only shows a toast and runs no search.
            val s = mDataBinding.etSearch.text.toString().trim()
            if (s.isEmpty()) {
                show("请输入搜索内容")
                return@setOnClickListener
            }

            AppTools.hideSoftInput(this)
            // Hides every panel, shows results, records the term and then searches.
            goneView()
            showView("content")
            save(s)
            search(s)
        }

        //清除历史记录
        mDataBinding.ivClearHistory.setOnClickListener {
            // Clears the list in place because the history adapter holds this same instance, then
            // persists the empty list and hides all panels.
            DiyDialog.hintTweBtnDialog(mContext, "您确定要清除搜索历史吗") {
                mSearchHistory.clear()
                mDataBinding.rvSearchHistory.adapter!!.notifyDataSetChanged()
                openMmkv("home")
                    .putString("information_search_history", mSearchHistory.toJson())
                goneView()
            }
        }

        // The keyboard search action works like the button but leaves the soft keyboard open;
        // returning false for other actions leaves them to the default handling.
        mDataBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                //搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val s = v.text.toString().trim()
                    if (s.isEmpty()) {
                        show("请输入搜索内容")
                        return true
                    }
                    goneView()
                    showView("content")
                    save(s)
                    search(s)
                    return true
                }
                return false
            }
        })


        mEtChangedListener = object : TextWatcherListener() {
            override fun afterTextChanged(s: Editable) {
                goneView()
                // Blank input shows history only if it has entries and empties the suggestions;
                // any other text shows suggestions and sends the untrimmed text to the view model.
                if (s.toString().trim() == "") {
                    if (mSearchHistory.size > 0) {
                        showView("history")
                    }
                    mSearchResult.clear()
                    mDataBinding.rvSearchResult.adapter!!.notifyDataSetChanged()
                } else {
                    showView("search")
                    mViewModel.searchKeywords(s.toString())
                }
            }
        }
        mDataBinding.etSearch.addTextChangedListener(mEtChangedListener)

        // The adapter shares mList, which the mList observer fills.
        mDataBinding.rvList.vertical().adapter = InformationAdapter(activity, mList)



        //下拉刷新
        mDataBinding.smartRefresh.setOnRefreshListener { mViewModel.pullRefresh() }
        //上拉加载
        mDataBinding.smartRefresh.setOnLoadMoreListener { mViewModel.loadMore() }


        /**
         * 获取已定位过的地址
         */
        fun initAddress() {
            // Copies the saved location into the view model. For a municipality, area_id goes into
            // mCityId and mAreaId is not set; otherwise city and area are set separately.
            mAddress = SharedPreUtil.getInstance().getSelectAddress()
            mAddress?.let {
                mViewModel.mProvId = it.prov_id
                if (JudgeUtils.isMunicipalityCity(it.prov_id)) {
                    mViewModel.mCityId = it.area_id
                } else {
                    mViewModel.mCityId = it.city_id
                    mViewModel.mAreaId = it.area_id
                }
            }
        }
        initAddress()

    }

    override fun initData() {
        goneView()
        //历史点的搜索
        mSearchHistory = Gson().fromJson<ArrayList<String>>(
            openMmkv("home").getString("information_search_history", "[]")!!,
            object : TypeToken<ArrayList<String?>?>() {}.type
        )
        if (mSearchHistory.size > 0) {
            showView("history")
        }

        //历史点的搜索
        mDataBinding.rvSearchHistory.vertical()
            .bindData<String>(mSearchHistory, R.layout.item_search_history1) { holder, s, i ->
                holder.setText(R.id.key, s)
                // Removing an entry calls save with isAdd false, which only drops it and persists
                // the rest.
                val remove: ImageView = holder.getView(R.id.iv_remove) as ImageView
                remove.setOnClickListener { //删除
                    mDataBinding.rvSearchHistory.adapter!!.notifyDataSetChanged()
                    save(s, false)
                    if (mSearchHistory.size == 0) {
                        goneView()
                    }
                }

                // Detaches the watcher while setting the text, then moves the cursor to the end
                // before searching.
                holder.itemView.setOnClickListener {
                    mDataBinding.etSearch.removeTextChangedListener(mEtChangedListener)
                    mDataBinding.etSearch.setText(s)
                    mDataBinding.etSearch.addTextChangedListener(mEtChangedListener)
                    mDataBinding.etSearch.setSelection(mDataBinding.etSearch.text.toString().length)
                    AppTools.hideSoftInput(this)
                    goneView()
                    showView("content")
                    save(s)
                    search(s)
                }
            }

        //搜索结果
        mDataBinding.rvSearchResult.vertical()
            .bindData<String>(mSearchResult, R.layout.item_search_history) { holder, s, i ->
                holder.setText(R.id.key, s)
                // Same flow as a history tap, except search runs before save.
                holder.itemView.setOnClickListener {
                    AppTools.hideSoftInput(this@InformationSearchActivity)
                    goneView()
                    mDataBinding.etSearch.removeTextChangedListener(mEtChangedListener)
                    mDataBinding.etSearch.setText(s)
                    mDataBinding.etSearch.addTextChangedListener(mEtChangedListener)
                    mDataBinding.etSearch.setSelection(mDataBinding.etSearch.text.toString().length)
                    showView("content")
                    search(s)
                    save(s)
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun save(content: String, isAdd: Boolean = true) {
        // Removing first moves a repeated term to the front instead of duplicating it, e.g. [a, b]
        // searched for b becomes [b, a].
        mSearchHistory.remove(content)
        if (isAdd) mSearchHistory.add(0, content)
        mDataBinding.rvSearchHistory.adapter!!.notifyDataSetChanged()
        // One insert per call can push the size to at most 16, so dropping the oldest entry keeps
        // 15.
        if (mSearchHistory.size > 15) {
            mSearchHistory.removeAt(mSearchHistory.size - 1)
        }
        openMmkv("home")
            .putString("information_search_history", mSearchHistory.toJson())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        // Each suggestion result replaces the whole list.
        mViewModel.mSearchKeywordList.observe(this, Observer {
            mSearchResult.clear()
            mSearchResult.addAll(it)
            mDataBinding.rvSearchResult.adapter!!.notifyDataSetChanged()
        })
        // Page 1 replaces old results and later pages append; e.g. after search resets the page,
        // the first response clears what the previous term showed.
        mViewModel.mList.observe(this, Observer {
            /* 重置上拉加载的状态开始*/
            if (mViewModel.mPage == 1) {//第一页数据，重新加载
                mList.clear()
            }
            mList.addAll(it)

            mDataBinding.smartRefresh.finishLoadMore()
            mDataBinding.smartRefresh.finishRefresh()
            // An empty page ends load-more with the no-more-data state.
            if (it.isEmpty()) {//没有数据时，将加载状态改为无更多数据
                mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
            /* 重置上拉加载的状态结束 */
            mDataBinding.rvList.adapter!!.notifyDataSetChanged()
        })
    }

    /**
     * Hides all three panels; callers then show exactly one.
     */
    fun goneView() {
        mDataBinding.clSearchHistory.gone()
        mDataBinding.rvSearchResult.gone()
        mDataBinding.smartRefresh.gone()
    }

    /**
     * Any type other than the three known values leaves every panel hidden.
     */
    fun showView(type: String) {
        when (type) {
            "history" -> mDataBinding.clSearchHistory.show()
            "search" -> mDataBinding.rvSearchResult.show()
            "content" -> mDataBinding.smartRefresh.show()
        }
    }

    /**
     * Scrolls to the top and resets the page before searching, so the observer treats the response
     * as page 1.
     */
    fun search(searchContent: String) {
        mDataBinding.rvList.scrollToPosition(0)
        mViewModel.resetPage()//重置page
        mViewModel.search(searchContent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    var mList: MutableList<InformationBean> = ArrayList()
    private fun notifyData() {
    }

    /**
     * Layout inflated for this screen.
     */
    override fun setLayout(): Int {
        return R.layout.activity_information_search
    }
}
