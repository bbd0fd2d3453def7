/*
 * Fills each waybill row of a BaseQuickAdapter list with the number, status text, goods, load and
 * destination places, load date and plate number. It then picks the status color and which button
 * area appears. Child views for delete, edit, copy and see are registered for the library's
 * child-click callbacks, and an end-of-list marker can be shown on the last row.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.WayBillListBean;
import com.drametro.oillogistics.utils.DateTimeUtil;

import java.util.List;

public class MyWayBillAdapter extends BaseQuickAdapter<WayBillListBean.ListBean, BaseViewHolder> {
    private boolean showNoMore = false;

    public MyWayBillAdapter(List<WayBillListBean.ListBean> list) {
        super(R.layout.item_my_waybill, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayBillListBean.ListBean item) {
        helper.setText(R.id.tv_ordernum, item.getWaybill_sn());
        helper.setText(R.id.tv_type, item.getWaybill_status_desc());
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_startadd, item.getLoad_location());
        helper.setText(R.id.tv_endaddress, item.getDestination_location());
        // A load date of 0 leaves the field blank; otherwise the seconds get "000" appended to
        // form milliseconds and are formatted as yyyy-MM-dd.
        if (item.getLoad_date() == 0){
            helper.setText(R.id.tv_start_time, null);
        }else {
            helper.setText(R.id.tv_start_time, DateTimeUtil.stampToDate("yyyy-MM-dd", item.getLoad_date() + "000"));
        }
        helper.setText(R.id.tv_car_num, item.getVehicle_license_plate_number());
        //根据运单状态设置颜色和按钮区域
        if (item.getWaybill_status() == 1) {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.blue36));
            helper.setGone(R.id.ll_draft, false);
            helper.setGone(R.id.ll_formal, true);
        } else {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.yellowfa));
            helper.setGone(R.id.ll_draft, true);
            helper.setGone(R.id.ll_formal, false);
        }

        //设置    已经到底了  的显示逻辑
        if (showNoMore && helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.nomore,true);
        } else {
            helper.setGone(R.id.nomore, false);
        }
        //添加需要点击的子控件
        helper.addOnClickListener(R.id.tv_delete, R.id.tv_edit, R.id.tv_copy, R.id.tv_see);

    }

    public void setShowNoMore(boolean showNoMore){
        this.showNoMore = showNoMore;
    }
}
