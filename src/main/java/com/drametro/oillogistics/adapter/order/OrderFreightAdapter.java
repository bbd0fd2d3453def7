/*
 * Lists freight rate entries in a RecyclerView, with each FreightInfoBean row showing its freight
 * info text beside its value. It has no listeners or selection state. The list is held by
 * reference, and a null list shows no rows.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.FreightInfoBean;

import java.util.List;

public class OrderFreightAdapter extends RecyclerView.Adapter<OrderFreightAdapter.ViewHolder> {
    protected List<FreightInfoBean> mlist;


    protected Context context;

    public OrderFreightAdapter(List<FreightInfoBean> list, Context context){
        this.mlist=list;
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_freight, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both text views are rewritten on every bind, so a recycled holder carries nothing from
        // its previous row.
        FreightInfoBean item = mlist.get(position);
        holder.tvRange.setText(item.getFreight_info());
        holder.tvCost.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mlist!=null ? mlist.size(): 0;
    }

    /**
     * Caches both text views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRange;
        TextView tvCost;

        public ViewHolder(View view) {
            super(view);
            tvRange=(TextView) view.findViewById(R.id.tv_range);
            tvCost=(TextView) view.findViewById(R.id.tv_cost);
        }
    }

}
