/*
 * Shows the signed-in user's company profile as read-only text and an image. initData starts two
 * requests at once: the top-level category list and the user's info. Each response fills part of
 * the screen. The category name needs both answers, because f_cate_id comes from the user info and
 * firstList from the category list, so setCate runs after each response and the name appears once
 * the second one lands. Tapping the image opens a full-size viewer, tapping the phone row calls
 * customer service, and a 1306 result with RESULT_OK reloads the info.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.TopClassBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewCompanyInfoActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_s_mc)
    TextView tvSMc;
    @BindView(R.id.tv_s_xm)
    TextView tvSXm;
    @BindView(R.id.tv_s_dz)
    TextView tvSDz;
    @BindView(R.id.tv_s_xxdz)
    TextView tvSXxdz;
    @BindView(R.id.iv_s_yyzz)
    ImageView ivSYyzz;
    @BindView(R.id.img_suc)
    ImageView imgSuc;
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;


    /**
     * Empty until user info arrives; setCate compares it as a string against each category id.
     */
    private String f_cate_id = "";

    /**
     * Null until the category request succeeds, so setCate does nothing before then.
     */
    private List<TopClassBean> firstList;

    @Override
    protected int setLayout() {
        return R.layout.activity_viewcompanyinfo;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Applies card layout parameters to the image view before any image is loaded into it.
        PictureUtils.setCardLayoutParams(this, ivSYyzz);

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                // Hides the keyboard before finishing so it does not linger over the previous
                // screen.
                AppTools.hideSoftInput(ViewCompanyInfoActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        // Both requests run in parallel, so either callback may finish first.
        getFirstClass();
        getCompanyInfo(SharedPreUtil.getInstance().getUserInfo().getUserId());
    }

    @OnClick({R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                CallPermission.callCustomerservicePhone(this);
                break;
            default:
                break;
        }
    }

    private void getCompanyInfo(int user_id) {
        // Only the stored token is posted. The request is tagged with this activity so OkGo can
        // cancel it by tag, and DialogEncryptionCallback decodes the body into UserInfoBean.
        OkGo.<BaseResponse<UserInfoBean>>post("https://www.app-server.example/api/user/user_info")
                .tag(this)
                .params("token", SharedPreUtil.getInstance().getToken())
                .execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this,"",UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                        // With null data nothing is updated and the views keep their layout
                        // defaults.
                        if (response.body().data != null) {
                            UserInfoBean info = response.body().data;
                            if (info != null) {
                                setSucData(info);
                            }
                        }
                    }

                });
    }

    private void setSucData(final UserInfoBean info) {
        // The badge shows only for userType 1 with personalState 2, or userType 2 with
        // companyState 1. For example, userType 2 with companyState 2 leaves both views as laid
        // out.
        if ((info.getUserType() == 1 && info.getPersonalState() == 2) || (info.getUserType() == 2 && info.getCompanyState() == 1)) {
            imgSuc.setVisibility(View.VISIBLE);
            tvSuc.setVisibility(View.VISIBLE);
        }

        tvSMc.setText(info.getCompanyname());
        tvSDz.setText(info.getProvince() + " " + info.getCity() + " " + info.getArea());
        tvSXxdz.setText(info.getToaddress());

        // Turned into a string so it compares with category ids converted the same way in setCate.
        f_cate_id = "" + info.getF_cate_id();
        if (!StringUtils.isNullOrEmpty(f_cate_id)) {
            setCate();
        }

        // The stored path is appended to the image host. The last argument is a drawable resource
        // handed to GlideLoad.
        if (!StringUtils.isNullOrEmpty(info.getEnterprise())) {
            GlideLoad.loadImg(ViewCompanyInfoActivity.this, "http://img.app-server.example/" + info.getEnterprise(), ivSYyzz, R.mipmap.shenfenzheng);
        }

        tvName.setText(info.getCompany_enterprise_name());
        tvNum.setText(info.getCompany_enterprise_code());

        // This replaces any earlier listener each time data loads, so the viewer always uses the
        // path from the latest response.
        ivSYyzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示大图
                ArrayList<String> imgList = new ArrayList<>();
                Bundle bundle = new Bundle();

                imgList.add(info.getEnterprise());

                // The viewer gets type 2, a one-item list and position 0, so the only image is
                // shown first.
                bundle.putInt("type", 2);
                bundle.putSerializable("imageList", imgList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(ViewCompanyInfoActivity.this, BigImgOrLocationActivity.class, bundle);
            }
        });

    }

    /**
     * A GET with no parameters, shown with a loading dialog through DialogCallback.
     */
    public void getFirstClass() {
        OkGo.<BaseResponse<List<TopClassBean>>>get("https://www.app-server.example/api/index/top_category")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<TopClassBean>>>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<TopClassBean>>> response) {
                        if (response.body().data != null) {
                            firstList = response.body().data;
                            // Resolves the name now in case user info arrived first; otherwise the
                            // later setSucData call does it.
                            setCate();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<TopClassBean>>> response) {
                        // Only defers to the callback's default error handling; firstList stays
                        // null.
                        super.onError(response);
                    }
                });
    }


    /**
     * Linear scan. For example, f_cate_id "3" matches the category whose id is 3 and shows its
     * name. With no match the text is left unchanged, and if several match, the last one wins.
     */
    private void setCate() {
        if (firstList != null && firstList.size() > 0) {
            for (int i = 0; i < firstList.size(); i++) {
                if (f_cate_id.equals("" + firstList.get(i).getId())) {
                    tvSXm.setText(firstList.get(i).getName());
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1306 reloads the company info so changes made on the launched
                // screen show up.
                case 1306:
                    getCompanyInfo(SharedPreUtil.getInstance().getUserInfo().getUserId());
                    break;
                default:
                    break;
            }
        }
    }

}
