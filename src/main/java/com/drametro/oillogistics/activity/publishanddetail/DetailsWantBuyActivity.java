/*
 * Shows the details of one purchase request fetched from the server by id, and lets its owner
 * edit, refresh, take down, relist or delete it, while other viewers can call the contact or share
 * it. initViewAction reads the id and flag from the intent extras, registers with EventBus and
 * wires every button. initData starts the load through firmDetails, whose success callback stores
 * the record and passes it to setData to fill the views and choose which action panel appears.
 * Refresh reloads through firmDetails, while take-down and delete post a WantBuyEvent and close
 * the screen. All click handlers share the loaded record field, which stays null until the first
 * load succeeds, so each one checks it first.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.adapter.WantBuyImgAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.FullyGridLayoutManager;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.NumEvent;
import com.drametro.oillogistics.event.WantBuyEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:求购详情
 */
public class DetailsWantBuyActivity extends BaseActivity {

    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.num_tv)
    TextView unitPriceTv;
    @BindView(R.id.time_tv)
    TextView cTimeTv;
    @BindView(R.id.wantbuy_name_tv)
    TextView productNameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tv_contactname)
    TextView tvContactname;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.belong_name)
    TextView belongName;
    @BindView(R.id.edit)
    TextView edit;
    /**
     * Last record returned by firmDetails, replaced on every successful reload; null until then,
     * which is why every handler that uses it checks for null first.
     */
    WantBuyDetailBean firmDetailsWantBuyBean;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.offshelf)
    TextView offShelf;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_offedit)
    LinearLayout ll_offedit;
    @BindView(R.id.completely_delete)
    TextView completely_delete;
    private WantBuyImgAdapter adapter;
    private FullyGridLayoutManager manager;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.off)
    LinearLayout off;
    @BindView(R.id.reon)
    TextView reon;
    //复用状态
    private int flag;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.ll_see)
    LinearLayout llSee;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;

    /**
     * Handed to the adapter once in initViewAction; setData clears and refills this same list and
     * then notifies the adapter, rather than building a new list.
     */
    private ArrayList<String> images = new ArrayList<>();
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.chat)
    LinearLayout chat;
    /**
     * Record id from the "id" extra; firmDetails sends this value, while the refresh, take-down
     * and delete calls use the id of the loaded record.
     */
    int mId = 0;

    /**
     * Both flags are read only by onBackPressed, which checks isEdit first, so when both are set
     * the caller receives the edit result.
     */
    private boolean isRefresh = false;//是否刷新
    private boolean isEdit = false;//是否编辑

    @Override
    protected int setLayout() {
        return R.layout.activity_firm_details;
    }

    /**
     * The views stay empty until this first request succeeds and setData runs.
     */
    @Override
    protected void initData() {
        firmDetails();

    }

    /**
     * Runs on the main thread. UPDATE means the record was edited on another screen, so it is
     * marked as edited and reloaded. ONSHELF closes this screen. Every other type, including the
     * DELETE and OFFSHELF events this class posts itself, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WantBuyEvent event) {
        switch (event.getType()) {
            case UPDATE:
                isEdit = true;
                firmDetails();
                break;
            case ONSHELF:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The launching intent must carry extras with an "id"; "flag" defaults to 0. Registering here
     * is paired with unregistering in onDestroy.
     */
    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(DetailsWantBuyActivity.this, "q_list");
        Bundle extras = getIntent().getExtras();
        mId = extras.getInt("id");
        flag = extras.getInt("flag", 0);
        actionbar.setTitleTxt("求购详情");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {

            @Override
            public void rightOnClickListener(View view) {
                // When the caller passes flag 1307, the right action bar button does nothing; with
                // any other flag it opens the share dialog.
                if (flag != 1307) {
                    share();
                }
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publish screen in UPDATE mode for this record; a later UPDATE event
                // reaching onMessageEvent triggers the reload.
                if (firmDetailsWantBuyBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", firmDetailsWantBuyBean.getId());
                    bundle.putSerializable("operationType", WantBuyEvent.OperationType.UPDATE);
                    ActivitySkipUtil.skip(DetailsWantBuyActivity.this, PublishWantBuyActivity.class, bundle);
                }
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firmDetailsWantBuyBean != null) {
                    // A refresh_status of 1 is answered with a toast saying a listing can be
                    // refreshed once a day. This reflects the status as of the last load, not a
                    // fresh server check.
                    if (firmDetailsWantBuyBean.getRefresh_status() == 1) {
                        MyToast.show(DetailsWantBuyActivity.this, "一天只能刷新一次");
                    } else {
                        refreshDate(firmDetailsWantBuyBean.getId());
                    }

                }
            }
        });
        offShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take-down needs confirmation first, and the id is read from the record when
                // confirm is tapped.
                DiyDialog.hintTweBtnDialog(DetailsWantBuyActivity.this, "您确定下架此条求购吗？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        if (firmDetailsWantBuyBean != null) {
                            offProduct(firmDetailsWantBuyBean.getId());
                        }
                    }
                });
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more menu offers share and delete, and delete goes through the same
                // confirmation dialog as the completely_delete button.
                DiyDialog.showMore(DetailsWantBuyActivity.this, new DiyDialog.ShowMoreListener() {
                    @Override
                    public void showshare() {
                        share();
                    }

                    @Override
                    public void showdelete() {
                        delete();
                    }
                });
            }
        });
        reon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publish screen in ONSHELF mode; the ONSHELF event handled in
                // onMessageEvent then closes this screen.
                if (firmDetailsWantBuyBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", firmDetailsWantBuyBean.getId());
                    bundle.putSerializable("operationType", WantBuyEvent.OperationType.ONSHELF);
                    ActivitySkipUtil.skip(DetailsWantBuyActivity.this, PublishWantBuyActivity.class, bundle);
                }
            }
        });

        completely_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        adapter = new WantBuyImgAdapter(this);
        adapter.setList(images);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WantBuyImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Passes the whole list and the tapped position so the viewer can page through
                // every picture.
                if (images.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imageList", images);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 2);
                    ActivitySkipUtil.skip(DetailsWantBuyActivity.this, BigImgOrLocationActivity.class, bundle);
                }
            }
        });
        llPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is put as a String built by concatenation, not as an int.
                if (firmDetailsWantBuyBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", "" + firmDetailsWantBuyBean.getUser_id());
                    bundle.putInt("select", 1);
                    ActivitySkipUtil.skip(DetailsWantBuyActivity.this, PersonalHomePageActivity.class, bundle);
                }
            }

        });
    }

    /**
     * For an edit, returns the whole record under "itemdata" with flag "isEdit". Otherwise, after
     * a refresh, returns only the id under "id" with flag "isRefresh". If neither applies, or the
     * record is null, no result is set. Leaving through the toolbar's back button, or after a
     * delete or take-down, calls finish directly and skips this.
     */
    @Override
    public void onBackPressed() {
        if (isEdit) {
            if (null != firmDetailsWantBuyBean) {
                Intent intent = new Intent();
                intent.putExtra("flag", "isEdit");
                intent.putExtra("itemdata", firmDetailsWantBuyBean);
                setResult(RESULT_OK, intent);
            }
        } else if (isRefresh && null != firmDetailsWantBuyBean) {
            Intent intent = new Intent();
            intent.putExtra("flag", "isRefresh");
            intent.putExtra("id", firmDetailsWantBuyBean.getId());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 删除求购
     *
     * @param id 求购Id
     */
    private void delete(final int id) {
        // On success, shows the server message and posts a DELETE event carrying the id so
        // listeners can drop the entry. It then posts a NumEvent with an empty payload and closes
        // the screen. Failures go to the default DialogCallback handling.
        OkGo.<BaseResponse<String>>post("https://www.app-server.example/api/user/deletetobuy")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(DetailsWantBuyActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(DetailsWantBuyActivity.this, response.body().msg);
                        //通知列表 求购删除
                        EventBus.getDefault().post(new WantBuyEvent (id, WantBuyEvent.OperationType.DELETE));
                        EventBus.getDefault().post(new NumEvent (""));
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * On success, marks the record as refreshed and reloads it, so the refresh button's label and
     * colour come from the refresh_status the server now returns.
     */
    private void refreshDate(final int id) {
        OkGo.<BaseResponse<String>>post("https://www.app-server.example/api/user/refreshToBuy")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(DetailsWantBuyActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(DetailsWantBuyActivity.this, "w_BuyRefresh");
                        MyToast.show(DetailsWantBuyActivity.this, response.body().msg);
                        isRefresh = true;
                        firmDetails();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Flag 4212 marks the owner's own listing. If is_show is 1, it shows the share icon and the
     * edit panel; otherwise it shows the off-shelf panel and the reason row. Any other flag shows
     * the share icon, plus the contact panel llSee when the record belongs to a different user
     * than the logged-in one. Visibility is only switched on here, never back to hidden.
     */
    private void setData() {
        productNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (null != firmDetailsWantBuyBean) {
            if (flag == 4212) { //我的求购
                if (firmDetailsWantBuyBean.getIs_show() == 1) {  //1显示 2不显示
                    actionbar.setRightBackground(R.mipmap.gray_share);
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    ll_offedit.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.VISIBLE);
                }
            } else {
                actionbar.setRightBackground(R.mipmap.gray_share);
                if (firmDetailsWantBuyBean.getUser_id() != SharedPreUtil.getInstance().getUserInfo().getUserId()) {
                    llSee.setVisibility(View.VISIBLE);
                }
            }
            images.clear();
            // The column count equals the picture count up to a cap of 3. For example, 2 pictures
            // give 2 columns, and 5 pictures give 3 columns over two rows. Each call adds another
            // spacing decoration and a new layout manager.
            if (firmDetailsWantBuyBean.getSlider_image() != null && firmDetailsWantBuyBean.getSlider_image().size() > 0) {
                images.addAll(firmDetailsWantBuyBean.getSlider_image());
                if (images.size() < 3) {
                    manager = new FullyGridLayoutManager(this, images.size(), GridLayoutManager.VERTICAL, false);
                    manager.setLeftOrRight(false);
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(images.size(), 0, false));
                    recyclerView.setLayoutManager(manager);
                } else {
                    manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                    manager.setLeftOrRight(false);
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
                    recyclerView.setLayoutManager(manager);
                }

                recyclerView.setVisibility(View.VISIBLE);

            } else {
                // With no pictures, a single " " entry keeps one item in a three-column grid, and
                // setLeftOrRight is passed true instead of false.
                images.add(" ");
                manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                manager.setLeftOrRight(true);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
                recyclerView.setLayoutManager(manager);
            }
            adapter.notifyDataSetChanged();
            if (!StringUtils.isNullOrEmpty(firmDetailsWantBuyBean.getTitle())) {
                productNameTv.setText(firmDetailsWantBuyBean.getTitle());

            }
            // The number is a string and is shown only when non-empty; otherwise the view keeps
            // its previous text.
            if (!StringUtils.isNullOrEmpty(firmDetailsWantBuyBean.getNumber())) {
                unitPriceTv.setText(firmDetailsWantBuyBean.getNumber() + "");

            }
            // update_time is converted to a string for DateTimeUtil and shown with an "updated at"
            // prefix. A value of 0 or less leaves the time view unchanged.
            if (firmDetailsWantBuyBean.getUpdate_time() > 0) {
                cTimeTv.setText("更新于" + DateTimeUtil.getStandardDate(firmDetailsWantBuyBean.getUpdate_time() + ""));

            }
            if (!StringUtils.isNullOrEmpty(firmDetailsWantBuyBean.getRelname())) {
                tvContactname.setText(firmDetailsWantBuyBean.getRelname());
                personName.setText(firmDetailsWantBuyBean.getRelname());

            }
            // The company row appears only for status 2 with a non-empty company name. Below,
            // status 1 is labelled as an individual and status 2 as an enterprise; any other
            // status leaves the label as it was.
            if (firmDetailsWantBuyBean.getStatus() == 2) {
                if (!StringUtils.isNullOrEmpty(firmDetailsWantBuyBean.getCompanyname())) {
                    llCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(firmDetailsWantBuyBean.getCompanyname());
                }
            }
            if (firmDetailsWantBuyBean.getStatus() == 1) {
                belongName.setText("个人");
            } else if (firmDetailsWantBuyBean.getStatus() == 2) {
                belongName.setText("企业");
            }
            GlideLoad.loadImg(DetailsWantBuyActivity.this, UrlUtils.imgUrlToUrl(firmDetailsWantBuyBean.getHead_portrait()), head, R.mipmap.head_default);
            // Province, city and area are joined with no separator; by Java string concatenation,
            // a null part appears as the text "null".
            addressTv.setText(firmDetailsWantBuyBean.getProvince() + firmDetailsWantBuyBean.getCity() + firmDetailsWantBuyBean.getArea());
            if (!StringUtils.isNullOrEmpty(firmDetailsWantBuyBean.getContent())) {
                tvDetail.setText(firmDetailsWantBuyBean.getContent());
            }
            // cate_id 1 is labelled as petroleum, and every other value as chemical.
            if (firmDetailsWantBuyBean.getCate_id() == 1) {
                tvType.setText("石油类");
            } else {
                tvType.setText("化工类");
            }

            // The listener is set again on each setData, and it reads the field at click time, so
            // it dials the phone of the latest loaded record. After starting the call, it reports
            // the dial to the server through phonecount.
            llCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isNullOrEmpty(firmDetailsWantBuyBean.getPhone())) {
                        MobclickAgent.onEvent(DetailsWantBuyActivity.this, "q_phone");
                        CallPermission.callPhone(DetailsWantBuyActivity.this, firmDetailsWantBuyBean.getPhone());
                        phonecount(firmDetailsWantBuyBean.getId());
                    } else {
                        MyToast.show(DetailsWantBuyActivity.this, "暂无联系电话");
                    }

                }
            });
            // The reason is set unconditionally but is only visible when the off-shelf panel was
            // shown above.
            tvReason.setText(firmDetailsWantBuyBean.getReason());

            // refresh_status 1 shows the "refreshed" label in gray; any other value shows the
            // active refresh label in the main text colour.
            if (firmDetailsWantBuyBean.getRefresh_status() == 1) {
                refresh.setText("已刷新");
                refresh.setTextColor(getResources().getColor(R.color.gray99));
            } else {
                refresh.setText("刷新");
                refresh.setTextColor(getResources().getColor(R.color.maintextcolor));
            }
        }
    }

    /**
     * 求购详情
     */
    private void firmDetails() {
        // Posts mId and parses the reply with the decrypting callback into a WantBuyDetailBean.
        // With data present, the record is stored. If is_show is 2 and the viewer is not the
        // owner, the "off" panel is shown and setData is skipped; otherwise setData runs. With
        // null data, the server message is toasted and the previous record is kept.
        OkGo.<BaseResponse<WantBuyDetailBean>>post("https://www.app-server.example/api/toBuy/info")
                .tag(this)
                .params("id", mId)
                .execute(new DialogEncryptionCallback<BaseResponse<WantBuyDetailBean>>(DetailsWantBuyActivity.this, "", WantBuyDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WantBuyDetailBean>> response) {
                        if (response.body().data != null) {
                            firmDetailsWantBuyBean = response.body().data;
                            if (firmDetailsWantBuyBean.getIs_show() == 2) {    //是否展示，在我的里面点击不展示时在其他界面跳转的界面
                                if (firmDetailsWantBuyBean.getUser_id() != SharedPreUtil.getInstance().getUserInfo().getUserId()) {
                                    off.setVisibility(View.VISIBLE);
                                } else {
                                    setData();
                                }
                            } else {
                                setData();
                            }
                        } else {
                            MyToast.show(DetailsWantBuyActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<WantBuyDetailBean>> response) {
                        // A SuccessErrorCodeException with status 1 shows the deleted panel
                        // instead of the default error handling; every other failure goes to the
                        // superclass handler.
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
     * Confirmation step shared by the more menu and the completely_delete button; nothing is sent
     * unless the user confirms and a record is loaded.
     */
    private void delete() {
        DiyDialog.hintTweBtnDialog(DetailsWantBuyActivity.this, "是否删除本条求购,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                if (firmDetailsWantBuyBean != null) {
                    delete(firmDetailsWantBuyBean.getId());
                }
            }
        });
    }

    /**
     * 下架求购
     *
     * @param id 求购Id
     */
    private void offProduct(final int id) {
        // On success, shows the server message, posts an OFFSHELF event with the id for listening
        // lists, and closes the screen. The error and finish overrides only call the superclass.
        OkGo.<BaseResponse<String>>post("https://www.app-server.example/api/user/offlineToBuy")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(DetailsWantBuyActivity.this, response.body().msg);
                        //通知列表
                        EventBus.getDefault().post(new WantBuyEvent (id, WantBuyEvent.OperationType.OFFSHELF));
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Does nothing before the first load. It passes the share path "/share/tobuy?id=" plus the
     * record id, along with the record's image and title and the "not_share_applets" value. Each
     * of the three channel callbacks logs the same analytics event and shows the same success
     * toast.
     */
    private void share() {
        if (firmDetailsWantBuyBean != null) {
            DiyDialog.shareDialog(DetailsWantBuyActivity.this, "not_share_applets", "/share/tobuy?id=" + firmDetailsWantBuyBean.getId(), firmDetailsWantBuyBean.getImage(), firmDetailsWantBuyBean.getTitle(), getString(R.string.sharewantbuy), new DiyDialog.ShareListener() {
                @Override
                public void friend() {
                    MobclickAgent.onEvent(DetailsWantBuyActivity.this, "w_BuyShare");
                    MyToast.show(DetailsWantBuyActivity.this, "分享成功");
                }

                @Override
                public void circle() {
                    MobclickAgent.onEvent(DetailsWantBuyActivity.this, "w_BuyShare");
                    MyToast.show(DetailsWantBuyActivity.this, "分享成功");
                }

                @Override
                public void qq() {
                    MobclickAgent.onEvent(DetailsWantBuyActivity.this, "w_BuyShare");
                    MyToast.show(DetailsWantBuyActivity.this, "分享成功");
                }
            });
        }
    }

    /**
     * Reports a dial for this record with type 2; the success and error callbacks are empty, so
     * the outcome is not shown to the user.
     */
    private void phonecount(int mdd) {
        OkGo.<BaseResponse<String>>post("https://www.app-server.example/api/index/dial")
                .tag(this)
                .params("id", mdd)
                .params("type", 2)
                .execute(new DialogCallback<BaseResponse<String>>(DetailsWantBuyActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewAction so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
