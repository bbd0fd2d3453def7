/*
 * Binds vehicles to item_order_changecar rows with plate, tags, driver, certification badge,
 * transport-state label, an always-visible selection marker and a btn_change button. The bean's
 * canChoose flag sets the marker image and may hide btn_change. The carrier-state switch then sets
 * the button's final visibility. cateId drives a goods-category notice for carrier state 1. Taps
 * on btn_change and ll_item go to the adapter's child-click listener.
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

public class OrderChangeCarAdapter extends BaseQuickAdapter<MyCarBean.ListBean, BaseViewHolder> {
    /**
     * Stays 0 until set, and at 0 the category notice never shows.
     */
    private int cateId;

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public OrderChangeCarAdapter(List<MyCarBean.ListBean> data) {
        super(R.layout.item_order_changecar, data);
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
        // Reset here, so only the carrier-state-1 branch below can show the notice.
        tvNotice.setVisibility(View.GONE);
        // States 1 and 2 use their own backgrounds here; any other state hides the label
        // explicitly.
        if (item.getCarrier_state()==1){
            tvStatusOnWays.setVisibility(View.VISIBLE);
            tvStatusOnWays.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius3_yellowff_all));
            tvStatusOnWays.setText(mContext.getResources().getString(R.string.dcy));
        }else if (item.getCarrier_state()==2){
            tvStatusOnWays.setVisibility(View.VISIBLE);
            tvStatusOnWays.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius3_blue36_all));
            tvStatusOnWays.setText(mContext.getResources().getString(R.string.cyz));
        }else {
            tvStatusOnWays.setVisibility(View.GONE);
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

        // Needs a non-null plate of at least two characters. "XY123" shows as "XY·123".
        StringBuffer stringBuffer=new StringBuffer(item.getLicense_plate_number());
        stringBuffer.insert(2,"·");
        tvCarNum.setText(stringBuffer.toString());
        //处理展示的车辆类型flowTagLayout
        String typeStrings=item.getVehicle_type();
        List<CarTypeBean> tagList= StringUtils.getCarTypesList(typeStrings);
        // The load tag goes first, so a 30-ton load shows "30吨" ahead of the parsed types. The
        // list from getCarTypesList must accept insertion.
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
        imageView.setVisibility(View.VISIBLE);
        imageView.setSelected(item.isSelected());
        // A non-selectable vehicle also has btn_change hidden here, but the switch below can show
        // it again.
        if( item.isCanChoose()){ //是否可选
            imageView.setImageResource(R.drawable.car_selector);
        }else {
            imageView.setImageResource(R.mipmap.btn_notchoose);
            helper.setVisible(R.id.btn_change,false);
        }

        // This switch has the final say on btn_change. State 0 shows it only with status 1, state
        // 1 shows it, and state 2 shows it only when canChoose. Any other state keeps what the
        // step above set. For example, state 1 with canChoose false gets the not-choose marker yet
        // a visible button. setVisible hides without removing, so the button keeps its space.
        switch (item.getCarrier_state()){
            case 0:
                if (item.getStatus() ==1){ //可改派
                    helper.setVisible(R.id.btn_change,true);
                }else { //不可改派
                    helper.setVisible(R.id.btn_change,false);
                }
                break;
            case 1:
                helper.setVisible(R.id.btn_change, true);
                // For example, cateId 3 with s_cate_id 5 shows the notice, while s_cate_id 0,
                // cateId 0 or matching ids hide it.
                if (item.getS_cate_id()!=0 && cateId !=0 && cateId!=item.getS_cate_id()) {
                    tvNotice.setVisibility(View.VISIBLE);
                }else {
                    tvNotice.setVisibility(View.GONE);
                }
                break;
            case 2:
                if ( item.isCanChoose()){ //可改派
                    helper.setVisible(R.id.btn_change, true);
                }else{
                    helper.setVisible(R.id.btn_change,false);
                }
                break;
        }
        // The host tells these taps apart by view id in its child-click listener.
        helper.addOnClickListener(R.id.btn_change).addOnClickListener(R.id.ll_item);


    }


}
