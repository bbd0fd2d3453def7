/*
 * Shows the partner's profile page. It fills in the name, order count and total amount from a
 * getPartnerInfo post, and offers four rows that open the about page, the settings, a share dialog
 * or a customer service call. The info is requested when the host activity is created and again
 * each time the fragment is shown, and a successful answer without data marks the stored login
 * status as false. Views are bound in onCreateView and released in onDestroyView through the kept
 * Unbinder.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.activity.mine.SettingActivity;
import com.drametro.oillogistics.bean.PartnerInfoBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

/**
 * 我的  合伙人
 */

public class PartnerMineFragment extends Fragment {
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_flagpartner)
    RelativeLayout rvFlagpartner;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    private UserInfoBean myuserinfo;


    /**
     * Set in onAttach; used as the context for the request callback and for navigation.
     */
    private Activity mActivity;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the views.
     */
    private Unbinder unbinder;
    private int userType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_trade_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Applies a white navigation bar while this fragment's view is created.
        ImmersionBar.with(this).navigationBarColor(R.color.white)
                .init();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the answer to the request
        // arrives.
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the info is fetched anew so the figures stay
            // current.
            initView();
        }
    }

    private void initView() {
        getPartnerInfo();

    }

    private void getPartnerInfo() {
        String httpUrl = "https://www.partner-app.example/api/partner/getPartnerInfo";
        PostRequest postRequest = OkGo.post(httpUrl)
                .tag(this);


        // The dialog callback is built on mActivity, which onAttach set before this runs.
        postRequest.execute(new DialogEncryptionCallback<BaseResponse<PartnerInfoBean>>(mActivity, PartnerInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<PartnerInfoBean>> response) {
                if (response.body().data != null) {
                    setdata(response.body().data);
                } else {
                    // A successful answer with no data clears the stored login flag, and the views
                    // keep whatever they showed before.
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }
        });

    }

    public void setdata(PartnerInfoBean data) {
        // A null bean leaves the views unchanged.
        if (data != null) {
            tvName.setText(data.getPartner_name());
            // The count is wrapped in full-width brackets after the label. Example: total_orders
            // 12 ends the text with （12）.
            tvOrderNum.setText("订单总数（" + data.getTotal_orders() + "）");
            tvTotalAmount.setText(data.getTotal_amount());

        }
    }


    @OnClick({R.id.ll_about, R.id.ll_phone, R.id.ll_share, R.id.ll_setting})
    public void onClick(View view) {
        // Dispatches by view id. Only the four ids bound to this method in the binding reach here.
        switch (view.getId()) {
            case R.id.ll_about:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.partner-app.example/api/about/about");
                ActivitySkipUtil.skip(mActivity, MyWebActiity.class, bundle);
                break;
            case R.id.ll_setting:
                ActivitySkipUtil.skip(mActivity, SettingActivity.class);
                break;
            case R.id.ll_share:
                // The three share callbacks all show the same toast.
                DiyDialog.shareAppDialog(getActivity(), "https://android.myapp.com/myapp/detail.htm?apkName=com.drametro.oillogistics&ADTAG=mobile", "", getString(R.string.shareapptitle), getString(R.string.shareapp), new DiyDialog.ShareListener() {
                    @Override
                    public void friend() {
                        MyToast.show(getActivity(), "分享成功");
                    }

                    @Override
                    public void circle() {
                        MyToast.show(getActivity(), "分享成功");
                    }

                    @Override
                    public void qq() {
                        MyToast.show(getActivity(), "分享成功");
                    }
                });


                break;

            case R.id.ll_phone:
                // Delegates dialling to CallPermission with the host activity.
                CallPermission.callCustomerservicePhone(mActivity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; calling unbind a second time on the same Unbinder would throw.
        unbinder.unbind();
    }


}
