/*
 * Screen for entering, submitting and viewing trader certification details: a business-licence
 * image with a unit name and credit code, plus an operating-licence image. At view setup it starts
 * the OCR token request and loads the saved record, and traders_status from that record decides
 * whether the form is read-only, replaced by the success view, or editable with a reason panel.
 * Picked pictures come back through onActivityResult, are shown in their slot and are queued in
 * imgePathList under the slot flag held in imgFlag. A business-licence picture is also sent to OCR
 * to prefill the two text fields. On submit, each queued picture is uploaded to OSS, and upInfo
 * posts the four fields only after every upload has succeeded.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AuthTradeInfoBean;
import com.drametro.oillogistics.bean.ImgePathBean;
import com.drametro.oillogistics.bean.OcrResultBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.MyScrollView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.MainEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.oss.MyOSSCallBack;
import com.drametro.oillogistics.oss.MyOSSUtils;
import com.drametro.oillogistics.oss.service.OssService;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易商认证
 */
public class AuthenticateTradeActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.tv_name)
    ClearDelEditText tvName;
    @BindView(R.id.iv_jyxkz)
    ImageView ivJyxkz;
    @BindView(R.id.tv_num)
    ClearDelEditText tvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.iv_yyzz_suc)
    ImageView ivYyzzSuc;
    @BindView(R.id.iv_jyxkz_suc)
    ImageView ivJyxkzSuc;
    @BindView(R.id.tv_suc_name)
    TextView tvSucName;
    @BindView(R.id.tv_suc_num)
    TextView tvSucNum;
    /**
     * Read-only result layout, shown instead of the form scroll view and bottom bar when
     * traders_status is 2.
     */
    @BindView(R.id.scroll_success)
    ScrollView scrollSuccess;
    private OssService ossService;
    /**
     * Server-side image keys, set either from the loaded record or by a successful upload; the
     * image host prefix is added only when loading or previewing them.
     */
    private String yyzzUrl;
    private String jyxkzUrl;
    /**
     * Local paths of the pictures picked in this session; a non-empty path lets the picker dialog
     * offer a preview of the current local picture.
     */
    private String yyzzPath;
    private String jyxkzPath;
    /**
     * Slot chosen when the picker was opened ("trade_yyzz" or "trade_jyxkz"); onActivityResult
     * reads it to know which image, path and OCR step a returned picture belongs to.
     */
    private String imgFlag;
    /**
     * Pictures waiting to be uploaded, at most one per flag, because addImg drops any earlier
     * entry with the same flag.
     */
    private ArrayList<ImgePathBean> imgePathList = new ArrayList<>();
    @BindView(R.id.img_tips)
    TextView imgTips;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    /**
     * Stays 0 until setInfo reads a record, so with no record every click takes the editable
     * branches.
     */
    private int traders_status;

    @Override
    protected int setLayout() {
        return R.layout.activity_authenticate_trade;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The OSS client must exist before any submit, since upLoadImage uses it without a check.
        ossService = MyOSSUtils.initOSS();
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View leftView) {
                AppTools.hideSoftInput(AuthenticateTradeActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View rightView) {

            }
        });
        needUpLoadPics();
        PictureUtils.setCardLayoutParams(this, ivYyzz);
        PictureUtils.setCardLayoutParams(this, ivYyzzSuc);
        PictureUtils.setCardLayoutParams(this, ivJyxkz);
        PictureUtils.setCardLayoutParams(this, ivJyxkzSuc);
        // Starts fetching the OCR access token at view setup, well before any picture can be
        // picked and passed to getOcr.
        initOCR();
        getInfo();
    }

    /**
     * Loads the saved certification record; the request is tagged with this activity and parsed
     * through the encryption callback as AuthTradeInfoBean.
     */
    private void getInfo() {
        PostRequest<BaseResponse<AuthTradeInfoBean>> request = OkGo.post("https://www.oil-trade.example/api/user/getTradersInfo");
        request.tag(this);
        request.execute(new DialogEncryptionCallback<BaseResponse<AuthTradeInfoBean>>(this, AuthTradeInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<AuthTradeInfoBean>> response) {
                setInfo(response.body().data);
            }
        });

    }

    /**
     * Maps the loaded status to a layout: 1 shows a read-only form, 2 switches to the success
     * layout, 3 shows an editable form with the reason text, and a null record leaves the form
     * empty with submit visible.
     */
    private void setInfo(AuthTradeInfoBean data) {
        if (data != null) {
            traders_status = data.getTraders_status();
            // Status 1 hides submit and locks the fields, and onViewClicked then opens the remote
            // images for viewing instead of the picker.
            if (traders_status == 1) {
                tvSubmit.setVisibility(View.GONE);

                setEditEnable();
                tvName.setText(data.getTraders_enterprise_name());
                tvNum.setText(data.getTraders_enterprise_code());
                yyzzUrl = data.getTraders_enterprise();
                jyxkzUrl = data.getTraders_license();
                // Stored values are keys relative to the image host, so a key such as "a.jpg"
                // loads from the host prefix plus "a.jpg"; the mipmap is the placeholder.
                GlideLoad.loadImg(this, "http://img.oil-trade.example/" + yyzzUrl, ivYyzz, R.mipmap.add_yyzz);

                GlideLoad.loadImg(this, "http://img.oil-trade.example/" + jyxkzUrl, ivJyxkz, R.mipmap.add_jyxkz);
            } else if (traders_status == 2) {
                bottom.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                scrollSuccess.setVisibility(View.VISIBLE);

                setEditEnable();
                tvSucName.setText(data.getTraders_enterprise_name());
                tvSucNum.setText(data.getTraders_enterprise_code());
                yyzzUrl = data.getTraders_enterprise();
                jyxkzUrl = data.getTraders_license();
                GlideLoad.loadImg(this, "http://img.oil-trade.example/" + yyzzUrl, ivYyzzSuc, R.mipmap.add_yyzz);

                GlideLoad.loadImg(this, "http://img.oil-trade.example/" + jyxkzUrl, ivJyxkzSuc, R.mipmap.add_jyxkz);
            } else if (traders_status == 3) {
                tvSubmit.setVisibility(View.VISIBLE);
                yyzzUrl = data.getTraders_enterprise();
                jyxkzUrl = data.getTraders_license();
                tvName.setText(data.getTraders_enterprise_name());
                tvNum.setText(data.getTraders_enterprise_code());
                GlideLoad.loadImg(this, "http://img.oil-trade.example/" + yyzzUrl, ivYyzz, R.mipmap.add_yyzz);

                GlideLoad.loadImg(this, "http://img.oil-trade.example/" + jyxkzUrl, ivJyxkz, R.mipmap.add_jyxkz);
                llReason.setVisibility(View.VISIBLE);
                tvReason.setText(data.getTraders_reason());
            }
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes both text fields non-editable by removing click, focus and touch focus, hides their
     * clear buttons and hides the image tip.
     */
    private void setEditEnable() {
        tvName.setClearGone(true);
        tvName.setClickable(false);
        tvName.setFocusable(false);
        tvName.setFocusableInTouchMode(false);
        tvNum.setClearGone(true);
        tvNum.setClickable(false);
        tvNum.setFocusable(false);
        tvNum.setFocusableInTouchMode(false);
        imgTips.setVisibility(View.GONE);
    }

    /**
     * Central click handler; the image slots either preview the remote image or open the picker,
     * depending on traders_status.
     */
    @OnClick({R.id.iv_yyzz, R.id.iv_jyxkz, R.id.tv_submit, R.id.iv_yyzz_suc, R.id.ll_phone, R.id.iv_jyxkz_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yyzz:
                if (traders_status == 1) {
                    seeImage(yyzzUrl);
                } else {
                    AppTools.hideSoftInput(AuthenticateTradeActivity.this);
                    imgFlag = "trade_yyzz";
                    // The preview option appears only once a local picture exists for this slot; a
                    // remote-only image is not offered for preview here.
                    if (!StringUtils.isNullOrEmpty(yyzzPath)) {
                        takePic(true, yyzzPath);
                    } else {
                        takePic(false, null);
                    }
                }
                break;
            case R.id.iv_jyxkz:
                if (traders_status == 1) {
                    seeImage(jyxkzUrl);
                } else {
                    AppTools.hideSoftInput(AuthenticateTradeActivity.this);
                    imgFlag = "trade_jyxkz";
                    if (!StringUtils.isNullOrEmpty(jyxkzPath)) {
                        takePic(true, jyxkzPath);
                    } else {
                        takePic(false, null);
                    }
                }

                break;
            case R.id.tv_submit:
                // Each image counts as present if either a new local path or a saved server URL
                // exists, so a status 3 record can be resubmitted with its old images.
                if (StringUtils.isNullOrEmpty(yyzzPath) && StringUtils.isNullOrEmpty(yyzzUrl)) {
                    MyToast.show(AuthenticateTradeActivity.this, "请上传营业执照");
                    return;
                }
                if (StringUtils.isNullOrEmpty(tvName.getText().toString().trim())) {
                    MyToast.show(AuthenticateTradeActivity.this, "请填写单位名称");
                    return;
                }
                if (StringUtils.isNullOrEmpty(tvNum.getText().toString().trim())) {
                    MyToast.show(AuthenticateTradeActivity.this, "请填写统一社会信用代码");
                    return;
                }
                if (StringUtils.isNullOrEmpty(jyxkzPath) && StringUtils.isNullOrEmpty(jyxkzUrl)) {
                    MyToast.show(AuthenticateTradeActivity.this, "请上传经营许可证");
                    return;
                }
                // The fast-click guard comes after validation, so the toasts for missing fields
                // still show on quick repeated taps.
                if (ActivitySkipUtil.isFastClick()) return;
                // For status 3 the user confirms first; with no new pictures the saved URLs are
                // posted directly, otherwise the uploads run and upInfo follows from their
                // callbacks.
                if (traders_status == 3) {
                    DiyDialog.hintTweBtnDialog(AuthenticateTradeActivity.this,
                            "修改信息提交后，审核人员会在3个工作日内完成审核",
                            "取消", "确定", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                    // All uploads share one allUp list and one size, which lets
                                    // the callbacks detect when the last one has finished.
                                    if (imgePathList.size() > 0) {
                                        ArrayList<String> allUp = new ArrayList<>();
                                        for (int i = 0; i < imgePathList.size(); i++) {
                                            upLoadImage(imgePathList.get(i), allUp, imgePathList.size(), i);
                                        }
                                    } else {
                                        upInfo(yyzzUrl, jyxkzUrl);
                                    }
                                }
                            });
                } else {
                    // Outside status 3, upInfo is reached only through the upload callbacks, so a
                    // submission here needs at least one queued picture.
                    if (imgePathList.size() > 0) {
                        ArrayList<String> allUp = new ArrayList<>();
                        for (int i = 0; i < imgePathList.size(); i++) {
                            upLoadImage(imgePathList.get(i), allUp, imgePathList.size(), i);
                        }
                    }
                }
                break;
            case R.id.ll_phone:
                CallPermission.callCustomerservicePhone(this);
                break;
            case R.id.iv_yyzz_suc:
                seeImage(yyzzUrl);
                break;
            case R.id.iv_jyxkz_suc:
                seeImage(jyxkzUrl);
                break;
        }
    }

    /**
     * Both token callbacks are empty, so a failed token request shows nothing until a recognition
     * call reports an error.
     */
    private void initOCR() {
        OCR.getInstance(AuthenticateTradeActivity.this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
    }

    /**
     * Runs business-licence recognition on the local file and fills the unit name and credit code
     * from the parsed JSON; a null JSON, a null parse or an SDK error shows the same retry toast.
     */
    private void getOcr(String path) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(path));
        OCR.getInstance(AuthenticateTradeActivity.this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                String jsonRes = result.getJsonRes();
                if (jsonRes != null) {
                    Gson gson = new Gson();
                    OcrResultBean ocrResultBean = gson.fromJson(jsonRes, OcrResultBean.class);
                    if (ocrResultBean != null) {
                        // Each field is filled only when its entry is present, so a partial result
                        // overwrites just that field and keeps whatever the user typed in the
                        // other.
                        if (ocrResultBean.getWords_result().get单位名称() != null) {
                            tvName.setText(ocrResultBean.getWords_result().get单位名称().getWords());
                        }
                        if (ocrResultBean.getWords_result().get社会信用代码() != null) {
                            tvNum.setText(ocrResultBean.getWords_result().get社会信用代码().getWords());
                        }
                    } else {
                        MyToast.show(AuthenticateTradeActivity.this, "识别失败，请您重新上传图片或手动输入");
                    }

                } else {
                    MyToast.show(AuthenticateTradeActivity.this, "识别失败，请您重新上传图片或手动输入");
                }
            }

            @Override
            public void onError(OCRError error) {
                MyToast.show(AuthenticateTradeActivity.this, "识别失败，请您重新上传图片或手动输入");
            }
        });
    }

    /**
     * Opens the full-screen viewer with one server key and type 2, whereas the picker's preview
     * passes a local path with type 1.
     */
    private void seeImage(String imgPath) {
        ArrayList<String> imageList;
        Bundle bundle;
        imageList = new ArrayList<>();
        bundle = new Bundle();
        imageList.add(imgPath);
        bundle.putInt("type", 2);
        bundle.putSerializable("imageList", imageList);
        bundle.putInt("position", 0);
        ActivitySkipUtil.skip(AuthenticateTradeActivity.this, BigImgOrLocationActivity.class, bundle);
    }

    /**
     * hasImage lets the dialog offer viewing the current local picture (imagePath).
     * picSeletorType must be set before customHelper.onClick, which receives it.
     */
    private void takePic(boolean hasImage, String imagePath) {
        DiyDialog.selectPicDialog(AuthenticateTradeActivity.this, hasImage, new DiyDialog.PicListener() {
            @Override
            public void bigImg() {
                ArrayList<String> imageList;
                Bundle bundle;
                imageList = new ArrayList<>();
                bundle = new Bundle();
                imageList.add(imagePath);
                bundle.putInt("type", 1);
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(AuthenticateTradeActivity.this, BigImgOrLocationActivity.class, bundle);
            }

            @Override
            public void takePic() {
                // picSeletorType is set before customHelper.onClick because the call receives it:
                // 1 from the takePic option, 2 from the takeCamera option.
                picSeletorType = 1;
                customHelper.onClick(AuthenticateTradeActivity.this, picSeletorType);
            }

            @Override
            public void takeCamera() {
                picSeletorType = 2;
                customHelper.onClick(AuthenticateTradeActivity.this, picSeletorType);
            }
        });
    }

    /**
     * Only successful results with the picker's CHOOSE_REQUEST code are handled, and only the
     * first selected item is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String compressPath;
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList;
                selectList = PictureSelector.obtainSelectorList(data);
                // The compressed path is preferred when the picker compressed the file; otherwise
                // the original path is used.
                if (selectList.get(0).isCompressed()) {
                    compressPath = selectList.get(0).getCompressPath();
                } else {
                    compressPath = selectList.get(0).getPath();
                }
                ImgePathBean imgePathBean = new ImgePathBean();
                imgePathBean.imgPath = compressPath;
                imgePathBean.flag = imgFlag;
                if (selectList != null && selectList.size() > 0) {
                    // imgFlag routes the picture to its slot, and only the business licence
                    // triggers OCR.
                    switch (imgFlag) {
                        case "trade_yyzz":
                            GlideLoad.loadPath(this, compressPath, ivYyzz);
                            yyzzPath = compressPath;
                            getOcr(compressPath);
                            break;
                        case "trade_jyxkz":
                            GlideLoad.loadPath(this, compressPath, ivJyxkz);
                            jyxkzPath = compressPath;
                            break;
                    }
                    // The picture is queued under its flag, so picking again for the same slot
                    // replaces the pending upload instead of adding a second one.
                    addImg(imgePathBean);
                }
            }
        }
    }

    /**
     * Uploads one queued picture and records the returned URL under its flag; when the count of
     * finished uploads in allUp reaches size, the record is posted with the current URLs.
     */
    private void upLoadImage(ImgePathBean imgePathBean, ArrayList<String> allUp, int size, int position) {
        // The third argument is the list index plus one as a string, for example "1" for the first
        // queued picture, under the "uploads/traders_auth" prefix.
        ossService.asyncPutImage(AuthenticateTradeActivity.this, "uploads/traders_auth", position + 1 + "", imgePathBean.imgPath, new MyOSSCallBack() {
            @Override
            public void upSuccess(String imgUrl) {
                allUp.add(imgUrl);
                switch (imgePathBean.flag) {
                    case "trade_yyzz":
                        yyzzUrl = imgUrl;
                        break;
                    case "trade_jyxkz":
                        jyxkzUrl = imgUrl;
                        break;
                }
                // With two queued pictures, the first success makes allUp size 1 and waits; the
                // second makes it 2 and calls upInfo. If only one slot is queued, the other URL
                // keeps its loaded value.
                if (allUp.size() == size) {
                    upInfo(yyzzUrl, jyxkzUrl);
                }
            }

            @Override
            public void upFailure(ClientException clientException, ServiceException serviceException) {
                // A failed upload only shows a toast, so allUp never reaches size and upInfo is
                // not called for that attempt.
                MyToast.show(AuthenticateTradeActivity.this, "图片上传失败，请重试");
            }
        });
    }

    /**
     * Posts both image URLs and the trimmed name and code as form parameters, showing a progress
     * dialog while the request runs.
     */
    private void upInfo(String zpUrl, String zmUrl) {
        PostRequest<BaseResponse<String>> request = OkGo.post("https://www.oil-trade.example/api/user/traders_auth");
        request.tag(this);
        request.params("traders_enterprise", zpUrl);
        request.params("traders_license", zmUrl);
        request.params("traders_enterprise_name", tvName.getText().toString().trim());
        request.params("traders_enterprise_code", tvNum.getText().toString().trim());
        request.execute(new DialogCallback<BaseResponse<String>>(AuthenticateTradeActivity.this, "正在上传资料...") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                MyToast.show(AuthenticateTradeActivity.this, response.body().msg);
                // After a successful post, a MainEvent with an empty string goes out on the
                // default EventBus and the screen closes.
                EventBus.getDefault().post(new MainEvent(""));
                AuthenticateTradeActivity.this.finish();
            }
        });
    }

    /**
     * Removes any pending entry with the same flag before adding the new one; since every add goes
     * through here, at most one such entry can exist.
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
