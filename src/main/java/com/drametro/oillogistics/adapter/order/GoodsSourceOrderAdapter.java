/*
 * Shows freight orders in a RecyclerView, one card per GoodsSourceOrderDetailBean in the list
 * passed in. onCreateViewHolder inflates the card, the ViewHolder binds its widgets through
 * ButterKnife, and onBindViewHolder fills them from the bean at that position. The order status
 * picks the state label and which amount appears. Callers set showSelect and showNoMore and
 * register an OnItemClickListener. The setters only store values, so rows already on screen change
 * only after the caller notifies the adapter.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.customview.StringTagLayout;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class GoodsSourceOrderAdapter extends RecyclerView.Adapter<GoodsSourceOrderAdapter.ViewHolder> {
    /**
     * Held by reference, so edits the caller makes to this list appear after a notify call. A null
     * list makes the adapter report zero rows.
     */
    protected List<GoodsSourceOrderDetailBean> mlist;
    /**
     * When true, the last row also shows the nomore footer.
     */
    private boolean showNoMore=false;
    protected OnItemClickListener mItemClickListener;
    /**
     * When true, each bound row shows the selection icon, marked selected from the bean's
     * isSelect.
     */
    protected boolean showSelect;
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    protected Context context;
    public GoodsSourceOrderAdapter(List<GoodsSourceOrderDetailBean> list, Context context){
        this.mlist=list;
        this.context=context;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsSourceOrderDetailBean data, int position);
    }
    /**
     * Stored as given; while it is null, taps on a card are ignored.
     */
    public void setmItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodssource_order, parent, false);
        ViewHolder mHolder=new ViewHolder(view);
        return mHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        final GoodsSourceOrderDetailBean item = mlist.get(position);
        // Shows the order serial with the order id in brackets. For example, serial AB and id 12
        // give the label followed by AB(12).
        holder.code.setText("订单编号："+item.getFreight_order_sn()+"("+item.getFreight_order_id()+")");
        // The extra line is hidden on every bind, so a recycled card that showed it for a status-2
        // order does not keep it. Only case 2 turns it back on.
        holder.llDf.setVisibility(View.GONE);
        if (showSelect) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setSelected(item.isSelect());
        }

        // Status 1 splits on confirm_status: a value of 1 shows the real amount, and any other
        // value shows the post fee. Statuses 2 and 3 show the real amount, and 4 shows the post
        // fee. Any other status sets none of the label, head or price views.
        switch (item.getFreight_order_status()){
            case 1:
                if (item.getConfirm_status()==1){
                    holder.orderState.setText("待确认");
                    holder.pricehead.setText("实付金额:");
                    holder.price.setText(item.getReal_amount());
                }else {
                    holder.pricehead.setText("运费总额:");
                    holder.price.setText(item.getPost_fee());
                    holder.orderState.setText("运输中");
                }
                break;
            case 2:
                holder.pricehead.setText("实付金额:");
                holder.price.setText(item.getReal_amount());
                // The extra line appears only when the paid amount passes DoubleUtil.isDouble. It
                // then shows the surplus amount rather than the paid one.
                if (DoubleUtil.isDouble(item.getPaid_amount())) {
                    holder.llDf.setVisibility(View.VISIBLE);
                    holder.tvDf.setText(item.getSurplus_amount());
                }
                holder.orderState.setText("待结算");
                break;
            case 3:
                holder.pricehead.setText("实付金额:");
                holder.price.setText(item.getReal_amount());
                holder.orderState.setText("已完成");
                break;
            case 4:
                holder.pricehead.setText("运费总额:");
                holder.price.setText(item.getPost_fee());
                holder.orderState.setText("已取消");
                break;
        }
        holder.addressStart.setText(item.getStart_point());
        holder.addressEnd.setText(item.getEnd_point());
        // Joins goods name and quantity with a bar and appends the unit. For example, name X and
        // number 30 give "X | 30" followed by the unit character.
        holder.cate.setText(item.getFreight_goodsname()+" | "+item.getFreight_number()+"吨");
        if (!StringUtils.isNullOrEmpty(item.getLicense_plate_number())){
            // Plate numbers arrive as one comma-separated string, and each piece becomes a tag.
            // For example, "A1,B2" gives two tags. An empty or null value calls removeTag on the
            // layout instead.
            List<String> mVals = Arrays.asList(item.getLicense_plate_number().split(","));
            holder.flowTagLayout.addTags(mVals);
        } else {
            holder.flowTagLayout.removeTag();
        }
        holder.payMethod.setText(item.getPayment_method_explain());
        // Re-set on each bind so the listener captures this card's bean and the position it was
        // bound at.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(item, position);
                }
            }
        });
        // The footer goes only on the final card, e.g. position 4 of 5 items. The else branch
        // hides it on every other card, including recycled ones.
        if (showNoMore && position==mlist.size()-1){
            holder.nomore.setVisibility(View.VISIBLE);
        }else {
            holder.nomore.setVisibility(View.GONE);
        }
        holder.nomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mlist!=null ? mlist.size(): 0;
    }


    /**
     * Its fields are assigned by GoodsSourceOrderAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor. They must therefore stay non-private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.order_state)
        TextView orderState;
        @BindView(R.id.address_start)
        TextView addressStart;
        @BindView(R.id.address_end)
        TextView addressEnd;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.pricehead)
        TextView pricehead;
        @BindView(R.id.ll_df)
        LinearLayout llDf;
        @BindView(R.id.tv_df)
        TextView tvDf;
        @BindView(R.id.cate)
        TextView cate;
        @BindView(R.id.flowTagLayout)
        StringTagLayout flowTagLayout;
        @BindView(R.id.pay_method)
        TextView payMethod;
        @BindView(R.id.nomore)
        LinearLayout nomore;
        @BindView(R.id.content)
        LinearLayout content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
