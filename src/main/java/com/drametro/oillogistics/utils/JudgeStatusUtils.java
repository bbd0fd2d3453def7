/*
 * Gates user actions on login state and on the account and verification statuses in the
 * UserInfoBean stored by SharedPreUtil. Each check returns true only when the action may go ahead.
 * Otherwise it opens a dialog or the login flow as a side effect and returns false, so callers
 * simply stop on false. Several dialog confirm buttons lead to a profile, company or rights form,
 * or first to real-name verification with a fromFlag bundle when the authentication status is 0.
 * exitApp resets the same stored session that these checks read.
 */
package com.drametro.oillogistics.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.login.AuthLoginUtils;
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthTradeRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateTradeActivity;
import com.drametro.oillogistics.activity.mine.auth.EditCompanyInfoActivity;
import com.drametro.oillogistics.activity.personal.EditPersonalInfoActivity;
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.customview.dialog.TipsNoticeDialog;
import com.drametro.oillogistics.diy.DiyDialog;

public class JudgeStatusUtils {
    //退出登陆
    public static void exitApp() {
        JPushInterface.setAlias(BaseApplication.getCyContext(), 11, "");//清空推送别名
        SharedPreUtil.getInstance().setLoginStatus(false);
        SharedPreUtil.getInstance().setUserPassword("");
        // Overwrites the stored profile with a freshly constructed UserInfoBean so the previous
        // user's statuses are not kept.
        SharedPreUtil.getInstance().saveUserInfo(new UserInfoBean());
        SharedPreUtil.getInstance().setToken("");
        MobclickAgent.onProfileSignOff();
        // Runs after all the stored session values above have been reset, and only then closes the
        // tracked activities.
        AppManagerUtil.getInstance().removeAllActivity();
    }

