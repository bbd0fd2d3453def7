/*
 * Lets a buyer order a product by tonnage. The product id from the launching intent is posted to
 * the start-order endpoint, and the reply fills in the product card, unit price, stock, shipping
 * and payment modes, and the list of members whose invite codes are accepted. Two text watchers
 * keep shared fields current while the user types: one trims the tonnage and recomputes the total,
 * the other matches the typed invite code to a member name. On submit, the code, the tonnage and
 * the stock are checked in turn before the create-order post. A successful post opens the result
 * page with the new order id and closes this one.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.TradeMemberBean;
import com.drametro.oillogistics.bean.orderbean.OrderPlaceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营商品填写订单页面
 */

public class SelfProductFillinOrderActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.price_notice)
    LinearLayout priceNotice;
    @BindView(R.id.buy_num)
    EditText buyNum;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.ll_shipping_mode)
    LinearLayout llShippingMode;
    @BindView(R.id.tv_paymode)
    TextView tvPaymode;
    @BindView(R.id.et_invitationcode)
    EditText etInvitationcode;
    @BindView(R.id.tv_invitationname)
    TextView tvInvitationname;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_totalprice)
    CustomPriceTextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Product id taken from the launch extras. getProductInfo posts it, so it must be set before
     * initData runs, and placeOrder sends it again.
     */
    private int id;
    /**
     * Members whose invite codes are accepted. It starts empty and is replaced by each product
     * reply, which may leave it null, so the invite-code watcher checks for null before scanning
     * it.
     */
    private List<TradeMemberBean> tradeMember = new ArrayList<>();
    /**
     * Unit price string from the latest product reply. It is used for the total and sent unchanged
     * with the order, so a reload after a -1 or -2 error changes what is submitted.
     */
    private String price;
    /**
     * Stock from the latest product reply, compared with the typed tonnage before submitting.
     */
    private String storeCount;
    /**
     * Trimmed invite code as last typed; blank means no code was given.
     */
    private String tradeCode;
    /**
     * Member name matched to tradeCode, or empty when nothing matched. Submit rejects a non-blank
     * code whose name is empty.
     */
    private String tradeName;
    private double toprice;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_product;
    }

    @Override
    protected void initData() {
        getProductInfo(id);
    }

    @Override
    protected void initViewAction(Bundle saveInstanceState) {
        // Keeps the keyboard hidden when the page opens, and pans the window instead of resizing
        // it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // getExtras() is not null-checked here, so the launching intent must carry an int "id".
        id = getIntent().getExtras().getInt("id");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                // Hides the keyboard first so it is not left open behind the leave-confirmation
                // dialog.
                AppTools.hideSoftInput(SelfProductFillinOrderActivity.this);
                // confirm() is the only callback given, and it logs the return event and finishes
                // the page.
                DiyDialog.orderViewDialog(SelfProductFillinOrderActivity.this, "好货不等人，是否确认离开？", "确认离开", "我再看看", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        MobclickAgent.onEvent(SelfProductFillinOrderActivity.this, "sp_Return");
                        finish();
                    }
                });

            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        buyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s1 is a snapshot taken before any edit below, so the later checks still see the
                // text as typed even after s is cleared.
                String s1 = s.toString();
                // A leading zero or dot empties the field, so tonnages below 1, such as 0.5,
                // cannot be typed. Clearing s fires this watcher again with empty text.
                if (s1.startsWith("0")) {
                    s.clear();
                }
                if (s1.startsWith(".")) {
                    s.clear();
                }
                // index <= 0 covers no dot (-1) and a leading dot (0, already cleared), so the
                // total is recomputed from the current text with no trimming.
                int index = s1.indexOf(".");
                if (index <= 0) {
                    setTotalPrice(s.toString());
                    return;
                } else {
                    // Keeps at most two decimals. For "12.345", index is 2 and three digits
                    // follow, so delete(5, 6) drops the final 5 to give "12.34"; the deletion
                    // re-runs the watcher on the shorter text.
                    if ((s1.length() - index - 1) > 2) {
                        s.delete(index + 3, index + 4);
                    }
                }
                // Recomputes the total from the possibly trimmed text.
                setTotalPrice(s.toString());
            }
        });

        etInvitationcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit of the code field, so tradeCode and tradeName reflect the
                // current text by the time submit reads them.
                String code = s.toString().trim();
                tradeCode = code;
                if (StringUtils.isNullOrEmpty(code) || !(code.length() > 0)) {
                    tvInvitationname.setVisibility(View.GONE);
                    tradeName = "";
                    return;
                }
                // Resets the name first, then scans every member. When several members share the
                // code the last one wins, and with no match the name stays hidden and tradeName
                // stays empty.
                if (tradeMember != null && tradeMember.size() > 0) {
                    tvInvitationname.setVisibility(View.GONE);
                    tradeName = "";
                    for (TradeMemberBean t : tradeMember) {
                        if (t.getMember_invite_code().equals(code)) {
                            tvInvitationname.setVisibility(View.VISIBLE);
                            tvInvitationname.setText(t.getMember_name());
                            tradeName = t.getMember_name();
                        }
                    }
                } else {
                    tvInvitationname.setVisibility(View.GONE);
                    tradeName = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Sends the hardware back button through the same leave-confirmation dialog as the action-bar
     * back arrow, so the page only closes on confirm.
     */
    @Override
    public void onBackPressed() {
        DiyDialog.orderViewDialog(SelfProductFillinOrderActivity.this, "好货不等人，是否确认离开？", "确认离开", "我再看看", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                MobclickAgent.onEvent(SelfProductFillinOrderActivity.this, "sp_Return");
                finish();
            }
        });
    }

    /**
     * 设置总价格
     *
     * @param buy_num 购买吨数
     */
    private void setTotalPrice(String buy_num) {
        // Both strings are parsed with DoubleUtil.getDouble and combined through DoubleUtil.mul.
        // toprice + "" uses Java's double-to-string form, so a whole total is passed with a
        // trailing ".0".
        toprice = DoubleUtil.mul(DoubleUtil.getDouble("" + buy_num), DoubleUtil.getDouble(price));
        tvTotalprice.setPriceText(toprice + "");
    }


    @OnClick({R.id.price_notice, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the two price-tip strings in an information dialog whose confirm does nothing.
            case R.id.price_notice:
                DiyDialog.OrderPriceTipDialog(SelfProductFillinOrderActivity.this,
                        getResources().getString(R.string.order_pricetip1),
                        getResources().getString(R.string.order_pricetip2),
                        "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                break;
            case R.id.tv_submit:
                // Checks run in order, and the first failure shows a toast and stops: a typed
                // invite code that matched no member, then a blank or zero tonnage, then a tonnage
                // above stock.
                if (!StringUtils.isNullOrEmpty(tradeCode)) {
                    if (StringUtils.isNullOrEmpty(tradeName)) {
                        MyToast.customToast(SelfProductFillinOrderActivity.this, "您输入的邀请码不正确");
                        return;
                    }
                }
                if (StringUtils.isNullOrEmpty(buyNum.getText().toString()) || DoubleUtil.getDouble(buyNum.getText().toString()) == 0) {
                    MyToast.customToast(SelfProductFillinOrderActivity.this, "请输入购买吨数");
                    return;
                }
                // With storeCount "20" and a tonnage of "25" this shows the stock-shortage toast;
                // an equal amount passes.
                if (DoubleUtil.getDouble(storeCount) < DoubleUtil.getDouble(buyNum.getText().toString())) {
                    MyToast.customToast(SelfProductFillinOrderActivity.this, "库存不足，请重新输入");
                    return;
                }
                // Logs the place-order analytics event only after every check has passed.
                MobclickAgent.onEvent(SelfProductFillinOrderActivity.this, "sp_PlaceOrder");
                placeOrder();
                break;
        }
    }

    /**
     * 填充商品信息并刷新总价
     */
    private void setOrderData(OrderPlaceBean data) {
        // Without goods info the page keeps its previous contents, and price, stock and the member
        // list stay as they were.
        if (data.getToGoodsInfo() == null) {
            return;
        }
        OrderPlaceBean.ToGoodsInfoBean productsBean = data.getToGoodsInfo();
        // The image path from the reply is appended to a fixed host, with the default goods image
        // as placeholder.
        GlideLoad.loadImg(this, "http://img.oil-trade.example/" + productsBean.getImg(), img, R.mipmap.default_goods);
        companyName.setText(productsBean.getSuppliers_name());
        productTitle.setText(productsBean.getTitle());
        price = productsBean.getPrice();
        productPrice.setText("单价：" + productsBean.getPrice() + "元/吨");
        tvMode.setText(productsBean.getShipping_mode());
        tvPaymode.setText(productsBean.getPayment_mode());
        // Replaces the member list, so a code typed earlier is only re-matched against the new
        // list on its next edit.
        tradeMember = data.getTrade_member();
        storeCount = productsBean.getStore_count();
        // Recomputes the total with the new price, since the user may already have typed a
        // tonnage, for example when the product is reloaded after a failed order.
        setTotalPrice(buyNum.getText().toString());
    }

    /**
     * 提交订单
     */
    private void placeOrder() {
        // Disables submit while the request is in flight so a second order cannot be posted;
        // onFinish re-enables it.
        tvSubmit.setClickable(false);
        OkGo.<BaseResponse<String>>post("https://www.oil-trade.example/api/product_order/create_order")
                .tag(this)
                .params("id", id)
                .params("goods_number", buyNum.getText().toString())
                .params("price", price)
                .params("user_note", etRemark.getText().toString().trim())
                .params("member_name", tradeName)
                .params("member_invite_code", tradeCode)
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在提交订单") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The reply data must be the new order id as a number; a blank or
                        // non-numeric value leaves the user on this page.
                        if (!StringUtils.isNullOrEmpty(response.body().data)) {
                            try {
                                int order_id = Integer.parseInt(response.body().data);
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                // Opens the result page with the order id and finishes this one,
                                // so back does not return to the filled form.
                                ActivitySkipUtil.skip(SelfProductFillinOrderActivity.this, SelfProductOrderSuccessActivity.class, bundle);
                                finish();
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        // Errors that are not a SuccessErrorCodeException get the default
                        // handling. Statuses -1 and -2 show the server message and reload the product
                        // so price and stock refresh. Other statuses get the default handling.
                        if (!(response.getException() instanceof SuccessErrorCodeException)) {
                            super.onError(response);
                            return;
                        }
                        if (((SuccessErrorCodeException) response.getException()).status == -1) {
                            DiyDialog.oneBtnDialog(SelfProductFillinOrderActivity.this, ((SuccessErrorCodeException) response.getException()).msg, "我知道了", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {

                                }
                            });
                            getProductInfo(id);
                        } else if (((SuccessErrorCodeException) response.getException()).status == -2) {
                            DiyDialog.oneBtnDialog(SelfProductFillinOrderActivity.this, ((SuccessErrorCodeException) response.getException()).msg, "重新选择", new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                }
                            });
                            getProductInfo(id);
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and after error, so the button becomes
                        // clickable again whatever the outcome.
                        tvSubmit.setClickable(true);
                    }
                });

    }

    /**
     * 获取订单参数
     *
     * @param id 商品id
     */
    private void getProductInfo(int id) {
        // Called from initData, and again after -1 and -2 order errors, to load price, stock and
        // members. The empty string is the loading text passed to DialogCallback.
        OkGo.<BaseResponse<OrderPlaceBean>>post("https://www.oil-trade.example/api/product_order/start_order")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<OrderPlaceBean>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderPlaceBean>> response) {
                        // A reply without data leaves the page unchanged.
                        if (response.body().data != null) {
                            setOrderData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<OrderPlaceBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
