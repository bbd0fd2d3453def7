/*
 * Lets a user attach the factory (loading) and acceptance weighbridge-slip photos for one vehicle
 * of a freight order, enter the matching tonnages, and send them to the server. The vehicle record
 * comes from the launching Intent. initData uses it to show existing images, tonnages and each
 * slip's audit state, and hides the upload controls for approved slips. Picking an image sets the
 * type field first, so onActivityResult knows which slot the returned path belongs to, and new
 * local paths collect in imgePathList. On submit, each pending image is uploaded to OSS in
 * parallel and the returned key replaces inimgUrl or outimgUrl; toSubmit posts the form when the
 * last upload succeeds, or at once when nothing is pending.
 */
package com.drametro.oillogistics.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.drametro.oillogistics.bean.ImgePathBean;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.orderbean.SelfGoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundCornerImageView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.oss.MyOSSCallBack;
import com.drametro.oillogistics.oss.MyOSSUtils;
import com.drametro.oillogistics.oss.service.OssService;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SoftKeyInputHidWidget;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传磅单图片
 */

public class UpPoundsSheetActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.headimg)
    RoundImageView headimg;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.flowTagLayout)
    TypeTagLayout flowTagLayout;
    @BindView(R.id.ll_upload_outimg_content)
    LinearLayout llUploadOutimgContent;
    @BindView(R.id.ll_upload_outimg)
    LinearLayout llUploadOutimg;
    @BindView(R.id.iv_out_img)
    RoundCornerImageView ivOutImg;
    @BindView(R.id.ll_upload_inimg_content)
    LinearLayout llUploadInimgContent;
    @BindView(R.id.ll_upload_inimg)
    LinearLayout llUploadInimg;
    @BindView(R.id.iv_in_img)
    RoundCornerImageView ivInImg;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.et_out)
    EditText etOut;
    @BindView(R.id.et_in)
    EditText etIn;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //当前正在选择的照片类型 1：选择验收磅单  0：选择出厂磅单
    private int type;
    /**
     * Freight order id read from the Intent extras and sent as freight_order_id.
     */
    private String orderId;
    /**
     * Local file of the newly picked factory slip; previews use it in preference to outimgUrl.
     */
    private String outImgPath;//已选择过照片的路径
    /**
     * Shared list handed to the image viewer; it is cleared before each launch, so it holds
     * exactly one path.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Vehicle record from the Intent extras. It is the source of everything initData shows and of
     * the ids and audit states that toSubmit sends; when it is null the screen stays unfilled and
     * toSubmit posts nothing.
     */
    private SelfGoodsSourceOrderDetailBean.VehicleListBean carBean;//货车
    /**
     * Created in initViewAction and used by upLoadImage for each pending picture.
     */
    private OssService ossService;//oss对象

    /**
     * Pictures picked but not yet uploaded, each tagged "0" (factory) or "1" (acceptance); if the
     * list is non-empty at submit, the uploads run before the post.
     */
    private ArrayList<ImgePathBean> imgePathList = new ArrayList<>();
    /**
     * Local file of the newly picked acceptance slip; previews use it in preference to inimgUrl.
     */
    private String inImgPath;//已选择过照片的路径
    /**
     * Factory slip key: it starts as the vehicle record's value, is replaced by the OSS key after
     * a successful upload, and is sent as factory_pictures.
     */
    private String outimgUrl;
    /**
     * Acceptance slip key, set the same way as outimgUrl and sent as acceptance_pictures.
     */
    private String inimgUrl;
    /**
     * Both tonnages are first filled from the vehicle record in initData, then re-read from the
     * inputs on submit, and toSubmit sends these fields.
     */
    private String original_tonnage;//装车吨位
    private String acceptance_tonnage;//验收吨位

    @Override
    protected int setLayout() {
        return R.layout.activity_uppoundsheet;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        needUpLoadPics();
        SoftKeyInputHidWidget.assistActivity(this);
        ossService = MyOSSUtils.initOSS();
        Bundle extras = getIntent().getExtras();
        // The launch must carry extras; getExtras returns null without them and this line would
        // throw.
        orderId = extras.getString("orderId");
        line.setVisibility(View.INVISIBLE);
        status.setVisibility(View.GONE);
        carBean = (SelfGoodsSourceOrderDetailBean.VehicleListBean) extras.getSerializable("carBean");
        // The left button hides the soft keyboard and then closes the screen; the right button
        // does nothing.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                AppTools.hideSoftInput(UpPoundsSheetActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        //吨位输入最多保留两位小数，且不能以小数点开头
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // One edit is checked per call; temp is a snapshot taken before any change made
                // below.
                String temp = editable.toString();
                // A leading dot empties the field. temp still holds the old text, and its dot at
                // index 0 makes the next check return.
                if (temp.startsWith(".")) {
                    editable.clear();
                }

                int posDot = temp.indexOf(".");
                // There is nothing to trim when the text has no dot or the dot is at index 0.
                if (posDot <= 0) return;
                // Digits after the dot = length - posDot - 1. For "12.345": 6 - 2 - 1 = 3 > 2, so
                // the character at index 5 is deleted, leaving "12.34". Each call removes one
                // character, and the edit fires this watcher again, which trims again if the text
                // is still too long.
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }
        };
        // The watcher keeps no state of its own, so one instance serves both tonnage inputs.
        etOut.addTextChangedListener(textWatcher);
        etIn.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.iv_in_img, R.id.iv_out_img, R.id.ll_upload_inimg, R.id.ll_upload_outimg, R.id.tv_submit})
    public void onViewClicked(View view) {
        // ButterKnife routes clicks from the two thumbnails, the two upload rows and the submit
        // button here.
        switch (view.getId()) {
            // The acceptance thumbnail opens the viewer. A local pick is passed with type 1,
            // otherwise the stored key with type 2; when neither exists, break skips the viewer.
            case R.id.iv_in_img:
                imageList.clear();
                Bundle bundle = new Bundle();
                if (!StringUtils.isNullOrEmpty(inImgPath)) {

                    imageList.add(inImgPath);
                    bundle.putInt("type", 1);
                } else {
                    if (!StringUtils.isNullOrEmpty(inimgUrl)) {

                        imageList.add(inimgUrl);
                        bundle.putInt("type", 2);
                    } else {
                        break;
                    }
                }
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle);
                break;
            // The factory thumbnail uses the same preview rule, with outImgPath before outimgUrl.
            case R.id.iv_out_img:
                imageList.clear();
                Bundle bundle1 = new Bundle();
                if (!StringUtils.isNullOrEmpty(outImgPath)) {

                    imageList.add(outImgPath);
                    bundle1.putInt("type", 1);
                } else {
                    if (!StringUtils.isNullOrEmpty(outimgUrl)) {

                        imageList.add(outimgUrl);
                        bundle1.putInt("type", 2);
                    } else {
                        break;
                    }
                }
                bundle1.putSerializable("imageList", imageList);
                bundle1.putInt("position", 0);
                ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle1);
                break;
            // type must be set before the picker opens, because onActivityResult reads it to
            // choose the slot for the picked path. The second dialog argument is true when a local
            // or stored factory image exists.
            case R.id.ll_upload_outimg:
                type = 0;
                DiyDialog.selectPicDialog(this, !(StringUtils.isNullOrEmpty(outImgPath) && StringUtils.isNullOrEmpty(outimgUrl)), new DiyDialog.PicListener() {
                    @Override
                    public void bigImg() {
                        imageList.clear();
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isNullOrEmpty(outImgPath)) {

                            imageList.add(outImgPath);
                            bundle.putInt("type", 1);
                        } else {
                            if (!StringUtils.isNullOrEmpty(outimgUrl)) {

                                imageList.add(outimgUrl);
                                bundle.putInt("type", 2);
                            } else {
                                return;
                            }
                        }
                        bundle.putSerializable("imageList", imageList);
                        bundle.putInt("position", 0);
                        ActivitySkipUtil.skip(UpPoundsSheetActivity.this, BigImgOrLocationActivity.class, bundle);
                    }

                    @Override
                    public void takeCamera() {
                        // The camera uses picSeletorType 2 and the gallery uses 1; customHelper
                        // receives that value.
                        picSeletorType = 2;
                        customHelper.onClick(UpPoundsSheetActivity.this, picSeletorType);
                    }

                    @Override
                    public void takePic() {

                        picSeletorType = 1;
                        customHelper.onClick(UpPoundsSheetActivity.this, picSeletorType);
                    }
                });
                break;
            // This is the acceptance counterpart: type 1 routes the picked path to the acceptance
            // slot.
            case R.id.ll_upload_inimg:
                type = 1;
                DiyDialog.selectPicDialog(this, !(StringUtils.isNullOrEmpty(inImgPath) && StringUtils.isNullOrEmpty(inimgUrl)), new DiyDialog.PicListener() {
                    @Override
                    public void bigImg() {
                        imageList.clear();
                        Bundle bundle = new Bundle();
                        if (!StringUtils.isNullOrEmpty(inImgPath)) {

                            imageList.add(inImgPath);
                            bundle.putInt("type", 1);
                        } else {
                            if (!StringUtils.isNullOrEmpty(inimgUrl)) {

                                imageList.add(inimgUrl);
                                bundle.putInt("type", 2);
                            } else {
                                return;
                            }
                        }
                        bundle.putSerializable("imageList", imageList);
                        bundle.putInt("position", 0);
                        ActivitySkipUtil.skip(UpPoundsSheetActivity.this, BigImgOrLocationActivity.class, bundle);
                    }

                    @Override
                    public void takeCamera() {
                        picSeletorType = 2;
                        customHelper.onClick(UpPoundsSheetActivity.this, picSeletorType);
                    }

                    @Override
                    public void takePic() {

                        picSeletorType = 1;
                        customHelper.onClick(UpPoundsSheetActivity.this, picSeletorType);
                    }
                });
                break;
            case R.id.tv_submit:
                // At least one of the two slips, local or stored, must exist before anything is
                // sent.
                if (StringUtils.isNullOrEmpty(outimgUrl) && StringUtils.isNullOrEmpty(outImgPath) && StringUtils.isNullOrEmpty(inimgUrl) && StringUtils.isNullOrEmpty(inImgPath)) {
                    MyToast.show(this, "请上传磅单图片");
                    return;
                }
                // The current input values are captured here; toSubmit reads these fields,
                // possibly later, from an upload callback.
                original_tonnage = etOut.getText().toString();
                acceptance_tonnage = etIn.getText().toString();
                // A filled tonnage needs its matching slip: loading tonnage needs a factory slip
                // and acceptance tonnage needs an acceptance slip. An image with an empty tonnage
                // passes.
                if (!StringUtils.isNullOrEmpty(original_tonnage) && StringUtils.isNullOrEmpty(outimgUrl) && StringUtils.isNullOrEmpty(outImgPath)) {
                    MyToast.show(this, "您已填写装车吨位,请上传相应出厂磅单");
                    return;
                }
                if (!StringUtils.isNullOrEmpty(acceptance_tonnage) && StringUtils.isNullOrEmpty(inimgUrl) && StringUtils.isNullOrEmpty(inImgPath)) {
                    MyToast.show(this, "您已填写卸车吨位,请上传相应验收磅单");
                    return;
                }
                // Pending images go to OSS first. allUp is shared by every callback and counts
                // finished uploads, so the post waits for the last one. Example: two pending
                // images give maxSize 2; the second success makes allUp.size() 2 and calls
                // toSubmit.
                if (imgePathList.size() > 0) {

                    final ArrayList<String> allUp = new ArrayList<>();
                    for (int i = 0; i < imgePathList.size(); i++) {
                        upLoadImage(imgePathList.get(i), allUp, imgePathList.size(), i);
                    }

                } else {
                    // Nothing new was picked, so the stored keys are sent together with the edited
                    // tonnages.
                    toSubmit(outimgUrl, inimgUrl);
                }


                break;
        }
    }

    @Override
    protected void initData() {

        // Without a vehicle record the screen keeps its layout defaults.
        if (carBean != null) {
            // A separator goes after the first two characters, so "AB12345" becomes "AB·12345".
            // The plate needs at least two characters or insert throws.
            StringBuffer stringBuffer = new StringBuffer(carBean.getLicense_plate_number());
            stringBuffer.insert(2, "·");
            tvCarnum.setText(stringBuffer.toString());
            // StringUtils derives the tag list from the vehicle type string; the load tag built
            // from vehicle_load is then inserted in front.
            List<CarTypeBean> list = StringUtils.getCarTypesList(carBean.getVehicle_type());
            //载重标签放在首位
            CarTypeBean carTypeBean = new CarTypeBean(0);
            carTypeBean.setTypename(carBean.getVehicle_load() + "吨");
            list.add(0, carTypeBean);
            flowTagLayout.addTags(list);
            //司机名称和电话
            if (!StringUtils.isNullOrEmpty(carBean.getDriver_name())) {
                // The name and mobile are shown together, and the row appears only when a driver
                // name exists.
                driverName.setText(carBean.getDriver_name() + " " + this.carBean.getDriver_mobile());
                driverName.setVisibility(View.VISIBLE);
            } else {
                driverName.setVisibility(View.GONE);
            }

            // Stored keys are kept in fields so preview and submit can use them without a new
            // pick; remote images load by prefixing the key with the image host.
            inimgUrl = carBean.getAcceptance_pictures();
            outimgUrl = carBean.getFactory_pictures();

            if (!StringUtils.isNullOrEmpty(carBean.getAcceptance_pictures())) {
                GlideLoad.loadImg(this, "http://img.freight-app.example/" + carBean.getAcceptance_pictures(), ivInImg, R.mipmap.default_banner);
            }
            if (!StringUtils.isNullOrEmpty(carBean.getFactory_pictures())) {
                GlideLoad.loadImg(this, "http://img.freight-app.example/" + carBean.getFactory_pictures(), ivOutImg, R.mipmap.default_banner);
            }
            //回显吨位
            //装车吨位
            original_tonnage = this.carBean.getOriginal_tonnage();
            acceptance_tonnage = this.carBean.getAcceptance_tonnage();
            // A tonnage is shown only when it parses as a number, so null or non-numeric values
            // leave the input empty.
            if (DoubleUtil.isDouble(original_tonnage)) {
                etOut.setText(original_tonnage);
            }
            if (DoubleUtil.isDouble(acceptance_tonnage)) {
                etIn.setText(acceptance_tonnage);
            }


            // Both upload rows start visible, and the audit switches below hide parts of them.
            llUploadOutimg.setVisibility(View.VISIBLE);
            //显示出厂磅单
            llUploadOutimgContent.setVisibility(View.VISIBLE);

            llUploadInimg.setVisibility(View.VISIBLE);
            //显示验收磅单
            llUploadInimgContent.setVisibility(View.VISIBLE);
            // Factory audit state: 0 not uploaded, 1 under review (uploaded thumbnail hidden), 2
            // passed (upload row hidden and tonnage locked), 3 not passed. Any other value leaves
            // the label as laid out.
            switch (carBean.getFactory_audit()) {
                case 0:
                    tvOut.setBackgroundResource(R.drawable.bg_car_poundstatus_wsc);
                    tvOut.setTextColor(getResources().getColor(R.color.main_red_color));
                    tvOut.setText("未上传");
                    break;
                case 1:
                    tvOut.setBackgroundResource(R.drawable.bg_car_poundstatus_shz);
                    tvOut.setTextColor(getResources().getColor(R.color.yellowfe));
                    tvOut.setText("审核中");

                    //隐藏已上传图片
                    llUploadOutimgContent.setVisibility(View.GONE);
                    break;
                case 2:
                    tvOut.setBackgroundResource(R.drawable.bg_car_poundstatus_ytg);
                    tvOut.setTextColor(getResources().getColor(R.color.blue36));
                    tvOut.setText("已通过");
                    //审核通过后，无需继续上传
                    llUploadOutimg.setVisibility(View.GONE);
                    llUploadOutimgContent.setVisibility(View.GONE);
                    etOut.setEnabled(false);
                    etOut.setFocusableInTouchMode(false);
                    break;
                case 3:
                    tvOut.setBackgroundResource(R.drawable.bg_car_poundstatus_wtg);
                    tvOut.setTextColor(getResources().getColor(R.color.white));
                    tvOut.setText("未通过");
                    break;
            }
            // The acceptance audit state uses the same mapping on the acceptance row and tonnage
            // input.
            switch (carBean.getAcceptance_audit()) {
                case 0:
                    tvIn.setBackgroundResource(R.drawable.bg_car_poundstatus_wsc);
                    tvIn.setTextColor(getResources().getColor(R.color.main_red_color));
                    tvIn.setText("未上传");
                    break;
                case 1:
                    tvIn.setBackgroundResource(R.drawable.bg_car_poundstatus_shz);
                    tvIn.setTextColor(getResources().getColor(R.color.yellowfe));
                    tvIn.setText("审核中");

                    //隐藏已上传图片
                    llUploadInimgContent.setVisibility(View.GONE);
                    break;
                case 2:
                    tvIn.setBackgroundResource(R.drawable.bg_car_poundstatus_ytg);
                    tvIn.setTextColor(getResources().getColor(R.color.blue36));
                    tvIn.setText("已通过");
                    //审核通过后，无需继续上传
                    llUploadInimg.setVisibility(View.GONE);
                    llUploadInimgContent.setVisibility(View.GONE);
                    etIn.setEnabled(false);
                    etIn.setFocusableInTouchMode(false);
                    break;
                case 3:
                    tvIn.setBackgroundResource(R.drawable.bg_car_poundstatus_wtg);
                    tvIn.setTextColor(getResources().getColor(R.color.white));
                    tvIn.setText("未通过");
                    break;
            }

            // Submit is hidden only when both slips are approved; a single pending or rejected
            // slip keeps it visible.
            if (carBean.getFactory_audit() == 2 && carBean.getAcceptance_audit() == 2) {
                tvSubmit.setVisibility(View.GONE);
            } else {
                tvSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            //图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);

            String path;
            //优先使用压缩后的图片
            if (selectList.get(0).isCompressed()) {
                path = selectList.get(0).getCompressPath();
            } else {
                path = selectList.get(0).getPath();
            }
            // type, set when the dialog opened, decides whether the path fills the acceptance slot
            // (1) or the factory slot (0).
            if (type == 1) {
                //验收磅单
                GlideLoad.loadImg(this, path, ivInImg, R.mipmap.default_banner);
                //记录路径
                this.inImgPath = path;

            } else {
                //出厂磅单
                GlideLoad.loadImg(this, path, ivOutImg, R.mipmap.default_banner);
                //记录路径
                this.outImgPath = path;
            }

            // The bean carries type as a string, so upLoadImage can route the returned key. An
            // equal entry is removed first, so re-adding the same pick does not queue a second
            // upload of it.
            ImgePathBean bean = new ImgePathBean();
            bean.flag = type + "";
            bean.imgPath = path;
            if (imgePathList.contains(bean)) {
                imgePathList.remove(bean);
            }
            imgePathList.add(bean);
        }
    }

    //提交申请
    private void toSubmit(String factoryPictures, String acceptancePictures) {
        // Without a vehicle record there are no vehicle ids or audit states to send, so nothing is
        // posted.
        if (carBean == null) {
            return;
        }
        // The request sends the order and vehicle ids, both image keys, both tonnages and the
        // current audit states; a key may be null or empty when that slip was never provided.
        OkGo.<BaseResponse<TradeListBean>>post("https://www.freight-app.example/api/user/uploadAuditInfo")
                .tag(this)
                .params("freight_order_id", orderId)
                .params("freight_order_vehicle_id", carBean.getFreight_order_vehicle_id())
                .params("factory_pictures", factoryPictures)//出厂磅单
                .params("acceptance_pictures", acceptancePictures)//验收磅单
                .params("original_tonnage", original_tonnage)//装车吨位
                .params("acceptance_tonnage", acceptance_tonnage)//验收吨位
                .params("factory_audit", carBean.getFactory_audit())//出厂状态
                .params("acceptance_audit", carBean.getAcceptance_audit())//验收状态
                .execute(new DialogCallback<BaseResponse<TradeListBean>>(UpPoundsSheetActivity.this, "正在提交...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeListBean>> response) {

                        //通知刷新订单列表
                        EventBus.getDefault().post(new RefreshGoodsOrderEvent(1));
                        MyToast.show(UpPoundsSheetActivity.this, "上传磅单图片成功");
                        UpPoundsSheetActivity.this.finish();

                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeListBean>> response) {
                        super.onError(response);
                        MyToast.show(UpPoundsSheetActivity.this, "上传磅单图片失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Uploads one pending image under "uploads/freight_order", passing (i + 1) as the third
     * argument, and routes the returned key by the bean's flag. i is used only for that argument,
     * and maxSize is the number of uploads the submit handler started.
     */
    private void upLoadImage(final ImgePathBean imgBean, final ArrayList<String> allUp, final int maxSize, int i) {
        ossService.asyncPutImage(this, "uploads/freight_order", (i + 1) + "", imgBean.imgPath, new MyOSSCallBack() {
            @Override
            public void upSuccess(String imgePath) {
                // Each success adds one entry to the list shared by all callbacks of one submit.
                allUp.add(imgePath);


                // Flag "1" updates the acceptance key and "0" the factory key; any other flag
                // updates neither but still counts toward maxSize.
                switch (imgBean.flag) {
                    case "1":
                        //验收磅单地址
                        inimgUrl = imgePath;
                        break;
                    case "0":
                        //出厂磅单地址
                        outimgUrl = imgePath;
                        break;
                }

                // This runs once, on the success that brings the count to maxSize, whatever order
                // the uploads finish in.
                if (allUp.size() == maxSize) {
                    //所有图片上传完毕,可以提交申请了
                    toSubmit(outimgUrl, inimgUrl);
                }
            }

            @Override
            public void upFailure(ClientException clientExcepion, ServiceException serviceException) {
                // A failure adds nothing to allUp, so the count never reaches maxSize and this
                // submit does not post. Pressing submit again uploads every pending image anew,
                // because imgePathList is not cleared.
                MyToast.show(UpPoundsSheetActivity.this, "上传磅单图片失败");
            }
        });
    }
}
