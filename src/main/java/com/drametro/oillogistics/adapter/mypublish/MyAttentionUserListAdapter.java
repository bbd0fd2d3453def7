/*
 * Binds followed users into item_attention_someone rows. Each row gets an avatar, a follow button
 * whose text, color and background reflect the current follow state, a person or business mark
 * with the matching name, and several role marks driven by integer flags. Taps on the follow
 * button reach the adapter's item-child click callback, and no follow state changes here.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AttentionSomeOneBean;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.List;

/**
 * 我关注的用户适配器
 */
public class MyAttentionUserListAdapter extends BaseQuickAdapter<AttentionSomeOneBean, BaseViewHolder> {


    public MyAttentionUserListAdapter(List<AttentionSomeOneBean> data) {
        super(R.layout.item_attention_someone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionSomeOneBean item) {


        GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), (ImageView) helper.getView(R.id.img), R.mipmap.head_default);
        // Each branch sets text, text color and background together, so a recycled row never mixes
        // the followed and unfollowed looks.
        if (item.isFollow()) {//已关注
            helper.setText(R.id.tv_attention, R.string.cancleattention);
            helper.setTextColor(R.id.tv_attention, mContext.getResources().getColor(R.color.maintextcolor));
            helper.setBackgroundRes(R.id.tv_attention, R.drawable.bg_ra15_grayf7);
        } else {//未关注
            helper.setText(R.id.tv_attention, R.string.sureattention);
            helper.setTextColor(R.id.tv_attention, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_attention, R.drawable.bg_ra15_redfc);
        }


        //设置特殊标识
        if (item.getIs_company() == 1) {
            // An is_company value of 1 shows the business mark and company name. Any other value
            // is treated as a person and shows the real name.
            helper.setGone(R.id.flag_person, false);
            helper.setGone(R.id.flag_business, true);
            helper.setText(R.id.tv_name,item.getCompanyname());
        } else {
            helper.setGone(R.id.flag_person, true);
            helper.setGone(R.id.flag_business, false);
            helper.setText(R.id.tv_name,item.getRelname());
        }

        // Each flag equal to 1 shows its mark, and any other value hides it.
        if (item.getIs_traders() == 1) {
            helper.setGone(R.id.flag_mys, true);
        } else {
            helper.setGone(R.id.flag_mys, false);
        }

        if (item.getIs_licensor() == 1) {
            helper.setGone(R.id.flag_sqs, true);
        } else {
            helper.setGone(R.id.flag_sqs, false);
        }
        // The senior check comes first, so a user with both carrier flags set shows only the
        // senior label on flag_cys.
        if (item.getIs_senior_carrier() == 1) {
            helper.setGone(R.id.flag_cys, true);
            helper.setText(R.id.flag_cys, "高级承运商");
        } else if (item.getIs_carriers() == 1) {
            helper.setGone(R.id.flag_cys, true);
            helper.setText(R.id.flag_cys, "承运商");
        } else {
            helper.setGone(R.id.flag_cys, false);
        }

        // Registers the follow button for child clicks, and the adapter's owner decides what a tap
        // does with the follow state.
        helper.addOnClickListener(R.id.tv_attention);

    }

}
