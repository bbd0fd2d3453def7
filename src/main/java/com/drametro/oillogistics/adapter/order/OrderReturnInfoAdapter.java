/*
 * Shows a return-request history: each ReturnInfoBean becomes one row with the submission time,
 * reason and optional image grid, plus further rows that depend on its status. Status 1 shows a
 * withdrawal row with its reason. Status 2 shows an agreement row and, when a refund or end time
 * is set, a completion row. Red marker icons appear only on the item at position 0. Data arrives
 * through setList rather than the constructor, so the adapter reports zero items until a list is
 * supplied.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.ReturnImageAdapter;
import com.drametro.oillogistics.bean.orderbean.OrderDetailBean;
import com.drametro.oillogistics.customview.NoSlidingGridView;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnInfoAdapter extends RecyclerView.Adapter<OrderReturnInfoAdapter.ViewHolder> {
    protected Context context;
    protected List<OrderDetailBean.ReturnInfoBean> mlist;

    /**
     * Only replaces the reference; the caller must trigger a RecyclerView notify call for rows to
     * redraw.
     */
    public void setList(List<OrderDetailBean.ReturnInfoBean> mlist) {
        this.mlist = mlist;
    }

    public OrderReturnInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_order_returninfo,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailBean.ReturnInfoBean returnInfoBean = mlist.get(position);
        holder.returnState.setText("提交申请退货");
        // Appending "000" to the number multiplies it by 1000 as text (1500 becomes "1500000")
        // before DateTimeUtils formats it; the other time fields below are handled the same way.
        holder.returnTime.setText(DateTimeUtils.getDate(returnInfoBean.getCreated_time()+"000", "yyyy/MM/dd HH:mm:ss"));
        // With an empty or null reason the row shows only the type, avoiding a dangling separator
        // such as "type：".
        if(!StringUtils.isNullOrEmpty(returnInfoBean.getReason())){
            holder.returnReason.setText(returnInfoBean.getType()+"："+returnInfoBean.getReason());
        }else{
            holder.returnReason.setText(returnInfoBean.getType());
        }
        // Each bind with images builds a new ReturnImageAdapter from the parsed list; otherwise
        // the grid is set to GONE so a recycled row doesn't keep another item's pictures.
        if(!(StringUtils.isNullOrEmpty(returnInfoBean.getImages()))){
            ArrayList<String> imgs = PictureUtils.getPicList(returnInfoBean.getImages());
            holder.gvReturnImgs.setVisibility(View.VISIBLE);
            ReturnImageAdapter returnImageAdapter = new ReturnImageAdapter(context, imgs);
            holder.gvReturnImgs.setAdapter(returnImageAdapter);
        }else{
            holder.gvReturnImgs.setVisibility(View.GONE);
        }
        int status = returnInfoBean.getStatus();

        // Statuses 0, 1 and 2 each set the visibility of the extra rows and markers they use;
        // INVISIBLE keeps a marker's space while GONE removes the whole row.
        switch (status){
            // Submitted only: both follow-up rows are hidden, and the top entry's first marker is
            // shown.
            case 0:
                holder.llComplete.setVisibility(View.GONE);
                holder.llRefuse.setVisibility(View.GONE);
                if (position==0) {
                    holder.ivRed.setVisibility(View.VISIBLE);
                } else{
                    holder.ivRed.setVisibility(View.INVISIBLE);
                }
                break;
            // Withdrawn: the llRefuse row is reused with the withdraw label, time and reason, and
            // the second marker flags the top entry.
            case 1:
                holder.llRefuse.setVisibility(View.VISIBLE);
                holder.refuseReason.setVisibility(View.VISIBLE);
                holder.ivRed.setVisibility(View.INVISIBLE);
                holder.llComplete.setVisibility(View.GONE);
                holder.tvRefuse.setText("撤回申请退货");
                holder.refuseTime.setText(DateTimeUtils.getDate(returnInfoBean.getWithdraw_time()+"000", "yyyy/MM/dd HH:mm:ss"));
                holder.refuseReason.setText(returnInfoBean.getWithdraw_reason());
                if (position==0) {
                    holder.ivRedTwo.setVisibility(View.VISIBLE);
                } else{
                    holder.ivRedTwo.setVisibility(View.INVISIBLE);
                }
                break;
            // Agreed: the same llRefuse row shows the agree time without a reason line.
            case 2:
                holder.llRefuse.setVisibility(View.VISIBLE);
                holder.refuseReason.setVisibility(View.GONE);
                holder.ivRed.setVisibility(View.INVISIBLE);
                holder.ivRedTwo.setVisibility(View.INVISIBLE);
                holder.tvRefuse.setText("同意申请退货");
                holder.refuseTime.setText(DateTimeUtils.getDate(returnInfoBean.getAgree_time()+"000", "yyyy/MM/dd HH:mm:ss"));
                // A refund time above zero wins over the end time. For example, refund_time 0 with
                // end_time 1700 takes the second branch and shows the completed label.
                if(returnInfoBean.getRefund_time()>0){
                    holder.llComplete.setVisibility(View.VISIBLE);
                    if (position==0) {
                        holder.ivRedOne.setVisibility(View.VISIBLE);
                    } else{
                        holder.ivRedOne.setVisibility(View.INVISIBLE);
                    }
                    holder.tvComplete.setText("退定金");
                    holder.completeTime.setText(DateTimeUtils.getDate(returnInfoBean.getRefund_time()+"000", "yyyy/MM/dd HH:mm:ss"));
                }
                else if(returnInfoBean.getEnd_time()>0){
                    holder.llComplete.setVisibility(View.VISIBLE);
                    if (position==0) {
                        holder.ivRedOne.setVisibility(View.VISIBLE);
                    } else{
                        holder.ivRedOne.setVisibility(View.INVISIBLE);
                    }
                    holder.tvComplete.setText("已完成");
                    holder.completeTime.setText(DateTimeUtils.getDate(returnInfoBean.getEnd_time()+"000", "yyyy/MM/dd HH:mm:ss"));
                }else {
                    holder.llComplete.setVisibility(View.GONE);
                    if (position==0) {
                        holder.ivRedTwo.setVisibility(View.VISIBLE);
                    } else{
                        holder.ivRedTwo.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list, as before setList, counts as zero items, so onBindViewHolder is never
        // reached with mlist null.
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * Caches the row's views so each bind avoids repeated lookups; the casts throw
     * ClassCastException if item_order_returninfo declares a different view type for an id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivRed;
        ImageView ivRedOne;
        ImageView ivRedTwo;
        TextView returnState;
        TextView returnTime;
        TextView returnReason;
        NoSlidingGridView gvReturnImgs;

        LinearLayout llComplete;
        TextView tvComplete;
        TextView completeTime;

        LinearLayout llRefuse;
        TextView tvRefuse;
        TextView refuseTime;
        TextView refuseReason;

        public ViewHolder(View itemView) {
            super(itemView);
            ivRed = (ImageView) itemView.findViewById(R.id.iv_red);
            ivRedOne = (ImageView) itemView.findViewById(R.id.iv_red_one);
            ivRedTwo = (ImageView) itemView.findViewById(R.id.iv_red_two);
            returnState = (TextView) itemView.findViewById(R.id.return_state);
            returnTime = (TextView) itemView.findViewById(R.id.return_time);
            returnReason = (TextView) itemView.findViewById(R.id.return_reason);
            gvReturnImgs = (NoSlidingGridView) itemView.findViewById(R.id.gv_return_imgs);

            llComplete = (LinearLayout) itemView.findViewById(R.id.ll_complete);
            tvComplete = (TextView) itemView.findViewById(R.id.tv_complete);
            completeTime = (TextView) itemView.findViewById(R.id.complete_time);

            llRefuse = (LinearLayout) itemView.findViewById(R.id.ll_refuse);
            tvRefuse = (TextView) itemView.findViewById(R.id.tv_refuse);
            refuseTime = (TextView) itemView.findViewById(R.id.refuse_time);
            refuseReason = (TextView) itemView.findViewById(R.id.refuse_reason);
        }
    }
}
