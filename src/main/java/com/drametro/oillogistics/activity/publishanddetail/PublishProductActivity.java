/*
 * Runs the screen for publishing a new product listing or editing an existing one, covering
 * images, category, pickup address, title, price and a free-text note. initViewAction wires every
 * listener, and in edit mode it also fetches the stored product, which setData copies into the
 * form. A submit click validates the form and calls updateProduct, which either submits at once or
 * sends local images through upLoadImage to object storage, which calls toSubmit once every upload
 * has returned. selectList holds the images in display order and is shared by the grid adapter,
 * the picture selector results, the delete handler and the reorder event. The submit button is
 * disabled during that chain, and reretBtn turns it back on.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.ProductClassFSResponsse;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.UpImageBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.PublishSelectClassifyPop;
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
import com.drametro.oillogistics.utils.MMKVUtils;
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
 * Reads the mode and product id from the launch extras, and fills category ids, address fields and
 * images from the category popup, the address picker result and the picture selector result.
 */
public class PublishProductActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edit_title_issue_product)
    EditText editTitle;
    @BindView(R.id.tv_area_issue_product)
    TextView tvArea;
    @BindView(R.id.tv_type_issue_product)
    TextView tvType;
    @BindView(R.id.edit_price_issue_product)
    EditText editPrice;
    @BindView(R.id.edit_marker_issue_product)
    EditText editMarker;
    @BindView(R.id.issue_product_sub_tv)
    TextView subTv;
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(R.id.issue_product_get_product_distance_rl)
    LinearLayout getProductDistanceRl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.issue_product_type_rl)
    LinearLayout typeRl;

    /**
     * Top-level category list from goodsData, handed to the classify popup; it stays empty until
     * that request succeeds.
     */
    List<ProductClassFSResponsse> firstList = new ArrayList<>();
    /**
     * Display string built by concatenating province, city and area, so it reads empty wherever
     * one of those parts was blanked.
     */
    private String adressArea = "";//地址，需传给后台
    private String typeStr = "";
    private String province = "";//省
    private String city = "";//市
    private String area = "";//区
    /**
     * Both category ids start at 0 and are sent as strings, so a submit before any selection or
     * edit load sends "0" for each.
     */
    private int t_cate_id = 0;//一级类目id
    private int s_cate_id = 0;//品类id

    /**
     * Region ids are kept as strings because the address result and setData both build them by
     * appending "" to numeric ids.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";

    private PublishMultiImgAdapter adapter; //图片adapter
    private PublishSelectClassifyPop publishSelectClassifyPop;

    /**
     * 4213 selects edit mode, which changes the button label, loads the stored product, adds the
     * company dialog check and changes what happens after a successful submit; any other value,
     * including the default 0 when no extras arrive, publishes a new product.
     */
    private int flag = 0;//默认情况，0普通发布，4213人中心修改产品信息

    /**
     * Sent as the "id" parameter on both the detail fetch and the submit, so a new publish sends
     * 0.
     */
    private int id = 0;//商品id
    private UserInfoBean personInfo;
    /**
     * Image list in display order, capped at 9 by the adapter and picker calls; server images from
     * setData and freshly picked local images can sit side by side in it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Stores the chosen source in picSeletorType before opening the picker, because
     * onActivityResult and the permission retry both read it to decide whether to append or
     * replace.
     */
    private PublishMultiImgAdapter.onAddPicClickListener onAddPicClickListener = new PublishMultiImgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            AppTools.hideSoftInput(PublishProductActivity.this);

            DiyDialog.selectPicDialog(PublishProductActivity.this, false, new DiyDialog.PicListener() {
                @Override
                public void takeCamera() {
                    // Type 2 means camera; its result is appended to selectList rather than
                    // replacing it.
                    picSeletorType = 2;
                    customHelper.onPublishMultiClick(PublishProductActivity.this, 9, selectList, picSeletorType);
                }

                @Override
                public void takePic() {
                    picSeletorType = 1;
                    customHelper.onPublishMultiClick(PublishProductActivity.this, 9, selectList, picSeletorType);
                }

                @Override
                public void bigImg() {

                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAction so the ImgEvent subscriber stops
        // receiving events once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registration has to happen before the user can open the image viewer, since that
        // screen's reorder events come back through onMessageEvent.
        EventBus.getDefault().register(this);
        SoftKeyInputHidWidget.assistActivity(this);//把布局顶上来
        // upLoadImage uses this client, so it must exist before any submit.
        ossService = MyOSSUtils.initOSS();

        // Without extras both flag and id stay 0, so the screen runs as a new publish.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            id = bundle.getInt("id");
        }

        if (flag == 4213) {

            subTv.setText("修改提交");
        } else {
            subTv.setText("发  布");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(PublishProductActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        needUpLoadPics();
        personInfo = SharedPreUtil.getInstance().getUserInfo();
        //获取产品所在地
        getProductDistanceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1300 is the one handled in onActivityResult to read the chosen
                // province, city and area.
                ActivitySkipUtil.skipForResult(PublishProductActivity.this, PublishChooseAddressListActivity.class, 1300);
            }
        });
        //发布
        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the category, the title and the area are required; price and note get
                // default values later in toSubmit.
                if (StringUtils.isNullOrEmpty(typeStr)) {
                    MyToast.show(PublishProductActivity.this, "请选择类型");
                    return;
                }

                if (StringUtils.isNullOrEmpty(editTitle.getText().toString())) {
                    MyToast.show(PublishProductActivity.this, "请填写产品标题");
                    return;
                }
                // Only the area name is checked, so an address whose city was blanked for one of
                // the listed province ids still passes.
                if (StringUtils.isNullOrEmpty(area)) {
                    MyToast.show(PublishProductActivity.this, "请填写提货地址");
                    return;
                }

                // The button stays disabled until reretBtn runs. Every exit below either calls it
                // directly or reaches it through toSubmit's onFinish or a failed upload.
                subTv.setClickable(false);
                if (flag == 4213) {
                    // The detail request has not returned (or returned no product), so nothing is
                    // submitted and the button is released at once.
                    if (infoDetail == null){
                        reretBtn();
                        return;
                    }
                    // When either company condition holds, a confirm dialog names the company the
                    // listing will be published under; updateProduct runs only after confirm.
                    if (infoDetail.getStatus() == 2 && infoDetail.getProduct_user_status() == 1) {
                        DiyDialog.hintTweBtnDialog(PublishProductActivity.this, "您的企业已通过审核，此信息将改为" + infoDetail.getCompanyname() + "发布！", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                updateProduct();
                            }
                        });

                    } else if (infoDetail.getStatus() == 2 && infoDetail.getProduct_user_status() == 2 && !infoDetail.getCompanyname().equals(infoDetail.getProduct_companyname())) {
                        // Same dialog for the case where the reviewed company name differs from
                        // the one stored on the product.
                        DiyDialog.hintTweBtnDialog(PublishProductActivity.this, "您的企业已通过审核，此信息将改为" + infoDetail.getCompanyname() + "发布！", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                updateProduct();
                            }
                        });

                    } else {
                        // The plain edit path returns here so that the reretBtn call below does
                        // not release the button while the submit is in flight.
                        updateProduct();
                        return;
                    }
                    // Reached only after showing a dialog: the button is re-enabled while the
                    // dialog is up, and confirm disables it again inside updateProduct.
                    reretBtn();
                } else {
                    updateProduct();
                }

            }
        });
        //分类选择
        typeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTools.hideSoftInput(PublishProductActivity.this);

                // The popup is built only when goodsData succeeds, so taps before that response do
                // nothing.
                if(publishSelectClassifyPop != null){
                    publishSelectClassifyPop.showAsDropDown(line, 0, 0);
                }

            }
        });

        // The adapter shows an add tile and calls onAddPicClickListener until 9 images are
        // present.
        adapter = new PublishMultiImgAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);

        //网格布局
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        // Four columns per row, so a full set of 9 images fills three rows.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PublishMultiImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The viewer gets the whole list plus the tapped index; a move chosen there comes
                // back as an ImgEvent.
                if (selectList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectList", (Serializable) selectList);
                    bundle.putInt("position", position);
                    ActivitySkipUtil.skip(PublishProductActivity.this, PublishImgOrLocationActivity.class, bundle);
                }
            }
        });

        adapter.setOnItemDeleteClickListener(new PublishMultiImgAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {

                // Removes by index, renumbers the remaining positions, then redraws from the
                // removed index onward so later tiles show their shifted places.
                selectList.remove(position);
                selectList = PictureUtils.resetPosition(selectList);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, selectList.size());

            }
        });

        // Fetching the stored product only in edit mode; the category request starts separately
        // from initData.
        if (flag == 4213) {
            getpersonProductDetails();
        }
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Any text starting with "0" or "." wipes the whole field, so "0.5" or ".5" cannot
                // be typed and a price must begin with a digit from 1 to 9; for example typing "0"
                // leaves the field empty.
                if (str.startsWith("0")) {
                    s.clear();
                }
                if (str.startsWith(".")) {
                    s.clear();
                }
            }
        });
        StringUtils.inputEmoji(editMarker);


    }


    /**
     * 更新商品信息
     */
    private void updateProduct() {
        // Disabled again here because the dialog confirm path reaches this method after the button
        // was re-enabled.
        subTv.setClickable(false);
        // Three outcomes: local images trigger an upload first, a list with only server images
        // submits their paths as they stand, and an empty list submits with no images.
        if (selectList != null && selectList.size() > 0) {
            ArrayList<String> locationImgList = PictureUtils.getLocationImgList(selectList);
            ArrayList<Integer> locationPositionList = PictureUtils.getLocationPositionList(selectList);
            ArrayList<String> imgList = new ArrayList<>();
            // locationPositionList carries each local image's place in selectList so uploaded URLs
            // can be put back in order.
            if (locationImgList != null && locationImgList.size() > 0) {
                upLoadImage(locationImgList, locationPositionList);
            } else {
                // Entries loaded by setData carry their server path, so they can be sent without
                // re-uploading.
                for (int i = 0; i < selectList.size(); i++) {
                    imgList.add(selectList.get(i).getPath());
                }
                toSubmit(imgList);
            }

        } else {
            toSubmit(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        // 110 is the request code this screen checks; on grant it reopens the picker with the
        // source the user chose last time.
        if (requestCode == 110) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            } else {
                if (customHelper != null){
                    customHelper.onPublishMultiClick(this, 9, selectList, picSeletorType);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Starts the category request for every mode; setData issues it once more after an edit
        // load.
        goodsData();
    }



    /**
     * Stored product from the detail request; null until that response arrives, which the submit
     * handler checks in edit mode.
     */
    private TradeDetailBean.ProductInfoBean infoDetail;

    /**
     * The response fills infoDetail and then the form through setData; a response without data
     * shows the server message and leaves the form empty.
     */
    private void getpersonProductDetails() {
        OkGo.<BaseResponse<TradeDetailBean>>post("https://www.oil-app.example/api/to_goods/toGoodsInfo")
                .tag(this)
                .params("id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(this, "", TradeDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeDetailBean>> response) {
                        if (response.body().data != null) {
                            infoDetail = response.body().data.getProduct_info();
                            if (infoDetail != null) {
                                setData(infoDetail);
                            }
                        } else {
                            MyToast.show(PublishProductActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void setData(TradeDetailBean.ProductInfoBean infoDetail) {
        // Appends the stored images to whatever is already in selectList; mime type "net" marks
        // them as server images, and index i becomes each entry's position.
        ArrayList<String> imags = infoDetail.getImages();
        for (int i = 0; i < imags.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setMimeType("net");
            localMedia.setPath(imags.get(i));
            localMedia.setPosition(i);
            selectList.add(localMedia);
        }
        // Renumbers positions across the whole list before the adapter redraws it.
        selectList = PictureUtils.resetPosition(selectList);
        adapter.notifyDataSetChanged();
        tvType.setText(infoDetail.getCategory_name());
        typeStr = infoDetail.getCategory_name();
        s_cate_id = infoDetail.getS_cate_id();
        t_cate_id = infoDetail.getT_cate_id();
        // Rebuilds the popup and re-sets the category click handler, so the handler set here
        // replaces the one from initViewAction and no longer hides the keyboard.
        goodsData();
        typeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(publishSelectClassifyPop != null){
                    publishSelectClassifyPop.showAsDropDown(line, 0, 0);
                }

            }
        });
        editTitle.setText(infoDetail.getTitle());
        // The three region names are concatenated with no separator, so province "A", city "B" and
        // area "C" display as "ABC".
        adressArea = infoDetail.getProvince() + infoDetail.getCity() + infoDetail.getArea();
        province = infoDetail.getProvince();
        city = infoDetail.getCity();
        area = infoDetail.getArea();
        // Numeric ids become strings by appending "", matching how the address result stores them.
        province_id = infoDetail.getProvince_id() + "";
        city_id = infoDetail.getCity_id() + "";
        area_id = infoDetail.getArea_id() + "";
        tvArea.setText(adressArea);
        // A stored price of "0" stands for an empty price (toSubmit sends "0" when the field is
        // blank), so it is left out of the field.
        if (!StringUtils.isNullOrEmpty(infoDetail.getPrice()) && !infoDetail.getPrice().equals("0")) {
            editPrice.setText(infoDetail.getPrice());
        }
        editMarker.setText(infoDetail.getIntruduce());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImgEvent event) {
        // Moves the chosen image to index 0 and renumbers the rest; when no local images need
        // uploading, the path at index 0 becomes the main image sent with the listing.
        int position = event.getPosition();
        LocalMedia localMedia = selectList.get(position);
        selectList.remove(position);
        selectList.add(0, localMedia);
        selectList = PictureUtils.resetPosition(selectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_issue_product;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so selectList and the address stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Camera results are appended to the current list, while album results replace
                    // it, because the album picker is given the current selection through
                    // onPublishMultiClick.
                    if (picSeletorType == 2) {
                        ArrayList<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                        selectList.addAll(localMedia);
                    } else {
                        // The list is replaced by the picker's result and handed to the adapter
                        // again below with setList.
                        selectList = PictureSelector.obtainSelectorList(data);
                    }
                    selectList = PictureUtils.resetPosition(selectList);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 1300:
                    if (data != null) {
                        AllCityBean.DataBean.ThreeCityBean province = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("province");
                        AllCityBean.DataBean.ThreeCityBean city = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("city");
                        AllCityBean.DataBean.ThreeCityBean area = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("area");
                        // For these four province ids the city name is blanked, so adressArea
                        // becomes province plus area; city_id is still taken from the result.
                        if (province.id == 1 || province.id == 19 || province.id == 793 || province.id == 2248) {
                            this.city = "";
                        } else {
                            this.city = city.name;
                        }
                        this.province = province.name;
                        this.area = area.name;
                        this.province_id = province.id + "";
                        this.city_id = city.id + "";
                        this.area_id = area.id + "";
                        this.adressArea = this.province + this.city + this.area;
                        tvArea.setText(adressArea);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    private void toSubmit(final ArrayList<String> imgList) {
        // Runs after an asynchronous upload, so the view may be gone; the early return shows a
        // message and sends nothing.
        if (editPrice == null) {
            MyToast.show(this, "页面出错，请重新进入该页面！");
            return;
        }
        String price = "";
        // A blank price is sent as "0", which setData turns back into an empty field when editing.
        if (StringUtils.isNullOrEmpty(editPrice.getText().toString())) {
            price = "0";
        } else {
            price = editPrice.getText().toString();
        }
        String marker = "";
        // A blank note is sent as a fixed placeholder word.
        if (StringUtils.isNullOrEmpty(editMarker.getText().toString())) {
            marker = "无";
        } else {
            marker = editMarker.getText().toString();

        }
        String imgJson = "";
        String img = "";
        // With no images both strings stay empty; otherwise the first path becomes the share image
        // and the whole list is sent as a JSON array, e.g. two paths become ["p1","p2"].
        if (imgList != null && imgList.size() > 0) {
            img = imgList.get(0);
            imgJson = JSONArray.toJSONString(imgList);
        }

        final String mainimage = img;
        // Publishing and editing use the same endpoint; a non-zero id together with flag 4213 is
        // what separates an edit from a new listing.
        OkGo.<BaseResponse<TradeListBean>>post("https://www.oil-app.example/api/plussign/togoods")
                .tag(this)
                .params("id", id)
                .params("t_cate_id", t_cate_id + "")
                .params("s_cate_id", s_cate_id + "")
                .params("title", editTitle.getText().toString())
                .params("price", price)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("province_id", province_id + "")
                .params("city_id", city_id + "")
                .params("area_id", area_id + "")
                .params("uid", personInfo.getUserId() + "")
                .params("intruduce", marker)
                .params("images", imgJson)
                .execute(new DialogCallback<BaseResponse<TradeListBean>>(this, "正在发布...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeListBean>> response) {
                        // Data-less responses show the server message and return before the
                        // analytics call and finish, so the user stays on the form with the button
                        // re-enabled by onFinish.
                        if (response.body().data != null) {
                            // An edit posts a refresh event so the user's product list reloads; a
                            // new publish instead opens the success screen with share data built
                            // from the returned product id.
                            if (flag == 4213) {
                                MyToast.show(PublishProductActivity.this, response.body().msg);
                                //发送修改产品的刷新事件
                                RefreshMyListEvent myListEvent = new RefreshMyListEvent(11, 3);
                                EventBus.getDefault().post(myListEvent);
                            } else {
                                // The share bundle combines a stored share path with the new id, a
                                // relative share path, the returned title, a string resource and
                                // the first image path.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isApplets", true);
                                bundle.putString("appletsUrl", MMKVUtils.INSTANCE.getShareTradePath() + response.body().data.getId());
                                bundle.putString("url", "/share/togoods?id=" + response.body().data.getId());//分享的产品链接
                                bundle.putString("title", response.body().data.getTitle());
                                bundle.putString("content", getString(R.string.shareproduct));
                                bundle.putString("img", mainimage);//分享的图片地址
                                ActivitySkipUtil.skip(PublishProductActivity.this, PublishSuccessActivity.class, bundle);
                            }
                        } else {
                            // Returning here skips the analytics event and finish.
                            MyToast.show(PublishProductActivity.this, response.body().msg);
                            return;
                        }
                        // Records a different analytics event for edit and for new publish before
                        // closing the screen.
                        if (flag == 4213) {
                            MobclickAgent.onEvent(PublishProductActivity.this, "w_ProductModify");
                        } else {
                            MobclickAgent.onEvent(PublishProductActivity.this, "f_ProductSurey");
                        }
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the button is released
                        // whatever the response.
                        reretBtn();
                    }
                });

    }

    /**
     * Sole place the submit button is made clickable again; a missing view shows a message
     * instead.
     */
    private void reretBtn() {
        if (subTv == null) {
            MyToast.show(PublishProductActivity.this, "页面出错，请重新进入该页面！");
            return;
        }
        subTv.setClickable(true);

    }

    private OssService ossService;

    private void upLoadImage(ArrayList<String> list, ArrayList<Integer> sorts) {
        // Shared across every upload callback; its size is the only completion signal, so uploads
        // may finish in any order.
        final ArrayList<UpImageBean> upImageList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final int finalI = i;
            // Each upload is named by i + 1 computed as an int and then made a string, so the
            // first image is named "1" and the third "3".
            ossService.asyncPutImage(this, "uploads/product", i + 1 + "", list.get(i), new MyOSSCallBack() {
                @Override
                public void upSuccess(String urlImg) {
                    UpImageBean upImageBean = new UpImageBean();
                    upImageBean.imgUrl = urlImg;
                    // sorts has the same indexes as list, so each URL carries the selectList place
                    // of the file it came from.
                    upImageBean.position = sorts.get(finalI);
                    upImageList.add(upImageBean);
                    // Only the callback that brings the count up to list.size() submits;
                    // PictureUtils.recombinationList then merges the uploaded URLs with the server
                    // images already in selectList.
                    if (upImageList.size() == list.size()) {
                        ArrayList<String> imgList = PictureUtils.recombinationList(selectList, upImageList);
                        toSubmit(imgList);
                    }
                }

                @Override
                public void upFailure(ClientException clientException, ServiceException serviceException) {
                    // Each failed upload shows the message and releases the button, and since the
                    // count can no longer reach list.size(), toSubmit is not called.
                    MyToast.show(PublishProductActivity.this, "图片上传失败，请重试");
                    reretBtn();
                }
            });

        }
    }

    /**
     * 获取产品分类
     */
    private void goodsData() {
        // The popup is built only after this request succeeds.
        OkGo.<BaseResponse<List<ProductClassFSResponsse>>>post("https://www.oil-app.example/api/index/productCategory")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<ProductClassFSResponsse>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<ProductClassFSResponsse>>> response) {
                        // A response without data leaves the previous list and popup in place, or
                        // no popup at all on the first load.
                        if (response.body().data != null) {
                            firstList = response.body().data;
                            // The popup's selection joins the first and second level names with no
                            // separator for display and for typeStr, and stores both ids for
                            // toSubmit.
                            publishSelectClassifyPop = new PublishSelectClassifyPop(PublishProductActivity.this, firstList, new PublishSelectClassifyPop.SelectCallBack() {
                                @Override
                                public void onSelected(String firstName, String secondName, int tCateId, int sCateId) {
                                    tvType.setText(firstName + secondName);
                                    typeStr = firstName + secondName;
                                    t_cate_id = tCateId;
                                    s_cate_id = sCateId;
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<ProductClassFSResponsse>>> response) {
                        super.onError(response);
                    }
                });
    }

}
