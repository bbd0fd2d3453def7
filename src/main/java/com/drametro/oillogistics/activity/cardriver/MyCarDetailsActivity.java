/*
 * Form for adding a vehicle or, with flag 1302, editing the one whose id is "carId". initData
 * loads the category tree and, for an edit, the vehicle; setCarInfo then fills plate, category,
 * load types, load, the four licence photos, audit status, carrying state and bound driver. Photos
 * are picked per slot into localPaths. On submit the fields are checked, uploadNext uploads
 * pending photos one at a time and stores each returned key in imageKeys, and saveCar posts the
 * form. A RefrshCarListEvent goes out after a save or delete, and this screen also listens for it
 * to reload the vehicle being edited.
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.ProductClassFSResponsse;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.bean.cardriverbean.MyCarDetailsBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.MyScrollView;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SelectCarTypeDialog;
import com.drametro.oillogistics.customview.dialog.TipsNoticeDialog;
import com.drametro.oillogistics.customview.myPopup.DocumentHintPop;
import com.drametro.oillogistics.customview.myPopup.PublishSelectClassifyPop;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds a vehicle or edits one (flag 1302, "carId"): plate, category, load types, rated load and
 * the driving / operating licence photos of head and trailer; shows the bound driver and deletes
 * the vehicle. Saved vehicles go to audit.
 */
public class MyCarDetailsActivity extends BaseActivity {

