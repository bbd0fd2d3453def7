/*
 * Collects a driver's name, mobile number, ID card number, driving-license image and an optional
 * linked car, and either adds a new driver or edits an existing one. Edit mode is chosen when the
 * launching extras carry flag 1302, in which case the driver is fetched by user_driver_id and
 * shown. The image is picked through the inherited customHelper and comes back in
 * onActivityResult. On submit, a newly picked local file is uploaded to OSS first, and the
 * returned key is then sent with the text fields to the add or edit endpoint. When loaded details
 * carry oil card data, submit and delete show a warning dialog before the request. Successful add,
 * edit or delete posts RefrshCarListEvent and closes the screen.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.cardriverbean.MyDriverDetailsBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.TipsNoticeDialog;
import com.drametro.oillogistics.customview.myPopup.DocumentHintPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefrshCarListEvent;
import com.drametro.oillogistics.ext.SpanExtKt;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.oss.MyOSSCallBack;
import com.drametro.oillogistics.oss.MyOSSUtils;
import com.drametro.oillogistics.oss.service.OssService;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

import org.greenrobot.eventbus.EventBus;

public class MyDriverDetailsActivity extends BaseActivity {

    @BindView(R.id.driver_name)
    EditText driverName;
    @BindView(R.id.driver_mobile)
    EditText driverMobile;
    @BindView(R.id.driver_cardnum)
    EditText driverCardnum;
    @BindView(R.id.iv_driver_jsz)
    ImageView ivDriverJsz;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.flowTagLayout)
    TypeTagLayout flowTagLayout;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.ll_addcar)
    LinearLayout llAddcar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_change_car)
    ConstraintLayout clChangeCar;
    /**
     * Shown only while carrier_state is 2; clicking it just shows the "not editable while
     * carrying" toast.
     */
    @BindView(R.id.unuse)
    View unuse;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Sent as user_driver_id when fetching, editing and deleting; it stays 0 when the activity is
     * started without extras.
     */
    private int user_driver_id;//司机id
    /**
     * The value 1302 selects edit mode: initData fetches details, the action bar gets a delete
     * label and submit goes to the edit endpoint. Any other value, including the default 0, means
     * add.
     */
    private int flag;
    /**
     * Local file path of a license image picked on this screen; when it is non-empty, submit
     * uploads it before sending the form.
     */
    private String jszPath;
    /**
     * Server-side key of the license image, either from the loaded details or from a finished
     * upload; it is prefixed with the image host only for display.
     */
    private String jszUrl;
    /**
     * Id of the linked car, 0 when none. It is sent as "id" on add and edit and passed to the car
     * chooser.
     */
    private int carId;
    /**
     * Copied from loaded details; 2 blocks both submit and delete. In add mode it stays 0, so
     * neither is blocked.
     */
    private int carrier_state;
    /**
     * Null until the details request succeeds, so add mode never shows the oil card warnings.
     */
    private MyDriverDetailsBean driverDetailsBean;
    private OssService ossService;

    @Override
    protected int setLayout() {
        return R.layout.activity_adddriver_details;
    }

    /**
     * Relies on flag having been read from the extras in initViewAction; without that, flag is 0
     * and no fetch happens.
     */
    @Override
    protected void initData() {
        //获取司机信息
        if (flag == 1302) {
            getDriverInfo(user_driver_id);
        }
    }


    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // A missing bundle leaves user_driver_id and flag at 0, which falls through to add mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user_driver_id = bundle.getInt("user_driver_id");
            flag = bundle.getInt("flag");
        }
        if (flag == 1302) {
            //编辑
            actionbar.setRightTxt("删除");
            tvSubmit.setText("提交");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                delDiver();
            }

            @Override
            public void leftOnClickListener(View view) {
                // Hides the keyboard before finishing so it does not linger over the previous
                // screen.
                AppTools.hideSoftInput(MyDriverDetailsActivity.this);
                finish();
            }
        });
        needUpLoadPics();
        // The OSS client is created here and used later only by upLoadImage on submit.
        ossService = MyOSSUtils.initOSS();
        PictureUtils.setCarImgLayoutParams(this, ivDriverJsz);
    }

    @OnClick({R.id.tv_shili, R.id.iv_driver_jsz,
            R.id.tv_change_driver, R.id.ll_addcar, R.id.tv_submit, R.id.unuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shili://示例
                DocumentHintPop documentHintPop = new DocumentHintPop(MyDriverDetailsActivity.this, 1);
                documentHintPop.show();
                break;
            // Preview source priority: a newly picked local path (type 1) wins over the server key
            // (type 2). With neither, the dialog offers only camera and gallery. For example,
            // after picking a new image over a loaded one, the preview shows the local file.
            case R.id.iv_driver_jsz:
                AppTools.hideSoftInput(this);
                if (!StringUtils.isNullOrEmpty(jszPath)) {
                    takePic(true, jszPath, 1);
                } else if (!StringUtils.isNullOrEmpty(jszUrl)) {
                    takePic(true, jszUrl, 2);
                } else {
                    takePic(false, null, 1);
                }
                break;
            // Both buttons open the car chooser with the current carId, and the picked car comes
            // back in onActivityResult under request code 1304.
            case R.id.tv_change_driver://更换车辆
            case R.id.ll_addcar://关联车辆
                Bundle b = new Bundle();
                b.putInt("carId", carId);
                ActivitySkipUtil.skipForResult(this, ChooseMyCarActivity.class, b, 1304);
                break;
            case R.id.tv_submit:
                // Checks run in order and the first failure shows its toast and stops, so at most
                // one message is shown per tap.
                if (carrier_state == 2) {
                    MyToast.show(this, "承运中不可编辑");
                    return;
                }
                if (StringUtils.isNullOrEmpty(driverName.getText().toString().trim())) {
                    MyToast.show(this, "请输入司机真实姓名");
                    return;
                }
                if (StringUtils.isNullOrEmpty(driverMobile.getText().toString().trim())) {
                    MyToast.show(this, "请输入司机手机号码");
                    return;
                }
                if (StringUtils.isNullOrEmpty(driverCardnum.getText().toString().trim())) {
                    MyToast.show(this, "请输入司机身份证号码");
                    return;
                }
                // Either a newly picked local file or an already uploaded key satisfies the
                // license requirement.
                if (StringUtils.isNullOrEmpty(jszPath) && StringUtils.isNullOrEmpty(jszUrl)) {
                    MyToast.show(this, "请上传驾驶证");
                    return;
                }
                // Warnings apply only when details were loaded and the driver has oil card data;
                // otherwise the form is submitted directly.
                if (driverDetailsBean != null && driverDetailsBean.getOil_card_user() != null) {
                    // driverDetailsBean.getId() holds the originally linked car. For example, an
                    // original car 5 with chosen car 8 gives true, while an original car of 0
                    // gives false whatever is chosen.
                    boolean carBean = carId != driverDetailsBean.getId() && driverDetailsBean.getId() != 0;
                    // True when any of name, ID card, mobile or license key differs from the
                    // loaded values. The edit fields are compared trimmed.
                    boolean infoBean = !(driverDetailsBean.getDriver_name().equals(getText(driverName)) &&
                            driverDetailsBean.getDriver_card().equals(getText(driverCardnum)) &&
                            driverDetailsBean.getDriver_mobile().equals(getText(driverMobile)) &&
                            driverDetailsBean.getDriving_license().equals(jszUrl));
                    String hintMsg = "";
                    // Later assignments overwrite earlier ones, so when both flags are true the
                    // combined message at the end is the one shown.
                    if (carBean) {
                        hintMsg = "当前司机所绑定的车辆存在加油卡，解绑后，司机无法再使用绑定车辆的加油卡。";
                    }
                    if (infoBean) {
                        hintMsg = "当前司机所绑定的车辆存在加油卡，修改司机信息后，司机无法再使用绑定车辆的加油卡，重新对司机分配加油卡后可再次使用。";
                    }
                    if (carBean && infoBean) {
                        hintMsg = "当前车辆存在加油卡，修改信息后，加油卡无法使用，如需使用请重新分配加油卡。";
                    }
                    // An empty message means neither the car nor the info changed, so the update
                    // is sent without asking.
                    if ("".equals(hintMsg)) {
                        updateDriver();
                    } else {
                        // Confirming the dialog runs the same updateDriver path as a direct
                        // submit.
                        TipsNoticeDialog tipsNoticeDialog = new TipsNoticeDialog(MyDriverDetailsActivity.this, new TipsNoticeDialog.BtnClickListener() {
                            @Override
                            public void confirm() {
                                updateDriver();
                            }
                        });
                        driverDetailsBean.getOil_card_user().getFace_value();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
                        spannableStringBuilder.append(hintMsg);
                        tipsNoticeDialog.setContent(spannableStringBuilder, "确定修改", "取消", false);
                        tipsNoticeDialog.show();
                    }
                } else {
                    updateDriver();
                }
                break;
            case R.id.unuse:
                MyToast.show(this, "承运中不可编辑");
                break;
        }
    }

    /**
     * Returns the trimmed field text so comparisons ignore surrounding whitespace.
     */
    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * isimg decides whether the dialog offers a preview. imgPath and type are forwarded to
     * BigImgOrLocationActivity as a one-item list opened at position 0.
     */
    private void takePic(boolean isimg, String imgPath, int type) {
        DiyDialog.selectPicDialog(this, isimg, new DiyDialog.PicListener() {
            @Override
            public void bigImg() {
                ArrayList<String> imageList = new ArrayList<>();
                Bundle bundle = new Bundle();
                imageList.add(imgPath);
                bundle.putInt("type", type);
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(MyDriverDetailsActivity.this, BigImgOrLocationActivity.class, bundle);
            }

            @Override
            public void takeCamera() {
                // picSeletorType 2 asks the inherited helper for the camera and 1 for the gallery.
                // The chosen image is returned through onActivityResult.
                picSeletorType = 2;
                customHelper.onClick(MyDriverDetailsActivity.this, picSeletorType);
            }

            @Override
            public void takePic() {
                picSeletorType = 1;
                customHelper.onClick(MyDriverDetailsActivity.this, picSeletorType);
            }
        });

    }

    /**
     * Fills the form from fetched details. It stores carrier_state, jszUrl and carId, which submit
     * and delete later depend on.
     */
    private void setDriverInfo(MyDriverDetailsBean bean) {
        // Status 3 shows the server's rejection reason; any other status hides that row.
        if (bean.getDriver_status() == 3) {//未通过
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(bean.getReason());
        } else {
            llReason.setVisibility(View.GONE);
        }
        carrier_state = bean.getCarrier_state();
        if (carrier_state == 2) {//承运中 不可修改
            unuse.setVisibility(View.VISIBLE);
        } else {
            unuse.setVisibility(View.GONE);
        }
        driverName.setText(bean.getDriver_name());
        driverMobile.setText(bean.getDriver_mobile());
        driverCardnum.setText(bean.getDriver_card());
        // jszUrl is set only when the server has a license key, so a driver without one keeps the
        // placeholder image and must pick one before submitting.
        if (!StringUtils.isNullOrEmpty(bean.getDriving_license())) {
            jszUrl = bean.getDriving_license();
            GlideLoad.loadImg(this, "http://img.oilfreight.example/" + bean.getDriving_license(), ivDriverJsz, R.mipmap.add_jsz);
        }
        // A car id of 0 shows the add-car row; otherwise the linked car card is shown.
        carId = bean.getId();
        if (bean.getId() == 0) {
            llAddcar.setVisibility(View.VISIBLE);
            clChangeCar.setVisibility(View.GONE);
        } else {
            llAddcar.setVisibility(View.GONE);
            clChangeCar.setVisibility(View.VISIBLE);
            if (!StringUtils.isNullOrEmpty(bean.getVehicle_type())) {
                List<CarTypeBean> typelist = StringUtils.getCarTypesList(bean.getVehicle_type());
                flowTagLayout.addTags(typelist);
            }
            if (!StringUtils.isNullOrEmpty(bean.getLicense_plate_number())) {
                // Inserts a middle dot after the second character, so "AB12345" is shown as
                // "AB·12345". The plate needs at least two characters for the insert.
                StringBuffer stringBuffer = new StringBuffer(bean.getLicense_plate_number());
                stringBuffer.insert(2, "·");
                tvCarNum.setText(stringBuffer.toString());
            }
            // Status 1, 2 and 3 each pick a matching background, text color and label; any other
            // value leaves the badge as it is.
            switch (bean.getStatus()) {
                case 1:
                    status.setBackground(getResources().getDrawable(R.drawable.bg_radius3_blue36));
                    status.setTextColor(getResources().getColor(R.color.blue36));
                    status.setText(getResources().getString(R.string.yzz));
                    break;
                case 2:
                    status.setBackground(getResources().getDrawable(R.drawable.bg_radius3_yellowfa));
                    status.setTextColor(getResources().getColor(R.color.yellowfa));
                    status.setText(getResources().getString(R.string.rzz));
                    break;
                case 3:
                    status.setBackground(getResources().getDrawable(R.drawable.bg_radius3_gray99));
                    status.setTextColor(getResources().getColor(R.color.gray99));
                    status.setText(getResources().getString(R.string.wtg));
                    break;
            }
        }
    }

    //新增、编辑司机
    private void addDriverInfo(String licensePath) {
        // Both branches send the same fields with licensePath as the server key. Edit additionally
        // sends user_driver_id so the server knows which driver to change.
        if (flag == 1302) {
            //编辑
            OkGo.<BaseResponse<String>>post("https://www.oilfreight.example/api/userDriver/editDriver")
                    .tag(this)
                    .params("driver_name", driverName.getText().toString().trim())
                    .params("driver_card", driverCardnum.getText().toString().trim())
                    .params("driver_mobile", driverMobile.getText().toString().trim())
                    .params("driving_license", licensePath)
                    .params("user_driver_id", user_driver_id)
                    .params("id", carId)
                    .execute(new DialogCallback<BaseResponse<String>>(MyDriverDetailsActivity.this, "正在提交司机信息...") {
                        @Override
                        public void onSuccess(Response<BaseResponse<String>> response) {
                            // The event is posted before finishing so the list screen can reload
                            // with the new data.
                            EventBus.getDefault().post(new RefrshCarListEvent(""));
                            finish();
                        }

                        @Override
                        public void onError(Response<BaseResponse<String>> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onFinish() {
                            // Runs after success or failure and re-enables submit, undoing the
                            // disable in updateDriver.
                            tvSubmit.setClickable(true);
                            super.onFinish();
                        }
                    });
        } else {
            //新增
            OkGo.<BaseResponse<String>>post("https://www.oilfreight.example/api/userDriver/addDriver")
                    .tag(this)
                    .params("driver_name", driverName.getText().toString().trim())
                    .params("driver_mobile", driverMobile.getText().toString().trim())
                    .params("driver_card", driverCardnum.getText().toString().trim())
                    .params("driving_license", licensePath)
                    .params("id", carId)
                    .execute(new DialogCallback<BaseResponse<String>>(MyDriverDetailsActivity.this, "正在提交司机信息...") {
                        @Override
                        public void onSuccess(Response<BaseResponse<String>> response) {
                            // Same refresh-then-close sequence as the edit branch.
                            EventBus.getDefault().post(new RefrshCarListEvent(""));
                            finish();
                        }

                        @Override
                        public void onError(Response<BaseResponse<String>> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onFinish() {
                            // Re-enables submit whatever the add result was.
                            tvSubmit.setClickable(true);
                            super.onFinish();
                        }
                    });
        }


    }

    //获取司机的信息
    private void getDriverInfo(int user_driver_id) {
        // Fetches the driver's details and hands them to setDriverInfo.
        OkGo.<BaseResponse<MyDriverDetailsBean>>post("https://www.oilfreight.example/api/userDriver/driverInfo")
                .tag(this)
                .params("user_driver_id", user_driver_id)
                .execute(new DialogCallback<BaseResponse<MyDriverDetailsBean>>(MyDriverDetailsActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyDriverDetailsBean>> response) {
                        // A null body data leaves the form empty and driverDetailsBean null, so
                        // later submits skip the oil card checks.
                        if (response.body().data != null) {
                            driverDetailsBean = response.body().data;
                            setDriverInfo(driverDetailsBean);
                        }
                    }
                });
    }

    //删除司机
    private void delDiver() {
        // Deletion is refused while carrying, using the same carrier_state as submit.
        if (carrier_state == 2) {
            MyToast.show(this, "承运中不可删除");
            return;
        }
        // Without loaded details or oil card data, a plain two-button confirm is shown. Otherwise
        // the warning includes the card balance.
        if (driverDetailsBean == null || driverDetailsBean.getOil_card_user() == null) {
            DiyDialog.hintTweBtnDialog(MyDriverDetailsActivity.this, "是否删除此司机", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    deleteDriver();
                }
            });
        } else {
            TipsNoticeDialog tipsNoticeDialog = new TipsNoticeDialog(MyDriverDetailsActivity.this, new TipsNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    deleteDriver();
                }
            });
            String text = driverDetailsBean.getOil_card_user().getFace_value();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            spannableStringBuilder.append("该司机绑定车辆有加油卡，油卡余额为：");
            // Colors the whole balance string red, from index 0 to its length, between the two
            // fixed sentences.
            spannableStringBuilder.append(SpanExtKt.toColorSpan(text, new IntRange(0, text.length()), Color.RED));
            spannableStringBuilder.append("元，删除司机后，司机无法再使用该车辆绑定的加油卡，请谨慎操作！");
            tipsNoticeDialog.setContent(spannableStringBuilder, "确定删除", "取消", false);
            tipsNoticeDialog.show();
        }
    }

    /**
     * Sends the delete request and, on success, shows the server's msg before refreshing the list
     * and closing.
     */
    private void deleteDriver() {
        OkGo.<BaseResponse<String>>post("https://www.oilfreight.example/api/userDriver/delDriver")
                .tag(this)
                .params("user_driver_id", user_driver_id)
                .execute(new DialogCallback<BaseResponse<String>>(MyDriverDetailsActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(MyDriverDetailsActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefrshCarListEvent(""));
                        finish();
                    }

                });
    }
    /**
     * Disables submit so repeated taps cannot send duplicate requests; it is re-enabled in
     * onFinish or on upload failure. A local path triggers an upload first, otherwise the existing
     * key is sent as is.
     */
    private void updateDriver(){
        tvSubmit.setClickable(false);
        if (!StringUtils.isNullOrEmpty(jszPath)) {
            upLoadImage(jszPath);
        } else {
            addDriverInfo(jszUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the image and car unchanged.
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                case 188://选择图片
                    List<LocalMedia> selectList2 = PictureSelector.obtainSelectorList(data);
                    // The compressed file is preferred when the selector produced one, otherwise
                    // the original path is used.
                    if (selectList2.get(0).isCompressed()) {//是否压缩
                        path = selectList2.get(0).getCompressPath();//压缩后地址
                    } else {
                        path = selectList2.get(0).getPath();//原图
                    }
                    GlideLoad.loadPath(this, path, ivDriverJsz);
                    // Setting jszPath makes both preview and submit use the new file ahead of
                    // jszUrl.
                    jszPath = path;
                    break;
                case 1304:
                    // The chooser returns the car as a serializable "carItem"; null leaves the
                    // current link unchanged.
                    MyCarBean.ListBean carItem = (MyCarBean.ListBean) data.getSerializableExtra("carItem");
                    if (carItem != null) {
                        carId = carItem.getId();
                        clChangeCar.setVisibility(View.VISIBLE);
                        llAddcar.setVisibility(View.GONE);
                        if (!StringUtils.isNullOrEmpty(carItem.getVehicle_type())) {
                            List<CarTypeBean> typelist = StringUtils.getCarTypesList(carItem.getVehicle_type());
                            flowTagLayout.addTags(typelist);
                        }
                        if (!StringUtils.isNullOrEmpty(carItem.getLicense_plate_number())) {
                            StringBuffer stringBuffer = new StringBuffer(carItem.getLicense_plate_number());
                            stringBuffer.insert(2, "·");
                            tvCarNum.setText(stringBuffer.toString());
                        }
                        // Uses the same status mapping as setDriverInfo, so the badge looks the
                        // same after choosing a car.
                        switch (carItem.getStatus()) {
                            case 1:
                                status.setBackground(getResources().getDrawable(R.drawable.bg_radius3_blue36));
                                status.setTextColor(getResources().getColor(R.color.blue36));
                                status.setText(getResources().getString(R.string.yzz));
                                break;
                            case 2:
                                status.setBackground(getResources().getDrawable(R.drawable.bg_radius3_yellowfa));
                                status.setTextColor(getResources().getColor(R.color.yellowfa));
                                status.setText(getResources().getString(R.string.rzz));
                                break;
                            case 3:
                                status.setBackground(getResources().getDrawable(R.drawable.bg_radius3_gray99));
                                status.setTextColor(getResources().getColor(R.color.gray99));
                                status.setText(getResources().getString(R.string.wtg));
                                break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * OSS上传(图片)
     */
    private void upLoadImage(String path) {

        // Uploads under the "uploads/vehicle" prefix. Success stores the returned key in jszUrl
        // and submits it, while failure only re-enables submit and leaves the form as it is.
        ossService.asyncPutImage(this, "uploads/vehicle", "", path, new MyOSSCallBack() {
            @Override
            public void upSuccess(String imgurl) {
                jszUrl = imgurl;
                addDriverInfo(jszUrl);
            }

            @Override
            public void upFailure(ClientException clientExcepion, ServiceException serviceException) {
                tvSubmit.setClickable(true);
            }
        });
    }
}
