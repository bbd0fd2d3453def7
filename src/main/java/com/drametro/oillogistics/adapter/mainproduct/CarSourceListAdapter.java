/*
 * Binds each CarSourceListBean to an item_car_source row through BaseQuickAdapter, which calls
 * convert whenever a row is shown or recycled. The isCan flag is set from outside through setCan
 * and decides whether an action bar appears at all. When it is false, both the edit and off-shelf
 * bars stay hidden. convert then fills in the poster, route, vehicle details, tags, refresh state
 * and selection colour. Finally it registers child ids, so the host's item-child listeners receive
 * long presses on the whole row and taps on the action buttons.
 */
package com.drametro.oillogistics.adapter.mainproduct;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.List;

public class CarSourceListAdapter extends BaseQuickAdapter<CarSourceListBean,BaseViewHolder> {

    /**
     * One flag is shared by every row and is read only inside convert. A change reaches rows
     * already on screen only when they are bound again.
     */
    private boolean isCan = false;  //是否可以进行操作(是否可以下架或者修改)
    private boolean showNoMore;
    public CarSourceListAdapter(List<CarSourceListBean> list) {
        super(R.layout.item_car_source, list);
    }

    public void setCan(boolean can) {
        isCan = can;
    }

    public boolean isShowNoMore() {
        return showNoMore;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSourceListBean item) {
        //初始化修改和下架
        helper.setGone(R.id.ll_off,false);
        helper.setGone(R.id.ll_edit,false);
        //是否可以进行操作
        if (isCan){
            // A trip_status of 2 shows the ll_off bar, and any other value shows ll_edit. So
            // exactly one bar appears when isCan is true.
            if (item.getTrip_status() == 2){
                //已下架
                helper.setGone(R.id.ll_off,true);
            }else {
                //未下架
                helper.setGone(R.id.ll_edit,true);
            }
        }

        // The portrait path is appended to a fixed host prefix, and head_default is the
        // placeholder image handed to GlideLoad.
        GlideLoad.loadImg(mContext,"http://img.example/"+item.getHead_portrait(),(ImageView) helper.getView(R.id.iv_head),R.mipmap.head_default);

        //status为2时显示公司名,否则显示姓名
        helper.setText(R.id.cate,item.getStatus() == 2?item.getCompanyname():item.getRelname());
        // update_time is turned into a string before DateTimeUtil.getStandardDate formats it.
        helper.setText(R.id.time,DateTimeUtil.getStandardDate(""+item.getUpdate_time()));
        helper.setText(R.id.address,item.getStart_point());
        helper.setText(R.id.address2,item.getDestination());
        //运输类型
        helper.setText(R.id.tv_car_loadtype,item.getVehicle_carrier_type_explain());
        helper.setText(R.id.tv_load,item.getVehicle_load()+"吨");
        helper.setText(R.id.tv_length,item.getVehicle_length()+"米");
        //起运时间
        if (item.getShipment_time_explain().contains("起运")){
            helper.setText(R.id.tv_start_time,item.getShipment_time_explain());
        }else{
            helper.setText(R.id.tv_start_time,item.getShipment_time_explain()+" 起运");
        }

        //标签加载
        TypeTagLayout mFlowTagLayout = (TypeTagLayout)helper.getView(R.id.flowTagLayout);
        // Tags from the previously bound item are cleared first, so an item with a null or empty
        // type list shows no tags.
        mFlowTagLayout.removeAllViews();
        if (item.getVehicle_type_explain()!=null&&item.getVehicle_type_explain().size()>0){
            mFlowTagLayout.addTags(item.getVehicle_type_explain());
        }

        //设置刷新
        if (item.getRefresh_status() == 1) {
            helper.setText(R.id.refresh, "已刷新");
            helper.setTextColor(R.id.refresh, mContext.getResources().getColor(R.color.gray99));
        } else {
            helper.setText(R.id.refresh, "刷新");
            helper.setTextColor(R.id.refresh, mContext.getResources().getColor(R.color.maintextcolor));
        }
        // Selected items grey out both route lines. The else branch restores the main text colour
        // for recycled rows.
        if (item.isSelected()){
            helper.setTextColor(R.id.address,mContext.getResources().getColor(R.color.gray99));
            helper.setTextColor(R.id.address2,mContext.getResources().getColor(R.color.gray99));
        }else{
            helper.setTextColor(R.id.address,mContext.getResources().getColor(R.color.maintextcolor));
            helper.setTextColor(R.id.address2,mContext.getResources().getColor(R.color.maintextcolor));
        }
        helper.addOnLongClickListener(R.id.all);
        // Taps on these child ids go to the adapter's item-child click listener, where the host
        // tells the actions apart by view id.
        helper.addOnClickListener(R.id.edit,R.id.share,R.id.refresh,R.id.offshelf,R.id.reonshelf,R.id.delete,R.id.offreason);
    }
}
