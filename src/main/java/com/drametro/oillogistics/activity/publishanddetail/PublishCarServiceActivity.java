/*
 * Lets the user publish a service listing, or edit an existing one, with service type tags, title,
 * a region and detailed address, phone, remarks and up to nine photos. Extras passed in choose
 * between the two modes; in edit mode the saved listing is fetched and poured into the form,
 * otherwise the phone defaults to the stored user phone. Photos live in selectList, which the
 * picker, the preview screen (through ImgEvent) and the delete button all rewrite. On submit,
 * local photos are first uploaded to OSS, their URLs are merged back into their original slots,
 * and only then is the form posted.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.PublishImgOrLocationActivity;
import com.drametro.oillogistics.activity.mine.address.EditDetailsAddressActivity;
import com.drametro.oillogistics.activity.mine.main.MyCarServiceListActivity;
import com.drametro.oillogistics.adapter.PublishMultiImgAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.SearchPoiAdressBean;
import com.drametro.oillogistics.bean.UpImageBean;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.AddressSelectCityPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.ImgEvent;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.oss.MyOSSCallBack;
import com.drametro.oillogistics.oss.MyOSSUtils;
import com.drametro.oillogistics.oss.service.OssService;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.SoftKeyInputHidWidget;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only flag value 4213 is treated as edit mode here; in that mode id is sent as the service id and
 * the existing listing is loaded.
 */
