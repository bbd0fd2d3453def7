/*
 * Shows one car-service listing fetched from the server by id, and lets the viewer act on it.
 * initViewAction subscribes to refresh events and reads the "flag" and "id" extras. initData then
 * calls getServiceDetails, whose success stores the bean in infoDetail and hands it to setData;
 * setData hides every optional section and then re-shows those that fit owner mode (flag 4212) and
 * the listing status. Most click actions check infoDetail first, so they do nothing until a fetch
 * has succeeded. Delete, take-down and refresh post a RefreshMyListEvent, and because this
 * activity subscribes to that event too, each post also reaches its own onMessageEvent and
 * triggers another fetch.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.VerticalScrollView;
import com.drametro.oillogistics.customview.dialog.SelectMapDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsServiceActivity extends BaseActivity {
    @BindView(R.id.bg_back)
    ImageView bgBack;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.bg_share)
    ImageView bgShare;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.all_title)
    LinearLayout allTitle;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_off_delete)
    TextView tvOffDelete;
    @BindView(R.id.ll_off_edit)
    LinearLayout llOffEdit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.viewpager)
    DecoratorViewPager viewpager;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_on)
    TextView tvOn;
    @BindView(R.id.ll_on_edit)
    LinearLayout llOnEdit;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.off)
    TextView off;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.img_title)
    RelativeLayout imgTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_flag_zg)
    TextView tvFlagZg;
    @BindView(R.id.tv_flag_xg)
    TextView tvFlagXg;
    @BindView(R.id.tv_flag_wx)
    TextView tvFlagWx;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.belong_name)
    TextView belongName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.scrollview)
    VerticalScrollView scrollview;
    @BindView(R.id.ll_see)
    LinearLayout llSee;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    /**
     * Read from the "flag" extra with default 0; only the value 4212 selects the owner layout in
     * setData, and any other value gives the visitor layout.
     */
    private int flag;
    /**
     * Starting opacities passed to setBar: the title bar and status-bar view begin fully
     * transparent (0), and the image title layer begins fully opaque (1).
     */
    private float alpha = 0;
    private float imgAlpha = 1;
    /**
     * Replaced on every setData call by the bean's slider list; the page-change listener reads
     * this field, so its counter always uses the latest list's size.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Last bean that loaded successfully; it stays null until the first fetch succeeds and is kept
     * when a later fetch returns no data.
     */
    private CarServiceBean infoDetail;
    /**
     * Service id from the extras, defaulting to 0 when absent; getServiceDetails and delete send
     * this field, while the other actions send infoDetail's service id.
     */
    private int id;

    @Override
    protected void initData() {
        // First load of the listing; it sends the id field, so the request carries service_id 0 if
        // the field has not been set from the extras.
        getServiceDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAction; without it EventBus would keep
        // delivering refresh events to this finished activity and start fetches on it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any RefreshMyListEvent, whatever its fields hold, reloads the details on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent refreshMyListEvent) {
        getServiceDetails();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registered before any request is made, so events posted by this screen's own actions are
        // also delivered here.
        EventBus.getDefault().register(this);

        setEnable(false);
        // The status-bar color is drawn by top_view, with dark status icons and a white navigation
        // bar.
        ImmersionBar
                .with(this)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        // Applies the starting opacities so the header begins transparent over the image.
        setBar(alpha, imgAlpha);

        Bundle bundle = getIntent().getExtras();
        // Without a "flag" extra the screen falls back to the visitor layout.
        flag = bundle.getInt("flag", 0);
        id = bundle.getInt("id");
    }

    /**
     * Shows the confirmation dialog only after details have loaded; on confirm it deletes by the
     * id field, shows the server message, posts RefreshMyListEvent(id, 33, 3) and closes the
     * screen.
     */
    private void delete() {
        if (infoDetail != null) {
            DiyDialog.hintTweBtnDialog(this, "是否删除本条产品,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    // Inside the anonymous listener, this refers to the listener, so the request
                    // is tagged with it rather than with the activity.
                    PostRequest postRequest = OkGo.post("https://www.service-host.example/api/service/delete").tag(this);
                    postRequest.params("service_id", id)
                            .execute(new DialogCallback<BaseResponse<String>>(DetailsServiceActivity.this, "") {
                                @Override
                                public void onSuccess(Response<BaseResponse<String>> response) {
                                    MyToast.show(DetailsServiceActivity.this, response.body().msg);
                                    EventBus.getDefault().post(new RefreshMyListEvent(id, 33, 3));
                                    finish();
                                }
                            });

                }
            });
        }
    }

    /**
     * 产品下架
     */
    private void offService(int id){
        // The id parameter shadows the field; the caller passes infoDetail's service id. On
        // success it shows the server message, posts RefreshMyListEvent(id, 11, 2) and closes the
        // screen.
        PostRequest postRequest = OkGo.post("https://www.service-host.example/api/service/update_status").tag(this);
        postRequest.params("service_id", id)
                .execute(new DialogCallback<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Object>> response) {
                        MyToast.show(DetailsServiceActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefreshMyListEvent(id, 11, 2));
                        finish();
                    }
                });
    }

    /**
     * 产品刷新
     */
    private void refreshService(int id) {
        // On success it posts RefreshMyListEvent(id, 11, 3) and fetches again so tvRefresh
        // switches to its refreshed state; the posted event also reaches onMessageEvent, so two
        // fetches start.
        PostRequest postRequest = OkGo.post("https://www.service-host.example/api/service/refresh").tag(this);
        postRequest.params("service_id", id)
                .execute(new DialogCallback<BaseResponse<String>>(DetailsServiceActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(DetailsServiceActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefreshMyListEvent(id, 11, 3));
                        getServiceDetails();
                    }
                });
    }

    /**
     * A null bean leaves the screen unchanged. It is called again after every re-fetch, so it has
     * to rebuild the whole visible state from the bean.
     */
    private void setData(CarServiceBean bean) {
        if (bean != null) {
            // Every optional section is hidden first; without this, sections shown for an earlier
            // status would stay visible after a re-fetch.
            llOffEdit.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            llOnEdit.setVisibility(View.GONE);
            bgShare.setVisibility(View.GONE);
            tvFlagZg.setVisibility(View.GONE);
            tvFlagXg.setVisibility(View.GONE);
            tvFlagWx.setVisibility(View.GONE);
            llSee.setVisibility(View.GONE);
            off.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
            // Example: flag 4212 with status 2 shows the off-shelf edit bar and the reason; flag
            // 4212 with any other status shows the on-shelf edit bar and share.
            if (flag == 4212) {
                //我的产品界面
                if (bean.getService_status() == 2) {
                    //下架
                    llOffEdit.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.VISIBLE);
                } else {
                    llOnEdit.setVisibility(View.VISIBLE);
                    bgShare.setVisibility(View.VISIBLE);
                }
            } else {
                //非本人发布时显示ll_see;已下架显示下架标识,否则显示联系电话和分享
                if (bean.getUser_id() != SharedPreUtil.getInstance().getUserInfo().getUserId()) {
                    llSee.setVisibility(View.VISIBLE);
                }
                if (bean.getService_status() == 2) {
                    off.setVisibility(View.VISIBLE);
                } else {
                    llCall.setVisibility(View.VISIBLE);
                    bgShare.setVisibility(View.VISIBLE);
                }
            }
            // The share label copies the share icon's visibility, so the two always appear or hide
            // together.
            findViewById(R.id.tv_share_word).setVisibility(bgShare.getVisibility());

            imgList = bean.getSlider_image();
            // Example: 3 images show "1/3"; 1 image hides the counter; a null or empty list
            // becomes [""], giving the adapter one page that loads with the default_goods
            // placeholder instead of a zero-page pager.
            if (imgList != null && imgList.size() > 1) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText("1/" + imgList.size());
            } else {
                tvNum.setVisibility(View.GONE);
                if (imgList == null) {
                    imgList = new ArrayList<>();
                }
                if (imgList.size() == 0) {
                    imgList.add("");
                }
            }
            // A new adapter is built on each call, so a re-fetch replaces all pages with the new
            // image list.
            DetailsImageAdapter imageAdapter = new DetailsImageAdapter(imgList);
            viewpager.setAdapter(imageAdapter);

            // The setter keeps a single listener, so repeated setData calls replace the old
            // listener instead of adding more.
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The page index is zero-based: selecting index 2 of 5 images shows "3/5".
                    tvNum.setText((i + 1) + "/" + imgList.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // An empty title keeps whatever text the title view already holds.
            if (!StringUtils.isNullOrEmpty(bean.getService_title())) {
                tvTitle.setText(bean.getService_title());
            }

            // An update_time of 0 counts as unset; any other value is turned into a string for
            // DateTimeUtil.
            if (bean.getUpdate_time() != 0) {
                tvTime.setText(DateTimeUtil.getStandardDate(bean.getUpdate_time() + ""));
            }
            // The type is matched by substring, so "1,3" shows the first and third tags, and any
            // value containing a given digit shows that digit's tag.
            if (bean.getService_type().contains("1")) {
                tvFlagZg.setVisibility(View.VISIBLE);
            }
            if (bean.getService_type().contains("2")) {
                tvFlagXg.setVisibility(View.VISIBLE);
            }
            if (bean.getService_type().contains("3")) {
                tvFlagWx.setVisibility(View.VISIBLE);
            }

            tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
            // An empty description is shown as "无".
            tvDescribe.setText(StringUtils.isNullOrEmpty(bean.getComment()) ? "无" : bean.getComment());
            tvReason.setText(bean.getReason());
            // collection_flag 1 means the viewer has already collected the listing, so the button
            // offers to uncollect and the icon is shown selected.
            if(bean.getCollection_flag()==1){
                tvAttention.setText(R.string.uncollection);
                ivAttention.setSelected(true);
            }else{
                tvAttention.setText(R.string.collection);
                ivAttention.setSelected(false);
            }

            if (!StringUtils.isNullOrEmpty(bean.getRelname())) {
                personName.setText(bean.getRelname());
            }
            // Status 1 shows 个人 and 2 shows 企业; any other value leaves the earlier text in place.
            if (bean.getStatus() == 1) {
                belongName.setText("个人");
            } else if (bean.getStatus() == 2) {
                belongName.setText("企业");
            }

            // The head-portrait path is appended to the image host, with head_default as the
            // placeholder.
            GlideLoad.loadImg(this, "http://img.service-host.example/" + bean.getHead_portrait(), head, R.mipmap.head_default);

            // refresh_status 1 greys the button out as "已刷新"; onClick then refuses another refresh
            // with a once-a-day message.
            if (bean.getRefresh_status() == 1) {
                tvRefresh.setText("已刷新");
                tvRefresh.setTextColor(getResources().getColor(R.color.gray99));
            } else {
                tvRefresh.setText("刷新");
                tvRefresh.setTextColor(getResources().getColor(R.color.maintextcolor));
            }
        }

    }

    /**
     * 服务详情
     */
    private void getServiceDetails() {
        // The encrypted callback decodes the reply into a CarServiceBean; success always goes
        // through setData, so infoDetail and the views stay in step.
        PostRequest request = OkGo.post("https://www.service-host.example/api/service/info").tag(this);
        request.params("service_id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<CarServiceBean>>(this, "", CarServiceBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CarServiceBean>> response) {
                        // When data is null, only the server message is shown; infoDetail and the
                        // views keep their earlier state.
                        if (response.body().data != null) {
                            infoDetail = response.body().data;
                            setData(infoDetail);
                        } else {
                            MyToast.show(DetailsServiceActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CarServiceBean>> response) {
                        // A SuccessErrorCodeException with status 1 shows the ll_delete section
                        // instead of the default error handling; every other error goes to the
                        // superclass.
                        if (response.getException() instanceof SuccessErrorCodeException) {
                            if (((SuccessErrorCodeException) response.getException()).status == 1) {
                                llDelete.setVisibility(View.VISIBLE);
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }

    /**
     * Pager over image URLs; each page is a single ImageView, and that view is also the key object
     * the ViewPager tracks.
     */
    class DetailsImageAdapter extends PagerAdapter {
        private ArrayList<String> mList;

        public DetailsImageAdapter(ArrayList<String> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // Null or empty lists give 0 pages; setData always passes at least one entry, so the
            // pager is never empty here.
            return mList == null || mList.size() == 0 ? 0 : mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a fresh ImageView that is added to the container and returned;
            // destroyItem removes it and isViewFromObject matches it by identity.
            ImageView imageView = new ImageView(DetailsServiceActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoad.loadImg(DetailsServiceActivity.this, UrlUtils.imgUrlToUrl(mList.get(position)),
                    imageView, R.mipmap.default_goods);
            container.addView(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Tapping opens the large-image screen with the whole list, the tapped
                    // position and type 2, so the viewer can swipe from the same image.
                    bundle.putSerializable("imageList", mList);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 2);
                    ActivitySkipUtil.skip(DetailsServiceActivity.this,
                            BigImgOrLocationActivity.class, bundle);
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 收藏或者取消收藏
     */
    private void collection(CarServiceBean bean) {
        // Uncollecting needs confirmation through a dialog; collecting is sent at once.
        if(bean.getCollection_flag()==1){
            //要取消收藏
            DiyDialog.hintTweBtnDialog(this, "您确定要取消收藏吗", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    collectionService("https://www.service-host.example/api/collection/unCollection",bean);
                }
            });
        }else {
            collectionService("https://www.service-host.example/api/collection/collection",bean);
        }

    }

    private void collectionService(String url, CarServiceBean bean) {
        PostRequest postRequest = OkGo.post(url).tag(this);
        // Sends the bean's own service id. On success it re-fetches so the button label and icon
        // follow the server's new collection_flag.
        postRequest.params("service_id", bean.getService_id())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        getServiceDetails();
                    }
                });
    }

    private void share() {
        // Nothing happens before the details load. The link is the stored share path plus the
        // service id, and the text embeds the service title.
        if (infoDetail != null) {
            DiyDialog.shareDialog(this,
                    MMKVUtils.INSTANCE.getShareServicePath() + infoDetail.getService_id(),
                    "/share/service?service_id=" + infoDetail.getService_id(),
                    infoDetail.getService_image(),
                    infoDetail.getService_title(),
                    "我发布了一条【" + infoDetail.getService_title() + "】的服务信息,赶快来看看吧！", new DiyDialog.ShareListener() {
                @Override
                public void friend() {
                    // All three share targets report success in the same way.
                    MyToast.show(DetailsServiceActivity.this, "分享成功");

                }

                @Override
                public void circle() {
                    MyToast.show(DetailsServiceActivity.this, "分享成功");

                }

                @Override
                public void qq() {
                    MyToast.show(DetailsServiceActivity.this, "分享成功");

                }
            });
        }
    }

    /**
     * One handler for every clickable view; edit, refresh, person info, collection and share rely
     * on infoDetail and do nothing while it is null.
     */
    @OnClick({R.id.bg_back, R.id.bg_share, R.id.tv_off_delete, R.id.tv_edit, R.id.tv_on, R.id.tv_off, R.id.tv_delete,
            R.id.tv_refresh, R.id.ll_navigation, R.id.ll_person_info, R.id.ll_call, R.id.ll_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_back:
                finish();
                break;
            case R.id.bg_share:
                share();
                break;
            // The off-shelf delete button and the owner delete button run the same delete flow.
            case R.id.tv_off_delete://下架状态删除
            case R.id.tv_delete://自己查看删除
                delete();
                break;
            case R.id.tv_edit://正常状态编辑
                if (infoDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", infoDetail.getService_id());
                    // Both edit buttons open the publish screen with this service id and flag
                    // 4213.
                    bundle.putInt("flag",4213);
                    ActivitySkipUtil.skip(DetailsServiceActivity.this, PublishCarServiceActivity.class, bundle);
                }
                break;
            case R.id.tv_on:
                if (infoDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", infoDetail.getService_id());
                    bundle.putInt("flag",4213);
                    ActivitySkipUtil.skip(DetailsServiceActivity.this, PublishCarServiceActivity.class, bundle);
                }
                break;
            case R.id.tv_off:
                // The dialog appears even before the details load; the null check runs only on
                // confirm.
                DiyDialog.hintTweBtnDialog(this, "您确定下架此条产品吗？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        if(infoDetail!=null) {
                            offService(infoDetail.getService_id());
                        }
                    }
                });
                break;
            case R.id.tv_refresh:
                if (infoDetail != null) {
                    // The check uses the locally loaded refresh_status, so the server is not asked
                    // again once the listing is marked refreshed.
                    if (infoDetail.getRefresh_status() == 1) {
                        MyToast.show(DetailsServiceActivity.this, "一天只能刷新一次");
                    } else {
                        refreshService(infoDetail.getService_id());
                    }
                }
                break;
            case R.id.ll_navigation:
                toNavigation();
                break;
            case R.id.ll_person_info:
                if (infoDetail != null) {
                    Bundle bundle = new Bundle();
                    // The user id is passed as a string under "uid", with tab 0 selected.
                    bundle.putString("uid", infoDetail.getUser_id() + "");
                    bundle.putInt("select",0);
                    ActivitySkipUtil.skip(DetailsServiceActivity.this, PersonalHomePageActivity.class,
                            bundle);
                }
                break;
            case R.id.ll_attention:
                if(infoDetail!=null) {
                    collection(infoDetail);
                }
                break;
            case R.id.ll_call:
                // The dial is recorded through phonecount. The "no phone" message also appears
                // when the details have not loaded yet.
                if(infoDetail!=null && !StringUtils.isNullOrEmpty(infoDetail.getPhone())) {
                    CallPermission.callPhone(this, infoDetail.getPhone());
                    phonecount(infoDetail.getService_id());
                }else {
                    MyToast.show(this,"暂无联系电话");
                }
                break;

        }
    }

    private void toNavigation() {
        if (infoDetail != null) {
            // The map dialog gets the joined address text and the listing's latitude and
            // longitude.
            SelectMapDialog dialog = new SelectMapDialog(this, null, infoDetail.getProvince() +
                    infoDetail.getCity() + infoDetail.getArea() + infoDetail.getAddress(), null, null,
                    infoDetail.getLatitude(), infoDetail.getLongitude());
            dialog.show();
        }
    }

    /**
     * Records a phone dial for this listing with type 1; both callbacks are empty, so success and
     * failure show nothing to the user.
     */
    private void phonecount(int id) {
        PostRequest postRequest = OkGo.post("https://www.service-host.example/api/index/dial")
                .tag(this);
        postRequest.params("id", id)
                .params("type", 1)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {

                    }
                });
    }

    /**
     * The title bar and status-bar view share one opacity, while the image title layer has its
     * own.
     */
    private void setBar(float alpha, float imgAlpha) {
        title.setAlpha(alpha);
        topView.setAlpha(alpha);
        imgTitle.setAlpha(imgAlpha);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_carservice_detail;
    }

}
