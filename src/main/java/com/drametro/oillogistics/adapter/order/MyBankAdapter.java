/*
 * Shows bank accounts as RecyclerView rows, one per MyBankAccountBean in the given list, with bank
 * name, account type label and the card number text as supplied. In selection mode, set by
 * setShowSelect, each row swaps its arrow for a check icon. That icon is selected when the bean's
 * id equals the id given to setId. Taps and long presses go to separate optional listeners, and
 * the last row can show a footer after setShowNoMore. None of the setters refresh rows, so the
 * caller must notify the adapter after changing them.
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
import com.drametro.oillogistics.bean.orderbean.MyBankAccountBean;

import java.util.List;

public class MyBankAdapter extends RecyclerView.Adapter<MyBankAdapter.ViewHolder> {
    protected List<MyBankAccountBean> mlist;
    /**
     * Id of the account to mark as chosen. It is compared with each bean's id only while
     * showSelect is true, and it stays 0 until setId is called.
     */
    protected int bankid;
    private boolean showNoMore=false;
    private boolean showSelect =false;
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    protected Context context;

    public MyBankAdapter(List<MyBankAccountBean> list, Context context){
        this.mlist=list;
        this.context=context;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public interface OnItemClickListener {
        void onItemClick(MyBankAccountBean data, int position);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(MyBankAccountBean data, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setmItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyBankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyBankAdapter.ViewHolder holder, final int position) {
        final MyBankAccountBean bankAccountBean = mlist.get(position);
        // Runs only in selection mode. For example, after setId(7) just the row whose bean id is 7
        // gets a selected check icon, and every other row gets an unselected one.
        if (showSelect) {
            holder.select.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.GONE);
            if (bankAccountBean.getId() ==bankid) {
                holder.select.setSelected(true);
            } else {
                holder.select.setSelected(false);
            }
        }
        holder.bankname.setText(bankAccountBean.getBank_name());
        // Type 1 gets the corporate-account label. Every other value, 0 included, gets the
        // personal-account label.
        if (bankAccountBean.getBank_account_type()==1){
            holder.tvBankType.setText("对公账户");
        }else {
            holder.tvBankType.setText("私人账户");
        }
        holder.banknum.setText(bankAccountBean.getBank_card_encrypt());
        // Re-set on each bind so the listener captures this row's bean and bound position.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(bankAccountBean, position);
                }
            }
        });
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(bankAccountBean, position);
                }
                // Returning true consumes the long press even without a listener, so the same
                // gesture does not also fire the tap listener.
                return true;
            }
        });
        // The footer goes only on the final row, e.g. position 2 of 3 items, and is hidden on all
        // other rows.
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
     * Looks up its views once per inflated row, so each bind only sets values on them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView bankname;
        TextView banknum;
        TextView tvBankType;
        ImageView select;
        ImageView right;
        LinearLayout content;
        LinearLayout nomore;

        public ViewHolder(View view) {
            super(view);
            bankname =(TextView) view.findViewById(R.id.tv_bankname);
            banknum = (TextView) view.findViewById(R.id.tv_banknum);
            tvBankType = (TextView) view.findViewById(R.id.tv_bank_type);
            select = (ImageView) view.findViewById(R.id.select);
            right = (ImageView) view.findViewById(R.id.right);
            content = (LinearLayout) view.findViewById(R.id.content);
            nomore = (LinearLayout) view.findViewById(R.id.nomore);
        }
    }

    /**
     * Only stores the id; rows show the new selection after the caller notifies the adapter.
     */
    public void setId(int bankid) {
        this.bankid=bankid;
    }
}
