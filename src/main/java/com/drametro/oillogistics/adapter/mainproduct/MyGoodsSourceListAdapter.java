/*
 * Binds each GoodsSourceListBean to an item_my_sourceofgoods row for the user's own goods
 * listings. convert first sizes the action buttons and resets every optional flag, bar and button
 * to hidden. It then chooses the visible bar, buttons and status badge from place_order_mode,
 * audit_status, statuss and goods_status, together with the item's disabled and update flags.
 * After that it fills in refresh state, distance, start time, settlement, remaining tonnage,
 * poster identity, price, route and update time. Last, it registers the action ids with the
 * adapter's click listeners. The resets must run before the branches, because each branch only
 * switches particular views on or off.
 */
package com.drametro.oillogistics.adapter.mainproduct;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class MyGoodsSourceListAdapter extends BaseQuickAdapter<GoodsSourceListBean, BaseViewHolder> {
    
    public MyGoodsSourceListAdapter(List<GoodsSourceListBean> list) {
        super(R.layout.item_my_sourceofgoods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSourceListBean item) {
        // Each action button gets a width of a quarter of (screen width minus 90dp) on every bind;
        // see setViewLayoutParams.
        setViewLayoutParams(mContext, helper.getView(R.id.on_off));//下架
        setViewLayoutParams(mContext, helper.getView(R.id.on_resfresh));//刷新
        setViewLayoutParams(mContext, helper.getView(R.id.on_edit));//修改
        setViewLayoutParams(mContext, helper.getView(R.id.on_share));//分享
        setViewLayoutParams(mContext, helper.getView(R.id.on_order));
        setViewLayoutParams(mContext, helper.getView(R.id.off_reason));
        setViewLayoutParams(mContext, helper.getView(R.id.off_reon));
        setViewLayoutParams(mContext, helper.getView(R.id.off_edit));
        setViewLayoutParams(mContext, helper.getView(R.id.off_order));
        //初始化
        helper.setGone(R.id.flag_sqs, false);
        helper.setGone(R.id.self_flag, false);//自营标
        helper.setGone(R.id.tv_kqy, false);
        helper.setGone(R.id.iv_flag_hot, false);
        helper.setGone(R.id.view_flag_hot, false);

        helper.setGone(R.id.ll_edit, false);
        helper.setGone(R.id.ll_off, false);
        helper.setGone(R.id.iv_end, false);//已结束
        helper.setGone(R.id.on_resfresh,false);
        helper.setGone(R.id.on_share,false);
        helper.setGone(R.id.on_order,false);
        helper.setGone(R.id.off_order,false);
        helper.setGone(R.id.off_delete,false);//下架删除
        // The reason label defaults to 下架原因 and changes to 驳回原因 only for rejected audits below.
        helper.setText(R.id.tv_reason,"下架原因");
        //是否显示下架
        helper.setGone(R.id.on_off,item.isDisabled_flag());
        //是否显示修改
        helper.setGone(R.id.on_edit,item.isUpdate_flag());
        helper.setGone(R.id.off_edit,item.isUpdate_flag());//下架修改
        // In mode 3, audit_status 1 shows the edit bar without refresh or share, and 2 branches on
        // listing state. Any other value is treated as rejected.
        if(item.getPlace_order_mode()==3){//审核模式
            if(item.getAudit_status()==1){//等待审核
                helper.setGone(R.id.ll_edit,true);
                helper.setGone(R.id.on_resfresh,false);
                helper.setGone(R.id.on_share,false);
            }else if(item.getAudit_status()==2){//审核通过
                // Within an approved audit, statuss is checked before goods_status. So an item
                // that is both off-shelf and ended shows the off-shelf bar.
                if(item.getStatuss()==2){//已下架的
                    helper.setGone(R.id.ll_off,true);
                    helper.setGone(R.id.off_order,true);
                    // Re-listing is offered only when disabled_mode is 2.
                    helper.setGone(R.id.off_reon,item.getDisabled_mode()==2);
                }else if(item.getGoods_status()==2){//已结束
                    helper.setGone(R.id.ll_edit,true);
                    helper.setGone(R.id.on_resfresh,false);
                    helper.setGone(R.id.on_share,false);
                    helper.setGone(R.id.on_order,true);
                }else{//上架
                    helper.setGone(R.id.ll_edit,true);
                    helper.setGone(R.id.on_resfresh,true);
                    helper.setGone(R.id.on_share,true);
                    // This hides on_off for a listed item even when disabled_flag showed it above.
                    helper.setGone(R.id.on_off,false);
                    helper.setGone(R.id.on_order,true);
                }
            }else{//已驳回
                // A rejected item shows the off bar with the reason label changed and re-listing
                // hidden. The order button is shown, and off_edit follows update_flag.
                helper.setGone(R.id.ll_off,true);
                helper.setText(R.id.tv_reason,"驳回原因");
                helper.setGone(R.id.off_reon,false);
                helper.setGone(R.id.off_order,true);
            }
            // The badge checks run in the order pending, rejected, off-shelf, ended, and the first
            // match wins. An approved item that is still listed and not ended keeps the badge
            // hidden from the reset.
            if(item.getAudit_status()==1){//等待审核
                helper.setGone(R.id.iv_end,true);
                helper.setBackgroundRes(R.id.iv_end, R.mipmap.sq_shz);
                helper.setTextColor(R.id.iv_end, mContext.getResources().getColor(R.color.yellowfa));
                helper.setText(R.id.iv_end, "审核中");
            }else if(item.getAudit_status()==3){//已驳回
                helper.setGone(R.id.iv_end,true);
                helper.setBackgroundRes(R.id.iv_end, R.mipmap.sq_ybh);
                helper.setTextColor(R.id.iv_end, mContext.getResources().getColor(R.color.main_red_color));
                helper.setText(R.id.iv_end, "已驳回");
            }else if(item.getStatuss()==2){//已下架
                helper.setGone(R.id.iv_end,true);
                helper.setBackgroundRes(R.id.iv_end, R.mipmap.sq_yxj);
                helper.setTextColor(R.id.iv_end, mContext.getResources().getColor(R.color.gray99));
                helper.setText(R.id.iv_end, "已下架");
            }else if(item.getGoods_status()==2){//已结束
                helper.setGone(R.id.iv_end,true);
                helper.setBackgroundRes(R.id.iv_end, R.mipmap.sq_yjs);
                helper.setTextColor(R.id.iv_end, mContext.getResources().getColor(R.color.blue36));
                helper.setText(R.id.iv_end, "已结束");
            }
        }else if(item.getPlace_order_mode()==2){
            helper.setGone(R.id.on_off,false);
            helper.setGone(R.id.on_edit,false);
            helper.setGone(R.id.ll_edit,true);
            helper.setGone(R.id.on_resfresh,true);
            helper.setGone(R.id.on_share,true);
            helper.setGone(R.id.on_order,true);
        }else{
            // Any other mode: statuss 2 shows the off bar with re-list and delete and hides
            // off_edit. Otherwise the edit bar appears with off, refresh, share and edit all
            // shown, overriding the flags.
            if(item.getStatuss()==2){//已下架

                helper.setGone(R.id.ll_off,true);
                helper.setGone(R.id.off_reon,true);
                helper.setGone(R.id.off_delete,true);
                helper.setGone(R.id.off_edit,false);
            }else{//上架
                helper.setGone(R.id.ll_edit,true);
                helper.setGone(R.id.on_off,true);
                helper.setGone(R.id.on_resfresh,true);
                helper.setGone(R.id.on_share,true);
                helper.setGone(R.id.on_edit,true);
            }
        }
        //设置刷新
        if (item.getRefresh_status() == 1) {
            helper.setText(R.id.on_resfresh, "已刷新");
            helper.setTextColor(R.id.on_resfresh, mContext.getResources().getColor(R.color.gray99));
        } else {
            helper.setText(R.id.on_resfresh, "刷新");
            helper.setTextColor(R.id.on_resfresh, mContext.getResources().getColor(R.color.gray66));
        }
        TextView tv_address = (TextView) helper.getView(R.id.address);
        TextView tv_address2 = (TextView) helper.getView(R.id.address2);
        tv_address.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_address2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RoundImageView round_img = (RoundImageView) helper.getView(R.id.img);
        if (item.getGoodsname() != null) {
            helper.setText(R.id.cate, item.getGoodsname());
        }
        // The distance text is parsed through DoubleUtil.getDouble, and a result of zero or below
        // hides the line. For example, 12.5 shows 距您12.5km.
        if (DoubleUtil.getDouble(item.getDistance()) > 0.0) {
            helper.setGone(R.id.tv_distance, true);
            helper.setText(R.id.tv_distance, "距您"+item.getDistance()+"km");
        }else{
            helper.setGone(R.id.tv_distance, false);
        }
        // A zero time clears the start-time text.
        if (item.getTime() != 0) {
            helper.setText(R.id.starttime, DateTimeUtil.getQYDate(item.getTime() + "") + "起运");
        } else {
            helper.setText(R.id.starttime, "");
        }
        GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), round_img, R.mipmap.head_default);

        // The settlement view is visible only when the explanation is non-empty; its text is set
        // either way.
        helper.setGone(R.id.tv_settlement,!StringUtils.isNullOrEmpty(item.getPayment_method_explain()));
        helper.setText(R.id.tv_settlement,item.getPayment_method_explain());
        // Mode 1 never shows remaining tonnage. Other modes show it only when the price parses
        // above zero; for example, surplus 30 and sold 10 read 剩余30吨 | 已抢购10吨.
        if(item.getPlace_order_mode()==1){
            helper.setGone(R.id.remaining, false);
        }else{
            if (DoubleUtil.getDouble(item.getPrice()) > 0) {
                helper.setGone(R.id.remaining, true);
                helper.setText(R.id.tv_sold, "剩余" + item.getSurplus_number() + "吨 | 已抢购" + item.getSold_number() + "吨");
            } else {
                helper.setGone(R.id.remaining, false);
            }
        }
        // Identity 1 and 2 show the company line and the image, with the self-run flag hidden.
        // Identity 1 shows 个人, or 该用户已注销 when logoff is set, and identity 2 shows the company
        // name. Identity 3 hides company and image and shows only the self-run flag. Any other
        // value changes none of these three views.
        if (item.getIdentity() == 1){//身份标
            helper.setGone(R.id.self_flag, false);
            helper.setGone(R.id.company,true);
            helper.setGone(R.id.img,true);
            if (item.isLogoff()){
                helper.setText(R.id.company, "该用户已注销");
            }else{
                helper.setText(R.id.company, "个人");//身份
            }
        }else if(item.getIdentity() == 2){
            helper.setGone(R.id.self_flag, false);
            helper.setGone(R.id.company,true);
            helper.setGone(R.id.img,true);
            helper.setText(R.id.company, item.getCompanyname());
        }else if(item.getIdentity() == 3){
            helper.setGone(R.id.company,false);
            helper.setGone(R.id.img,false);
            helper.setGone(R.id.self_flag, true);//自营标
        }
        //含税单价
        if (StringUtils.isNullOrEmpty(item.getPrice())) {
            helper.setText(R.id.price, "议价");
        } else {
            if (DoubleUtil.getDouble(item.getTax_point()) > 0.0) {
                helper.setText(R.id.price, item.getPrice_after_tax() + "元/吨");
            } else if (DoubleUtil.getDouble(item.getPrice()) > 0.0) {
                helper.setText(R.id.price, item.getPrice() + "元/吨");
            } else {
                helper.setText(R.id.price, "议价");
            }
        }
        // With no start_point, both ends are built from province, city and area, and a null city
        // or area adds nothing. With a start_point, end_point is used for the destination.
        if (StringUtils.isNullOrEmpty(item.getStart_point())) {
            tv_address.setText(item.getStart_province() + (item.getStart_city() == null ? "" : item.getStart_city()) + (item.getStart_area() == null ? "" : item.getStart_area()));
            tv_address2.setText(item.getEnd_province() + (item.getEnd_city() == null ? "" : item.getEnd_city()) + (item.getEnd_area() == null ? "" : item.getEnd_area()));
        } else {
            tv_address.setText(item.getStart_point());
            tv_address2.setText(item.getEnd_point());
        }
        // A zero update_time clears the time text.
        if (item.getUpdate_time() != 0) {
            helper.setText(R.id.time, DateTimeUtil.getStandardDate(item.getUpdate_time() + ""));
        } else {
            helper.setText(R.id.time, "");
        }
        // Long presses on the whole row and taps on the listed action ids reach the adapter's
        // listeners, where the host tells them apart by view id.
        helper.addOnLongClickListener(R.id.all);//长按
        helper.addOnClickListener(R.id.on_off, R.id.on_resfresh, R.id.on_share, R.id.on_edit, R.id.on_order,
                R.id.off_reason, R.id.off_reon, R.id.off_edit, R.id.off_delete, R.id.off_order);//上架和下架
    }

    /**
     * Reads the display width through WindowManager on every call, and convert calls it nine times
     * per bind. The view's current params must be LinearLayout.LayoutParams, or the cast throws.
     * For example, a 1080px screen with 90dp converted to 270px gives (1080 - 270) / 4, about
     * 202px per button.
     */
    private void setViewLayoutParams(Context context, View view) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        float v = (dm.widthPixels - DensityUtils.dp2px(context, 90)) / 4;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = (int) v;// 宽度设为(屏幕宽度-90dp)的四分之一
        view.setLayoutParams(linearParams); //应用设置好的布局参数

    }
}
