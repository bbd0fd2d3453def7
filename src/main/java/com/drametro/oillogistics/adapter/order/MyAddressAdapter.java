/*
 * Lists saved receiving addresses with BaseQuickAdapter, which inflates item_my_address and calls
 * convert with each ReceiveAddressListBean to fill the row. Taps on the row body and on its edit
 * area are registered as child clicks, so the owning screen handles both through the adapter's
 * child-click listener.
 */
package com.drametro.oillogistics.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.ReceiveAddressListBean;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<ReceiveAddressListBean, BaseViewHolder> {

    public MyAddressAdapter(List<ReceiveAddressListBean> mlist) {
        super(R.layout.item_my_address,mlist);
    }

    @Override
    protected void convert(BaseViewHolder holder,  ReceiveAddressListBean item) {
        // tv_first shows the first character of the consignee name. For example, a name starting
        // with L shows L. An empty or null name blanks both views, so a reused row shows no
        // earlier name.
        if (!StringUtils.isNullOrEmpty(item.getConsignee_name())){
            String consigneeName = item.getConsignee_name();
            holder.setText(R.id.tv_first,consigneeName.substring(0,1));
            holder.setText(R.id.receiver_name,consigneeName);
        }else {
            holder.setText(R.id.tv_first,"");
            holder.setText(R.id.receiver_name,"");
        }

        holder.setText(R.id.receiver_phone,item.getConsignee_mobile());
        holder.setGone(R.id.tv_default,item.getIs_default()==1);
        // Province, city, area and detail are joined with single spaces, e.g. "P C A 5 Road".
        holder.setText(R.id.receiver_address,item.getProvince_name()+" "+item.getCity_name()+" "+item.getArea_name()+" "+item.getAddress_detail());
        // Both ids become child views whose taps reach the child-click listener, letting the
        // screen tell choosing from editing.
        holder.addOnClickListener(R.id.content,R.id.ll_edit);
    }
}
