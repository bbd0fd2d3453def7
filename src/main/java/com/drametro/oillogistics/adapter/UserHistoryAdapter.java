/*
 * Lists saved phone numbers, writing each entry's phone field into item_user_history. Child clicks
 * are registered on the delete icon and on the whole row, and BaseQuickAdapter reports both
 * through its item child click listener.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.UserHistoryBean;

import java.util.List;

public class UserHistoryAdapter extends BaseQuickAdapter<UserHistoryBean,BaseViewHolder> {

    public UserHistoryAdapter( List<UserHistoryBean> data) {
        super(R.layout.item_user_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHistoryBean item) {
        helper.setText(R.id.tv_phone,item.phone);
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.all);
    }

}
