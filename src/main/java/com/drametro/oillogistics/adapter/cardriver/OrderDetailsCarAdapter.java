/*
 * Binds each vehicle of an order detail to one item_order_car row in a BaseQuickAdapter list: a
 * tag strip led by the load in tonnes, the plate with a middle dot after its second character, and
 * an optional driver line. Two flags set from outside, statusShow and showZP, decide whether the
 * audit blocks appear. A status of 0 shows the ll_pd block, and also the ll_zp block when showZP
 * is true; any other status hides both. The setters only store the flag, so rows already on screen
 * keep their old look until they are bound again. Taps on the two blocks reach the host through
 * the adapter's child-click listener.
 */
package com.drametro.oillogistics.adapter.cardriver;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.bean.orderbean.SelfGoodsSourceOrderDetailBean;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class OrderDetailsCarAdapter extends BaseQuickAdapter<SelfGoodsSourceOrderDetailBean.VehicleListBean, BaseViewHolder> {
    /**
     * A value of 0 turns on the audit blocks in convert; every other value hides them.
     */
    private int statusShow = 0;
    /**
     * Read only when statusShow is 0; when true, the loading and unloading photo audits in ll_zp
     * are shown as well.
     */
    private boolean showZP = false;

    public void setStatusShow(int statusShow) {
        this.statusShow = statusShow;
    }

    /**
     * Rows inflate item_order_car, and the given list backs the adapter data that convert reads to
     * find the last row.
     */
    public OrderDetailsCarAdapter(List<SelfGoodsSourceOrderDetailBean.VehicleListBean> list) {
        super(R.layout.item_order_car, list);
    }

    public void setShowZP(boolean showZP) {
        this.showZP = showZP;
    }

    /**
     * Runs for each row the list binds, on a recycled holder, so each text, colour and visibility
     * it sets replaces what an earlier vehicle left there.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelfGoodsSourceOrderDetailBean.VehicleListBean item) {

        TextView carnum = helper.getView(R.id.tv_carnum);
        TypeTagLayout flowTagLayout = helper.getView(R.id.flowTagLayout);
        TextView driver_name = helper.getView(R.id.driver_name);
        View line = helper.getView(R.id.line);


        // The vehicle types come back as tag beans, and the load tag is put at index 0 so it is
        // drawn first; for example, vehicle_load 30 gives a leading "30吨" tag before the type
        // tags.
        List<CarTypeBean> types = StringUtils.getCarTypesList(item.getVehicle_type());
        //便添加载量车型
        CarTypeBean carLoaderBean = new CarTypeBean(0);
        carLoaderBean.setTypename(item.getVehicle_load() + "吨");
        types.add(0, carLoaderBean);
        flowTagLayout.addTags(types);

        // A middle dot goes after the first two characters, so "AB12345" shows as "AB·12345"; a
        // plate shorter than two characters makes insert throw StringIndexOutOfBoundsException.
        StringBuffer licensePlate = new StringBuffer(item.getLicense_plate_number());
        licensePlate.insert(2, "·");
        carnum.setText(licensePlate.toString());
        // The driver line joins name and mobile with one space, and it is removed with GONE
        // (taking no space) when StringUtils reports the name null or empty; a mobile alone never
        // makes it show.
        if (!StringUtils.isNullOrEmpty(item.getDriver_name())) {
            driver_name.setText(item.getDriver_name() + " " + item.getDriver_mobile());
            driver_name.setVisibility(View.VISIBLE);
        } else {
            driver_name.setVisibility(View.GONE);
        }
        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE, so
        // this branch shows ll_pd.
        if (statusShow == 0) {
            helper.setGone(R.id.ll_pd, true);
            ImageView ivStatusLeftCcpd = helper.getView(R.id.iv_status_left_ccpd);
            ImageView ivStatusLeftYspd = helper.getView(R.id.iv_status_left_yspd);
            // mutate gives each ImageView's drawable its own state, so the setTint calls below
            // colour only this row and not other views built from the same drawable resource.
            ivStatusLeftCcpd.setImageDrawable(ivStatusLeftCcpd.getDrawable().mutate());
            ivStatusLeftYspd.setImageDrawable(ivStatusLeftYspd.getDrawable().mutate());

            // Factory audit codes: 0 means not uploaded (grey dot, dark text), 1 under review
            // (orange), 2 approved (blue) and 3 rejected (red). A code outside 0–3 matches no case
            // and leaves the dot, icon and text as the recycled holder last had them.
            switch (item.getFactory_audit()) {
                case 0:
                    ivStatusLeftCcpd.getDrawable().setTint(mContext.getResources().getColor(R.color.gray99));
                    helper.setImageResource(R.id.iv_ccpd, R.mipmap.right_grey_round);
                    helper.setTextColor(R.id.tv_ccpd, mContext.getResources().getColor(R.color.black33));
                    helper.setText(R.id.tv_ccpd, "未上传");
                    break;
                case 1:
                    ivStatusLeftCcpd.getDrawable().setTint(mContext.getResources().getColor(R.color.ffa61a));
                    helper.setImageResource(R.id.iv_ccpd, R.mipmap.right_orange_round);
                    helper.setTextColor(R.id.tv_ccpd, mContext.getResources().getColor(R.color.ffa61a));
                    helper.setText(R.id.tv_ccpd, "审核中");
                    break;
                case 2:
                    ivStatusLeftCcpd.getDrawable().setTint(mContext.getResources().getColor(R.color.blue36));
                    helper.setImageResource(R.id.iv_ccpd, R.mipmap.right_blue_round);
                    helper.setTextColor(R.id.tv_ccpd, mContext.getResources().getColor(R.color.blue36));
                    helper.setText(R.id.tv_ccpd, "已通过");
                    break;
                case 3:
                    ivStatusLeftCcpd.getDrawable().setTint(mContext.getResources().getColor(R.color.fc4f4f));
                    helper.setImageResource(R.id.iv_ccpd, R.mipmap.right_reg_round);
                    helper.setTextColor(R.id.tv_ccpd, mContext.getResources().getColor(R.color.fc4f4f));
                    helper.setText(R.id.tv_ccpd, "未通过");
                    break;

            }


            // Acceptance audit uses the same 0–3 mapping, but the orange, blue and red here come
            // from hex literals rather than colour resources, so editing the colour resources does
            // not change this row.
            switch (item.getAcceptance_audit()) {
                case 0:
                    ivStatusLeftYspd.getDrawable().setTint(mContext.getResources().getColor(R.color.gray99));
                    helper.setImageResource(R.id.iv_yspd, R.mipmap.right_grey_round);
                    helper.setTextColor(R.id.tv_yspd, mContext.getResources().getColor(R.color.black33));
                    helper.setText(R.id.tv_yspd, "未上传");
                    break;
                case 1:
                    ivStatusLeftYspd.getDrawable().setTint(Color.parseColor("#ffa61a"));
                    helper.setImageResource(R.id.iv_yspd, R.mipmap.right_orange_round);
                    helper.setTextColor(R.id.tv_yspd, Color.parseColor("#ffa61a"));
                    helper.setText(R.id.tv_yspd, "审核中");
                    break;
                case 2:
                    ivStatusLeftYspd.getDrawable().setTint(Color.parseColor("#3676FF"));
                    helper.setImageResource(R.id.iv_yspd, R.mipmap.right_blue_round);
                    helper.setTextColor(R.id.tv_yspd, Color.parseColor("#3676FF"));
                    helper.setText(R.id.tv_yspd, "已通过");
                    break;
                case 3:
                    ivStatusLeftYspd.getDrawable().setTint(Color.parseColor("#fc4f4f"));
                    helper.setImageResource(R.id.iv_yspd, R.mipmap.right_reg_round);
                    helper.setTextColor(R.id.tv_yspd, Color.parseColor("#fc4f4f"));
                    helper.setText(R.id.tv_yspd, "未通过");
                    break;

            }

            // The photo audits reuse the same codes but only swap the icon and text colour; codes
            // 0 and 3 share the order_wsc icon and red text and differ only in their wording.
            if (showZP) {
                helper.setGone(R.id.ll_zp, true);
                switch (item.getLoading_image_audit()) {
                    case 0:
                        helper.setImageResource(R.id.iv_zhc, R.mipmap.order_wsc);
                        helper.setTextColor(R.id.tv_zhc, mContext.getResources().getColor(R.color.main_red_color));
                        helper.setText(R.id.tv_zhc, "未上传");
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_zhc, R.mipmap.order_shz);
                        helper.setTextColor(R.id.tv_zhc, mContext.getResources().getColor(R.color.yellowfa));
                        helper.setText(R.id.tv_zhc, "审核中");
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_zhc, R.mipmap.order_ytg);
                        helper.setTextColor(R.id.tv_zhc, mContext.getResources().getColor(R.color.blue36));
                        helper.setText(R.id.tv_zhc, "已通过");
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_zhc, R.mipmap.order_wsc);
                        helper.setTextColor(R.id.tv_zhc, mContext.getResources().getColor(R.color.main_red_color));
                        helper.setText(R.id.tv_zhc, "未通过");
                        break;

                }
                // Unloading photo audit, mapped exactly as the loading one above.
                switch (item.getUnload_image_audit()) {
                    case 0:
                        helper.setImageResource(R.id.iv_xhc, R.mipmap.order_wsc);
                        helper.setTextColor(R.id.tv_xhc, mContext.getResources().getColor(R.color.main_red_color));
                        helper.setText(R.id.tv_xhc, "未上传");
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_xhc, R.mipmap.order_shz);
                        helper.setTextColor(R.id.tv_xhc, mContext.getResources().getColor(R.color.yellowfa));
                        helper.setText(R.id.tv_xhc, "审核中");
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_xhc, R.mipmap.order_ytg);
                        helper.setTextColor(R.id.tv_xhc, mContext.getResources().getColor(R.color.blue36));
                        helper.setText(R.id.tv_xhc, "已通过");
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_xhc, R.mipmap.order_wsc);
                        helper.setTextColor(R.id.tv_xhc, mContext.getResources().getColor(R.color.main_red_color));
                        helper.setText(R.id.tv_xhc, "未通过");
                        break;

                }

            } else {
                // Hidden explicitly because a recycled row may have shown it during an earlier
                // bind.
                helper.setGone(R.id.ll_zp, false);
            }
        } else {
            // Any non-zero status hides both blocks, whatever showZP holds.
            helper.setGone(R.id.ll_pd, false);
            helper.setGone(R.id.ll_zp, false);
        }

        // The divider is shown under every row except the one whose adapter position equals the
        // last data index, and INVISIBLE keeps its height so all rows stay the same size. With
        // three vehicles, positions 0 and 1 show it and position 2 does not.
        if (helper.getAdapterPosition() != mData.size() - 1) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
        }

        // Registers both blocks as child-click targets, so taps arrive in the host's
        // OnItemChildClickListener with the tapped view and the row position.
        helper.addOnClickListener(R.id.ll_pd, R.id.ll_zp);

    }
}
