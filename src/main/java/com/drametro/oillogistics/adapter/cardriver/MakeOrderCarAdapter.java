/*
 * Binds each vehicle to an item_my_car row for the order screen, and always hides the head image.
 * Three caller-set fields steer each bind. showStatus (on by default) shows the certification
 * badge and transport-state label, and showChoose shows a selection marker. cateId is compared
 * with each selectable vehicle's s_cate_id to decide a goods-category notice. convert reads these
 * fields on every bind, so set them before the list binds or refresh it afterwards.
 */
package com.drametro.oillogistics.adapter.cardriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class MakeOrderCarAdapter extends BaseQuickAdapter<MyCarBean.ListBean, BaseViewHolder> {
    private boolean showChoose;
    private boolean showStatus=true;
    /**
     * Goods category matched against each vehicle's s_cate_id; while it stays 0, every vehicle
     * with a nonzero s_cate_id counts as a mismatch.
     */
    private int cateId;

    public MakeOrderCarAdapter(List<MyCarBean.ListBean> data) {
        super(R.layout.item_my_car, data);
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarBean.ListBean item) {
        helper.getView(R.id.headimg).setVisibility(View.GONE);
        TextView tvCarNum=      helper.getView(R.id.tv_carnum);
        TypeTagLayout flowTagLayout=(TypeTagLayout) helper.getView(R.id.flowTagLayout);
        TextView driverName=helper.getView(R.id.driver_name);
        TextView status=helper.getView(R.id.status);
        ImageView imageView=helper.getView(R.id.choose);
        TextView tvNotice=helper.getView(R.id.tv_goodscate_notice);

        TextView tvStatusOnWays=helper.getView(R.id.status_transport);
        // Both labels are hidden first, so a recycled row keeps neither when showStatus is off or
        // the carrier state is neither 1 nor 2.
        tvStatusOnWays.setVisibility(View.GONE);
        status.setVisibility(View.GONE);
        if (showStatus) {
            status.setVisibility(View.VISIBLE);
            if (item.getCarrier_state()==1){
                tvStatusOnWays.setVisibility(View.VISIBLE);
                tvStatusOnWays.setBackground(mContext.getResources().getDrawable(R.drawable.bg_carstatus_rzz));
                tvStatusOnWays.setText(mContext.getResources().getString(R.string.dcy));
            }else if (item.getCarrier_state()==2){
                tvStatusOnWays.setVisibility(View.VISIBLE);
                tvStatusOnWays.setBackground(mContext.getResources().getDrawable(R.drawable.bg_carstatus_ysz));
                tvStatusOnWays.setText(mContext.getResources().getString(R.string.cyz));
            }
            // A status outside 1 to 3 leaves the badge's text and colours as the recycled view
            // last held them.
            switch (item.getStatus()) {
                case 1: //1认证通过，2认证中，3认证失败
                    status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius3_blue36));
                    status.setTextColor(mContext.getResources().getColor(R.color.blue36));
                    status.setText(mContext.getResources().getString(R.string.yzz));
                    break;
                case 2:
                    status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius3_yellowfa));
                    status.setTextColor(mContext.getResources().getColor(R.color.yellowfa));
                    status.setText(mContext.getResources().getString(R.string.rzz));
                    break;
                case 3:
                    status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius3_gray99));
                    status.setTextColor(mContext.getResources().getColor(R.color.gray99));
                    status.setText(mContext.getResources().getString(R.string.wtg));
                    break;
            }
        }

        // Reset before the selection block, because only a selectable vehicle in carrier state 1
        // can show the notice.
        tvNotice.setVisibility(View.GONE);
        if (showChoose ) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setSelected(item.isSelected());
            // Only carrier state 1 gets the selectable marker. For it, the notice shows when the
            // vehicle has a category that differs from cateId. For example, cateId 3 with
            // s_cate_id 5 shows it, while s_cate_id 0, or s_cate_id 5 with cateId 5, hides it.
            if( item.getCarrier_state() ==1){
                imageView.setImageResource(R.drawable.car_selector);
                if (item.getS_cate_id()!=0  && cateId!=item.getS_cate_id()){
                    tvNotice.setVisibility(View.VISIBLE);
                }else {
                    tvNotice.setVisibility(View.GONE);
                }
            }else {
                imageView.setImageResource(R.mipmap.btn_notchoose);
            }
        }
        // Needs a non-null plate of at least two characters. The dot goes after the second
        // character, so "XY123" shows as "XY·123".
        StringBuffer stringBuffer=new StringBuffer(item.getLicense_plate_number());
        stringBuffer.insert(2,"·");
        tvCarNum.setText(stringBuffer.toString());
        //处理展示的车辆类型flowTagLayout

        String typeStrings=item.getVehicle_type();

        List<CarTypeBean> tagList= StringUtils.getCarTypesList(typeStrings);

        // The load in tons becomes the first tag, ahead of the types parsed from getVehicle_type,
        // so a 30-ton load shows "30吨" first. getCarTypesList must return a list that accepts
        // insertion.
        CarTypeBean typeBean=new CarTypeBean(0);
        typeBean.setTypename(item.getVehicle_load()+"吨");
        tagList.add(0,typeBean);
        flowTagLayout.addTags(tagList);
        //司机姓名设置
        if (item.getUser_driver_id() == 0) { //未匹配司机情况
            // With no driver id the row shows this text and iv_num is gone; otherwise it shows
            // name and mobile separated by a space.
            driverName.setText("未匹配司机");
            helper.setGone(R.id.iv_num, false);

        } else {
            helper.setGone(R.id.iv_num, true);
            driverName.setText(item.getDriver_name() + " " + item.getDriver_mobile());
        }
        if (showChoose) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setSelected(item.isSelected());
        }


    }
}