    /**
     * 校验点击是否有权限
     *
     * @param context
     * @param needCompany 是否需要判断企业
     * @return
     */
    public static boolean checkClickStatus(Activity context, boolean needCompany) {
        // The stored profile is read before the login test, but userType and companyState are only
        // used once login is confirmed.
        UserInfoBean userInfoBean = SharedPreUtil.getInstance().getUserInfo();
        int userType = userInfoBean.getUserType();
        int companyState = userInfoBean.getCompanyState();
        if (!SharedPreUtil.getInstance().getLoginStatus()) {
            toLogin(context);
            return false;
        } else {
            // A personal user (type 1) is blocked only while companyState is 2. Any other state,
            // and any userType other than 1 or 2, falls through to true.
            if (userType == 1) {//个人
                if (companyState == 2) {//个人未完善
                    DiyDialog.hintTweBtnDialog(context, "您尚未完善信息，完善后才能使用更多功能"
                            , "取消",
                            "去完善", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                    ActivitySkipUtil.skip(context, EditPersonalInfoActivity.class);
                                }
                            });
                    return false;
                }
            } else if (userType == 2) {//企业
                // With needCompany false, an enterprise user passes whatever companyState is. With
                // it true, states 3, 4 and 5 each show a dialog and return false, and any other
                // state returns true.
                if (needCompany) {
                    if (companyState == 3) {//企业审核未通过  点击后可重新提交
                        // This dialog and the disabled-account one are attached to
                        // AppManagerUtil's getPopActivity() rather than to context, while their
                        // confirm actions still start from context.
                        DiyDialog.hintTweBtnDialog(AppManagerUtil.getInstance().getPopActivity(), "您的企业信息审核未通过，请重新提交企业信息",
                                new DiyDialog.HintTweBtnListener() {
                                    @Override
                                    public void confirm() {
                                        ActivitySkipUtil.skip(context, EditCompanyInfoActivity.class);
                                    }
                                });
                        return false;
                    } else if (companyState == 4) {//企业平台审核中
                        // A single-button notice whose confirm does nothing, so tapping it only
                        // dismisses the notice.
                        DiyDialog.oneBtnDialog(context, "您的企业信息已提交平台审核，我们将尽快给您回复",
                                "我知道了", new DiyDialog.HintTweBtnListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
                        return false;
                    } else if (companyState == 5) {//企业 禁用
                        DiyDialog.oneBtnDialog(AppManagerUtil.getInstance().getPopActivity(), "您的账号存在违规行为已被平台禁用，如有疑问请拨打客服电话",
                                "拨打电话", new DiyDialog.HintTweBtnListener() {
                                    @Override
                                    public void confirm() {
                                        CallPermission.callCustomerservicePhone(context);
                                    }
                                });
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 校验下单状态
     *
     * @param context
     * @param position 0货主  1车主
     */

    public static boolean checkMakeOrderStatus(Activity context, int position) {
        if (!SharedPreUtil.getInstance().getLoginStatus()) {
            toLogin(context);
            return false;
        } else {
            // position 0 checks trader status; every other value, not only 1, takes the carrier
            // branch.
            UserInfoBean userInfo = SharedPreUtil.getInstance().getUserInfo();
            if (position == 0) {
                int traders_status = userInfo.getTraders_status();
                // For traders only status 2 returns true. Statuses 0, 1 and 3 show dialogs and
                // return false, and any other value reaches the final return false with no dialog.
                if (traders_status == 0) {
                    DiyDialog.hintTweBtnDialog(context, "您还不是贸易商，请先认证贸易商才能订购",
                            "再看看", "马上认证", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                    // The authentication status is read when the button is tapped,
                                    // from the bean captured by the check. Unverified users go to
                                    // real-name verification with fromFlag 1310 instead of the
                                    // trader rights form.
                                    if (userInfo != null && userInfo.getAuthentication_status() == 0) {//未实名
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("fromFlag", 1310);
                                        ActivitySkipUtil.skip(context, RealNameAuthHomeActivity.class, bundle);
                                    } else {
                                        ActivitySkipUtil.skip(context, AuthTradeRightsActivity.class);
                                    }
                                }
                            });

                    return false;
                } else if (traders_status == 1) {//待审核中
                    DiyDialog.oneBtnDialog(context,
                            "您的贸易商信息已提交平台审核，我们将尽快给您回复",
                            "我知道了", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {

                                }
                            });

                    return false;
                } else if (traders_status == 2) {
                    return true;
                } else if (traders_status == 3) {
                    DiyDialog.hintTweBtnDialog(context, "您的贸易商认证未通过审核，请重新提交资料",
                            "取消", "重新提交", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                    if (userInfo != null && userInfo.getAuthentication_status() == 0) {//未实名
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("fromFlag", 1310);
                                        ActivitySkipUtil.skip(context, RealNameAuthHomeActivity.class, bundle);
                                    } else {
                                        // A rejected trader who is already verified goes to
                                        // AuthenticateTradeActivity, not to the
                                        // AuthTradeRightsActivity used for a first application.
                                        ActivitySkipUtil.skip(context, AuthenticateTradeActivity.class);
                                    }
                                }
                            });

                    return false;
                }
            } else {
                int carrier_status = userInfo.getCarrier_status();
                // Carrier statuses 2 and 4 both pass. Statuses 0, 1 and 3 show a prompt and return
                // false, and any other value ends in false with no dialog.
                if (carrier_status == 0) {
                    // This prompt uses TipsNoticeDialog rather than DiyDialog so that its left
                    // button can be restyled between setContent and show.
                    TipsNoticeDialog tipsNoticeDialog = new TipsNoticeDialog(context, new TipsNoticeDialog.BtnClickListener() {
                        @Override
                        public void confirm() {
                            if (userInfo != null && userInfo.getAuthentication_status() == 0) {//未实名
                                Bundle bundle = new Bundle();
                                // Carrier prompts pass fromFlag 1309, trader prompts 1310, and the
                                // company resubmit in checkAuthStatus 1311.
                                bundle.putInt("fromFlag", 1309);
                                ActivitySkipUtil.skip(context, RealNameAuthHomeActivity.class, bundle);
                            } else {
                                ActivitySkipUtil.skip(context, AuthCarrierRightsActivity.class);
                            }
                        }
                    });
                    tipsNoticeDialog.setContent(new SpannableStringBuilder("您还不是承运商，请先认证成为承运商 才能下单抢运"),
                            "稍后认证", "立即认证", true);
                    // Recolors the left button red and gives it a rounded red outline, after
                    // setContent and before show.
                    TextView left_Btn = tipsNoticeDialog.getLeftBtn();
                    left_Btn.setTextColor(context.getResources().getColor(R.color.fc4f4f));
                    left_Btn.setBackgroundResource(R.drawable.bg_stroke_fc4f4f_radius20);
                    tipsNoticeDialog.show();
                    return false;
                } else if (carrier_status == 1) {//待审核中
                    DiyDialog.oneBtnDialog(context, "您的承运商信息已提交平台审核，我们将尽快给您回复", "我知道了",
                            new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                }
                            });
                    return false;
                } else if (carrier_status == 2 || carrier_status == 4) {
                    return true;
                } else if (carrier_status == 3) {
                    DiyDialog.hintTweBtnDialog(context, "您的承运商认证未通过审核，请重新提交资料", "取消",
                            "重新提交", new DiyDialog.HintTweBtnListener() {

                                @Override
                                public void confirm() {
                                    if (userInfo != null && userInfo.getAuthentication_status() == 0) {//未实名
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("fromFlag", 1309);
                                        ActivitySkipUtil.skip(context, RealNameAuthHomeActivity.class, bundle);
                                    } else {
                                        ActivitySkipUtil.skip(context, AuthCarrierRightsActivity.class);
                                    }
                                }
                            });

                    return false;
                }
            }
        }
        // Reached only for a status value that has no branch above, and in that case no dialog is
        // shown.
        return false;
    }


    /**
     * @param context
     * @param position 0 个人信息  1企业信息
     * @return
     */
    public static boolean checkAuthStatus(Activity context, int position, UserInfoBean userInfoBean) {
        // userType comes from the bean passed in, while both states come from the stored profile.
        // The resubmit confirm below also reads the passed bean.
        int userType = userInfoBean.getUserType();
        int companyState = SharedPreUtil.getInstance().getUserInfo().getCompanyState();
        int personalState = SharedPreUtil.getInstance().getUserInfo().getPersonalState();
        if (position == 1 && userType == 2 && companyState == 1 && personalState == 2) {//企业信息 执行后认证 并且通过了 需要跳转到首页
            DiyDialog.oneBtnDialog(context, "恭喜您企业认证成功！",
                    "确  定", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {

                        }
                    });

            // The jump starts from getPopActivity(), not from context, and runs right after the
            // dialog is requested without waiting for its button.
            ActivitySkipUtil.skip(AppManagerUtil.getInstance().getPopActivity(), MainActivity.class);
            return true;
        } else {
            // Branch order matters: the pending test runs before the rejected and approved tests.
            // For example, companyState 1 with personalState 1 shows the pending notice and
            // returns false instead of success.
            if (companyState == 4 || personalState == 1) {//企业个人待提交平台审核
                DiyDialog.oneBtnDialog(context, "您的企业信息已提交平台审核，我们将尽快给您回复", "我知道了",
                        new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                            }
                        });
                return false;
            } else if (companyState == 3 || personalState == 3) {//个人 企业信息审核未通过 跳转页面后点击重新提交企业信息
                DiyDialog.hintTweBtnDialog(AppManagerUtil.getInstance().getPopActivity(), "您的企业信息审核未通过，请重新提交企业信息",
                        new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                if (userInfoBean != null && userInfoBean.getAuthentication_status() == 0) {//未实名
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("fromFlag", 1311);
                                    ActivitySkipUtil.skip(context, RealNameAuthHomeActivity.class, bundle);
                                } else {
                                    ActivitySkipUtil.skip(context, EditCompanyInfoActivity.class);
                                }
                            }
                        });
                return false;
            } else if (companyState == 1 || personalState == 2) {//个人 企业信息审核通过 提示认证通过，并跳转首页
                DiyDialog.oneBtnDialog(context, "恭喜您企业认证成功！",
                        "确  定", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                ActivitySkipUtil.skip(AppManagerUtil.getInstance().getPopActivity(), com.drametro.oillogistics.activity.MainActivity.class);
                return true;
            } else {
                // Only companyState 5 shows a dialog here; any other remaining combination returns
                // false silently.
                if (companyState == 5) {//企业 禁用
                    DiyDialog.oneBtnDialog(AppManagerUtil.getInstance().getPopActivity(), "您的账号存在违规行为已被平台禁用，如有疑问请拨打客服电话",
                            "拨打电话", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                    CallPermission.callCustomerservicePhone(context);
                                }
                            });
                    return false;
                }
            }
        }
        return false;
    }

    //是否登录判断
    public static boolean isLogin(Activity activity) {
        // The same login gate that opens each check method, without any status test.
        if (!SharedPreUtil.getInstance().getLoginStatus()) {
            toLogin(activity);
            return false;
        } else {
            return true;
        }
    }


    private static void toLogin(Activity activity) {
        // When ActivitySkipUtil reports a fast click, the login flow is not opened again, so rapid
        // taps open it once. Callers return false either way.
        if (ActivitySkipUtil.isFastClick()) {
            return;
        }
        AuthLoginUtils.Companion.newInstance().init(activity);

    }
}
