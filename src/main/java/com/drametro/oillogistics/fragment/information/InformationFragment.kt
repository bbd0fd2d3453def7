/*
 * Shows one information category as a paged list, with an optional hot section above it drawn
 * either as an auto-playing banner or as a pinned list, depending on the category's
 * template_style. The category arrives through the fragment arguments and is handed to the view
 * model, together with province, city and area ids read from the saved address. Every result
 * posted to mInformationRootData refills or appends to mHotList and mList, rebuilds the hot
 * section and refreshes the list adapter. A separate state observer handles errors, and
 * pull-to-refresh only posts an InformationEvent on EventBus.
 */
package com.drametro.oillogistics.fragment.information

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.InformationDetailsActivity
import com.drametro.oillogistics.adapter.InformationAdapter
import com.drametro.oillogistics.base.newbase.base.BaseVMFragment
import com.drametro.oillogistics.bean.LocationHistoryBean
import com.drametro.oillogistics.bean.information.InformationBean
import com.drametro.oillogistics.bean.information.InformationCategory
import com.drametro.oillogistics.databinding.FragmentInformationBinding
import com.drametro.oillogistics.event.InformationEvent
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.JudgeUtils
import com.drametro.oillogistics.utils.SharedPreUtil
import com.drametro.oillogistics.vm.information.InformationListVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import org.greenrobot.eventbus.EventBus

class InformationFragment : BaseVMFragment<FragmentInformationBinding, InformationListVM>() {


    override fun setLayout(): Int {
        return R.layout.fragment_information
    }

    var mInformationCategory: InformationCategory? = null
    var mAddress: LocationHistoryBean? = null
    /**
     * InformationAdapter receives mList itself in initRecyclerView, so this list is mutated in
     * place and the adapter is told through notifyDataSetChanged rather than being handed a new
     * list.
     */
    var mHotList: MutableList<InformationBean>
    var mList: MutableList<InformationBean>

    init {
        mHotList = mutableListOf<InformationBean>()
        mList = mutableListOf<InformationBean>()
    }

