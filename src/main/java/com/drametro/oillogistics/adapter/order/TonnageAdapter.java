/*
 * Shows selectable tonnage options, each labelled with its number and a ton suffix. Enabled
 * options get the normal text colour, a choice background, a selected state taken from the bean,
 * and a click that reports the bean and position. Disabled options are drawn gray with another
 * background and lose any click listener. Selection lives in the beans, so the caller updates them
 * and refreshes the adapter.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.TonnageBean;

import java.util.List;

public class TonnageAdapter extends RecyclerView.Adapter<TonnageAdapter.ViewHolder>{
    protected Context context;
    protected List<TonnageBean> mlist;
    protected OnItemClickListener mItemClickListener;
    /**
     * The list is used directly and read on every bind, so changes to it show up after a notify
     * call.
     */
    public TonnageAdapter(List<TonnageBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tonnage,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TonnageBean tonnageBean = mlist.get(position);
        // The number is concatenated with the ton character; a value of 30 shows as "30吨".
        holder.itemTonnage.setText(tonnageBean.getTonnagenum()+"吨");
        if(tonnageBean.isCanclick()){
            holder.itemTonnage.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            holder.itemTonnage.setBackgroundResource(R.drawable.order_choosetonnage_bg);
            // Both outcomes set the selected state explicitly so a recycled view does not carry
            // over another item's selection.
            if(tonnageBean.isSelect()){
                holder.itemTonnage.setSelected(true);
            }else{
                holder.itemTonnage.setSelected(false);
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives taps.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mItemClickListener!=null){
                        mItemClickListener.onItemClick(tonnageBean,position);
                    }
                }
            });
        }else{
            // Disabled items get gray text and their own background. Any earlier click listener is
            // cleared on this path.
            holder.itemTonnage.setTextColor(context.getResources().getColor(R.color.gray99));
            holder.itemTonnage.setBackgroundResource(R.drawable.tonnage_no);
            holder.content.setOnClickListener(null);

        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * The casts assume item_tonnage is a TextView and content a LinearLayout in the item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTonnage;
        LinearLayout content;
        public ViewHolder(View itemView) {
            super(itemView);
            itemTonnage = (TextView) itemView.findViewById(R.id.item_tonnage);
            content = (LinearLayout) itemView.findViewById(R.id.content);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(TonnageBean tonnageBean,int position);
    }
    /**
     * Replaces any earlier listener; passing null makes taps on enabled items do nothing.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener =mItemClickListener;
    }
}
