/*
 * Binds each vehicle to an item_my_car row with plate, tag list, driver, certification badge and
 * transport-state label. When showChoose is on, a selection marker appears whose image tells
 * whether the vehicle may be picked. When showNoMore is on, the last row shows the nomore footer.
 * Both flags are read on every bind, so rows already on screen need a refresh to reflect a change.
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
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class MyCarAdapter extends BaseQuickAdapter<MyCarBean.ListBean, BaseViewHolder> {

    private boolean showNoMore = false;
    private boolean showChoose;
    private int cateId;

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public MyCarAdapter(List<MyCarBean.ListBean> data) {
        super(R.layout.item_my_car, data);
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarBean.ListBean item) {
        TextView tvCarNum=      helper.getView(R.id.tv_carnum);
        TypeTagLayout flowTagLayout=(TypeTagLayout) helper.getView(R.id.flowTagLayout);
        TextView driverName=helper.getView(R.id.driver_name);
        TextView status=helper.getView(R.id.status);

        TextView tvStatusOnWays=helper.getView(R.id.status_transport);
        ImageView imageView=helper.getView(R.id.choose);
        TextView tvNotice=helper.getView(R.id.tv_goodscate_notice);
        // Hidden first, so a recycled row shows the label only for carrier state 1 or 2.
        tvStatusOnWays.setVisibility(View.GONE);
        if (item.getCarrier_state()==1){
            tvStatusOnWays.setVisibility(View.VISIBLE);
            tvStatusOnWays.setBackground(mContext.getResources().getDrawable(R.drawable.bg_carstatus_rzz));
            tvStatusOnWays.setText(mContext.getResources().getString(R.string.dcy));
        }else if (item.getCarrier_state()==2){
            tvStatusOnWays.setVisibility(View.VISIBLE);
            tvStatusOnWays.setBackground(mContext.getResources().getDrawable(R.drawable.bg_carstatus_ysz));
            tvStatusOnWays.setText(mContext.getResources().getString(R.string.cyz));
        }
        // A status outside 1 to 3 leaves the badge's text and colours as the recycled view last
        // held them.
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
        if (showChoose ) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setSelected(item.isSelected());
            // For example, status 3 in carrier state 0 gets the not-choose image, as does any
            // status in carrier state 2.
            if( item.getCarrier_state() == 2){ //2.不可选
                imageView.setImageResource(R.mipmap.btn_notchoose);
            }else {
                if (item.getStatus() == 1 || item .getStatus() == 2){//认证通过或认证中可选
                    imageView.setImageResource(R.drawable.car_selector);
                }else {//其他不可选
                    imageView.setImageResource(R.mipmap.btn_notchoose);
                }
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

        // The load in tons is inserted as the first tag, before the parsed vehicle types, so a
        // 30-ton load shows "30吨" first. The list from getCarTypesList must accept insertion.
        CarTypeBean typeBean=new CarTypeBean(0);
        typeBean.setTypename(item.getVehicle_load()+"吨");
        tagList.add(0,typeBean);
        flowTagLayout.addTags(tagList);
        //司机姓名设置
        if (item.getUser_driver_id() == 0) { //未匹配司机情况
            // With no driver id, iv_num is gone; otherwise the row shows name and mobile separated
            // by a space.
            driverName.setText("未匹配司机");
            helper.setGone(R.id.iv_num, false);

        } else {
            helper.setGone(R.id.iv_num, true);
            driverName.setText(item.getDriver_name() + " " + item.getDriver_mobile());
        }
        // GlideLoad gets an empty path here, together with R.mipmap.default_car.
        GlideLoad.loadImg(mContext, "", (ImageView) helper.getView(R.id.headimg), R.mipmap.default_car);

        // The footer shows only on the last data row while showNoMore is set. With 5 items,
        // position 4 shows it and positions 0 to 3 hide it.
        if (showNoMore && helper.getAdapterPosition() == mData.size() - 1)
            helper.setGone(R.id.nomore, true);
        else helper.setGone(R.id.nomore, false);
        // The empty listener makes the footer clickable, so taps on it stop there instead of
        // reaching the row's own click handling.
        helper.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }
}