    companion object {

        /**
         * Argument key under which newInstance stores the serialized category and onCreate reads
         * it back.
         */
        const val PARAMS_TAG = "tag"

        @JvmStatic
        fun newInstance(category: InformationCategory): InformationFragment {
            val fragment = InformationFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_TAG, category)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mInformationCategory = it.getSerializable(PARAMS_TAG) as InformationCategory
            // Passing the category to the view model scopes its requests to it; initBanner and
            // initTopping also read mInformationCategory with !!.
            mViewModel.mInformationCategory = mInformationCategory!!
        }
    }

    override fun initView() {
        // The loading view stays up until the first result or an error state replaces it.
        mDataBinding.statusView.showLoading()
        mDataBinding.smartRefresh.setOnRefreshListener {
            // The refresh indicator is closed at once and no data is reloaded here; the posted
            // event with an empty string leaves any reload to its subscribers.
            it.finishRefresh(true)
            EventBus.getDefault().post(InformationEvent(""))
        }
        mDataBinding.smartRefresh.setOnLoadMoreListener {
            // Pages fetched by loadMore come back through the same mInformationRootData observer
            // as the first page.
            mViewModel.loadMore()
        }
        initAddress()
        initRecyclerView()
    }


    override fun initData() {
        mViewModel.getDataList()
        mDataBinding.bgBanner.gone()
        mDataBinding.rvTopping.gone()
    }

    override fun initObserve() {
        mViewModel.mInformationRootData.observe(this, { res ->
            if (mViewModel.mPage == 1) {
                mList.clear()
                mHotList.clear()
                mHotList.addAll(res.hot_module_list)
            }
            // Runs for every page, so the banner or pinned list is rebound on each load-more as
            // well.
            initHot()
            mList.addAll(res.web_list)
            if (mHotList.isEmpty() && mList.isEmpty()) {
                mDataBinding.statusView.showEmpty()
            } else {
                mDataBinding.statusView.showContent()
            }
            mDataBinding.smartRefresh.finishRefresh(true)
            mDataBinding.smartRefresh.finishLoadMore(true)
            // An empty web_list page is taken as the end of paging, and the footer stops offering
            // load-more.
            if (res.web_list.isEmpty()) {
                mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
            mDataBinding.recyclerView.visibility = if (mList.isEmpty()) View.GONE else View.VISIBLE
            // The !! relies on initRecyclerView having set the adapter during initView.
            mDataBinding.recyclerView.adapter!!.notifyDataSetChanged()
        })
        mViewModel.mInformationRootData.state.observe(this, {
            if (it == StateLiveData.State.Error) {
                // Both indicators close after a 1000 ms delay before the error view is shown.
                mDataBinding.smartRefresh.finishRefresh(1000)
                mDataBinding.smartRefresh.finishLoadMore(1000)
                mDataBinding.statusView.showError()
            }
        })
    }

    private fun initHot() {
        initBanner()
        initTopping()
    }

    private fun initAddress() {
        mAddress = SharedPreUtil.getInstance().selectAddress
        mAddress?.let {
            mViewModel.mProvId = it.prov_id
            // For a municipality, area_id is stored as the city id and mAreaId is left untouched;
            // otherwise city and area ids are set separately. Without a saved address, none of the
            // ids change.
            if (JudgeUtils.isMunicipalityCity(it.prov_id)) {
                mViewModel.mCityId = it.area_id
            } else {
                mViewModel.mCityId = it.city_id
                mViewModel.mAreaId = it.area_id
            }
        }
    }

    private fun initRecyclerView() {
        mDataBinding.recyclerView.vertical().adapter = InformationAdapter(this.context!!, mList)
    }

    private fun initBanner() {
        // Style "2" uses the banner. With any style other than "1" or "2", both hot views stay
        // hidden from initData.
        if (mInformationCategory!!.template_style == "2") {
            if (mHotList.size > 0) {
                mDataBinding.bgBanner.show()
                val titles = mutableListOf<String?>()
                mHotList.forEach {
                    titles.add(it.title)
                }
                mDataBinding.bgBanner.apply {
                    // Auto-play is only enabled with two or more hot items, cycling every 3000 ms.
                    setAutoPlayAble(mHotList.size > 1)
                    setAutoPlayInterval(3000)
                    setData(R.layout.layout_information_itembanner, mHotList, null)
                    setAdapter { banner, view, o, i ->
                        val item = o as InformationBean
                        view.findViewById<ImageView>(R.id.image).apply {
                            // Without a play_url the first picture is shown, if pic_info has
                            // one.
                            if (item.video_info.play_url.isNullOrEmpty()) {
                                item.pic_info.firstOrNull()?.let { loadImage(it) }
                            } else {
                                loadImage(item.video_info.cover_img)
                            }
                        }
                        view.findViewById<ImageView>(R.id.iv_play).apply {
                            // The play icon follows cover_img alone, so it can appear even when
                            // play_url is empty.
                            if (item.video_info.cover_img.isNullOrEmpty()) {
                                gone()
                            } else {
                                show()
                            }
                        }


                        view.findViewById<TextView>(R.id.tv_banner_title).text = item.title
                        view.setOnClickListener {
                            val bundle = Bundle()
                            // The details screen receives the item id as a string under "inforID";
                            // the pinned list passes the same key.
                            bundle.putString("inforID", item.id.toString() + "")
                            ActivitySkipUtil.skip(
                                activity, InformationDetailsActivity::class.java, bundle
                            )
                        }
                    }
                }
            } else {
                mDataBinding.bgBanner.gone()
            }
        }

    }

    private fun initTopping() {
        if (mInformationCategory!!.template_style == "1") {
            if (mHotList.size > 0) {
                mDataBinding.rvTopping.show()
                mDataBinding.rvTopping.vertical()
                    .bindData(mHotList, R.layout.item_topping_list) { holder, item, _ ->
                        holder.setVisible(
                            R.id.tv_topping, if (item.is_stick == "1") View.VISIBLE else View.GONE
                        )
                        holder.setText(R.id.tv_content, item.title)
                        holder.itemView.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("inforID", "${item.id}")
                            ActivitySkipUtil.skip(
                                activity, InformationDetailsActivity::class.java, bundle
                            )
                        }
                    }
            } else {
                mDataBinding.rvTopping.gone()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
