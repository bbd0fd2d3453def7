/*
 * Shows one freight listing and lets the viewer act on it: call the owner, save or unsave it,
 * share it, start navigation, and, for the owner, refresh, take down, edit or delete it. The
 * listing id and a mode flag come from the launching intent. getDetails fetches the listing into
 * goodsSourceListBean, setGoodsSourceListBean renders it, and getRecommend then loads similar
 * listings. Actions that change the listing either fetch the details again or post a
 * RefreshMyListEvent and close the screen. The activity is subscribed to EventBus from
 * initViewAction until onDestroy, and any RefreshMyListEvent makes it fetch the details again.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.adapter.mainproduct.GoodsSourceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SelectMapDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//货源详情
public class DetailsGoodsResorceActivity extends BaseActivity {

    @BindView(R.id.belong_name)
    TextView belongName;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.tv_goodsname_order_details)
    TextView tvGoodsname;
    @BindView(R.id.tv_goodsnum_order_details)
    TextView tvGoodsnum;
    @BindView(R.id.tv_payway_order_details)
    TextView tvPayway;
    @BindView(R.id.tv_goodsprice_order_details)
    TextView tvGoodsprice;
    @BindView(R.id.tv_time_order_details)
    TextView tvTime;
    @BindView(R.id.tv_marck_order_details)
    TextView tvMarck;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.more)
    ImageView more;
    /**
     * Stays null until the first successful getDetails and is replaced on each later success; most
     * click handlers return early while it is null.
     */
    private GoodsSourceListBean goodsSourceListBean;
    /**
     * Read from the intent extras, defaulting to 0; the value 4212 switches rendering, hides the
     * notice and recommendation panels, and stops the recommendation request.
     */
    private int flag;
    @BindView(R.id.ll_goods_type)
    LinearLayout llGoodsType;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.offshelf)
    TextView offShelf;
    @BindView(R.id.ll_offedit)
    LinearLayout ll_offedit;
    @BindView(R.id.completely_delete)
    TextView completely_delete;
    @BindView(R.id.reon)
    TextView reon;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_freight_friendly_tips_content)
    TextView tvFreightFriendlyTipsContent;
    @BindView(R.id.tv_freight_disclaimers_content)
    TextView tvFreightDisclaimersContent;
    @BindView(R.id.cl_freight_content)
    ConstraintLayout clFreightContent;
    @BindView(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    @BindView(R.id.rv_sourcegoods_recommend)
    RecyclerView rvSourcegoodsRecommend;


    /**
     * Listing id from the intent extras, sent as "id" to both the detail request and the
     * recommendation request.
     */
    String orderID = "";

    @Override
    protected void initData() {
        // Every view that depends on the listing is filled only when this request returns, so
        // goodsSourceListBean is null until then.
        getDetails();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAction; without it the bus keeps a reference to
        // this activity and delivers events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sourcegoods_details;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        BaseApplication.getInstance().point(this, 36);
        MobclickAgent.onEvent(this, "freight_detail_page");
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "g_list");
        // The extras must carry "orderID" for getDetails to ask for a listing; "flag" is optional.
        Bundle bundle = getIntent().getExtras();
        orderID = bundle.getString("orderID");
        flag = bundle.getInt("flag", 0);
        actionbar.setTitleTxt("货源详情");
        // The right action-bar button shares the listing and the left one closes the screen.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                share();
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
        // Both notice texts come from the "init" MMKV store and are empty when the keys are
        // absent.
        tvFreightFriendlyTipsContent.setText(MMKV.mmkvWithID("init").getString("freight_friendly_tips", ""));
        tvFreightDisclaimersContent.setText(MMKV.mmkvWithID("init").getString("freight_disclaimers", ""));
        // INVISIBLE keeps the recommendation panel's space, while GONE removes the notice panel
        // from the layout; getRecommend also returns early for this flag, so the panel stays
        // hidden.
        if (flag == 4212) {
            clFreightContent.setVisibility(View.GONE);
            clRecommend.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One handler dispatches on the clicked view id; the bundle is filled only by the cases that
     * open another screen.
     */
    @OnClick({R.id.ll_navigation, R.id.ll_person_info, R.id.tv_freight_safety_tips_content, R.id.ll_call, R.id.more, R.id.ll_attention, R.id.offshelf, R.id.refresh, R.id.completely_delete, R.id.reon, R.id.edit})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_call:
                // Analytics events are sent before the null check, so they are recorded even when
                // the listing has not loaded yet.
                BaseApplication.getInstance().point(this, 10);
                MobclickAgent.onEvent(this, "freight_detail_call");
                if (goodsSourceListBean == null) {
                    return;
                }
                // The dial count is reported only when a phone number exists and the dialer has
                // been asked to call it.
                if (goodsSourceListBean.getPhone() != null) {
                    MobclickAgent.onEvent(this, "g_phone");
                    CallPermission.callPhone(this, goodsSourceListBean.getPhone());
                    phonecount(goodsSourceListBean.getId());
                } else {
                    MyToast.show(this, "暂无联系电话");
                }
                break;
            case R.id.offshelf://下架货源
                if (goodsSourceListBean == null) {
                    return;
                }
                offProduct(goodsSourceListBean.getId());
                break;
            case R.id.refresh://刷新货源
                if (goodsSourceListBean == null) {
                    return;
                }
                // A refresh_status of 1 blocks the request on the client; setGoodsSourceListBean
                // shows the same state as the grey "已刷新" label.
                if (goodsSourceListBean.getRefresh_status() == 1) {
                    MyToast.show(this, "一天只能刷新一次");
                } else {
                    refreshData(goodsSourceListBean.getId());
                }
                break;
            case R.id.ll_attention:
                collection();
                break;
            // Both buttons open the publish screen with the listing id and flag 4213, so editing
            // and re-listing share one path.
            case R.id.reon:
            case R.id.edit:
                if (goodsSourceListBean == null) {
                    return;
                }
                bundle.putInt("id", goodsSourceListBean.getId());
                bundle.putInt("flag", 4213);
                ActivitySkipUtil.skip(this, PublishGoodsSourceActivity.class, bundle);
                break;
            case R.id.more:
                // The "more" dialog only offers share and delete, and both reuse the methods that
                // the other buttons call.
                DiyDialog.showMore(this, new DiyDialog.ShowMoreListener() {
                    @Override
                    public void showshare() {
                        share();
                    }

                    @Override
                    public void showdelete() {
                        delete();
                    }
                });
                break;
            case R.id.completely_delete:
                delete();
                break;
            case R.id.ll_person_info:
                if (goodsSourceListBean == null) {
                    return;
                }
                // The owner's uid is passed as a String, not an int.
                bundle.putString("uid", goodsSourceListBean.getUid() + "");
                bundle.putInt("select", 1);
                ActivitySkipUtil.skip(this, PersonalHomePageActivity.class, bundle);
                break;
            case R.id.tv_freight_safety_tips_content:
                // The URL comes from the "init" MMKV store and may be empty if the key was never
                // saved.
                bundle.putString("url", MMKV.mmkvWithID("init").getString("freight_safety_tips", ""));
                ActivitySkipUtil.skip(this, MyWebActiity.class, bundle);
                break;
            case R.id.ll_navigation:
                toNavigation();
                break;
            default:
                break;
        }
    }

    /**
     * The full start and end address strings are built as province + city + area + street, and a
     * null city or area is skipped; both strings and both coordinate pairs go to the map picker
     * dialog.
     */
    private void toNavigation() {
        if (goodsSourceListBean != null) {
            //导航
            new SelectMapDialog(this,
                    goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area()) + goodsSourceListBean.getStart_address(),
                    goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area()) + goodsSourceListBean.getEnd_address(),
                    goodsSourceListBean.getS_latitude(), goodsSourceListBean.getS_longitude(),
                    goodsSourceListBean.getE_latitude(), goodsSourceListBean.getE_longitude()).show();
        }
    }

    /**
     * Posts the listing id with the current user's id. On success it shows the server message,
     * posts a RefreshMyListEvent(33, 3) carrying the id so list screens can update, then closes
     * this screen. Errors fall through to the DialogCallback default.
     */
    private void delete(int id) {
        OkGo.<BaseResponse<String>>post("https://www.oil-freight.example/api/user/delsupply")
                .tag(this)
                .params("id", id)
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(DetailsGoodsResorceActivity.this, response.body().msg);
                        RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(33, 3);
                        refreshMyListEvent.setId(id);
                        EventBus.getDefault().post(refreshMyListEvent);
                        finish();

                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    private void offProduct(int id) {
        // No request is sent until the user confirms in the two-button dialog.
        DiyDialog.hintTweBtnDialog(this, "您确定下架此条货源吗？", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.oil-freight.example/api/user/supplyStateChange")
                        .tag(this)
                        .params("id", id)
                        .execute(new DialogCallback<BaseResponse<String>>(DetailsGoodsResorceActivity.this) {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                MyToast.show(DetailsGoodsResorceActivity.this, response.body().msg);
                                // The event carries the id so list screens can act on this listing
                                // before the screen closes.
                                RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(11, 2);
                                refreshMyListEvent.setId(id);
                                EventBus.getDefault().post(refreshMyListEvent);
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
        });

    }

    /**
     * Sends the refresh request for this listing and the current user. On success it records
     * analytics, posts RefreshMyListEvent(11, 3), and fetches the details again so refresh_status
     * and the refresh button label change.
     */
    private void refreshData(int id) {
        OkGo.<BaseResponse<String>>post("https://www.oil-freight.example/api/user/supplyRefresh")
                .tag(this)
                .params("id", id)
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(DetailsGoodsResorceActivity.this, "w_GoodsRefresh");
                        RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(11, 3);
                        refreshMyListEvent.setId(id);
                        EventBus.getDefault().post(refreshMyListEvent);
                        getDetails();

                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });

    }

    //获取详情
    private void getDetails() {
        OkGo.<BaseResponse<GoodsSourceListBean>>post("https://www.oil-freight.example/api/freight/freightInfo")
                .tag(this)
                .params("id", orderID)
                .execute(new DialogEncryptionCallback<BaseResponse<GoodsSourceListBean>>(this, "", GoodsSourceListBean.class) {
                    @Override
                    public void onError(Response<BaseResponse<GoodsSourceListBean>> response) {
                        // A SuccessErrorCodeException with status 1 shows the llDelete panel
                        // instead of the default error handling; every other failure goes to the
                        // parent callback.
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

                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response) {
                        // The bean must be stored before getRecommend runs, because the
                        // recommendation body is built from its region ids; a null data payload
                        // only shows the server message and leaves the previous state.
                        if (response.body().data != null) {
                            goodsSourceListBean = response.body().data;
                            setGoodsSourceListBean(goodsSourceListBean);
                            getRecommend();
                        } else {
                            MyToast.show(DetailsGoodsResorceActivity.this, response.body().msg);
                        }
                    }

                });

    }

    //获取相似推荐
    private void getRecommend() {
        // With flag 4212 no request is made, so clRecommend keeps the INVISIBLE state set in
        // initViewAction.
        if (flag == 4212) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Each point is a three-item array ordered province, city, area, taken from the loaded
        // listing.
        JSONArray start_point = new JSONArray().put(goodsSourceListBean.getSprov_id())
                .put(goodsSourceListBean.getScity_id())
                .put(goodsSourceListBean.getSarea_id());
        JSONArray end_point = new JSONArray().put(goodsSourceListBean.getEprov_id())
                .put(goodsSourceListBean.getEcity_id())
                .put(goodsSourceListBean.getEarea_id());
        // JSONObject.put only throws for a null key or a non-finite double, and neither occurs
        // with these string keys and values.
        try {
            jsonObject.put("start_point", start_point);
            jsonObject.put("end_point", end_point);
            jsonObject.put("page", 1);
            jsonObject.put("page_size", 20);
            jsonObject.put("id", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.oil-freight.example/api/freight/recommend")
                .tag(this)
                .upJson(jsonObject)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        // The panel is shown only when at least one item comes back; a new layout
                        // manager and adapter are set on each call, so a re-fetch replaces the
                        // list.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            clRecommend.setVisibility(View.VISIBLE);
                            List<GoodsSourceListBean> orderListBeans = response.body().data;
                            rvSourcegoodsRecommend.setLayoutManager(new LinearLayoutManager(DetailsGoodsResorceActivity.this));
                            rvSourcegoodsRecommend.setAdapter(new GoodsSourceListAdapter(DetailsGoodsResorceActivity.this, orderListBeans, true));
                        } else {
                            clRecommend.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Fills every detail view from the bean. It first hides the three owner panels and clears the
     * share icon, so a later re-fetch does not keep the visibility from an earlier status.
     */
    private void setGoodsSourceListBean(GoodsSourceListBean goodsSourceListBean) {
        ll_offedit.setVisibility(View.GONE);
        llReason.setVisibility(View.GONE);
        llEdit.setVisibility(View.GONE);
        //设置右边图片都为空
        actionbar.setRightBackground(0);
        // With flag 4212, status 1 shows the edit panel and the share icon; any other status shows
        // the take-down/edit panel and the reason row.
        if (flag == 4212) {
            if (goodsSourceListBean.getStatuss() == 1) {
                //说明审核通过
                llEdit.setVisibility(View.VISIBLE);
                actionbar.setRightBackground(R.mipmap.gray_share);
            } else {
                //审核失败 审核中
                ll_offedit.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
            }
        } else {
            // When the viewer is not the owner, the call bar is shown; status 1 shows the call
            // button and share icon, and other statuses show the end label instead. When the
            // viewer is the owner, only the share icon depends on status 1.
            if (goodsSourceListBean.getUid() != SharedPreUtil.getInstance().getUserInfo().getUserId()) {
                llCall.setVisibility(View.VISIBLE);
                //审核通过
                if (goodsSourceListBean.getStatuss() == 1) {
                    //显示拨打电话
                    tvCall.setVisibility(View.VISIBLE);
                    tvEnd.setVisibility(View.GONE);
                    actionbar.setRightBackground(R.mipmap.gray_share);
                } else {
                    tvCall.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.VISIBLE);
                }
            } else {
                //审核通过
                if (goodsSourceListBean.getStatuss() == 1) {
                    actionbar.setRightBackground(R.mipmap.gray_share);
                }
            }
        }

        // The avatar URL is a fixed image host followed by the stored path, with a default head
        // image as the fallback.
        GlideLoad.loadImg(this, "http://img.oil-freight.example/" + goodsSourceListBean.getHead_portrait(), head, R.mipmap.head_default);
        startAddress.setText(goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area()) + goodsSourceListBean.getStart_address());
        endAddress.setText(goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area()) + goodsSourceListBean.getEnd_address());
        if (goodsSourceListBean.getGoodsname() != null) {
            tvGoodsname.setText(goodsSourceListBean.getGoodsname());
        }
        // A numeric quantity is shown in tons, for example "30" becomes "30吨"; anything else shows
        // the contact-the-owner text.
        if (DoubleUtil.isDouble(goodsSourceListBean.getNumber())) {
            tvGoodsnum.setText(goodsSourceListBean.getNumber() + "吨");
        } else {
            tvGoodsnum.setText("联系货主");
        }

        // An empty price or one that parses to 0 shows "议价"; otherwise ".00" is stripped, so
        // "120.00" is shown as "120元/吨".
        if (!StringUtils.isNullOrEmpty(goodsSourceListBean.getPrice()) && Double.parseDouble(goodsSourceListBean.getPrice()) != 0) {
            String price = goodsSourceListBean.getPrice();
            if (goodsSourceListBean.getPrice().contains(".00")) {
                price = goodsSourceListBean.getPrice().replace(".00", "");
            }
            tvGoodsprice.setText(price + "元/吨");
        } else {
            tvGoodsprice.setText("议价");
        }

        // The freight type and its divider line are shown only when the field is non-empty, and
        // the value is passed through StringUtils.getNumber first.
        if (!StringUtils.isNullOrEmpty(goodsSourceListBean.getFreight_type())) {
            llGoodsType.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvGoodsType.setText(StringUtils.getNumber(goodsSourceListBean.getFreight_type()));
        } else {
            llGoodsType.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Payment methods 1, 2 and 3 map to their labels; any other value, including 0, shows
        // "协商".
        if (goodsSourceListBean.getMethod() == 1) {
            tvPayway.setText("卸结");
        } else if (goodsSourceListBean.getMethod() == 2) {
            tvPayway.setText("周结");
        } else if (goodsSourceListBean.getMethod() == 3) {
            tvPayway.setText("月结");
        } else {
            tvPayway.setText("协商");
        }

        // The time is in seconds; appending "000" turns it into a millisecond string for the
        // formatter, and a value of 0 or less leaves the field as the layout set it.
        if (goodsSourceListBean.getTime() > 0) {
            tvTime.setText(DateTimeUtil.stampToDate("yyyy/MM/dd", goodsSourceListBean.getTime() + "000"));
        }
        // The comment and the name are written only when non-empty, so an empty value keeps
        // whatever text the view already holds.
        if (!StringUtils.isNullOrEmpty(goodsSourceListBean.getComment())) {
            tvMarck.setText(goodsSourceListBean.getComment());
        }

        if (!StringUtils.isNullOrEmpty(goodsSourceListBean.getRelname())) {
            personName.setText(goodsSourceListBean.getRelname());
        }
        // Identities 1 and 2 label the owner; any other value replaces the person name with a
        // fixed organization name and hides the identity label.
        if (goodsSourceListBean.getIdentity() == 1) {
            belongName.setText("个人");
        } else if (goodsSourceListBean.getIdentity() == 2) {
            belongName.setText("企业");
        } else {
            personName.setText("示例物流中心");
            belongName.setVisibility(View.GONE);

        }
        // The same isCollection flag decides, in collection(), whether the next tap saves or
        // unsaves the listing.
        if (goodsSourceListBean.isCollection()) {
            tvAttention.setText(R.string.uncollection);
            ivAttention.setSelected(true);
        } else {
            tvAttention.setText(R.string.collection);
            ivAttention.setSelected(false);
        }
        // The refresh button label and color follow refresh_status, the same field that onClick
        // checks before sending a refresh.
        if (goodsSourceListBean.getRefresh_status() == 1) {
            refresh.setText("已刷新");
            refresh.setTextColor(getResources().getColor(R.color.gray99));
        } else {
            refresh.setText("刷新");
            refresh.setTextColor(getResources().getColor(R.color.maintextcolor));
        }
        // Set on every render, but the reason row is visible only in the flag 4212 branch when the
        // status is not 1.
        tvReason.setText(goodsSourceListBean.getReason());

    }

    //删除货源
    private void delete() {
        // The request is sent only after the user confirms, and only if the listing has loaded;
        // delete(int) then closes the screen on success.
        DiyDialog.hintTweBtnDialog(this, "是否删除本条货源,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                if (goodsSourceListBean != null) {
                    delete(goodsSourceListBean.getId());
                }
            }
        });

    }

    //分享货源
    private void share() {
        // The share count is recorded with type 3 as soon as the dialog opens, before any share
        // target is picked. The link is the stored share path plus the id, and the description
        // names the start and end regions, skipping a null city or area.
        if (goodsSourceListBean != null) {
            ShareNum.shareNum(this, "" + goodsSourceListBean.getId(), 3);
            String title = StringUtils.getShareText(goodsSourceListBean.getStart_province(), goodsSourceListBean.getStart_city(), goodsSourceListBean.getStart_area(), goodsSourceListBean.getEnd_province(), goodsSourceListBean.getEnd_city(), goodsSourceListBean.getEnd_area(), goodsSourceListBean.getGoodsname());
            DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareFreightPath() + goodsSourceListBean.getId(), "/share/freight?id=" + goodsSourceListBean.getId(), title, "我发现了一条【" + goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area()) + "-" + goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area()) + "】的货源信息,赶快来看看吧！", new DiyDialog.ShareListener() {
                // Each share target records the same analytics event and shows the same success
                // toast.
                @Override
                public void friend() {
                    MobclickAgent.onEvent(DetailsGoodsResorceActivity.this, "w_GoodsShare");
                    MyToast.show(DetailsGoodsResorceActivity.this, "分享成功");
                }

                @Override
                public void circle() {
                    MobclickAgent.onEvent(DetailsGoodsResorceActivity.this, "w_GoodsShare");
                    MyToast.show(DetailsGoodsResorceActivity.this, "分享成功");
                }

                @Override
                public void qq() {
                    MobclickAgent.onEvent(DetailsGoodsResorceActivity.this, "w_GoodsShare");
                    MyToast.show(DetailsGoodsResorceActivity.this, "分享成功");
                }
            });
        }
    }

    /**
     * Unsaving needs a confirmation but saving does not; both go through collectionGoods with a
     * different endpoint.
     */
    private void collection() {
        if (goodsSourceListBean == null) {
            return;
        }
        if (goodsSourceListBean.isCollection()) {//如果已收藏
            DiyDialog.hintTweBtnDialog(this, "您确定要取消收藏吗", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    collectionGoods("https://www.oil-freight.example/api/collection/unCollection", goodsSourceListBean);
                }
            });
        } else {
            collectionGoods("https://www.oil-freight.example/api/collection/collection", goodsSourceListBean);
        }
    }


    /**
     * Only the bean's id is sent, as "freight_id"; on success the details are fetched again so
     * isCollection and the save label update.
     */
    private void collectionGoods(String url, GoodsSourceListBean carMessage) {
        OkGo.<BaseResponse<String>>post(url)
                .tag(this)
                .params("freight_id", carMessage.getId())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        getDetails();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 电话访问量
     *
     * @param id 货源id
     */
    private void phonecount(int id) {
        // Reports a dial for this listing with type 3. Both callbacks are empty and onError does
        // not call super, so a failure here shows no error and never blocks the call that has
        // already started.
        OkGo.<BaseResponse<String>>post("https://www.oil-freight.example/api/index/dial")
                .tag(this)
                .params("id", id)
                .params("type", 3)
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
     * Runs on the main thread for every RefreshMyListEvent, whatever its codes, including those
     * this activity posts itself, and fetches the details again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent refreshMyListEvent) {
        getDetails();

    }

}
