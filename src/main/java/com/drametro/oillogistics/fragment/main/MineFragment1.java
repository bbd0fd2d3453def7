/*
 * Shows the signed-in user's profile page, with the name, avatar, real-name badge and the review
 * state of each role (personal or company, carrier, trader, licensor), and sends taps to the
 * matching role pages. A logged-in user triggers getUserInfo when the view is set up, resumed or
 * unhidden, and when a DialogEvent arrives. Its success callback stores the user in SharedPreUtil
 * and in myuserinfo, then redraws through setPersonInfo. The click handler reads myuserinfo and
 * userType from the last successful fetch, so before one completes they are still null and 0. A
 * scroll listener shrinks and lifts the two avatar views and fades in the title image, and
 * requests are tagged with the fragment so onDestroyView can cancel them before releasing the
 * bindings.
 */
package com.drametro.oillogistics.fragment.main;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.gasstation.OilStationActivity;
import com.drametro.oillogistics.activity.mine.SettingActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthCompanyRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthTradeRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateCarrierActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorSuccessActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateTradeActivity;
import com.drametro.oillogistics.activity.mine.auth.EditCompanyInfoActivity;
import com.drametro.oillogistics.activity.mine.auth.ViewCompanyInfoActivity;
import com.drametro.oillogistics.activity.mine.main.MyCollectionListActivity;
import com.drametro.oillogistics.activity.mine.main.MyFollowListActivity;
import com.drametro.oillogistics.activity.mine.main.MyHistoryListActivity;
import com.drametro.oillogistics.activity.msg.MsgActivity;
import com.drametro.oillogistics.activity.personal.ViewPersonalInfoActivity;
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity;
import com.drametro.oillogistics.bean.FunctionBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.event.DialogEvent;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment1 extends Fragment {

    /**
     * Holds the role badges; initView hides it while logged out, setPersonInfo shows it again, and
     * tapping it opens the personal info page.
     */
    @BindView(R.id.ll_flag)
    LinearLayout llFlag;
    /**
     * Each of the four role rows is hidden at the start of setPersonInfo and shown only when that
     * role is verified.
     */
    @BindView(R.id.ll_flag_qy)
    LinearLayout llFlagQy;
    @BindView(R.id.ll_flag_cys)
    LinearLayout llFlagCys;
    @BindView(R.id.ll_flag_mys)
    LinearLayout llFlagMys;
    @BindView(R.id.ll_flag_sqs)
    LinearLayout llFlagSqs;
    @BindView(R.id.rv_common_functions)
    RecyclerView rv_common_functions;
    @BindView(R.id.cys_rz)
    TextView cysRz;
    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.iv_head2)
    RoundImageView ivHead2;
    @BindView(R.id.iv_smrz)
    ImageView ivSmrz;
    @BindView(R.id.ll_smrz)
    LinearLayout llSmrz;
    @BindView(R.id.tv_smrz)
    TextView tvSmrz;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.mys_rz)
    TextView mysRz;
    @BindView(R.id.qy_rz)
    TextView qyRz;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.sqs_rz)
    TextView sqsRz;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_flag_cys)
    TextView tvFlagCys;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Receives the entries from initFunctions, which appends to it each time initView runs.
     */
    private List<FunctionBean> mFunctionList = new ArrayList<>();

    /**
     * The last user whose fetch returned non-null data; it stays null until then, so every click
     * branch checks it before reading a status.
     */
    private UserInfoBean myuserinfo;
    /**
     * Copied from the fetched user. The values 1 and 2 select the personal and company branches in
     * setPersonInfo and in the company-auth click; any other value, including the initial 0, skips
     * both.
     */
    private int userType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.frag_mine_main, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lasts until onDestroy, but this method can run again for the same instance
        // when its view is rebuilt, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        // Logged out shows only the login/register prompt, hides the badges and makes no request;
        // the function list, scroll effect and message count are set up in both cases.
        if (!SharedPreUtil.getInstance().getLoginStatus()) {
            tvName.setText("登录/注册");
            llSmrz.setVisibility(View.GONE);
            llFlag.setVisibility(View.GONE);
        } else {
            getUserInfo();
        }
        initFunctions();
        setScrollImage();

        //获取未读消息数
        ((MainActivity) getActivity()).getMsgNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the subscription for the
        // fragment's whole life, which is why registration above is guarded.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新基本信息结果
     *
     * @param event 返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshInfoEvent(DialogEvent event) {
        // Any DialogEvent refreshes the profile, whatever it carries, but only while logged in.
        if (SharedPreUtil.getInstance().getLoginStatus()) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display both initView and this method request the profile, so two requests can
        // be in flight.
        if (SharedPreUtil.getInstance().getLoginStatus()) {
            getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when the fragment is shown or hidden in place, which does not pass through
        // onResume, so returning to this tab refreshes the profile here.
        if (!hidden && SharedPreUtil.getInstance().getLoginStatus()) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        String url = "https://www.logistics-app.example/api/user/user_info";
        // The tag ties the request to this fragment for cancelTag in onDestroyView; the stored
        // token is sent as a form parameter.
        PostRequest<BaseResponse<UserInfoBean>> request = OkGo.<BaseResponse<UserInfoBean>>post(url)
                .tag(this)
                .params("token", SharedPreUtil.getInstance().getToken());
        request.execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(getActivity(), UserInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                // With data, the user is kept, persisted and drawn. Without data, an empty user is
                // stored and the login flag cleared, so later lifecycle triggers skip the fetch,
                // but the views already on screen are left unchanged.
                if (response.body().data != null) {
                    myuserinfo = response.body().data;
                    SharedPreUtil.getInstance().saveUserInfo(myuserinfo);
                    setPersonInfo(myuserinfo);
                } else {
                    SharedPreUtil.getInstance().saveUserInfo(new UserInfoBean());
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }
        });
    }

    private void setPersonInfo(UserInfoBean data) {
        // Re-shows the containers that initView hides for a logged-out user.
        llSmrz.setVisibility(View.VISIBLE);
        llFlag.setVisibility(View.VISIBLE);
        // Falls back to a direct lookup in case the bound field is null.
        if (tvCate == null) {
            tvCate = getView().findViewById(R.id.tv_cate);
        }
        if (tvCate != null) {
            tvCate.setVisibility(View.GONE);
        }
        // Hiding all four rows first means a row shown by an earlier fetch disappears if that
        // status has since changed.
        llFlagQy.setVisibility(View.GONE);
        llFlagCys.setVisibility(View.GONE);
        llFlagMys.setVisibility(View.GONE);
        llFlagSqs.setVisibility(View.GONE);
        userType = data.getUserType();
        if (userType == 1) {
            // For a personal user, tvCate stays hidden if any role is held: carrier 2 or 4, trader
            // 2 or licensor 2. For example, carrier 3, trader 0 and licensor 0 make it visible.
            if (data.getCarrier_status() == 2 || data.getCarrier_status() == 4 || data.getTraders_status() == 2 || data.getLicensor_status() == 2) {
                tvCate.setVisibility(View.GONE);
            } else {
                tvCate.setVisibility(View.VISIBLE);
            }
            //姓名（待完善、真实姓名）
            if (StringUtils.isNullOrEmpty(data.getRelname())) {
                tvName.setText("待完善");
            } else {
                tvName.setText(data.getRelname());
            }
            //个人标识(未认证 审核中 已认证 审核未通过)PersonalState
            if (data.getPersonalState() == 0) {
                qyRz.setText("未认证");
                qyRz.setEnabled(false);
            } else if (data.getPersonalState() == 1) {
                qyRz.setText("审核中");
                qyRz.setEnabled(false);
            } else if (data.getPersonalState() == 2) {
                llFlagQy.setVisibility(View.VISIBLE);
                qyRz.setText("已认证");
                qyRz.setEnabled(true);
            } else if (data.getPersonalState() == 3) {
                qyRz.setText("审核未通过");
                qyRz.setEnabled(false);
            }
        } else if (userType == 2) {
            //姓名（公司名称）
            tvName.setText(data.getRelname());
            //企业标识(已认证、审核未通过、审核中、禁用)
            if (data.getCompanyState() == 1) {
                // Company state 1 alone shows the row and enables the label. States 3, 4 and 5
                // read rejected, under review and disabled, and any other value blanks the text
                // without changing whether the label is enabled.
                llFlagQy.setVisibility(View.VISIBLE);
                qyRz.setText("已认证");
                qyRz.setEnabled(true);
            } else if (data.getCompanyState() == 3) {
                qyRz.setText("审核未通过");
                qyRz.setEnabled(false);
            } else if (data.getCompanyState() == 4) {
                qyRz.setText("审核中");
                qyRz.setEnabled(false);
            } else if (data.getCompanyState() == 5) {
                qyRz.setText("禁用");
                qyRz.setEnabled(false);
            } else {
                qyRz.setText("");
            }
        } else {
            //姓名
            tvName.setText(data.getRelname());
        }
        //承运商标识
        if (data.getCarrier_status() == 1) {
            // Carrier status 1 means under review, 3 rejected, and anything other than 1 to 4
            // unverified; both 2 and 4 count as holding the role.
            cysRz.setText("审核中");
            cysRz.setEnabled(false);
        } else if (data.getCarrier_status() == 2 || data.getCarrier_status() == 4) {
            // Status 2 reads verified and 4 reads pending upgrade, and both enable the label and
            // show the carrier row.
            if (data.getCarrier_status() == 2) {
                cysRz.setText("已认证");
            } else {
                cysRz.setText("待升级");
            }
            cysRz.setEnabled(true);
            llFlagCys.setVisibility(View.VISIBLE);
            // The senior flag 1 picks the senior carrier label for the row; any other value shows
            // the plain one.
            if (data.getIs_senior_carrier() == 1) {
                tvFlagCys.setText("高级承运商");
            } else {
                tvFlagCys.setText("承运商");
            }
        } else if (data.getCarrier_status() == 3) {
            cysRz.setText("审核未通过");
            cysRz.setEnabled(false);
        } else {
            cysRz.setText("未认证");
            cysRz.setEnabled(false);
        }
        //贸易商
        if (data.getTraders_status() == 1) {
            // Trader status follows the same pattern as carrier: 1 under review, 2 verified with
            // its row shown, 3 rejected, anything else unverified.
            mysRz.setText("审核中");
            mysRz.setEnabled(false);
        } else if (data.getTraders_status() == 2) {
            mysRz.setText("已认证");
            mysRz.setEnabled(true);
            llFlagMys.setVisibility(View.VISIBLE);
        } else if (data.getTraders_status() == 3) {
            mysRz.setText("审核未通过");
            mysRz.setEnabled(false);
        } else {
            mysRz.setText("未认证");
            mysRz.setEnabled(false);
        }
        //授权商
        if (data.getLicensor_status() == 1) {
            // Licensor status uses the same mapping as trader, showing its row only for 2.
            sqsRz.setText("审核中");
            sqsRz.setEnabled(false);
        } else if (data.getLicensor_status() == 2) {
            sqsRz.setText("已认证");
            sqsRz.setEnabled(true);
            llFlagSqs.setVisibility(View.VISIBLE);
        } else if (data.getLicensor_status() == 3) {
            sqsRz.setText("审核未通过");
            sqsRz.setEnabled(false);
        } else {
            sqsRz.setText("未认证");
            sqsRz.setEnabled(false);
        }

        //实名认证
        if (data.getAuthentication_status() == 1) {
            // Only status 1 counts as real-name verified and hides the arrow icon; every other
            // value shows the pending text and the icon.
            tvSmrz.setText("已实名");
            ivSmrz.setVisibility(View.GONE);
        } else {
            tvSmrz.setText("待实名");
            ivSmrz.setVisibility(View.VISIBLE);
        }
        // The avatar path from the user is appended to a fixed image host, and head_default is
        // passed to GlideLoad as the default image.
        GlideLoad.loadImg(getActivity(), "http://img.logistics-app.example/" + data.getFace(), ivHead2,
                R.mipmap.head_default);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding, so a late response does not reach setPersonInfo after the
        // bound views are cleared.
        OkGo.getInstance().cancelTag(this);
        // After unbind the bound view fields are null, which is why setMsg checks tvMsgNum.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_smrz, R.id.ll_flag, R.id.iv_head2, R.id.tv_name, R.id.ll_shdz, R.id.ll_gzdy, R.id.ll_wddc, R.id.ll_gzfg, R.id.ll_fbdc, R.id.ll_spjb, R.id.cl_auth_qy, R.id.cl_auth_sqs, 2131297138, R.id.ll_xxzx, R.id.ll_jyz})
    public void onClick(View view) {
        // One bundle is shared by all branches; only the branches that open
        // RealNameAuthHomeActivity or MyFollowListActivity put a fromFlag in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_head2:
            case R.id.tv_name:
            case R.id.ll_flag:
                // When checkClickStatus returns false the tap ends here with no navigation; most
                // branches below start with this gate.
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                ActivitySkipUtil.skip(getActivity(), ViewPersonalInfoActivity.class);
                break;
            case R.id.ll_wddc:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                ActivitySkipUtil.skip(getActivity(), MyHistoryListActivity.class);
                break;
            case R.id.ll_fbdc:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                // Real-name status 0 goes to the real-name page with flag 1309. Otherwise a
                // carrier status other than 0 or 3 opens the carrier form, and 0, 3 or no fetched
                // user opens the carrier rights page. For example, carrier status 3 opens the
                // rights page.
                if (myuserinfo != null && myuserinfo.getAuthentication_status() == 0) {
                    bundle.putInt("fromFlag", 1309);
                    ActivitySkipUtil.skip(getActivity(), RealNameAuthHomeActivity.class, bundle);
                } else if (myuserinfo != null && myuserinfo.getCarrier_status() != 0 && myuserinfo.getCarrier_status() != 3) {
                    ActivitySkipUtil.skip(getActivity(), AuthenticateCarrierActivity.class);
                } else {
                    ActivitySkipUtil.skip(getActivity(), AuthCarrierRightsActivity.class);
                }
                break;
            case R.id.ll_jyz:
                // The only branch that opens its page with no gate at all.
                ActivitySkipUtil.skip(getActivity(), OilStationActivity.class);
                break;
            case R.id.ll_gzdy:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                // The follow list is opened with fromFlag 0 here and 1 in the next branch, so both
                // entries share one screen.
                bundle.putInt("fromFlag", 0);
                ActivitySkipUtil.skip(getActivity(), MyFollowListActivity.class, bundle);
                break;
            case R.id.ll_gzfg:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                bundle.putInt("fromFlag", 1);
                ActivitySkipUtil.skip(getActivity(), MyFollowListActivity.class, bundle);
                break;
            case R.id.ll_shdz:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                ActivitySkipUtil.skip(getActivity(), MyCollectionListActivity.class);
                break;
            case R.id.ll_spjb:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                // Real-name status 0 goes to the real-name page with flag 1310. Otherwise any
                // nonzero trader status opens the trade form, and status 0 or no fetched user
                // opens the trade rights page.
                if (myuserinfo != null &&myuserinfo.getAuthentication_status() == 0){
                    bundle.putInt("fromFlag", 1310);
                    ActivitySkipUtil.skip(getActivity(), RealNameAuthHomeActivity.class, bundle);
                }else{
                    if (myuserinfo != null && myuserinfo.getTraders_status() != 0) {
                        ActivitySkipUtil.skip(getActivity(), AuthenticateTradeActivity.class);
                    } else {
                        ActivitySkipUtil.skip(getActivity(), AuthTradeRightsActivity.class);
                    }
                }
                break;
            case R.id.ll_xxzx:
                // This entry and the settings entry below use isLogin instead of checkClickStatus
                // as their gate.
                if (!JudgeStatusUtils.isLogin(getActivity())) {
                    return;
                }
                ActivitySkipUtil.skip(getActivity(), MsgActivity.class);
                break;
            case 2131297138:
                if (!JudgeStatusUtils.isLogin(getActivity())) {
                    return;
                }
                ActivitySkipUtil.skip(getActivity(), SettingActivity.class);
                break;

            case R.id.ll_smrz:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                // Navigates only when real-name status is 0, so a tap on the verified badge does
                // nothing.
                if (myuserinfo != null && myuserinfo.getAuthentication_status() == 0) {
                    ActivitySkipUtil.skip(getActivity(), RealNameAuthHomeActivity.class);
                }
                break;
            case R.id.cl_auth_qy:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                // Real-name status 0 goes to the real-name page with flag 1311 before any company
                // state is read.
                if (myuserinfo != null && myuserinfo.getAuthentication_status() == 0) {
                    bundle.putInt("fromFlag", 1311);
                    ActivitySkipUtil.skip(getActivity(), RealNameAuthHomeActivity.class, bundle);
                } else {
                    // For a personal user, state 0 opens the rights page, 3 the edit form, and 1
                    // or 2 the read-only view; any other state, or no fetched user, does nothing.
                    if (userType == 1) {
                        if (myuserinfo != null) {
                            if (myuserinfo.getPersonalState() == 0) {
                                ActivitySkipUtil.skip(getActivity(), AuthCompanyRightsActivity.class);
                            } else if (myuserinfo.getPersonalState() == 3) {
                                ActivitySkipUtil.skip(getActivity(), EditCompanyInfoActivity.class);
                            } else if (myuserinfo.getPersonalState() == 1 || myuserinfo.getPersonalState() == 2) {
                                ActivitySkipUtil.skip(getActivity(), ViewCompanyInfoActivity.class);
                            }
                        }
                    } else if (userType == 2) {
                        if (myuserinfo != null) {
                            // For a company user, state 2 opens the rights page, 3 the edit form,
                            // and 1 or 4 the read-only view; 5 and other values do nothing.
                            if (myuserinfo.getCompanyState() == 2) {
                                ActivitySkipUtil.skip(getActivity(), AuthCompanyRightsActivity.class);
                            } else if (myuserinfo.getCompanyState() == 3) {
                                ActivitySkipUtil.skip(getActivity(), EditCompanyInfoActivity.class);
                            } else if (myuserinfo.getCompanyState() == 1 || myuserinfo.getCompanyState() == 4) {
                                ActivitySkipUtil.skip(getActivity(), ViewCompanyInfoActivity.class);
                            }
                        }
                    }
                }
                break;
            case R.id.cl_auth_sqs:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) return;
                if (myuserinfo != null && myuserinfo.getAuthentication_status() == 0) {
                    bundle.putInt("fromFlag", 1312);
                    ActivitySkipUtil.skip(getActivity(), RealNameAuthHomeActivity.class, bundle);
                } else {
                    // Licensor status 2 opens the success page. Any other status, or no fetched
                    // user, opens the licensor form, unless real-name status 0 has already
                    // redirected above.
                    if (myuserinfo == null || myuserinfo.getLicensor_status() != 2) {
                        ActivitySkipUtil.skip(getActivity(), AuthenticateLicensorActivity.class);
                    } else {
                        ActivitySkipUtil.skip(getActivity(), AuthenticateLicensorSuccessActivity.class);
                    }
                }
                break;

        }
    }

    public void setMsg(int num) {
        // Only the sign of num matters: a positive count shows the badge and zero or less hides
        // it; the count itself is not written into the view.
        if (num > 0) {
            if (tvMsgNum != null)
                tvMsgNum.setVisibility(View.VISIBLE);
        } else {
            if (tvMsgNum != null)
                tvMsgNum.setVisibility(View.GONE);
        }
    }

    private void initFunctions() {
        // Thirteen fixed entries, each with a label, icon, key and true flag, appended in display
        // order.
        mFunctionList.add(new FunctionBean("财务中心", R.mipmap.icon_cwzx, "cwzx", true));
        mFunctionList.add(new FunctionBean("我的车辆", R.mipmap.icon_wdcl, "wdcl", true));
        mFunctionList.add(new FunctionBean("我的司机", R.mipmap.icon_wdsj, "wdsj", true));
        mFunctionList.add(new FunctionBean("车队合作", R.mipmap.icon_cdhz, "cdhz", true));
        mFunctionList.add(new FunctionBean("我的货源", R.mipmap.icon_wdhy, "wdhy", true));
        mFunctionList.add(new FunctionBean("我的车源", R.mipmap.icon_wdcy, "wdcy", true));
        mFunctionList.add(new FunctionBean("长跑路线", R.mipmap.icon_cplx, "cplx", true));
        mFunctionList.add(new FunctionBean("电子运单", R.mipmap.icon_dzyd, "dzyd", true));
        mFunctionList.add(new FunctionBean("我的产品", R.mipmap.icon_wdcp, "wdcp", true));
        mFunctionList.add(new FunctionBean("收货地址", R.mipmap.icon_shdz, "shdz", true));
        mFunctionList.add(new FunctionBean("常购产品", R.mipmap.icon_cgcp, "cgcp", true));
        mFunctionList.add(new FunctionBean("我的服务", R.mipmap.icon_wdfw, "wdfw", true));
        mFunctionList.add(new FunctionBean("测试货车线路", R.mipmap.publish_cars, "hcxl", true));
    }

    private void setScrollImage() {
        //视差滚动变换效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Progress is the scroll offset divided by dp2px(70), capped at 1. For
                    // example, if dp2px gives 210 for 70, then scrollY 105 gives 0.5, so the title
                    // image is half opaque.
                    float per = (scrollY == 0) ? (float) 0 : ((float) scrollY) / DensityUtils.dp2px(getActivity(), 70);
                    if (per >= 1) {
                        per = 1;
                    }
                    ivTitle.setAlpha(per);

                    // Both avatars shrink from dp2px(70) toward dp2px(25) in proportion to
                    // progress. With 210 and 75 the gap is 135, so at 0.5 the size becomes
                    // (int)(210 - 67.5) = 142.
                    float difSize = DensityUtils.dp2px(getActivity(), 70) -
                            DensityUtils.dp2px(getActivity(), 25);
                    float changeSize = per * difSize;
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivHead1.getLayoutParams();
                    ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) ivHead2.getLayoutParams();
                    params.width = (int) (DensityUtils.dp2px(getActivity(), 70) - changeSize);
                    params.height = (int) (DensityUtils.dp2px(getActivity(), 70) - changeSize);

                    params2.width = (int) (DensityUtils.dp2px(getActivity(), 70) - changeSize);
                    params2.height = (int) (DensityUtils.dp2px(getActivity(), 70) - changeSize);


                    // The top margin moves from dp2px(80) toward dp2px(40) the same way. With 240
                    // and 120 the gap is 120, so at 0.5 the margin is 180, while the left margin
                    // stays at dp2px(15).
                    difSize = DensityUtils.dp2px(getActivity(), 80) -
                            DensityUtils.dp2px(getActivity(), 40);
                    changeSize = per * difSize;

                    params.setMargins(DensityUtils.dp2px(getActivity(), 15), (int) (DensityUtils.dp2px(getActivity(), 80) - changeSize), 0, 0);
                    params2.setMargins(DensityUtils.dp2px(getActivity(), 15), (int) (DensityUtils.dp2px(getActivity(), 80) - changeSize), 0, 0);
                    // Setting the params back is what makes the changed width, height and margins
                    // take effect in the layout.
                    ivHead2.setLayoutParams(params2);
                    ivHead1.setLayoutParams(params);

                }
            });
        }
    }
}
