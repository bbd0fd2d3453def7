/*
 * Binds each driver to an item_my_driver row with name, mobile, either a plate or a no-car label,
 * certification badge and transport-state label. With showChoose on, a selection marker shows, and
 * its image reflects whether the driver may be picked. That rule depends on the carrier state, on
 * the bean's canChoose flag and on isOrder, which the caller sets through setOrder before binding.
 */
package com.drametro.oillogistics.adapter.cardriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.cardriverbean.MyDriverBean;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class MyDriverAdapter extends BaseQuickAdapter<MyDriverBean.ListBean, BaseViewHolder> {
    private boolean showNoMore = false;
    private boolean showChoose;
    /**
     * When true, drivers outside carrier state 2 are selectable only with driver_status 1; when
     * false, status 1 or 2 qualifies.
     */
    private boolean isOrder;

    public MyDriverAdapter(List<MyDriverBean.ListBean> data) {
        super(R.layout.item_my_driver, data);
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDriverBean.ListBean item) {
        TextView tvDriverName=helper.getView(R.id.driver_name);
        TextView tvDriverNum=     helper.getView(R.id.driver_num);
        TextView tvCarNum=      helper.getView(R.id.tv_carnum);

        TextView status=helper.getView(R.id.status);
        TextView tvNoCar=helper.getView(R.id.tv_nocar);
        ImageView imageView=helper.getView(R.id.choose);

        TextView tvStatusOnWays=helper.getView(R.id.status_transport);
        // Null or empty mobile and name become empty text, so a recycled row never keeps the
        // previous driver's values.
        tvDriverNum.setText(StringUtils.isNullOrEmpty(item.getDriver_mobile()) ? "" : item.getDriver_mobile());
        tvDriverName.setText(StringUtils.isNullOrEmpty(item.getDriver_name()) ? "" : item.getDriver_name());

        // An id of 0 swaps the plate for the tv_nocar label. Both visibilities are set on every
        // bind because rows are recycled.
        if (item.getId()==0){
            tvNoCar.setVisibility(View.VISIBLE);
            tvCarNum.setVisibility(View.GONE);
        }else {
            tvNoCar.setVisibility(View.GONE);
            tvCarNum.setVisibility(View.VISIBLE);
            // An empty plate gives empty text; otherwise the dot goes after the first two
            // characters, so "XY123" becomes "XY·123". The StringBuffer is passed to setText as a
            // CharSequence.
            tvCarNum.setText(StringUtils.isNullOrEmpty(item.getLicense_plate_number())?"":new StringBuffer(item.getLicense_plate_number()).insert(2, "·"));

        }

        // GlideLoad gets an empty path here, together with R.mipmap.default_driver.
        GlideLoad.loadImg(mContext, "", (ImageView) helper.getView(R.id.headimg), R.mipmap.default_driver);

        // Reset first, so only carrier state 1 or 2 shows the label.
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
        //司机认证状态
        switch (item.getDriver_status()) {
            // A driver_status outside 1 to 3 leaves the badge's text and colours as the recycled
            // view last held them.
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
            // In carrier state 2 only the bean's canChoose flag decides. In every other state the
            // rule depends on isOrder.
            if( item.getCarrier_state() == 2){
                if (item.isCanChoose()){//可选
                    imageView.setImageResource(R.drawable.car_selector);
                }else {
                    imageView.setImageResource(R.mipmap.btn_notchoose);
                }
            }else {
                // For example, driver_status 2 in carrier state 0 gets the not-choose image on the
                // order screen but the selectable image elsewhere. Status 3 gets the not-choose
                // image in both cases.
                if (isOrder){ //下单页面筛选判断逻辑
                    if (item.getDriver_status() == 1) {
                        imageView.setImageResource(R.drawable.car_selector);
                    }else  {
                        imageView.setImageResource(R.mipmap.btn_notchoose);
                    }
                }else {
                    if (item.getDriver_status() == 1 || item .getDriver_status() == 2){//认证通过或认证中可选
                        imageView.setImageResource(R.drawable.car_selector);
                    }else {//其他不可选
                        imageView.setImageResource(R.mipmap.btn_notchoose);
                    }
                }

            }
        }

    }

}
