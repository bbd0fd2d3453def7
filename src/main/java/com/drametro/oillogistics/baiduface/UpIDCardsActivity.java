/*
 * Lets the user pick photos of the front and back of an identity card, sends both to a server OCR
 * endpoint and, when the name, number and expiry come back filled, opens IDCardsInfoActivity with
 * them. A tap on either card image records which side is wanted in imgFlag and opens the pick
 * dialog. onActivityResult stores the chosen path for that side and enables the next button once
 * both sides have one. The next button reads and Base64-encodes both files and passes them to
 * getOCR. The access token and fromFlag from the launching intent are only passed on to the next
 * screen.
 */
package com.drametro.oillogistics.baiduface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.baiduface.fragment.FAQDialog;
import com.drametro.oillogistics.baiduface.utils.Base64Util;
import com.drametro.oillogistics.baiduface.utils.FileUtil;
import com.drametro.oillogistics.baiduface.utils.ToastUtils;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class UpIDCardsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_front)
    RoundImageView ivFront;
    @BindView(R.id.iv_back)
    RoundImageView ivBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Local file paths of the chosen front and back photos. Both stay null until a pick returns,
     * and a new pick for the same side replaces the old path.
     */
    private String frontPath, backPath;
    private int fromFlag=0;
    private String accessToken;
    /**
     * Tells onActivityResult which side the next picker result belongs to: 1 sends it to the
     * front, and any other value (the code uses 2) sends it to the back. It must be set before the
     * picker opens.
     */
    private int imgFlag;

    @Override
    protected int setLayout() {
        return R.layout.activity_face_upidcard;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        accessToken=getIntent().getStringExtra("accessToken");
        fromFlag=getIntent().getIntExtra("fromFlag",0);
        // The button stays disabled until onActivityResult has a non-empty path for both sides, so
        // btn_next cannot run before both photos exist.
        btnNext.setEnabled(false);
        needUpLoadPics();
    }

    @Override
    protected void initData() {
    }

    @Override
    @OnClick({R.id.btn_next,R.id.iv_front,R.id.iv_return,R.id.iv_back,R.id.rl_faq})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_faq:
                FAQDialog dialog=new FAQDialog();
                dialog.show(getSupportFragmentManager(),"faq");
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_front:
                imgFlag=1;
                takePic(false);
                break;
            case R.id.iv_back:
                imgFlag=2;
                takePic(false);
                break;
            case R.id.btn_next:
                // Any exception while reading or encoding either file is printed. getOCR is
                // then never called, and the user is shown a message.
                try {
                    String front64="";
                    String back64="";
                    // Each file is read fully into memory and encoded in turn, so if reading the
                    // front throws, the back is never read.
                    front64 = Base64Util.encode(FileUtil.readFileByBytes(this, frontPath));
                    back64 = Base64Util.encode(FileUtil.readFileByBytes(this,  backPath));
                    getOCR(front64,back64);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showCustomToast(UpIDCardsActivity.this,"识别失败，请重新上传身份证照片");
                }
                break;
            default:
                break;
        }
    }


    private void getOCR(String front64,String back64) {
        // tag(this) attaches this activity as the request's tag. The front Base64 string goes as
        // identify_positive_image and the back as identify_negative_image.
        PostRequest<BaseResponse<OcrIdcardResult>> request= OkGo.<BaseResponse<OcrIdcardResult>>post("https://www.app-server.example/api/user/identityOcr").tag(this)
                .params("identify_positive_image",front64)
                .params("identify_negative_image",back64);
        request.execute(new DialogEncryptionCallback<BaseResponse<OcrIdcardResult>>(UpIDCardsActivity.this,"识别中",OcrIdcardResult.class) {

            @Override
            public void onSuccess(Response<BaseResponse<OcrIdcardResult>> response) {
                // When the body carries no data, no message is shown and the user stays on this
                // screen.
                if (response.body().data != null) {
                    OcrIdcardResult result=response.body().data;
                    // Name, number and expiry must all be non-empty to go on. A single blank
                    // field, for example an empty expiry with a valid name and number, shows the
                    // failure toast instead.
                    if (StringUtils.isNullOrEmpty(result.getAuthentication_name())||StringUtils.isNullOrEmpty(result.getIdentify_number())||StringUtils.isNullOrEmpty(result.getIdentify_failure_time())) {
                        ToastUtils.showCustomToast(UpIDCardsActivity.this,"识别失败，请重新上传身份证照片");
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putString("name",result.getAuthentication_name());
                        bundle.putString("id",result.getIdentify_number());
                        bundle.putString("date",result.getIdentify_failure_time());
                        // The two image values forwarded here come from the server result, not
                        // from frontPath or backPath.
                        bundle.putString("frontimg",result.getIdentify_positive_image());
                        bundle.putString("backimg",result.getIdentify_negative_image());
                        bundle.putString("accessToken",accessToken);
                        bundle.putInt("fromFlag",fromFlag);
                        ActivitySkipUtil.skip(UpIDCardsActivity.this, IDCardsInfoActivity.class,bundle);
                    }
                }
            }
        });
    }

    private void takePic(boolean isVideo) {
        DiyDialog.selectPicDialog(UpIDCardsActivity.this, isVideo, new DiyDialog.PicListener() {
            @Override
            public void takeCamera() {
                // The camera option uses type 2 and the other pick option uses type 1. The value
                // is stored in picSeletorType and handed to customHelper.onClick.
                picSeletorType = 2;
                customHelper.onClick(UpIDCardsActivity.this, picSeletorType);
            }

            @Override
            public void takePic() {
                picSeletorType = 1;
                customHelper.onClick(UpIDCardsActivity.this, picSeletorType);
            }

            @Override
            public void bigImg() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and request codes other than PictureConfig.CHOOSE_REQUEST are ignored
        // and leave the stored paths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    String path = "";
                    List<LocalMedia> selectList = PictureSelector. obtainSelectorList(data);
                    // Only the first selected item is used. Its compressed path is preferred when
                    // the picker compressed it, and its original path is used otherwise.
                    if (selectList.get(0).isCompressed()) {
                        path = selectList.get(0).getCompressPath();
                    } else {
                        path = selectList.get(0).getPath();
                    }

                    if (selectList != null && selectList.size() > 0) {
                        // Glide shows the picked image in the matching view, and the path is kept
                        // for encoding when btn_next is tapped.
                        if (imgFlag==1){
                            GlideLoad.loadPath(UpIDCardsActivity.this, path, ivFront);
                            frontPath = path;
                        }else{
                            GlideLoad.loadPath(UpIDCardsActivity.this, path, ivBack);
                            backPath = path;
                        }

                    }
                    // Once both paths are set the button stays enabled, since nothing here
                    // disables it again.
                    if (!StringUtils.isNullOrEmpty(frontPath)&&!StringUtils.isNullOrEmpty(backPath)) {
                        btnNext.setEnabled(true);
                    }

                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
