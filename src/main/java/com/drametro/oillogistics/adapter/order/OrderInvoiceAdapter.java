/*
 * Shows saved invoice titles as RecyclerView rows, each OrderInvoiceBean giving a company name, a
 * tax-number field and a check icon. The check icon shows only when the bean is marked selected,
 * read from isSelect at bind time, so moving the check means changing the beans and notifying the
 * adapter. Row tap, row long press and the edit area each report to their own optional listener
 * with the bean and its position. The last row can show a footer after setShowNoMore.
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

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.OrderInvoiceBean;

import java.util.List;

public class OrderInvoiceAdapter extends RecyclerView.Adapter<OrderInvoiceAdapter.ViewHolder> {
    /**
     * Held by reference, and null makes the adapter report zero rows.
     */
    protected List<OrderInvoiceBean> mlist;
    private boolean showNoMore=false;
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    protected OnEditClickListener onEditClickListener;

    protected Context context;

    public OrderInvoiceAdapter(List<OrderInvoiceBean> list, Context context){
        this.mlist=list;
        this.context=context;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderInvoiceBean data, int position);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(OrderInvoiceBean data, int position);
    }
    public interface OnEditClickListener {
        void onEditClick(OrderInvoiceBean data, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setmItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_invoice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final OrderInvoiceBean orderInvoiceBean = mlist.get(position);
        // Both branches set visibility, so a recycled row never keeps the check icon of the
        // invoice it showed before.
        if (orderInvoiceBean.isSelect()) {
            holder.select.setVisibility(View.VISIBLE);
        } else {
            holder.select.setVisibility(View.GONE);
        }
        holder.invoiceName.setText(orderInvoiceBean.getCompanyname());
        holder.invoiceInfo.setText(orderInvoiceBean.getDuty_paragraph());
        // Re-set on each bind so the listener captures this row's bean and bound position.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(orderInvoiceBean, position);
                }
            }
        });
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(orderInvoiceBean, position);
                }
                // Returning true consumes the long press even without a listener, so it does not
                // also trigger the tap listener.
                return true;
            }
        });
        // The edit area reports through its own listener, letting callers tell editing an invoice
        // apart from choosing it.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClickListener != null) {
                    onEditClickListener.onEditClick(orderInvoiceBean, position);
                }
            }
        });
        // The footer goes only on the final row, e.g. position 3 of 4 items, and is hidden on
        // every other row.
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
        return mlist!=null ? mlist.size(): 0;
    }

    /**
     * Caches each view once per inflated row, so binds only update values and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView invoiceName;
        TextView invoiceInfo;
        LinearLayout edit;
        LinearLayout content;
        LinearLayout nomore;
        ImageView select;

        public ViewHolder(View view) {
            super(view);
            invoiceName =(TextView) view.findViewById(R.id.invoice_name);
            invoiceInfo = (TextView) view.findViewById(R.id.invoice_info);
            edit=(LinearLayout) view.findViewById(R.id.edit);
            content = (LinearLayout) view.findViewById(R.id.content);
            nomore = (LinearLayout) view.findViewById(R.id.nomore);
            select = (ImageView) view.findViewById(R.id.select);
        }
    }
}
