/*
 * Shows a home advertisement image in a centered, dimmed dialog with a close button. The
 * constructor stores the activity and ad bean, then initView sizes the window and setView sizes
 * the image, loads it and attaches the click handlers. An image tap first posts a click-count
 * request through setNum, then routes on the ad's link type to a web page, a news item, a trade,
 * product or goods-source detail screen, or a carrier certification screen. Most routes first
 * require JudgeStatusUtils.checkClickStatus to pass. The enterprise-trade route fetches the trade
 * over the network and picks its detail screen from the returned purchase type.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.InformationDetailsActivity;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorSuccessActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity;
import com.drametro.oillogistics.bean.HomeAdBean;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;

public class HomeAdvertisementDialog extends Dialog {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.all)
    RelativeLayout all;
    private View view;
    /**
     * An Activity, used both for layout measurements and as the starting point for every screen
     * the ad opens.
     */
    private Activity context;
    /**
     * Must be non-null, since setView reads its image, id and link type.
     */
    private HomeAdBean homeAdBean;

    public HomeAdvertisementDialog(Activity context, HomeAdBean homeAdBean) {
        super(context, R.style.diy_dialog);
        this.context = context;
        this.homeAdBean = homeAdBean;
        initView();
    }

    private void initView() {

        view = View.inflate(context, R.layout.dialog_advertisement, null);
        setContentView(view);
        // The one-argument bind looks up views through the dialog window, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        WindowManager.LayoutParams mWindowAttributes = this.getWindow().getAttributes();
        mWindowAttributes.dimAmount = 0.60f;
        mWindowAttributes.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 100);
        // The window fills the screen height; the visible size comes from the image's own layout
        // parameters set in setView.
        mWindowAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(mWindowAttributes);
        // A transparent window background leaves only the layout's own content visible over the
        // dim.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setGravity(Gravity.CENTER);
        setView();
    }

    private void setView() {
        // 获取屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 屏幕宽度
        int screenWidth = dm.widthPixels;

        // 计算弹窗高度（按照比例计算）
        int dialogWidth = screenWidth - DensityUtils.dp2px(context, 100);
        // The image keeps a 1:1.3 aspect ratio: with a 1080-pixel screen and 100dp equal to 300
        // pixels, it is 780 wide and 1014 high.
        float dialogHeight = dialogWidth * 1.3F;

        // 为图片设置布局参数
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
        params.width = dialogWidth;
        // The cast truncates any fractional pixel.
        params.height = (int) dialogHeight;
        img.setLayoutParams(params);

        // The image name from the bean is appended to a fixed base URL; white is passed as the
        // placeholder colour.
        GlideLoad.loadImg(context, "http://img.oillogistics.example/" + homeAdBean.getSuspend_ad_image(), img, R.color.white);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before routing, so it is counted even when a status check
                // below returns early.
                setNum(homeAdBean.getSuspend_ad_id());
                // 1=外链跳转 2=资讯 3=企业交易 4=产品交易 5=自有货源 6=找货源 7=认证承运商
                Bundle bundle = new Bundle();
                switch (homeAdBean.getLink_type()) {
                    case 1:
                        bundle.putString("url", homeAdBean.getSuspend_ad_link());
                        ActivitySkipUtil.skip(context, MyWebActiity.class, bundle);
                        dismiss();
                        break;
                    case 2:
                        bundle.putString("inforID", homeAdBean.getSuspend_ad_link());
                        ActivitySkipUtil.skip(context, InformationDetailsActivity.class, bundle);
                        dismiss();
                        break;
                    case 3:
                        // When the check fails, the handler returns without dismissing and the
                        // dialog stays open.
                        if (!JudgeStatusUtils.checkClickStatus(context, false))
                            return;
                        // The dialog closes at once, and the detail screen opens only later, if
                        // the request succeeds.
                        getSelfTradeDetails(homeAdBean.getSuspend_ad_link());
                        dismiss();
                        break;
                    case 4:
                        if (!JudgeStatusUtils.checkClickStatus(context, false))
                            return;
                        bundle.putString("id", homeAdBean.getSuspend_ad_link());
                        ActivitySkipUtil.skip(context, DetailsProductActivity.class, bundle);
                        dismiss();
                        break;
                    case 5:
                        if (!JudgeStatusUtils.checkClickStatus(context, false))
                            return;
                        bundle.putString("orderID", homeAdBean.getSuspend_ad_link());
                        ActivitySkipUtil.skip(context, DetailsSelfGoodsResorceActivity.class, bundle);
                        dismiss();
                        break;
                    case 6:
                        if (!JudgeStatusUtils.checkClickStatus(context, false))
                            return;
                        bundle.putString("orderID", homeAdBean.getSuspend_ad_link());
                        ActivitySkipUtil.skip(context, DetailsGoodsResorceActivity.class, bundle);
                        dismiss();
                        break;
                    case 7:
                        if (!JudgeStatusUtils.checkClickStatus(context, false))
                            return;
                        UserInfoBean userInfoBean7 = SharedPreUtil.getInstance().getUserInfo();
                        // A missing user record, or authentication status 0, sends the user to
                        // real-name authentication with flag 1312; the dialog stays open on this
                        // path.
                        if (userInfoBean7 == null || userInfoBean7.getAuthentication_status() == 0) {
                            bundle.putInt("fromFlag", 1312); //传标记
                            ActivitySkipUtil.skip(context, RealNameAuthHomeActivity.class, bundle);
                        } else {
                            int userStatus = userInfoBean7.getLicensor_status();
                            // Licensor status 2 opens the success screen; any other value opens
                            // the application screen.
                            if (userStatus != 2)
                                ActivitySkipUtil.skip(context, AuthenticateLicensorActivity.class);
                            else
                                ActivitySkipUtil.skip(context, AuthenticateLicensorSuccessActivity.class);
                            dismiss();
                        }
                        break;
                    // Unknown link types close the dialog without navigating.
                    default:
                        dismiss();
                        break;
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Posts the trade id and, when the response carries data, opens the individual-trade screen
     * for purchase type 1 or the block-trade screen for any other value. A response without data
     * leads to no navigation.
     */
    private void getSelfTradeDetails(String Id) {
        // Tagging the request with the dialog lets OkGo cancel it by that tag.
        OkGo.<BaseResponse<TradeDetailBean>>post("https://api.oillogistics.example/api/to_goods/toGoodsInfo")
                .tag(this)
                .params("id", Id)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(context, TradeDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeDetailBean>> response) {
                        if (response.body().data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + Id);
                            int purchaseType = response.body().data.getProduct_info().getPurchase_type();
                            if (purchaseType == 1) {
                                //个体交易
                                ActivitySkipUtil.skip(context, DetailsSelfTradeActivity.class, bundle);
                            } else {
                                //大宗交易
                                ActivitySkipUtil.skip(context, DetailsBlockTradeDetailsActivity.class, bundle);
                            }
                        }
                    }
                });
    }

    /**
     * Reports an ad click; the response is ignored.
     */
    private void setNum(int suspend_ad_id) {
        OkGo.<BaseResponse<String>>post("https://api.oillogistics.example/api/index/suspendAdClickRate")
                .tag(this)
                .params("suspend_ad_id", suspend_ad_id)
                .execute(new DialogCallback<BaseResponse<String>>(context) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                    }
                });
    }
}
