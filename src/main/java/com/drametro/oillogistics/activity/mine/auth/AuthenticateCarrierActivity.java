/*
 * Runs the carrier certification screen: it fetches the user's current certification state, shows
 * the form either editable or read-only depending on that state, and lets the user pick a business
 * licence and a road transport permit image. Picking the licence also runs business-licence OCR to
 * fill in the company name and credit code. Each picked image is kept as a pending entry tagged
 * with its slot flag. On submit, every pending entry is uploaded to OSS, each returned key
 * replaces that slot's URL field, and once all uploads succeed the four fields are posted to the
 * server. Whether the transport agreement must be accepted depends on the popup config fetched in
 * initData.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AuthCarrierInfoBean;
import com.drametro.oillogistics.bean.ImgePathBean;
import com.drametro.oillogistics.bean.OcrResultBean;
import com.drametro.oillogistics.bean.main.PopInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SqsAgreementDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.MainEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.oss.MyOSSCallBack;
import com.drametro.oillogistics.oss.MyOSSUtils;
import com.drametro.oillogistics.oss.service.OssService;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthenticateCarrierActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.iv_dlxkz)
    ImageView ivDlxkz;
    @BindView(R.id.tv_name)
    ClearDelEditText tvName;
    @BindView(R.id.tv_num)
    ClearDelEditText tvNum;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_sub)
    LinearLayout ll_sub;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_t)
    TextView tv_tips_t;
    @BindView(R.id.tv_tips_o)
    TextView tv_tips_o;
    @BindView(R.id.img_tips)
    TextView imgTips;
    /**
     * Status code from the server, left at 0 until getInfo answers: 0 unverified, 1 under review,
     * 2 verified, 3 rejected, 4 restricted. Statuses 1 and 2 make both image slots open a viewer
     * instead of the picker.
     */
    private int carrier_status;
    /**
     * Slot flag ("carrier_sfzz" for the licence, "carrier_sfzf" for the permit), set just before
     * the picker opens so onActivityResult knows which slot the picked image belongs to.
     */
    private String imgFlag;
    /**
     * Server-side image keys, filled from getCarrierInfo or from OSS upload results; they are
     * prefixed with the image host only when displayed.
     */
    private String dlxkzUrl;
    private String yyzzUrl;
    private PopInfoBean popinfo;
    private OssService ossService;
    /**
     * Pending uploads, at most one per slot flag (addImg replaces duplicates), so it holds zero,
     * one or two entries.
     */
    private ArrayList<ImgePathBean> imgePathList=new ArrayList<>();
    /**
     * Local file paths of the images picked in this session; a non-empty path makes the picker
     * dialog offer a preview of it.
     */
    private String yyzzPath;
    private String dlxkzPath;

    @Override
    protected int setLayout() {
        return R.layout.activity_authenticate_carrier;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The OSS client must exist before any submit, because upLoadImage uses it without further
        // setup.
        ossService = MyOSSUtils.initOSS();
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finishAfterTransition();
            }

            @Override
            public void rightOnClickListener(View v) {
            }
        });
        needUpLoadPics();
        // The clickable span and the blue colour both start at offset 23, the first digit of the
        // phone number, and run to the end of the text, so only the number dials customer service.
        SpannableString ss = new SpannableString("如需认证“高级承运商”资质，请拨打官方客服电话400-000-0000");
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                CallPermission.callCustomerservicePhone(AuthenticateCarrierActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 23, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置前景色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3676FF")), 23, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCall.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvCall.setMovementMethod(LinkMovementMethod.getInstance());
        // The OCR token is requested here so that it is ready before the user picks a licence
        // image.
        initOCR();
        getInfo();
    }

    /**
     * Fetches the saved certification data and hands it to setInfo, which decides the screen's
     * layout from carrier_status.
     */
    private void getInfo() {
        OkGo.<BaseResponse<AuthCarrierInfoBean>>post("https://www.oil-logistics.example/api/user/getCarrierInfo").tag(this).execute(new DialogEncryptionCallback<BaseResponse<AuthCarrierInfoBean>>(this, AuthCarrierInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<AuthCarrierInfoBean>> response) {
                AuthCarrierInfoBean data = response.body().data;
                setInfo(data);
            }
        });
    }

    /**
     * A null body is treated like status 0: only the submit area is shown. Statuses 1 and 2 lock
     * the text fields and load the saved images. Status 3 keeps the form editable, preloads the
     * saved values and shows the rejection reason. Because yyzzUrl and dlxkzUrl are set for status
     * 3, the user can resubmit without re-picking either image.
     */
    private void setInfo(AuthCarrierInfoBean data) {
        if (data!=null){
            carrier_status = data.getCarrier_status();
            if (carrier_status == 0) {//未认证信息
                ll_sub.setVisibility(View.VISIBLE);
            } else if (carrier_status == 4){ //限制认证
                tvTips.setVisibility(View.VISIBLE);
                ll_sub.setVisibility(View.VISIBLE);
            } else if (carrier_status == 1) {//认证中
                llAuth.setVisibility(View.VISIBLE);
                ll_sub.setVisibility(View.GONE);
                tv_tips_t.setVisibility(View.GONE);
                tv_tips_o.setVisibility(View.GONE);
                setEditEnable();
                tvName.setText(data.getCarrier_enterprise_name());
                tvNum.setText(data.getCarrier_enterprise_code());
                yyzzUrl = data.getCarrier_enterprise();
                dlxkzUrl = data.getCarrier_license();
                GlideLoad.loadImg(this, "http://img.oil-logistics.example/" + yyzzUrl, ivYyzz, R.mipmap.add_yyzz);
                GlideLoad.loadImg(this, "http://img.oil-logistics.example/" + dlxkzUrl, ivDlxkz, R.mipmap.add_dlxkz);
            } else if (carrier_status == 2) {//已认证
                llSuccess.setVisibility(View.VISIBLE);
                ll_sub.setVisibility(View.GONE);
                tv_tips_t.setVisibility(View.GONE);
                tv_tips_o.setVisibility(View.GONE);
                yyzzUrl = data.getCarrier_enterprise();
                dlxkzUrl = data.getCarrier_license();
                setEditEnable();
                tvName.setText(data.getCarrier_enterprise_name());
                tvNum.setText(data.getCarrier_enterprise_code());
                GlideLoad.loadImg(this, "http://img.oil-logistics.example/" + yyzzUrl, ivYyzz, R.mipmap.add_yyzz);
                GlideLoad.loadImg(this, "http://img.oil-logistics.example/" + dlxkzUrl, ivDlxkz, R.mipmap.add_dlxkz);
            } else if (carrier_status == 3) {//未通过
                ll_sub.setVisibility(View.VISIBLE);
                yyzzUrl = data.getCarrier_enterprise();
                dlxkzUrl = data.getCarrier_license();
                tvName.setText(data.getCarrier_enterprise_name());
                tvNum.setText(data.getCarrier_enterprise_code());
                GlideLoad.loadImg(this, "http://img.oil-logistics.example/" + yyzzUrl, ivYyzz, R.mipmap.add_yyzz);
                GlideLoad.loadImg(this, "http://img.oil-logistics.example/" + dlxkzUrl, ivDlxkz, R.mipmap.add_dlxkz);
                llReason.setVisibility(View.VISIBLE);
                tvReason.setText(data.getCarrier_reason());
            }
        }else{
            ll_sub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns both text fields read-only by removing click and focus, hides their clear icons and
     * hints, and hides the image tip row. It is used for the statuses where the data can only be
     * viewed.
     */
    private void setEditEnable() {
        tvName.setClearGone(true);
        tvName.setClickable(false);
        tvName.setFocusable(false);
        tvName.setFocusableInTouchMode(false);
        tvName.setHint(null);
        tvNum.setClearGone(true);
        tvNum.setClickable(false);
        tvNum.setFocusable(false);
        tvNum.setFocusableInTouchMode(false);
        tvNum.setHint(null);
        imgTips.setVisibility(View.GONE);
    }

    /**
     * Image slots, submit, agreement text and agreement checkbox all route through this one
     * handler.
     */
    @OnClick({R.id.iv_yyzz, R.id.iv_dlxkz, R.id.tv_submit, R.id.tv_xy, R.id.iv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yyzz:
                if (carrier_status == 1 || carrier_status == 2) {
                    seeImage(yyzzUrl);
                } else {
                    // The licence slot passes its earlier local path so the dialog can offer a
                    // preview; with no path the preview option is left out.
                    imgFlag = "carrier_sfzz";
                    if (!StringUtils.isNullOrEmpty(yyzzPath)) {
                        takePic(true, yyzzPath);
                    } else {
                        takePic(false, null);
                    }
                }
                break;
            case R.id.iv_dlxkz:
                if (carrier_status == 1 || carrier_status == 2) {
                    seeImage(dlxkzUrl);
                } else {
                    imgFlag = "carrier_sfzf";
                    if (!StringUtils.isNullOrEmpty(dlxkzPath)) {
                        takePic(true, dlxkzPath);
                    } else {
                        takePic(false, null);
                    }
                }
                break;
            case R.id.tv_submit://提交
                // Each image check passes if either a newly picked local path or an already saved
                // server key exists. For example, a rejected user with saved keys passes without
                // picking anything.
                if (StringUtils.isNullOrEmpty(yyzzPath)&&StringUtils.isNullOrEmpty(yyzzUrl)) {
                    MyToast.show(this, "请上传营业执照");
                    return;
                }
                if (StringUtils.isNullOrEmpty(tvName.getText().toString().trim())) {
                    MyToast.show(this, "请填写单位名称");
                    return;
                }
                if (StringUtils.isNullOrEmpty(tvNum.getText().toString().trim())) {
                    MyToast.show(this, "请填写统一社会信用代码");
                    return;
                }
                if (StringUtils.isNullOrEmpty(dlxkzPath)&&StringUtils.isNullOrEmpty(dlxkzUrl)) {
                    MyToast.show(this, "请上传道路运输经营许可证");
                    return;
                }
                // The agreement only has to be ticked when popinfo has loaded with activity_status
                // 1; in that case the agreement dialog is also opened so the user can accept it
                // directly.
                if (popinfo != null && popinfo.getActivity_status() == 1 && !ivAgree.isSelected()) {
                    MyToast.show(this, "请同意承运商运输协议");
                    showXYDialog();
                    return;
                }
                // The throttle runs after validation, so fast taps that fail validation still show
                // their toasts.
                if (ActivitySkipUtil.isFastClick()) {
                    return;
                }
                // A rejected resubmission asks for confirmation first. If nothing new was picked,
                // the saved keys are posted straight away; otherwise the pending images are
                // uploaded, and upInfo runs from the last upload callback.
                if (carrier_status == 3) {
                    DiyDialog.hintTweBtnDialog(this, "修改信息提交后，审核人员会在3个工作日内完成审核", "取消", "确定",new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                            if (imgePathList.size() > 0) {
                                ArrayList<String> allUp = new ArrayList<>();
                                for (int i = 0; i < imgePathList.size(); i++) {
                                    upLoadImage(imgePathList.get(i), allUp, imgePathList.size(), i);
                                }
                            }else{
                                upInfo(yyzzUrl,dlxkzUrl);
                            }
                        }
                    });

                } else {
                    // Outside status 3, upInfo is reached only through the upload callbacks, so
                    // the form is sent once every newly picked image has finished uploading.
                    if (imgePathList.size() > 0) {
                        ArrayList<String> allUp = new ArrayList<>();
                        for (int i = 0; i < imgePathList.size(); i++) {
                            upLoadImage(imgePathList.get(i), allUp, imgePathList.size(), i);
                        }
                    }
                }
                break;
            case R.id.iv_agree:
                ivAgree.setSelected(!ivAgree.isSelected());
                break;
            case R.id.tv_xy:
                showXYDialog();
                break;
        }
    }

    /**
     * 运输协议
     */
    private void showXYDialog() {
        // The agreement URL comes from popinfo, with the logged-in user's id appended as uid, so
        // popinfo must already be loaded by getPopInfo. Confirming the dialog ticks the agreement
        // checkbox.
        SqsAgreementDialog dialog = new SqsAgreementDialog(this, 1, popinfo.getCarrier_agreement() + "?uid=" + SharedPreUtil.getInstance().getUserInfo().getUserId(), new SqsAgreementDialog.DialogClickListener() {
            @Override
            public void confirm() {
                ivAgree.setSelected(true);
            }
        });
        dialog.show();
    }

    /**
     * 查看大图
     *
     * @param img
     */
    private void seeImage(String img) {
        // Opens the viewer with type 2 and the stored server key, while the picker's preview below
        // passes a local path with type 1.
        ArrayList<String> imageList = new ArrayList<>();
        Bundle bundle = new Bundle();
        imageList.add(img);
        bundle.putInt("type", 2);
        bundle.putSerializable("imageList", imageList);
        bundle.putInt("position", 0);
        ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle);
    }

    /**
     * 选择图片
     */
    private void takePic(boolean has, String imgPath) {
        // has controls whether the dialog offers the preview option. picSeletorType is set to 1
        // for the gallery option and 2 for the camera option before customHelper is invoked with
        // it.
        DiyDialog.selectPicDialog(this, has, new DiyDialog.PicListener() {
            @Override
            public void takePic() {
                picSeletorType = 1;
                customHelper.onClick(AuthenticateCarrierActivity.this, picSeletorType);
            }

            @Override
            public void takeCamera() {
                picSeletorType = 2;
                customHelper.onClick(AuthenticateCarrierActivity.this, picSeletorType);
            }

            @Override
            public void bigImg() {
                ArrayList<String> imageList = new ArrayList<>();
                Bundle bundle = new Bundle();
                imageList.add(imgPath);
                bundle.putInt("type", 1);
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(AuthenticateCarrierActivity.this, BigImgOrLocationActivity.class, bundle);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PictureSelector result is handled; a cancel or any other request
        // leaves the slots unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                // compressed path if available, otherwise the original path
                String imgePath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                ImgePathBean imgePathBean = new ImgePathBean();
                imgePathBean.imgPath = imgePath;
                // The flag captured here comes from the last slot tapped, and it decides both
                // which ImageView shows the image and which entry addImg replaces.
                imgePathBean.flag = imgFlag;
                if (result != null && result.size() > 0) {
                    switch (imgFlag) {
                        case "carrier_sfzf":
                            GlideLoad.loadPath(this, imgePath, ivDlxkz);
                            dlxkzPath = imgePath;
                            break;
                        case "carrier_sfzz":
                            GlideLoad.loadPath(this, imgePath, ivYyzz);
                            yyzzPath = imgePath;
                            // Only the business licence is sent to OCR; a picked permit image is
                            // just shown and queued.
                            getOcr(imgePath);
                            break;
                    }
                    addImg(imgePathBean);
                }
            }
        }
    }

    //营业执照OCR
    private void initOCR() {
        // The token result is not stored or checked. Recognition later goes through the same OCR
        // singleton, and a failure there shows the error toast in getOcr.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
            }

            @Override
            public void onError(OCRError error) {

            }
        }, getApplicationContext());
    }

    /**
     * Runs business-licence recognition on the local file and parses the JSON into OcrResultBean.
     * It overwrites the name field and the credit-code field only for the values it found, so a
     * partial result keeps the other field as it was. A null JSON, an unparsable result or an SDK
     * error shows a toast asking the user to re-upload or type the values in.
     */
    private void getOcr(String imgPath) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(imgPath));
        OCR.getInstance(this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                String jsonRes = result.getJsonRes();
                if (jsonRes != null) {
                    OcrResultBean ocrResultBean = new Gson().fromJson(jsonRes, OcrResultBean.class);
                    if (ocrResultBean!=null){
                        if (ocrResultBean.getWords_result().get单位名称() != null) {
                            tvName.setText(ocrResultBean.getWords_result().get单位名称().getWords());
                        }
                        if (ocrResultBean.getWords_result().get社会信用代码() != null) {
                            tvNum.setText(ocrResultBean.getWords_result().get社会信用代码().getWords());
                        }
                    }else{
                        MyToast.show(AuthenticateCarrierActivity.this,"识别失败，请您重新上传图片或手动输入");
                    }
                }else{
                    MyToast.show(AuthenticateCarrierActivity.this,"识别失败，请您重新上传图片或手动输入");
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                MyToast.show(AuthenticateCarrierActivity.this,"识别失败，请您重新上传图片或手动输入");
            }
        });
    }

    /**
     * 上传图片
     *
     * @param imgeInfo
     * @param allUp
     * @param maxSize
     * @param position
     */
    private void upLoadImage(ImgePathBean imgeInfo, ArrayList<String> allUp, int maxSize, int position) {
        // Uploads under the "uploads/carrier_auth" prefix, with position + 1 as the object name
        // part, so the first pending image uses "1" and the second "2".
        ossService.asyncPutImage(AuthenticateCarrierActivity.this, "uploads/carrier_auth", (position + 1) + "", imgeInfo.imgPath, new MyOSSCallBack() {
            @Override
            public void upSuccess(String imgePath) {
                // allUp is shared by all calls of one submit and counts successes. For example,
                // with two pending images maxSize is 2, so upInfo fires on the second success,
                // whichever upload finishes first.
                allUp.add(imgePath);
                // The returned key replaces the matching slot's URL, so a slot that was not
                // re-picked keeps its key from getCarrierInfo.
                switch (imgeInfo.flag) {
                    case "carrier_sfzf":
                        dlxkzUrl = imgePath;
                        break;
                    case "carrier_sfzz":
                        yyzzUrl = imgePath;
                        break;
                }
                if (allUp.size() == maxSize) {
                    upInfo(yyzzUrl,dlxkzUrl);
                }
            }

            @Override
            public void upFailure(ClientException clientException, ServiceException serviceException) {
                // On failure allUp never reaches maxSize, so no post is made; the submit button is
                // made clickable again so the user can retry.
                tvSubmit.setClickable(true);
            }
        });
    }

    /**
     * 提交资料信息
     */
    private void upInfo(String yyzzUrl, String dlxkzUrl) {
        // Sends the two image keys together with the trimmed name and credit code read from the
        // fields at send time.
        OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/user/carrier_auth").tag(this)
                .params("carrier_enterprise", yyzzUrl)
                .params("carrier_license", dlxkzUrl)
                .params("carrier_enterprise_name", tvName.getText().toString().trim())
                .params("carrier_enterprise_code", tvNum.getText().toString().trim())
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在上传资料...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // On success the server message is shown, an empty MainEvent is broadcast
                        // on the EventBus, and the screen closes.
                        MyToast.show(AuthenticateCarrierActivity.this, response.body().msg);
                        EventBus.getDefault().post(new MainEvent(""));
                        finish();
                    }
                });

    }

    @Override
    protected void initData() {
        getPopInfo();
    }

    /**
     * The agreement row is shown only when activity_status is 1. If data is missing, popinfo stays
     * null and the server message is shown as a toast instead.
     */
    private void getPopInfo() {
        OkGo.<BaseResponse<PopInfoBean>>post("https://www.oil-logistics.example/api/index/init").tag(this).execute(new DialogCallback<BaseResponse<PopInfoBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<PopInfoBean>> response) {
                if (response.body().data != null) {
                    popinfo = response.body().data;
                    if (popinfo != null && popinfo.getActivity_status() == 1) {
                        llAgree.setVisibility(View.VISIBLE);
                    }
                } else {
                    MyToast.show(AuthenticateCarrierActivity.this, response.body().msg);
                }
            }
        });
    }

    /**
     * Keeps at most one pending image per slot: an entry with the same flag is removed before the
     * new one is appended. Re-picking the licence twice therefore leaves a single licence entry
     * holding the latest path.
     */
    private void addImg(ImgePathBean imgePathBean) {
        if (imgePathList.size() > 0) {
            for (int i = 0; i < imgePathList.size(); i++) {
                if (imgePathList.get(i).flag.equals(imgePathBean.flag)) {
                    imgePathList.remove(i);
                }
            }
            imgePathList.add(imgePathBean);
        } else {
            imgePathList.add(imgePathBean);
        }
    }
}
