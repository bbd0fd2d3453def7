/*
 * Drives the form for publishing a new purchase request or editing an existing one: the user picks
 * one of two categories, enters a title, quantity, delivery area and remark, and attaches up to
 * nine images. A nonzero "id" extra switches the screen to edit mode, where initData fetches the
 * stored record and setData fills the form from it. On submit, the tvSub click handler validates
 * the form and calls updateProduct, which either uploads the local images through upLoadImage
 * first or goes straight to toSubmit. toSubmit posts the form and, on success, broadcasts the
 * result over EventBus and closes the screen. The selectList field is shared by the picker result,
 * preview reordering, deletions and the adapter, and the hg/sy flags are changed only through
 * setCheck.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.PublishChooseAddressListActivity;
import com.drametro.oillogistics.activity.PublishImgOrLocationActivity;
import com.drametro.oillogistics.adapter.PublishMultiImgAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.CustomHelper;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.UpImageBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.FullyGridLayoutManager;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.ImgEvent;
import com.drametro.oillogistics.event.NumEvent;
import com.drametro.oillogistics.event.WantBuyEvent;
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
 * Screen layout comes from setLayout, and the annotated view fields are bound from that layout by
 * ButterKnife.
 */
public class PublishWantBuyActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_area_issue_product)
    TextView tvArea;//地址
    @BindView(R.id.issue_buy_sub_tv)
    TextView tvSub;
    @BindView(R.id.edit_title_issue_buy)
    EditText editTitle;
    @BindView(R.id.edit_num_issue_buy)
    EditText editNum;
    @BindView(R.id.edit_marker_issue_buy)
    EditText editMarker;
    @BindView(R.id.issue_product_get_product_distance_rl)
    LinearLayout getProductDistanceRl;
    @BindView(R.id.iv_hg)
    ImageView iv_hg;
    @BindView(R.id.tv_hg)
    TextView tv_hg;
    @BindView(R.id.iv_sy)
    ImageView iv_sy;
    @BindView(R.id.tv_sy)
    TextView tv_sy;
    @BindView(R.id.ll_hg)
    LinearLayout llHg;
    @BindView(R.id.ll_sy)
    LinearLayout llSy;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * These address names are shown in tvArea and sent on submit; they are filled either from the
     * address picker result (request 1300) or from the loaded detail.
     */
    private String province = "", city = "", area = "";
    /**
     * Region ids are kept as strings because they are built by concatenating with "" and are sent
     * as form parameters.
     */
    private String province_id = "", city_id = "", area_id = "";
    /**
     * Zero means a new request; any other value is the record being edited and drives the button
     * label, the detail fetch and the "id" submit parameter.
     */
    private int id = 0;
    /**
     * Defaults to ADD and is replaced by the "operationType" extra; only ADD opens the success
     * screen after submitting.
     */
    private WantBuyEvent.OperationType operationType = WantBuyEvent.OperationType.ADD;

    private UserInfoBean personInfo;

    private OssService ossService;

    private CustomHelper customHelper;
    // 1 相册, 2 拍照
    private int type;

    /**
     * Category flags kept mutually exclusive by setCheck; toSubmit maps sy to cate_id 1 and hg to
     * cate_id 2.
     */
    private boolean sy, hg;
    private String imgUrl = "";

    /**
     * Detail loaded in edit mode; while it is still null, submit is refused so that an edit cannot
     * be posted before the form has been filled.
     */
    private WantBuyDetailBean firmDetailsWantBuyBean;
    private PublishMultiImgAdapter adapter;//多图选择
    /**
     * Ordered images backing the adapter; entries loaded from the server carry the mime type
     * "net", and index 0 becomes the main image on submit.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//多图

    @Override
    protected int setLayout() {
        return R.layout.activity_issue_buy;
    }

    @Override
    protected void initData() {
        personInfo = SharedPreUtil.getInstance().getUserInfo();

        // The detail is fetched only for an existing record; a new request starts with an empty
        // form.
        if (id != 0) {
            getDetailData(id);
        }
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        SoftKeyInputHidWidget.assistActivity(this);
        // Registration is needed for the ImgEvent subscriber and is undone in onDestroy.
        EventBus.getDefault().register(this);
        ossService = MyOSSUtils.initOSS();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without "id" opens the
            // form in add mode.
            id = bundle.getInt("id");
            try {
                // The cast is wrapped in try/catch so that a bad extra leaves the error printed
                // instead of crashing the screen.
                operationType = (WantBuyEvent.OperationType) bundle.getSerializable("operationType");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (id != 0) {
            tvSub.setText("修改提交");
        } else {
            tvSub.setText("发  布");
        }
        customHelper = CustomHelper.init();

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(PublishWantBuyActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        getProductDistanceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1300 is matched in onActivityResult to read the chosen province,
                // city and area.
                ActivitySkipUtil.skipForResult(PublishWantBuyActivity.this, PublishChooseAddressListActivity.class,
                        1300);
            }
        });

        llHg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hg row selects option 2 and the sy row selects option 1, matching the
                // cate_id values used in toSubmit.
                setCheck(2);
            }
        });
        llSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheck(1);
            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled to block double submits; each early return below
                // re-enables it through reretBtn, and the network path re-enables it in onFinish
                // or upFailure.
                tvSub.setClickable(false);
                if (!hg && !sy) {
                    MyToast.show(PublishWantBuyActivity.this, "请选择类型");
                    reretBtn();
                    return;
                }
                if (StringUtils.isNullOrEmpty(editTitle.getText().toString())) {
                    MyToast.show(PublishWantBuyActivity.this, "请填写求购标题");
                    reretBtn();
                    return;
                }
                // A quantity of exactly "0" counts as missing, just like an empty field.
                if (StringUtils.isNullOrEmpty(editNum.getText().toString()) || editNum.getText().toString().equals("0")) {
                    MyToast.show(PublishWantBuyActivity.this, "请填写求购数量");
                    reretBtn();
                    return;
                }
                // Only area is checked, because the address picker result and setData set all
                // three names together.
                if (StringUtils.isNullOrEmpty(area)) {
                    MyToast.show(PublishWantBuyActivity.this, "请填写收货地址");
                    reretBtn();
                    return;
                }
                // Both branches call updateProduct; in edit mode the only extra rule is that the
                // detail must already be loaded.
                if (id != 0) {
                    if (firmDetailsWantBuyBean == null) {
                        reretBtn();
                        return;
                    }
                    updateProduct();
                } else {
                    updateProduct();
                }
            }
        });

        // The adapter is limited to nine images in a four-column grid, which matches the limit of
        // 9 passed to the picker.
        adapter = new PublishMultiImgAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PublishMultiImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview screen gets the whole list and the tapped index; choosing an image
                // there comes back as an ImgEvent.
                if (selectList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectList", (Serializable) selectList);
                    bundle.putInt("position", position);
                    ActivitySkipUtil.skip(PublishWantBuyActivity.this, PublishImgOrLocationActivity.class, bundle);
                }
            }
        });

        adapter.setOnItemDeleteClickListener(new PublishMultiImgAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // After the removal, positions are renumbered, and the range notification makes
                // the following tiles rebind with their new indices.
                selectList.remove(position);
                selectList = PictureUtils.resetPosition(selectList);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, selectList.size());
            }
        });

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Any text that starts with "0" or "." is wiped entirely, for example typing "05"
                // or ".5" leaves an empty field, so the quantity can never have a leading zero or
                // dot.
                if (s.startsWith("0")) {//以0开头时清空
                    editable.clear();
                }
                if (s.startsWith(".")) {
                    editable.clear();
                }
            }
        });

        StringUtils.inputEmoji(editMarker);
    }

    /**
     * Submits straight away when no image needs uploading, and otherwise uploads first; with an
     * empty list, toSubmit gets null and sends an empty slider_image.
     */
    private void updateProduct() {
        if (selectList != null && selectList.size() > 0) {
            //判断是否全是网址
            ArrayList<String> locationImgS = PictureUtils.getLocationImgList(selectList);//需要上传图片的集合
            // The positions give each local image's index in selectList, so that the uploaded URLs
            // can be put back in the same places later.
            ArrayList<Integer> locationPositionList = PictureUtils.getLocationPositionList(selectList);
            ArrayList<String> notLocationImgS = new ArrayList<>();//不需要上传的网址集合

            if (locationImgS != null && locationImgS.size() > 0) {
                upLoadImage(locationImgS, locationPositionList);
            } else {
                // Here every entry already has a usable path, so the paths are submitted in list
                // order.
                for (int i = 0; i < selectList.size(); i++) {
                    notLocationImgS.add(selectList.get(i).getPath());
                }
                toSubmit(notLocationImgS);
            }
        } else {
            toSubmit(null);
        }
    }

    /**
     * Re-enables the submit button that the click handler disabled.
     */
    private void reretBtn() {
        tvSub.setClickable(true);
    }

    /**
     * Moves the image chosen in the preview to the front so that it becomes the main image; for
     * example, position 2 in [A, B, C] gives [C, A, B].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImgEvent event) {
        int position = event.getPosition();
        LocalMedia remove = selectList.get(position);//根据position选择本地图片 设置在第一张
        selectList.remove(position);
        selectList.add(0, remove);
        selectList = PictureUtils.resetPosition(selectList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the picture-source dialog; both choices open the picker with a limit of nine and the
     * current list, and remember the choice in type for onActivityResult.
     */
    private PublishMultiImgAdapter.onAddPicClickListener onAddPicClickListener = new PublishMultiImgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            AppTools.hideSoftInput(PublishWantBuyActivity.this);
            DiyDialog.selectPicDialog(PublishWantBuyActivity.this, false, new DiyDialog.PicListener() {
                @Override
                public void takeCamera() {
                    type = 2;
                    customHelper.onPublishMultiClick(PublishWantBuyActivity.this, 9, selectList, type);
                }

                @Override
                public void takePic() {
                    type = 1;
                    customHelper.onPublishMultiClick(PublishWantBuyActivity.this, 9, selectList, type);
                }

                @Override
                public void bigImg() {
                }
            });
        }
    };

    //编辑请求详情方法
    private void getDetailData(int id) {
        // Posts the record id, and DialogEncryptionCallback parses the reply into
        // WantBuyDetailBean; when data is null, the server message is shown instead of filling the
        // form.
        OkGo.<BaseResponse<WantBuyDetailBean>>post("https://www.app.example/api/toBuy/info")
                .tag(this)
                .params("id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<WantBuyDetailBean>>(this, "",
                        WantBuyDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WantBuyDetailBean>> response) {
                        if (response.body().data != null) {
                            firmDetailsWantBuyBean = response.body().data;
                            setData(firmDetailsWantBuyBean);
                        } else {
                            MyToast.show(PublishWantBuyActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<WantBuyDetailBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Adds the server images as "net" entries so that updateProduct can tell them apart from local
     * files, then copies the category, text fields and address into the form.
     */
    private void setData(WantBuyDetailBean firmDetailsWantBuyBean) {

        ArrayList<String> slider_img = firmDetailsWantBuyBean.getSlider_image();
        for (int i = 0; i < slider_img.size(); i++) {
            LocalMedia imgUrl = new LocalMedia();
            imgUrl.setMimeType("net");
            imgUrl.setPath(slider_img.get(i));
            imgUrl.setPosition(i);
            selectList.add(imgUrl);
        }
        selectList = PictureUtils.resetPosition(selectList);
        adapter.notifyDataSetChanged();

        // A cate_id of 1 selects option 1 (sy), and any other value selects option 2 (hg).
        if (firmDetailsWantBuyBean.getCate_id() == 1) {
            setCheck(1);
        } else {
            setCheck(2);
        }
        editTitle.setText(firmDetailsWantBuyBean.getTitle());
        // The number is concatenated with "" to give a string, because setText with an int would
        // be read as a resource id.
        editNum.setText(firmDetailsWantBuyBean.getNumber() + "");
        province = firmDetailsWantBuyBean.getProvince();
        city = firmDetailsWantBuyBean.getCity();
        area = firmDetailsWantBuyBean.getArea();
        province_id = firmDetailsWantBuyBean.getProvince_id() + "";
        city_id = firmDetailsWantBuyBean.getCity_id() + "";
        area_id = firmDetailsWantBuyBean.getArea_id() + "";
        tvArea.setText(province + city + area);

        editMarker.setText(firmDetailsWantBuyBean.getContent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which keeps the current address and images unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1300:
                    if (data != null) {
                        AllCityBean.DataBean.ThreeCityBean threeCityBean1 = (AllCityBean.DataBean.ThreeCityBean)
                                data.getSerializableExtra("province");
                        AllCityBean.DataBean.ThreeCityBean threeCityBean2 = (AllCityBean.DataBean.ThreeCityBean)
                                data.getSerializableExtra("city");
                        AllCityBean.DataBean.ThreeCityBean threeCityBean3 = (AllCityBean.DataBean.ThreeCityBean)
                                data.getSerializableExtra("area");
                        // For these four province ids, the city name is left empty, so the
                        // displayed and submitted address skips it, while city_id is still taken
                        // from the second bean.
                        if (threeCityBean1.id == 1 || threeCityBean1.id == 19 || threeCityBean1.id == 793 || threeCityBean1.id == 2248) {
                            city = "";
                        } else {
                            city = threeCityBean2.name;
                        }
                        province = threeCityBean1.name;
                        area = threeCityBean3.name;
                        province_id = threeCityBean1.id + "";
                        city_id = threeCityBean2.id + "";
                        area_id = threeCityBean3.id + "";
                        tvArea.setText(province + city + area);
                    }
                    break;
                case 188:
                    // A camera result is added to the existing images, while an album result
                    // replaces the whole list.
                    if (type == 2) {// 拍照返回
                        List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                        selectList.addAll(localMedia);
                    } else {// 相册返回
                        selectList = PictureSelector.obtainSelectorList(data);
                    }
                    // Positions are renumbered and the adapter is pointed at the new list, since
                    // selectList may now be a different object.
                    selectList = PictureUtils.resetPosition(selectList);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //提交求购
    private void toSubmit(ArrayList<String> imgS) {
        // An empty remark is sent as "无".
        String marker = StringUtils.isNullOrEmpty(editMarker.getText().toString()) ? "无" : editMarker.getText().toString();//备注
        String imgJson = "";
        String mainimg = "";
        // The validation in the click handler guarantees that one flag is set, so cate_id is 1 or
        // 2 here.
        int cate_id = hg ? 2 : sy ? 1 : 0;
        if (imgS != null && imgS.size() > 0) {
            // The first image becomes the main image used for sharing, and the whole list is sent
            // as a JSON array string.
            mainimg = imgS.get(0);
            imgJson = JSONArray.toJSONString(imgS);
        }
        // Effectively final copies so that the callback below can capture them.
        String finalMainimage = mainimg;
        String finalImgJson = imgJson;
        // The id parameter is "0" for a new request and the record id for an edit, so the same
        // endpoint handles both.
        OkGo.<BaseResponse<WantBuyDetailBean>>post("https://www.app.example/api/plussign/tobuy")
                .tag(this)
                .params("cate_id", cate_id + "")
                .params("title", editTitle.getText().toString())
                .params("number", editNum.getText().toString())
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("province_id", province_id + "")
                .params("city_id", city_id + "")
                .params("area_id", area_id + "").
                        params("slider_image", finalImgJson)
                .params("content", marker)
                .params("id", id != 0 ? id + "" : 0 + "")
                .execute(new DialogCallback<BaseResponse<WantBuyDetailBean>>(PublishWantBuyActivity.this, "正在发布...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<WantBuyDetailBean>> response) {
                        WantBuyDetailBean data = response.body().data;
                        // Only a new request opens the success screen, with a share path built
                        // from the returned id and title, and it logs an analytics event.
                        if (operationType == WantBuyEvent.OperationType.ADD) {//新增求购
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isApplets", false);
                            bundle.putString("url", "/share/tobuy?id=" + response.body().data.getId());
                            bundle.putString("title", response.body().data.getTitle());
                            bundle.putString("content", getString(R.string.sharewantbuy));
                            bundle.putString("img", finalMainimage);
                            ActivitySkipUtil.skip(PublishWantBuyActivity.this, PublishSuccessActivity.class, bundle);
                            MobclickAgent.onEvent(PublishWantBuyActivity.this, "f_BuySure");
                        }

                        // Both modes notify listeners with the original id, the operation type and
                        // the returned data, then close the form.
                        EventBus.getDefault().post(new WantBuyEvent(id, operationType, data));
                        EventBus.getDefault().post(new NumEvent(""));
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<WantBuyDetailBean>> response) {
                        super.onError(response);
                    }

                    // onFinish runs after both success and error, so the button is always
                    // re-enabled once the request ends.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        reretBtn();
                    }
                });
    }

    /**
     * Starts one asynchronous upload per local image, named by its 1-based index under
     * "uploads/tobuy". Each success records its URL together with the image's original list
     * position, and the submission starts only when the number of results equals the number of
     * local images. For example, with local images at positions 1 and 3, the merge runs after the
     * second callback, in whichever order the callbacks arrive.
     */
    private void upLoadImage(ArrayList<String> locationImgS, ArrayList<Integer> locationImgI) {
        ArrayList<UpImageBean> upImageList = new ArrayList<>();
        for (int i = 0; i < locationImgS.size(); i++) {
            int finalI = i;
            ossService.asyncPutImage(PublishWantBuyActivity.this,
                    "uploads/tobuy",
                    i + 1 + "", locationImgS.get(i),
                    new MyOSSCallBack() {
                        @Override
                        public void upSuccess(String img) {
                            UpImageBean bean = new UpImageBean();
                            bean.imgUrl = img;
                            bean.position = locationImgI.get(finalI);
                            upImageList.add(bean);
                            if (upImageList.size() == locationImgS.size()) {
                                //合并
                                ArrayList<String> imgList = PictureUtils.recombinationList(selectList, upImageList);
                                toSubmit(imgList);
                            }
                        }

                        @Override
                        public void upFailure(ClientException
                                                      clientExcepitonExcepitonExcepiton, ServiceException
                                                      serviceException) {
                            // A failure shows a toast and re-enables the button so that the user
                            // can submit again.
                            MyToast.show(PublishWantBuyActivity.this, "图片上传失败，请重试");
                            reretBtn();
                        }
                    });
        }
    }

    /**
     * Clears both options first, so that at most one is ever selected; any id other than 1 or 2
     * leaves both unselected.
     */
    private void setCheck(int checkId) {
        hg = false;
        sy = false;
        // 空白
        iv_hg.setImageResource(R.mipmap.publish_unchoose);
        iv_sy.setImageResource(R.mipmap.publish_unchoose);
        // 字体
        tv_hg.setTextColor(getResources().getColor(R.color.maintextcolor));
        tv_sy.setTextColor(getResources().getColor(R.color.maintextcolor));

        switch (checkId) {
            case 1:
                sy = true;
                iv_sy.setImageResource(R.mipmap.publish_choose);
                tv_sy.setTextColor(getResources().getColor(R.color.main_red_color));
                break;
            case 2:
                hg = true;
                iv_hg.setImageResource(R.mipmap.publish_choose);
                tv_hg.setTextColor(getResources().getColor(R.color.main_red_color));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViewAction, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
