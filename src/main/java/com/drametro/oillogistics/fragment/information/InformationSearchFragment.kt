/*
 * Shows information search results in a paged list with pull-to-refresh, and runs the search again
 * when a SearchAttentionEvent arrives on the event bus. Refresh and load-more gestures go to the
 * view model. Its results come back through the observer set up in initObserve, which merges them
 * into mList, the same list the adapter draws from.
 */
package com.drametro.oillogistics.fragment.information

import com.drametro.oillogistics.R
import com.drametro.oillogistics.adapter.InformationAdapter
import com.drametro.oillogistics.base.newbase.base.BaseVMFragment
import com.drametro.oillogistics.bean.information.InformationBean
import com.drametro.oillogistics.databinding.FragmentInformationSearchBinding
import com.drametro.oillogistics.event.SearchAttentionEvent
import com.drametro.oillogistics.vm.information.InformationSearchVM
import com.drametro.oillogistics.widget.easyadapter.vertical
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InformationSearchFragment : BaseVMFragment<FragmentInformationSearchBinding, InformationSearchVM>() {
    companion object {
        @JvmStatic
        fun newInstance(): InformationSearchFragment {
            return InformationSearchFragment()
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_information_search
    }

    // 缓存数据
    var mList: MutableList<InformationBean> = arrayListOf()
    override fun initView() {
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDataBinding.contentView.setOnRefreshListener {
            mViewModel.pullRefresh()
        }
        mDataBinding.contentView.setOnLoadMoreListener {
            mViewModel.loadMore()
        }

        // The adapter holds mList itself, so the observer only changes that list and calls
        // notifyDataSetChanged to update the rows.
        mDataBinding.rvList.vertical().adapter =
            InformationAdapter(this.context!!, mList)
    }

    override fun initData() {
    }

    fun search(searchContent: String) {
        mViewModel.search(searchContent)
    }

    /**
     * Resetting the page before searching makes the next result replace the cached rows instead of
     * being appended to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearch(event: SearchAttentionEvent) {
        mViewModel.resetPage()
        mViewModel.search(event.key)
        mDataBinding.rvList.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initObserve() {
        mViewModel.mList.observe(this, { list ->
            if (mViewModel.mPage == 1) {
                mList.clear()
            }
            mList.addAll(list)
            showEmotyOrContent(mDataBinding.statusView, mList)
            mDataBinding.contentView.finishLoadMore()
            mDataBinding.contentView.finishRefresh()
            mDataBinding.contentView.setNoMoreData(list.isEmpty())
            mDataBinding.rvList.adapter!!.notifyDataSetChanged()
        })
    }
}
