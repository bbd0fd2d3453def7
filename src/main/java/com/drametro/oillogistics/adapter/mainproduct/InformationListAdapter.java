/*
 * Binds each NewsListBean to an item_home_information row. The row shows the title, the formatted
 * time, the browse count and an optional rounded image loaded from a fixed host prefix.
 */
package com.drametro.oillogistics.adapter.mainproduct;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.NewsListBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class InformationListAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public InformationListAdapter(List<NewsListBean> list) {
        super(R.layout.item_home_information, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        TextView tv_time = (TextView)helper.getView(R.id.tv_time);
        RoundImageView round_img = (RoundImageView) helper.getView(R.id.img);
        // With no image path the image view is hidden; otherwise it is made visible again. Both
        // branches set visibility because a recycled row may still carry the state of its previous
        // item.
        if (StringUtils.isNullOrEmpty(item.getImg())){
            round_img.setVisibility(View.GONE);
        }else{
            round_img.setVisibility(View.VISIBLE);
            GlideLoad.loadImg(mContext,"http://img.example/"+item.getImg(),round_img,R.mipmap.default_goods);
        }
        helper.setText(R.id.tv_title,item.getTitle());
        tv_time.setText(DateTimeUtil.getStandardDate(""+item.getTime()));
        // The count is joined to an empty string so that setText always receives text, whatever
        // type the getter returns.
        helper.setText(R.id.tv_num,""+item.getVirtual_browse());
    }
}
