/*
 * Builds the user profile tab: a header with name, avatar and certification badges, two icon grids
 * of shortcuts, and a header that shrinks as the page scrolls. The header follows the login flag
 * in SharedPreUtil. When logged out it shows placeholders. When logged in it asks the server for
 * the profile and paints it in setPersonInfo. That fetch runs on first setup, on every onResume,
 * whenever the tab is shown again, and on each DialogEvent. Requests are tagged with this fragment
 * and cancelled in onDestroyView, so a late response cannot touch a view that no longer exists.
 * Taps on header views go through onClick; taps on grid items are switched on each FunctionBean's
 * type string.
 */
package com.drametro.oillogistics.fragment.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.activity.MyWebActiity
import com.drametro.oillogistics.activity.cardriver.MyCarDriverListActivity
import com.drametro.oillogistics.activity.gasstation.OilStationActivity
import com.drametro.oillogistics.activity.home.HomeWantBuyActivity
import com.drametro.oillogistics.activity.mine.AddProductActivity
import com.drametro.oillogistics.activity.mine.AddRouteActivity
import com.drametro.oillogistics.activity.mine.CarsTeamCooperationActivity
import com.drametro.oillogistics.activity.mine.InvitationRegisterActivity
import com.drametro.oillogistics.activity.mine.MyEleWaybillListActivity
import com.drametro.oillogistics.activity.mine.MyWantBuyListActivity
import com.drametro.oillogistics.activity.mine.SelfHelpActivity
import com.drametro.oillogistics.activity.mine.ServiceCooperationActivity
import com.drametro.oillogistics.activity.mine.SettingActivity
import com.drametro.oillogistics.activity.mine.address.MyAddressListActivity
import com.drametro.oillogistics.activity.mine.main.MyCarServiceListActivity
import com.drametro.oillogistics.activity.mine.main.MyCarSourceListActivity
import com.drametro.oillogistics.activity.mine.main.MyCollectionListActivity
import com.drametro.oillogistics.activity.mine.main.MyFollowListActivity
import com.drametro.oillogistics.activity.mine.main.MyGoodsSourceListActivity
import com.drametro.oillogistics.activity.mine.main.MyHistoryListActivity
import com.drametro.oillogistics.activity.mine.main.MyTradeProductListActivity
import com.drametro.oillogistics.activity.mine.withdrawal.MyFinancialCenterActivity
import com.drametro.oillogistics.activity.msg.MsgActivity
import com.drametro.oillogistics.activity.personal.ViewPersonalInfoActivity
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity
import com.drametro.oillogistics.base.BaseApplication
import com.drametro.oillogistics.bean.FunctionBean
import com.drametro.oillogistics.bean.UserInfoBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.RoundImageView
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.event.DialogEvent
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import com.drametro.oillogistics.other.map.GoodsTruckMapActivity
import com.drametro.oillogistics.other.map.NaviMapActivity
import com.drametro.oillogistics.other.map.TruckMapShowActivity
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.AuthUtils
import com.drametro.oillogistics.utils.CallPermission
import com.drametro.oillogistics.utils.DensityUtils
import com.drametro.oillogistics.utils.GlideLoad
import com.drametro.oillogistics.utils.JudgeStatusUtils
import com.drametro.oillogistics.utils.MyToast
import com.drametro.oillogistics.utils.SharedPreUtil
import com.drametro.oillogistics.utils.StringUtils
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : Fragment() {
    /**
     * Backing list for the common-functions grid, filled by initFunctions; the order of the add
     * calls is the order of the cells.
     */
    private val mFunctionList: MutableList<FunctionBean> = ArrayList()
    /**
     * Backing list for the other-services grid, filled by initOtherService in the same way.
     */
    private val mOtherServiceList: MutableList<FunctionBean> = ArrayList()

    /**
     * Assigned only when a profile fetch returns non-null data, so it stays uninitialized for a
     * logged-out user or until the first successful response; onClick checks isInitialized before
     * reading it.
     */
    lateinit var myuserinfo: UserInfoBean
    /**
     * Copied from the latest profile at the start of the type branch in setPersonInfo; 1 and 2 get
     * their own header layouts and any other value shows only the name.
     */
    private var userType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_mine_main, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // EventBus throws if the same subscriber registers twice. onActivityCreated can run again
        // on this instance when its view is rebuilt, while the only unregister is in onDestroy, so
        // the guard prevents a second register.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        initView()
    }

    private fun initView() {
        // Logged out: show the login/register prompt in the name slot and hide the real-name and
        // badge rows, which setPersonInfo turns back on. Logged in: the header stays as inflated
        // until the asynchronous fetch returns.
        if (!SharedPreUtil.getInstance().loginStatus) {
            requireView().findViewById<TextView>(R.id.tv_name).text = "登录/注册"
            requireView().findViewById<LinearLayout>(R.id.ll_smrz) .visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_flag) .visibility = View.GONE
        } else {
            getUserInfo()
        }

        // The click listeners and both grids are set up whatever the login state; each tap checks
        // login on its own.
        initClickListener()

        initFunctions()

        initOtherService()

        setScrollImage()
        (activity as MainActivity).getMsgNum()
    }

    override fun onDestroyView() {
        // Cancels every OkGo request tagged with this fragment, so getUserInfo's callback cannot
        // run requireView after the view is gone, which would throw IllegalStateException.
        OkGo.getInstance().cancelTag(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler may lead to setPersonInfo, which writes
     * views; every DialogEvent triggers a profile refresh while logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshInfoEvent(event: DialogEvent) {
        if (SharedPreUtil.getInstance().loginStatus) getUserInfo()
    }

    override fun onResume() {
        super.onResume()

        // On the first display both initView and this method run, so two profile requests are
        // sent; each successful one repaints the header.
        if (SharedPreUtil.getInstance().loginStatus) getUserInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Showing a fragment again with a hide/show transaction does not call onResume, so the
        // profile is refreshed here when the tab becomes visible.
        if (!hidden && SharedPreUtil.getInstance().loginStatus) getUserInfo()
    }


    private fun getUserInfo() {
        // The token is sent as a form parameter. Decoding is done by DialogEncryptionCallback from
        // the UserInfoBean class given to it, and only onSuccess is overridden here.
        OkGo.post<BaseResponse<UserInfoBean>>("https://www.app.example/api/user/user_info").tag(this)
                .params("token", SharedPreUtil.getInstance().token)
                .execute(object : DialogEncryptionCallback<BaseResponse<UserInfoBean>>(activity, UserInfoBean::class.java) {
                    override fun onSuccess(response: Response<BaseResponse<UserInfoBean>>) {
                        // A response without data is treated as an expired session: the stored
                        // profile is replaced with an empty UserInfoBean and the login flag is
                        // cleared. After that, onResume, onHiddenChanged and the event handler
                        // stop fetching.
                        if (response.body().data != null) {
                            myuserinfo = response.body().data
                            SharedPreUtil.getInstance().saveUserInfo(myuserinfo)

                            // The bean is saved before it is painted, so other screens that read
                            // SharedPreUtil see the same data the header shows.
                            setPersonInfo(myuserinfo)
                        } else {
                            SharedPreUtil.getInstance().saveUserInfo(UserInfoBean())
                            SharedPreUtil.getInstance().loginStatus = false
                        }
                    }
                })
    }

    /**
     * 0 未认证
     * 1 审核中
     * 2 审核通过
     * 3 审核未通过
     *
     * 公司：
     * １　已认证
     * ３　审核未通过
     * ４　审核中
     * ５　禁用
     */
    fun setPersonInfo(myuserinfo: UserInfoBean) {
        // Both rows are hidden for logged-out users in initView, so they are turned back on at the
        // start of each render.
        requireView().findViewById<LinearLayout>(R.id.ll_smrz) .visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_flag) .visibility = View.VISIBLE

        // All four badge rows are hidden first and each one is shown again only by its own
        // approved status below. A badge left from an earlier render therefore disappears when its
        // status changes.
        requireView().findViewById<LinearLayout>(R.id.ll_flag_qy) .visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_flag_cys) .visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_flag_mys) .visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_flag_sqs) .visibility = View.GONE

        userType = myuserinfo.userType
        // Type 1 takes its label from personalState (0 to 3); type 2 takes it from companyState,
        // whose codes (1, 3, 4, 5) mean different things, as the doc comment lists. In both,
        // tv_rz_qy is enabled only in the approved state.
        if (userType == 1) {
            // The tv_cate label is hidden once any role is approved. For example, carrier_status 4
            // alone hides it, while carrier 1, trader 3 and licensor 0 leave it showing.
            if (myuserinfo.carrier_status == 2 || myuserinfo.carrier_status == 4 ||
                    myuserinfo.traders_status == 2 || myuserinfo.licensor_status == 2) {
                requireView().findViewById<TextView>(R.id.tv_cate).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_cate).visibility = View.VISIBLE
            }

            // An individual with no real name sees a to-be-completed label instead of a blank
            // name.
            if (StringUtils.isNullOrEmpty(myuserinfo.relname)) {
                requireView().findViewById<TextView>(R.id.tv_name).text = "待完善"
            } else {
                requireView().findViewById<TextView>(R.id.tv_name).text = myuserinfo.relname
            }
            if (myuserinfo.personalState == 0) {
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "未认证"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = false
            } else if (myuserinfo.personalState == 1) {
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "审核中"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = false
            } else if (myuserinfo.personalState == 2) {
                // An approved individual uses the same ll_flag_qy badge that an approved company
                // uses further down.
                requireView().findViewById<LinearLayout>(R.id.ll_flag_qy) .visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "已认证"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = true
            } else if (myuserinfo.personalState == 3) {
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "审核未通过"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = false
            }
        } else if (userType == 2) {
            requireView().findViewById<TextView>(R.id.tv_name).text = myuserinfo.relname
            if (myuserinfo.companyState == 1) {
                requireView().findViewById<LinearLayout>(R.id.ll_flag_qy) .visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "已认证"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = true
            } else if (myuserinfo.companyState == 3) {
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "审核未通过"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = false
            } else if (myuserinfo.companyState == 4) {
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "审核中"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = false
            } else if (myuserinfo.companyState == 5) {
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = "禁用"
                requireView().findViewById<TextView>(R.id.tv_rz_qy).isEnabled = false
            } else {
                requireView().findViewById<TextView>(R.id.tv_rz_qy).text = ""
            }
        } else {
            // For user types other than 1 and 2 the enterprise label is not touched; only the name
            // is set.
            requireView().findViewById<TextView>(R.id.tv_name).text = myuserinfo.relname
        }

        // The carrier, trader and licensor blocks share one scheme: 1 under review, 2 approved, 3
        // rejected, anything else not certified. Only approval enables the label and shows the
        // matching badge.
        if (myuserinfo.carrier_status == 1) {
            requireView().findViewById<TextView>(R.id.tv_rz_cys).text = "审核中"
            requireView().findViewById<TextView>(R.id.tv_rz_cys).isEnabled = false
        } else if (myuserinfo.carrier_status == 2 || myuserinfo.carrier_status == 4) {
            if (myuserinfo.carrier_status == 2) {
                requireView().findViewById<TextView>(R.id.tv_rz_cys).text = "已认证"
            } else {
                requireView().findViewById<TextView>(R.id.tv_rz_cys).text = "待升级"
            }
            requireView().findViewById<TextView>(R.id.tv_rz_cys).isEnabled = true
            requireView().findViewById<LinearLayout>(R.id.ll_flag_cys) .visibility = View.VISIBLE
            // The badge text chooses between senior carrier and plain carrier; is_senior_carrier
            // values other than 1 give the plain label.
            if (myuserinfo.is_senior_carrier == 1) {
                requireView().findViewById<TextView>(R.id.tv_flag_cys).text = "高级承运商"
            } else {
                requireView().findViewById<TextView>(R.id.tv_flag_cys).text = "承运商"
            }
        } else if (myuserinfo.carrier_status == 3) {
            requireView().findViewById<TextView>(R.id.tv_rz_cys).text = "审核未通过"
            requireView().findViewById<TextView>(R.id.tv_rz_cys).isEnabled = false
        } else {
            requireView().findViewById<TextView>(R.id.tv_rz_cys).text = "未认证"
            requireView().findViewById<TextView>(R.id.tv_rz_cys).isEnabled = false
        }

        // Same scheme as the carrier block, with no status 4 case, so a trader status of 4 falls
        // to not certified.
        if (myuserinfo.traders_status == 1) {
            requireView().findViewById<TextView>(R.id.tv_rz_mys).text = "审核中"
            requireView().findViewById<TextView>(R.id.tv_rz_mys).isEnabled = false
        } else if (myuserinfo.traders_status == 2) {
            requireView().findViewById<TextView>(R.id.tv_rz_mys).text = "已认证"
            requireView().findViewById<TextView>(R.id.tv_rz_mys).isEnabled = true
            requireView().findViewById<LinearLayout>(R.id.ll_flag_mys) .visibility = View.VISIBLE
        } else if (myuserinfo.traders_status == 3) {
            requireView().findViewById<TextView>(R.id.tv_rz_mys).text = "审核未通过"
            requireView().findViewById<TextView>(R.id.tv_rz_mys).isEnabled = false
        } else {
            requireView().findViewById<TextView>(R.id.tv_rz_mys).text = "未认证"
            requireView().findViewById<TextView>(R.id.tv_rz_mys).isEnabled = false
        }

        // Same scheme again for the licensor role and its badge row.
        if (myuserinfo.licensor_status == 1) {
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).text = "审核中"
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).isEnabled = false
        } else if (myuserinfo.licensor_status == 2) {
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).text = "已认证"
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).isEnabled = true
            requireView().findViewById<LinearLayout>(R.id.ll_flag_sqs) .visibility = View.VISIBLE
        } else if (myuserinfo.licensor_status == 3) {
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).text = "审核未通过"
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).isEnabled = false
        } else {
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).text = "未认证"
            requireView().findViewById<TextView>(R.id.tv_rz_sqs).isEnabled = false
        }

        // Only status 1 counts as verified and hides the arrow icon. onClick opens real-name
        // verification only for status 0, so a value such as 2 shows the unverified text while the
        // row does nothing when tapped.
        if (myuserinfo.authentication_status == 1) {
            requireView().findViewById<TextView>(R.id.tv_smrz).text = "已实名"
            requireView().findViewById<ImageView>(R.id.iv_smrz).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_smrz).text = "待实名"
            requireView().findViewById<ImageView>(R.id.iv_smrz).visibility = View.VISIBLE
        }

        // face is appended to a fixed image host prefix; head_default is the placeholder GlideLoad
        // receives for the avatar view.
        GlideLoad.loadImg(activity, "http://img.app.example/" + myuserinfo.face, requireView().findViewById<RoundImageView>(R.id.iv_head2), R.mipmap.head_default)
    }

    /**
     * Shared handler for the views registered in initClickListener. Each branch runs its own gate
     * from JudgeStatusUtils and returns without navigating if the gate fails, so one Bundle serves
     * every branch that needs one.
     */
    fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            R.id.iv_head2, R.id.tv_name, R.id.ll_flag -> {
                // The avatar, the name and the badge row all open the same personal info screen.
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) return
                ActivitySkipUtil.skip(activity, ViewPersonalInfoActivity::class.java)
            }
            R.id.iv_setting -> {
                if (!JudgeStatusUtils.isLogin(activity)) return
                ActivitySkipUtil.skip(activity, SettingActivity::class.java)
            }
            R.id.iv_msg -> {
                if (!JudgeStatusUtils.isLogin(activity)) return
                ActivitySkipUtil.skip(activity, MsgActivity::class.java)
            }
            R.id.ll_fs -> {
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) return
                // Followers and following open the same list screen, told apart only by fromFlag:
                // 1 here, 0 for ll_gz.
                bundle.putInt("fromFlag", 1)
                ActivitySkipUtil.skip(activity, MyFollowListActivity::class.java, bundle)
            }
            R.id.ll_gz -> {
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) return
                bundle.putInt("fromFlag", 0)
                ActivitySkipUtil.skip(activity, MyFollowListActivity::class.java, bundle)
            }
            R.id.ll_sc -> {
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) return
                ActivitySkipUtil.skip(activity, MyCollectionListActivity::class.java)
            }
            R.id.ll_lsjl -> {
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) return
                ActivitySkipUtil.skip(activity, MyHistoryListActivity::class.java)
            }
            R.id.ll_smrz -> {
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) return
                // Reads the lateinit myuserinfo. If no fetch has succeeded yet, the click does
                // nothing.
                if (::myuserinfo.isInitialized && myuserinfo.authentication_status == 0) {
                    ActivitySkipUtil.skip(activity, RealNameAuthHomeActivity::class.java)
                }
            }
            // The four role rows pass straight to AuthUtils with no login check in this class.
            R.id.ll_qy -> AuthUtils.user_company_auth(requireActivity())
            R.id.ll_cys -> AuthUtils.user_carrier_auth(requireActivity())
            R.id.ll_mys -> AuthUtils.user_trader_auth(requireActivity())
            R.id.ll_sqs -> AuthUtils.user_licensor_auth(requireActivity())
            else -> {
            }
        }
    }

    /**
     * Only the badge's visibility changes. Any count above zero shows it; zero or a negative count
     * hides it. The number is not written into the view here.
     */
    fun setMsg(msgNum: Int) {
        if (msgNum > 0) {
            if (requireView().findViewById<TextView>(R.id.tv_msg_num) != null) {
                requireView().findViewById<TextView>(R.id.tv_msg_num).visibility = View.VISIBLE
            }
        } else {
            if (requireView().findViewById<TextView>(R.id.tv_msg_num) != null) {
                requireView().findViewById<TextView>(R.id.tv_msg_num).visibility = View.GONE
            }
        }
    }

    /**
     * Each of the fourteen views listed is sent to onClick, so adding a header view to the layout
     * also means adding it here and giving it a case in onClick.
     */
    private fun initClickListener() {
        val viewList = arrayListOf<View>(
                requireView().findViewById<LinearLayout>(R.id.ll_smrz),
                requireView().findViewById<LinearLayout>(R.id.ll_flag),
                requireView().findViewById<RoundImageView>(R.id.iv_head2),
                requireView().findViewById<TextView>(R.id.tv_name),
                requireView().findViewById<LinearLayout>(R.id.ll_sc),
                requireView().findViewById<LinearLayout>(R.id.ll_gz),
                requireView().findViewById<LinearLayout>(R.id.ll_lsjl),
                requireView().findViewById<LinearLayout>(R.id.ll_fs),
                requireView().findViewById<LinearLayout>(R.id.ll_cys),
                requireView().findViewById<LinearLayout>(R.id.ll_mys),
                requireView().findViewById<LinearLayout>(R.id.ll_qy),
                requireView().findViewById<LinearLayout>(R.id.ll_sqs),
                requireView().findViewById<ImageView>(R.id.iv_setting),
                requireView().findViewById<ImageView>(R.id.iv_msg))
        for (view in viewList) {
            // The lambda forwards the tapped view, and onClick tells the views apart by their id.
            view.setOnClickListener { v -> onClick(v) }
        }
    }

    /**
     * 初始化常用功能
     */
    private fun initFunctions() {
        // Each FunctionBean is a title, an icon resource, a type key that the click switch below
        // matches on, and a boolean flag. Reordering the calls reorders the grid.
        mFunctionList.apply {
            add(FunctionBean("财务中心", R.mipmap.icon_cwzx, "cwzx", true))
            add(FunctionBean("车辆司机", R.mipmap.icon_wdcl, "wdcl", true))
            add(FunctionBean("车队合作", R.mipmap.icon_cdhz, "cdhz", true))
            add(FunctionBean("我的货源", R.mipmap.icon_wdhy1, "wdhy", true))
            add(FunctionBean("我的车源", R.mipmap.icon_wdcy, "wdcy", true))
            add(FunctionBean("常跑路线", R.mipmap.icon_cplx, "cplx", true))
            add(FunctionBean("求购列表", R.mipmap.icon_qglb, "qglb", false))
            add(FunctionBean("我的求购", R.mipmap.icon_wdqg, "wdqg", false))
            add(FunctionBean("我的产品", R.mipmap.icon_wdcp, "wdcp", true))
            add(FunctionBean("收货地址", R.mipmap.icon_shdz, "shdz", true))
            add(FunctionBean("常购产品", R.mipmap.icon_cgcp, "cgcp", true))
            add(FunctionBean("我的服务", R.mipmap.icon_wdfw, "wdfw", true))
        }

        // The item layout is shared with the other-services grid. The binder sets the icon and
        // title, then attaches a click listener built for that item's type.
        requireView().findViewById<RecyclerView>(R.id.rv_common_functions).vertical(4).bindData(mFunctionList, R.layout.item_mine_function) { holder, functionBean, _ ->
            holder.getView<ImageView>(R.id.iv_item_mine_function_icon).loadImage(functionBean.iconResource)
            holder.setText(R.id.tv_item_mine_function_title, functionBean.title)

            holder.itemView.setOnClickListener {
                // A type with no matching branch does nothing when tapped.
                when (functionBean.type) {
                    "jyz" -> ActivitySkipUtil.skip(activity, OilStationActivity::class.java)
                    "wdcp" -> {
                        // The return@setOnClickListener exits only the tap lambda when the gate
                        // fails, so the grid stays usable.
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, MyTradeProductListActivity::class.java)
                    }
                    "cgcp" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, AddProductActivity::class.java)
                    }
                    "wdqg" -> {
                        if (!JudgeStatusUtils.isLogin(activity)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, MyWantBuyListActivity::class.java)
                    }
                    "qglb" -> ActivitySkipUtil.skip(activity, HomeWantBuyActivity::class.java)
                    "cplx" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, AddRouteActivity::class.java)
                    }
                    "wdcy" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        // flag 0 is passed to the car source list; fromFlag 0 and 1 in the driver
                        // branches below choose between two views of MyCarDriverListActivity.
                        val optionsBundle = Bundle()
                        optionsBundle.putInt("flag", 0)
                        ActivitySkipUtil.skip(activity, MyCarSourceListActivity::class.java, optionsBundle)
                    }
                    "wdfw" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, MyCarServiceListActivity::class.java)
                    }
                    "wdhy" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, MyGoodsSourceListActivity::class.java)
                    }
                    "wdcl" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                        val bundle = Bundle()
                        bundle.putInt("fromFlag", 0)
                        ActivitySkipUtil.skip(activity, MyCarDriverListActivity::class.java, bundle)
                    }
                    "wdsj" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                        val bundle = Bundle()
                        bundle.putInt("fromFlag", 1)
                        ActivitySkipUtil.skip(activity, MyCarDriverListActivity::class.java, bundle)
                    }
                    "shdz" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, MyAddressListActivity::class.java)
                    }
                    "cdhz" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, CarsTeamCooperationActivity::class.java) // 车队合作
                    }
                    "cwzx" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, MyFinancialCenterActivity::class.java)
                    }
                    "navi" -> {
                        NaviMapActivity.start(requireActivity())
                    }
                    "truck_show" -> {
                        TruckMapShowActivity.start(requireActivity())
                    }
                    "hcxl" -> ActivitySkipUtil.skip(activity, GoodsTruckMapActivity::class.java)
                }
            }
        }
    }

    /**
     * 初始化其他服务
     */
    private fun initOtherService() {
        // Built the same way as the common-functions list; the type strings here are the keys the
        // second click switch matches on.
        mOtherServiceList.add(FunctionBean("业务合作", R.mipmap.icon_ywhz, "ywhz", true))
        mOtherServiceList.add(FunctionBean("邀请注册", R.mipmap.icon_invitation_register, "yqzc", true))
        mOtherServiceList.add(FunctionBean("电子运单", R.mipmap.icon_dzyd1, "dzyd", true))
        mOtherServiceList.add(FunctionBean("联系客服", R.mipmap.icon_lxkf, "lxkf", true))
        mOtherServiceList.add(FunctionBean("使用帮助", R.mipmap.icon_sybz, "sybz", true))
        mOtherServiceList.add(FunctionBean("关于我们", R.mipmap.icon_gywm, "gywm", true))
        mOtherServiceList.add(FunctionBean("分享APP", R.mipmap.icon_fx, "fxapp", true))

        // Same binding as the common-functions grid, but with its own set of type keys and
        // handlers.
        requireView().findViewById<RecyclerView>(R.id.rv_other_service).vertical(4).bindData(mOtherServiceList, R.layout.item_mine_function) { holder, functionBean, _ ->
            holder.getView<ImageView>(R.id.iv_item_mine_function_icon).loadImage(functionBean.iconResource)
            holder.setText(R.id.tv_item_mine_function_title, functionBean.title)

            holder.itemView.setOnClickListener {
                when (functionBean.type) {
                    "ywhz" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, ServiceCooperationActivity::class.java)
                    }
                    "sybz" -> {
                        // The help, about and customer-service taps first record a Umeng event and
                        // a numbered point through BaseApplication, then act; none of these three
                        // needs a login.
                        MobclickAgent.onEvent(activity, "user_help")
                        BaseApplication.getInstance().point(activity, 73)
                        ActivitySkipUtil.skip(activity, SelfHelpActivity::class.java)
                    }
                    "gywm" -> {
                        MobclickAgent.onEvent(activity, "about_app")
                        BaseApplication.getInstance().point(activity, 74)
                        val bundle = Bundle()
                        // The about page is a web page; MyWebActiity reads it from the url extra.
                        bundle.putString("url", "https://www.app.example/api/about/about")
                        ActivitySkipUtil.skip(activity, MyWebActiity::class.java, bundle)
                    }
                    "lxkf" -> {
                        MobclickAgent.onEvent(activity, "contact_user_service")
                        BaseApplication.getInstance().point(activity, 72)
                        // Dialing is left to CallPermission, which also handles the call
                        // permission.
                        CallPermission.callCustomerservicePhone(activity)
                    }
                    "yqzc" -> {
                        if (!JudgeStatusUtils.isLogin(activity)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, InvitationRegisterActivity::class.java)
                    }
                    "dzyd" -> {
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                        ActivitySkipUtil.skip(activity, MyEleWaybillListActivity::class.java)
                    }
                    "fxapp" -> {
                        // The share link is an app store listing for this package, passed to the
                        // share dialog with title and text from string resources.
                        val path = "https://android.myapp.com/myapp/detail.htm?apkName=com.drametro.oillogistics&ADTAG=mobile"
                        // All three share targets show the same success toast.
                        DiyDialog.shareAppDialog(activity, path, "", getString(R.string.shareapptitle), getString(R.string.shareapp), object : DiyDialog.ShareListener {
                            override fun friend() {
                                MyToast.show(activity, "分享成功")
                            }

                            override fun circle() {
                                MyToast.show(activity, "分享成功")
                            }

                            override fun qq() {
                                MyToast.show(activity, "分享成功")
                            }
                        })
                    }
                }
            }
        }
    }


    /**
     * Cross-fades the title image in and shrinks the two stacked head images while moving them up
     * as the page scrolls. Everything is recomputed from scrollY on each callback, so no scroll
     * state is kept between calls.
     */
    private fun setScrollImage() {
        // View.OnScrollChangeListener exists only from API 23, so older devices keep the header
        // fixed at its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                var alpha = scrollY.toFloat() / DensityUtils.dp2px(activity, 70f)
                if (alpha > 1f) {
                    alpha = 1f
                }
                requireView().findViewById<ImageView>(R.id.iv_title).alpha = alpha

                // The head size moves linearly from 70dp at alpha 0 to 25dp at alpha 1. At density
                // 3 and alpha 0.5: 210 - 0.5 * (210 - 75) = 142.5, so 142px after toInt.
                val parpm = DensityUtils.dp2px(activity, 70f) - DensityUtils.dp2px(activity, 25f)
                val param = DensityUtils.dp2px(activity, 70f) - alpha * parpm.toFloat()

                // Both heads get the same size and margins so they stay stacked; the casts require
                // their parent to be a ConstraintLayout.
                val layoutParams1 = requireView().findViewById<ImageView>(R.id.iv_head1).layoutParams as ConstraintLayout.LayoutParams
                val layoutParams2 = requireView().findViewById<RoundImageView>(R.id.iv_head2).layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.width = param.toInt()
                layoutParams1.height = param.toInt()
                layoutParams2.width = param.toInt()
                layoutParams2.height = param.toInt()
                // The top margin moves from 80dp down to 40dp on the same progress; at density 3
                // and alpha 0.5, 240 - (240 - 120) * 0.5 = 180px. The left margin stays at 15dp.
                val margPram = DensityUtils.dp2px(activity, 80f) - (DensityUtils.dp2px(activity, 80f) - DensityUtils.dp2px(activity, 40f)) * alpha
                val layoutParams3 = DensityUtils.dp2px(activity, 80f) - (DensityUtils.dp2px(activity, 80f) - DensityUtils.dp2px(activity, 40f)) * alpha
                layoutParams1.setMargins(DensityUtils.dp2px(activity, 15f), margPram.toInt(), 0, 0)
                layoutParams2.setMargins(DensityUtils.dp2px(activity, 15f), layoutParams3.toInt(), 0, 0)
                val head2 = requireView().findViewById<RoundImageView>(R.id.iv_head2)
                // Assigning layoutParams back to the views requests a new layout, so the new size
                // and margins appear on the next frame.
                head2.layoutParams = layoutParams2
                val head1 = requireView().findViewById<ImageView>(R.id.iv_head1)
                head1.layoutParams = layoutParams1
            })

        }
    }
}