public class PublishCarServiceActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_flag_zg)
    TextView tvFlagZg;
    @BindView(R.id.tv_flag_xg)
    TextView tvFlagXg;
    @BindView(R.id.tv_flag_wx)
    TextView tvFlagWx;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    private PublishMultiImgAdapter adapter;
    private AddressSelectCityPop selectCityPop;
    /**
     * Read from the launching intent's extras in initViewAction; stays 0 when there are no extras.
     */
    private int flag = 0;

    private String province;
    private String city;
    private String area;
    /**
     * Area code from the region picker, passed on to the detailed address screen so it can search
     * within the chosen area.
     */
    private String areaCode;   //区域码
    private String addressLatitude;
    private String addressLongitude;
    private int province_id;//省的id
    private int city_id;//市的id
    private int area_id;//区县的id
    private OssService ossService;   //阿里OSS文件上传
    /**
     * Service id sent with every submit and used to fetch details in edit mode; 0 when no id was
     * passed in.
     */
    private int id = 0;

    /**
     * Current photos in display order, both freshly picked local media and server images rebuilt
     * in setData; the adapter is pointed at this list, so reassigning it needs a matching setList
     * or refresh.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Selected service type codes as strings, kept in step with the selected state of the three
     * tag views; joined into service_type on submit.
     */
    private ArrayList<String> serviceTypeList = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.activity_publish_carservice;
    }

    @Override
    protected void initData() {

        // flag is only assigned in initViewAction, so this branch sees 4213 only when that method
        // has already run.
        if (flag == 4213) {
            getDetailData();
        } else {
            etPhone.setText(SharedPreUtil.getInstance().getUserPhone());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAction so ImgEvent is no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        SoftKeyInputHidWidget.assistActivity(this);

        // The OSS client must exist before any submit, since upLoadImage calls it directly.
        ossService = MyOSSUtils.initOSS();

        needUpLoadPics();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            id = bundle.getInt("id");
        }

        // In edit mode the title changes and the right-hand action, which opens the user's own
        // listing list, is removed.
        if (flag == 4213) {
            actionbar.setTitleTxt("编辑蒸洗罐信息");
            actionbar.setRightTxt(null);
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                AppTools.hideSoftInput(PublishCarServiceActivity.this);

                ActivitySkipUtil.skip(PublishCarServiceActivity.this, MyCarServiceListActivity.class);
            }

            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(PublishCarServiceActivity.this);

                finish();
            }
        });

        adapter = new PublishMultiImgAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Nine matches the count handed to the picker in onAddPicClickListener, so the grid and
        // the picker agree on the limit.
        adapter.setSelectMax(9);
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PublishMultiImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the preview screen with the whole list and the tapped index; that screen
                // reports back through ImgEvent, handled in onMessageEvent.
                if (selectList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectList", (Serializable) selectList);
                    bundle.putInt("position", position);
                    ActivitySkipUtil.skip(PublishCarServiceActivity.this, PublishImgOrLocationActivity.class, bundle);
                }
            }
        });

        adapter.setOnItemDeleteClickListener(new PublishMultiImgAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Items are removed by index, and resetPosition renumbers the rest so each item's
                // stored position again matches its slot; the two notify calls then animate the
                // removal and rebind the shifted items.
                selectList.remove(position);
                selectList = PictureUtils.resetPosition(selectList);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, selectList.size());
            }
        });

        StringUtils.inputEmoji(etRemarks);
    }


    @OnClick({R.id.tv_flag_zg, R.id.tv_flag_xg, R.id.tv_flag_wx, R.id.ll_choose_address, R.id.ll_choose_detail_address, R.id.tv_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_flag_zg:
                // Each tag toggles: a selected tag is cleared and its code removed by value,
                // otherwise it is selected and its code appended, so the list holds no duplicates
                // while view state and list stay in step.
                if (tvFlagZg.isSelected()) {
                    tvFlagZg.setSelected(false);
                    serviceTypeList.remove("1");
                } else {
                    tvFlagZg.setSelected(true);
                    serviceTypeList.add("1");
                }
                break;
            case R.id.tv_flag_xg:
                if (tvFlagXg.isSelected()) {
                    serviceTypeList.remove("2");
                    tvFlagXg.setSelected(false);
                } else {
                    serviceTypeList.add("2");
                    tvFlagXg.setSelected(true);
                }
                break;
            case R.id.tv_flag_wx:
                if (tvFlagWx.isSelected()) {
                    serviceTypeList.remove("3");
                    tvFlagWx.setSelected(false);
                } else {
                    serviceTypeList.add("3");
                    tvFlagWx.setSelected(true);
                }
                break;
            case R.id.ll_choose_address:
                showAddressPop();
                break;

            case R.id.ll_choose_detail_address:
                // The detailed address screen needs a province, city and area to search within, so
                // it is blocked until the region picker has been used.
                if (StringUtils.isNullOrEmpty(province)) {
                    MyToast.show(this, "请先选择所在省市区");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("area", area);
                bundle.putString("areaCode", areaCode);
                bundle.putInt("flag", 1);

                // Request code 1300 is matched in onActivityResult, where the picked address and
                // its coordinates are read back.
                ActivitySkipUtil.skipForResult(this, EditDetailsAddressActivity.class, bundle, 1300);
                break;
            case R.id.tv_sub:
                // Checks run in order and stop at the first failure: service type, title, region
                // (which also reopens the picker), detailed address, then a phone of exactly 11
                // characters.
                if (serviceTypeList.size() == 0) {
                    MyToast.show(this, "请选择服务类型");
                    return;
                }

                if (StringUtils.isNullOrEmpty(etTitle.getText().toString())) {
                    MyToast.show(this, "请填写标题");
                    return;
                }

                if (StringUtils.isNullOrEmpty(tvChooseAddress.getText().toString())) {
                    MyToast.show(this, "请选择地址");
                    showAddressPop();
                    return;
                }

                if (StringUtils.isNullOrEmpty(tvDetailAddress.getText().toString())) {
                    MyToast.show(this, "请选择详细地址");
                    return;
                }

                if (etPhone.getText().length() != 11) {
                    MyToast.show(this, "请填写正确的联系电话");
                    return;
                }

                // With photos present, any local ones must be uploaded first and subInfo is called
                // from the upload callback; when all photos are already server images, their paths
                // are sent as they are. With no photos at all, subInfo gets null and an empty
                // image string is posted.
                if (selectList != null && selectList.size() > 0) {
                    //筛选出本地图片
                    ArrayList<String> list = PictureUtils.getLocationImgList(selectList);
                    ArrayList<Integer> positionList = PictureUtils.getLocationPositionList(selectList);

                    ArrayList<String> netPicList = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        // Disabled here so the button cannot start a second upload; it is enabled
                        // again on an upload failure or when the post finishes.
                        tvSub.setEnabled(false);
                        upLoadImage(list, positionList);
                    } else {
                        //没有本地图片，直接发起网络请求
                        for (int i = 0; i < selectList.size(); i++) {
                            netPicList.add(selectList.get(i).getPath());
                        }
                        subInfo(netPicList);
                    }
                } else {
                    subInfo(null);
                }
                break;
        }
    }


    /**
     * 发布
     *
     * @param list 图片地址列表
     */
    private void subInfo(ArrayList<String> list) {
        // With a list of three URLs, images becomes the three joined by
        // StringUtils.getSeparatorString; with null or an empty list both strings stay empty.
        String firstImg = "";
        String images = "";
        if (list != null && list.size() > 0) {
            firstImg = list.get(0);
            images = StringUtils.getSeparatorString(list);
        }

        String serviceType = StringUtils.getSeparatorString(serviceTypeList);

        // Disabled for the duration of the post and re-enabled in onFinish, so repeated taps
        // cannot send duplicate listings.
        tvSub.setEnabled(false);
        OkGo.<BaseResponse<Object>>post("https://www.app-host.example/api/plussign/service")
                .tag(this)
                .params("service_id", id)
                .params("service_title", etTitle.getText().toString().trim())
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("latitude", addressLatitude)
                .params("longitude", addressLongitude)
                .params("province_id", province_id + "")
                .params("city_id", city_id + "")
                .params("area_id", area_id + "")
                .params("address", tvDetailAddress.getText().toString().trim())
                .params("phone", etPhone.getText().toString().trim())
                .params("service_type", serviceType)
                .params("slider_image", images)
                .params("comment", etRemarks.getText().toString().trim())
                .execute(new DialogCallback<BaseResponse<Object>>(this, "正在发布...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<Object>> response) {
                        MyToast.show(PublishCarServiceActivity.this, response.body().msg);

                        // Tells the listing screens to reload before this screen closes, so the
                        // new or edited entry shows up.
                        EventBus.getDefault().post(new RefreshMyListEvent(11, 3));

                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        tvSub.setEnabled(true);
                    }
                });
    }


    /**
     * 上传本地图片到阿里OSS
     *
     * @param list         本地图片列表
     * @param locationImgI 本地图片在列表中的位置
     */
    private void upLoadImage(ArrayList<String> list, ArrayList<Integer> locationImgI) {
        // Collects one result per successful upload; the post is made only when it holds as many
        // entries as there are local images, so a failed upload leaves it short and no post
        // happens.
        ArrayList<UpImageBean> upImageList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            // Uploads all start at once, each stored under the service folder with its 1-based
            // index as the object name.
            ossService.asyncPutImage(this, "uploads/service", "" + (i + 1),
                    list.get(i), new MyOSSCallBack() {
                        @Override
                        public void upSuccess(String imgUrl) {

                            UpImageBean upImageBean = new UpImageBean();
                            upImageBean.imgUrl = imgUrl;
                            // Callbacks can finish in any order, so each URL keeps the slot of its
                            // local image. For selectList [server X, local A, local B], positions
                            // are [1, 2], and recombinationList puts the URLs for A and B back
                            // after X.
                            upImageBean.position = locationImgI.get(index);

                            upImageList.add(upImageBean);
                            if (upImageList.size() == list.size()) {
                                ArrayList<String> arrayList = PictureUtils.recombinationList(selectList, upImageList);
                                subInfo(arrayList);
                            }
                        }

                        @Override
                        public void upFailure(ClientException clientExcepion, ServiceException serviceException) {
                            // One message is shown per failed image, and the button is enabled
                            // again so the user can retry the whole submit.
                            MyToast.show(PublishCarServiceActivity.this, "图片上传失败，请重试");
                            tvSub.setEnabled(true);
                        }
                    });
        }
    }


    /**
     * 点击+，弹出选择图片方式
     */
    private PublishMultiImgAdapter.onAddPicClickListener onAddPicClickListener = new PublishMultiImgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            AppTools.hideSoftInput(PublishCarServiceActivity.this);

            DiyDialog.selectPicDialog(PublishCarServiceActivity.this, false, new DiyDialog.PicListener() {
                @Override
                public void takePic() {
                    picSeletorType = 1;
                    customHelper.onPublishMultiClick(PublishCarServiceActivity.this, 9, selectList, picSeletorType);
                }

                @Override
                public void takeCamera() {
                    picSeletorType = 2;
                    customHelper.onPublishMultiClick(PublishCarServiceActivity.this, 9, selectList, picSeletorType);
                }

                @Override
                public void bigImg() {

                }
            });
        }
    };


    /**
     * The popup is built once on first use and reused afterwards, so its last selection state
     * carries over between openings.
     */
    private void showAddressPop() {
        if (selectCityPop != null) {
            AppTools.hideSoftInput(PublishCarServiceActivity.this);
            selectCityPop.showAsDropDown(llChooseAddress, 0, 0);
        } else {
            selectCityPop = new AddressSelectCityPop(PublishCarServiceActivity.this, new AddressSelectCityPop.SelectCallBack() {
                @Override
                public void onSelected(String strProvince, String strCity, String strArea, int result1, int result2, int result3, String strAreaCode) {
                    // Stores names, ids and area code together; the ids and names are posted on
                    // submit, and the area code goes to the detailed address screen.
                    province = strProvince;
                    city = strCity;
                    area = strArea;
                    province_id = result1;
                    city_id = result2;
                    area_id = result3;
                    areaCode = strAreaCode;

                    tvChooseAddress.setText(province + " " + city + " " + area);

                    // A new region clears the detailed address, so the user must pick one again
                    // inside the new area before the submit check passes.
                    tvDetailAddress.setText(null);

                    selectCityPop.dismiss();
                }
            });

            selectCityPop.showAsDropDown(llChooseAddress, 0, 0);
        }

    }


    /**
     * 获取服务的详情信息
     */
    private void getDetailData() {
        OkGo.<BaseResponse<CarServiceBean>>post("https://www.app-host.example/api/service/info")
                .tag(this)
                .params("service_id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<CarServiceBean>>(this, "",CarServiceBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CarServiceBean>> response) {
                        // A missing data object shows the server message instead and leaves the
                        // form as it is.
                        if (response.body().data != null) {
                            CarServiceBean bean = response.body().data;

                            setData(bean);
                        } else {
                            MyToast.show(PublishCarServiceActivity.this, response.body().msg);
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // A camera result holds only the new shot, so it is appended; a gallery result
                    // is treated as the full selection, because the current list was passed to the
                    // picker, and it replaces selectList.
                    if (picSeletorType == 2) {  //拍照
                        ArrayList<LocalMedia> files = PictureSelector.obtainSelectorList(intent);
                        selectList.addAll(files);
                    } else {
                        selectList = PictureSelector.obtainSelectorList(intent);
                    }
                    // After either branch positions are renumbered and the adapter is given the
                    // new list object, since selectList may now be a different list than the one
                    // it held.
                    selectList = PictureUtils.resetPosition(selectList);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 1300:
                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        SearchPoiAdressBean searchPoiAdressBean = (SearchPoiAdressBean) bundle.getSerializable("address");
                        if (searchPoiAdressBean != null) {

                            tvDetailAddress.setText(searchPoiAdressBean.getAdressDetail());

                            // Coordinates are stored as strings and posted as latitude and
                            // longitude alongside the detailed address text.
                            addressLatitude = searchPoiAdressBean.getLat() + "";
                            addressLongitude = searchPoiAdressBean.getLon() + "";
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImgEvent event) {
        // Moves the chosen photo to the front, shifting the others back: position 2 in [A, B, C]
        // gives [C, A, B], and positions are then renumbered.
        int position = event.getPosition();
        LocalMedia media = selectList.get(position);
        selectList.remove(position);
        selectList.add(0, media);
        selectList = PictureUtils.resetPosition(selectList);
        adapter.notifyDataSetChanged();
    }

    private void setData(CarServiceBean bean) {
        // service_type is matched by substring, so a value such as "1,3" selects the first and
        // third tags and adds both codes to serviceTypeList.
        if (bean.getService_type().contains("1")) {
            tvFlagZg.setSelected(true);
            serviceTypeList.add("1");
        }
        if (bean.getService_type().contains("2")) {
            tvFlagXg.setSelected(true);
            serviceTypeList.add("2");
        }
        if (bean.getService_type().contains("3")) {
            tvFlagWx.setSelected(true);
            serviceTypeList.add("3");
        }
        etTitle.setText(bean.getService_title());
        province_id = bean.getProvince_id();
        city_id = bean.getCity_id();
        area_id = bean.getArea_id();
        province = bean.getProvince();
        city = bean.getCity();
        area = bean.getArea();
        addressLatitude = bean.getLatitude();
        addressLongitude = bean.getLongitude();

        // Region parts are joined without spaces here, unlike the picker callback; submit only
        // checks that this text is not empty.
        tvChooseAddress.setText(province + city + area);
        tvDetailAddress.setText(bean.getAddress());
        etPhone.setText(bean.getPhone());
        etRemarks.setText(bean.getComment());

        // Saved images become LocalMedia entries with mime type "net" and positions 0, 1, 2 and so
        // on, so the grid can show them next to new local picks.
        ArrayList<String> imgList = bean.getSlider_image();
        for (int i = 0; i < imgList.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setMimeType("net");
            media.setPath(imgList.get(i));
            media.setPosition(i);
            selectList.add(media);
        }

        adapter.notifyDataSetChanged();
    }
}