    /**
     * Prefix joined to a stored object key to load a saved photo; keys are kept and sent without
     * it.
     */
    private static final String IMG_HOST = "http://img.oilfreight.example/";
    /** Photo slots, in the order of the licence fields. */
    private static final int XSZ_HEAD = 0;
    private static final int XSZ_TAIL = 1;
    private static final int YYZ_HEAD = 2;
    private static final int YYZ_TAIL = 3;

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.input_view)
    InputView inputView;
    @BindView(R.id.car_cate)
    TextView carCate;
    @BindView(R.id.et_carload)
    EditText etCarload;
    @BindView(R.id.scroll_view)
    MyScrollView scroll_view;
    @BindView(R.id.iv_driver_xszct)
    ImageView ivDriverXszct;
    @BindView(R.id.iv_driver_xszcg)
    ImageView ivDriverXszcg;
    @BindView(R.id.iv_driver_yyzct)
    ImageView ivDriverYyzct;
    @BindView(R.id.iv_driver_yyzcg)
    ImageView ivDriverYyzcg;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.flowTagLayout)
    TypeTagLayout flowTagLayout;
    @BindView(R.id.ll_adddriver)
    LinearLayout llAdddriver;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_mobile)
    TextView tvDriverMobile;
    @BindView(R.id.cl_changedriver)
    ConstraintLayout clChangedriver;
    @BindView(R.id.unuse)
    View unuse;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Vehicle id from the intent; sent when loading, saving an edit and deleting.
     */
    private int carId;
    /**
     * 1302 means edit an existing vehicle. Any other value means add, including 0 from a missing
     * extra.
     */
    private int flag;
    /**
     * Carrying state of the loaded vehicle; 2 blocks submit and delete and shows the unuse
     * overlay. Stays 0 when adding.
     */
    private int carrierState;
    /**
     * Bound driver's id; 0 means no driver is bound.
     */
    private int userDriverId;
    /**
     * Chosen category id, 0 until picked or loaded; submit requires it to be non-zero.
     */
    private int sCateId;
    /**
     * Load types as SelectCarTypeDialog returns them and as the save request sends them as
     * "vehicle_type".
     */
    private String vehicleType;
    /**
     * Loaded vehicle; null when adding or before the load returns, and delCar does nothing while
     * it is null.
     */
    private MyCarDetailsBean carDetailsBean;
    private List<ProductClassFSResponsse> cateList = new ArrayList<>();
    /**
     * Category picker, created only once the categories arrive; until then tapping the category
     * row shows a toast.
     */
    private PublishSelectClassifyPop classifyPop;
    /**
     * Plate keyboard attached to inputView.
     */
    private PopupKeyboard keyboard;
    private OssService ossService;
    /** Photo slot being picked. */
    private int picSlot;
    /** Per slot: a picked local file waiting for upload, and the stored object key. */
    private final String[] localPaths = new String[4];
    /**
     * A slot may hold a saved key and a newer local path at once; the path wins, and its upload
     * then overwrites the key.
     */
    private final String[] imageKeys = new String[4];

    @Override
    protected int setLayout() {
        return R.layout.activity_mycar_details;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onRefresh runs only while this screen
        // exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carId = bundle.getInt("carId");
            flag = bundle.getInt("flag");
        }
        // In edit mode the right button reads "删除"; the listener is set in both modes, but delCar
        // returns while no vehicle is loaded.
        if (flag == 1302) {
            actionbar.setRightTxt("删除");
            tvSubmit.setText("提交");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                delCar();
            }

            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(MyCarDetailsActivity.this);
                finish();
            }
        });
        keyboard = new PopupKeyboard(this);
        keyboard.attach(inputView, this);
        keyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
            }

            // Only a completed plate closes the keyboard; partial input leaves it open.
            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                keyboard.dismiss(MyCarDetailsActivity.this);
            }
        });
        needUpLoadPics();
        ossService = MyOSSUtils.initOSS();
        PictureUtils.setCarImgLayoutParams(this, ivDriverXszct);
        PictureUtils.setCarImgLayoutParams(this, ivDriverXszcg);
        PictureUtils.setCarImgLayoutParams(this, ivDriverYyzct);
        PictureUtils.setCarImgLayoutParams(this, ivDriverYyzcg);
    }

    @Override
    protected void initData() {
        // Categories and vehicle load in parallel. showCateName runs after each one, so the
        // category name appears whichever response comes last.
        getCateList();
        if (flag == 1302) {
            getCarInfo();
        }
    }

    @OnClick({R.id.iv_driver_xszct, R.id.iv_driver_xszcg, R.id.iv_driver_yyzct, R.id.iv_driver_yyzcg,
            R.id.tv_submit, R.id.flowTagLayout, R.id.ll_adddriver, R.id.unuse, R.id.ll_cartype,
            R.id.tv_change_driver, R.id.tv_shili1, R.id.tv_shili2, R.id.tv_shili3, R.id.tv_shili4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_xszct:
                choosePic(XSZ_HEAD);
                break;
            case R.id.iv_driver_xszcg:
                choosePic(XSZ_TAIL);
                break;
            case R.id.iv_driver_yyzct:
                choosePic(YYZ_HEAD);
                break;
            case R.id.iv_driver_yyzcg:
                choosePic(YYZ_TAIL);
                break;
            // The first two example links open the same hint; the other two open their own.
            case R.id.tv_shili1:
            case R.id.tv_shili2:
                new DocumentHintPop(this, 2).show();
                break;
            case R.id.tv_shili3:
                new DocumentHintPop(this, 3).show();
                break;
            case R.id.tv_shili4:
                new DocumentHintPop(this, 4).show();
                break;
            case R.id.ll_cartype:
                AppTools.hideSoftInput(this);
                if (classifyPop == null) {
                    MyToast.show(this, "获取车辆类别失败");
                    return;
                }
                classifyPop.showAsDropDown(view, 0, 0);
                break;
            case R.id.flowTagLayout:
                AppTools.hideSoftInput(this);
                // The dialog starts from the current vehicleType; on confirm it replaces both the
                // string and the shown tags.
                new SelectCarTypeDialog(this, vehicleType, new SelectCarTypeDialog.SelectCarTypeListener() {
                    @Override
                    public void confirm(String carTypes, List<CarTypeBean> selectList) {
                        vehicleType = carTypes;
                        flowTagLayout.addTags(selectList);
                    }
                }).show();
                break;
            case R.id.ll_adddriver:
                // The new driver is bound to this vehicle in the driver screen.
                ActivitySkipUtil.skip(this, MyDriverDetailsActivity.class);
                break;
            case R.id.tv_change_driver:
                Bundle bundle = new Bundle();
                // Passes the bound driver's id with flag 1302, so the driver screen opens that
                // driver.
                bundle.putInt("user_driver_id", userDriverId);
                bundle.putInt("flag", 1302);
                ActivitySkipUtil.skip(this, MyDriverDetailsActivity.class, bundle);
                break;
            case R.id.unuse:
                MyToast.show(this, "承运中不可编辑");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Remembers the slot so onActivityResult knows where the picked photo goes. The dialog offers
     * viewing only when the slot has a local path or a stored key.
     */
    private void choosePic(int slot) {
        AppTools.hideSoftInput(this);
        picSlot = slot;
        String path = localPaths[slot];
        String key = imageKeys[slot];
        boolean hasImg = !StringUtils.isNullOrEmpty(path) || !StringUtils.isNullOrEmpty(key);
        DiyDialog.selectPicDialog(this, hasImg, new DiyDialog.PicListener() {
            @Override
            public void bigImg() {
                ArrayList<String> imageList = new ArrayList<>();
                Bundle bundle = new Bundle();
                // Type 1: a local file, type 2: a stored key.
                if (!StringUtils.isNullOrEmpty(path)) {
                    imageList.add(path);
                    bundle.putInt("type", 1);
                } else {
                    imageList.add(key);
                    bundle.putInt("type", 2);
                }
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(MyCarDetailsActivity.this, BigImgOrLocationActivity.class, bundle);
            }

            @Override
            public void takeCamera() {
                picSeletorType = 2;
                customHelper.onClick(MyCarDetailsActivity.this, picSeletorType);
            }

            @Override
            public void takePic() {
                picSeletorType = 1;
                customHelper.onClick(MyCarDetailsActivity.this, picSeletorType);
            }
        });
    }

    /**
     * Any slot other than 1, 2 or 3 maps to the head driving-licence view, the view of slot 0.
     */
    private ImageView slotView(int slot) {
        switch (slot) {
            case XSZ_TAIL:
                return ivDriverXszcg;
            case YYZ_HEAD:
                return ivDriverYyzct;
            case YYZ_TAIL:
                return ivDriverYyzcg;
            default:
                return ivDriverXszct;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; the first selected item is used, as its
        // compressed file when one exists.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia media = selectList.get(0);
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            // Kept as a pending upload; the slot's stored key stays until that upload succeeds.
            localPaths[picSlot] = path;
            GlideLoad.loadPath(this, path, slotView(picSlot));
        }
    }

    /**
     * Checks run in order: not carrying, a complete plate, category, load types, load, then the
     * head driving-licence photo. The first failing check shows a toast and stops; the other three
     * photos are optional.
     */
    private void submit() {
        if (carrierState == 2) {
            MyToast.show(this, "承运中不可编辑");
            return;
        }
        String plate = inputView.getNumber().trim();
        // A 6-character plate is rejected; 7 or more characters pass.
        if (plate.length() < 7) {
            MyToast.show(this, "请输入完整车牌号");
            return;
        }
        if (sCateId == 0) {
            MyToast.show(this, "请选择车辆类别");
            return;
        }
        if (StringUtils.isNullOrEmpty(vehicleType)) {
            MyToast.show(this, "请选择承载类型");
            return;
        }
        if (StringUtils.isNullOrEmpty(etCarload.getText().toString().trim())) {
            MyToast.show(this, "请输入核定载重");
            return;
        }
        if (StringUtils.isNullOrEmpty(localPaths[XSZ_HEAD]) && StringUtils.isNullOrEmpty(imageKeys[XSZ_HEAD])) {
            MyToast.show(this, "请上传车头行驶证");
            return;
        }
        // Submit stays unclickable until an upload fails or the save request ends, so a second tap
        // cannot start a parallel chain.
        tvSubmit.setClickable(false);
        uploadNext();
    }

    /**
     * Uploads the picked photos one by one; each key replaces the slot's stored key. Then saves.
     */
    private void uploadNext() {
        // Each call scans from slot 0 and starts the first pending upload. Its success clears that
        // path and calls back in, so slots go up in order, and saveCar runs only when none is
        // pending. With slots 0 and 2 picked, for example: upload 0, upload 2, then save.
        for (int slot = 0; slot < localPaths.length; slot++) {
            if (!StringUtils.isNullOrEmpty(localPaths[slot])) {
                final int current = slot;
                ossService.asyncPutImage(this, "uploads/vehicle", "", localPaths[slot], new MyOSSCallBack() {
                    @Override
                    public void upSuccess(String objectKey) {
                        imageKeys[current] = objectKey;
                        localPaths[current] = null;
                        uploadNext();
                    }

                    @Override
                    public void upFailure(ClientException clientExcepion, ServiceException serviceException) {
                        // A failure ends the chain. Slots already uploaded keep their new keys and
                        // lose their paths, so a retry uploads only what is left.
                        MyToast.show(MyCarDetailsActivity.this, "图片上传失败，请重试");
                        tvSubmit.setClickable(true);
                    }
                });
                return;
            }
        }
        saveCar();
    }

    /**
     * Missing photo slots are sent as empty strings instead of null.
     */
    private void saveCar() {
        PostRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>post("https://www.freight-app.example/api/userVehicle/addVehicle")
                .tag(this)
                .params("license_plate_number", inputView.getNumber().trim())
                .params("s_cate_id", sCateId)
                .params("vehicle_type", vehicleType)
                .params("vehicle_load", etCarload.getText().toString().trim())
                .params("vehicle_license", nullToEmpty(imageKeys[XSZ_HEAD]))
                .params("vehicle_license_tail", nullToEmpty(imageKeys[XSZ_TAIL]))
                .params("operate_license_head", nullToEmpty(imageKeys[YYZ_HEAD]))
                .params("operate_license_tail", nullToEmpty(imageKeys[YYZ_TAIL]));
        // Editing sends the vehicle's id; a new vehicle has none.
        if (flag == 1302) {
            request.params("id", carId);
        }
        // onFinish re-enables submit when the request ends, whether the save succeeded or not.
        request.execute(new DialogCallback<BaseResponse<String>>(this, "正在提交车辆信息...") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                MyToast.show(MyCarDetailsActivity.this, response.body().msg);
                // Posted before finish, so this screen's own onRefresh still sees it open and
                // reloads the vehicle in edit mode.
                EventBus.getDefault().post(new RefrshCarListEvent(""));
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                tvSubmit.setClickable(true);
            }
        });
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Also rerun from onRefresh, so setCarInfo is applied over a form that may already be filled.
     */
    private void getCarInfo() {
        OkGo.<BaseResponse<MyCarDetailsBean>>post("https://www.freight-app.example/api/userVehicle/vehicleInfo")
                .tag(this)
                .params("id", carId)
                .execute(new DialogCallback<BaseResponse<MyCarDetailsBean>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCarDetailsBean>> response) {
                        if (response.body().data != null) {
                            carDetailsBean = response.body().data;
                            setCarInfo(carDetailsBean);
                        }
                    }
                });
    }

    private void setCarInfo(MyCarDetailsBean bean) {
        // Status 3 shows the rejection reason. Statuses 1 to 3 each get their own badge colours,
        // and any other value hides the badge.
        if (bean.getStatus() == 3) {
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(bean.getReason());
        } else {
            llReason.setVisibility(View.GONE);
        }
        status.setVisibility(View.VISIBLE);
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
            default:
                status.setVisibility(View.GONE);
                break;
        }
        carrierState = bean.getCarrier_state();
        // The overlay covers the form while carrying (2); a tap on it only shows a toast.
        unuse.setVisibility(carrierState == 2 ? View.VISIBLE : View.GONE);
        if (!StringUtils.isNullOrEmpty(bean.getLicense_plate_number())) {
            inputView.updateNumber(bean.getLicense_plate_number());
        }
        sCateId = bean.getS_cate_id();
        showCateName();
        vehicleType = bean.getVehicle_type();
        // The tags are rebuilt from the load-type string, so they match what saveCar would send.
        flowTagLayout.addTags(StringUtils.getCarTypesList(vehicleType));
        etCarload.setText(bean.getVehicle_load());
        showKey(XSZ_HEAD, bean.getVehicle_license());
        showKey(XSZ_TAIL, bean.getVehicle_license_tail());
        showKey(YYZ_HEAD, bean.getOperate_license_head());
        showKey(YYZ_TAIL, bean.getOperate_license_tail());
        userDriverId = bean.getUser_driver_id();
        // 0 shows the add-driver row; any other id shows the driver's name and phone with a change
        // button.
        if (userDriverId == 0) {
            llAdddriver.setVisibility(View.VISIBLE);
            clChangedriver.setVisibility(View.GONE);
        } else {
            llAdddriver.setVisibility(View.GONE);
            clChangedriver.setVisibility(View.VISIBLE);
            tvDriverName.setText(bean.getDriver_name());
            tvDriverMobile.setText(bean.getDriver_mobile());
        }
    }

    /**
     * An empty key leaves the slot untouched, so an earlier key or picked photo is kept.
     */
    private void showKey(int slot, String key) {
        if (!StringUtils.isNullOrEmpty(key)) {
            imageKeys[slot] = key;
            // The add_car image is the placeholder while the photo loads.
            GlideLoad.loadImg(this, IMG_HOST + key, slotView(slot), R.mipmap.add_car);
        }
    }

    /**
     * 获取车辆类别 (the product categories; a vehicle carries one second-level category).
     */
    private void getCateList() {
        OkGo.<BaseResponse<List<ProductClassFSResponsse>>>post("https://www.freight-app.example/api/index/productCategory")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<ProductClassFSResponsse>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<ProductClassFSResponsse>>> response) {
                        if (response.body().data == null) {
                            return;
                        }
                        cateList = response.body().data;
                        // The picker reports two levels, but only the last name and id are kept as
                        // the vehicle's category.
                        classifyPop = new PublishSelectClassifyPop(MyCarDetailsActivity.this, cateList, new PublishSelectClassifyPop.SelectCallBack() {
                            @Override
                            public void onSelected(String secondName, String thirdName, int secondId, int thirdId) {
                                carCate.setText(thirdName);
                                sCateId = thirdId;
                            }
                        });
                        showCateName();
                    }
                });
    }

    /** The loaded vehicle's category name, once both the vehicle and the categories are in. */
    private void showCateName() {
        // 0 means nothing is chosen yet, so there is no name to look up.
        if (sCateId == 0) {
            return;
        }
        // Searches each top entry's children for the id; when nothing matches, the text stays as
        // it was.
        for (ProductClassFSResponsse first : cateList) {
            if (first.getChild() == null) {
                continue;
            }
            for (ProductClassFSResponsse.ChildBean child : first.getChild()) {
                if (child.getId() == sCateId) {
                    carCate.setText(child.getName());
                    return;
                }
            }
        }
    }

    /**
     * Needs a loaded vehicle that is not carrying. Without an oil card a plain confirm dialog
     * asks; with one, the dialog warns with the card's face value in red before deleting.
     */
    private void delCar() {
        if (carDetailsBean == null) {
            return;
        }
        if (carrierState == 2) {
            MyToast.show(this, "承运中不可删除");
            return;
        }
        if (carDetailsBean.getOil_card_user() == null) {
            DiyDialog.hintTweBtnDialog(this, "是否删除此车辆", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    deleteCar();
                }
            });
        } else {
            TipsNoticeDialog tipsNoticeDialog = new TipsNoticeDialog(this, new TipsNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    deleteCar();
                }
            });
            String value = carDetailsBean.getOil_card_user().getFace_value();
            SpannableStringBuilder tips = new SpannableStringBuilder("");
            tips.append("该车辆有绑定的加油卡，油卡余额为：");
            tips.append(SpanExtKt.toColorSpan(value, new IntRange(0, value.length()), Color.RED));
            tips.append("元，删除车辆后，加油卡会自动解除绑定，请谨慎操作！");
            tipsNoticeDialog.setContent(tips, "确定删除", "取消", false);
            tipsNoticeDialog.show();
        }
    }

    private void deleteCar() {
        OkGo.<BaseResponse<String>>post("https://www.freight-app.example/api/userVehicle/delVehicle")
                .tag(this)
                .params("id", carId)
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(MyCarDetailsActivity.this, response.body().msg);
                        // finish comes before the event, so onRefresh sees this screen finishing
                        // and skips fetching the deleted vehicle.
                        finish();
                        EventBus.getDefault().post(new RefrshCarListEvent(""));
                    }
                });
    }

    /**
     * A driver saved or deleted elsewhere may change this vehicle's binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefrshCarListEvent event) {
        // Only edit mode reloads, and not once the screen is finishing, as after deleteCar.
        if (flag == 1302 && !isFinishing()) {
            getCarInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after the base teardown, so no refresh reaches this screen once it is gone.
        EventBus.getDefault().unregister(this);
    }
}
