/*
 * Backs a RecyclerView of freight orders. Each row shows selection state, order number, start and
 * end points, total freight, goods name with tonnage, license plate tags and payment method. The
 * ViewHolder fills its view fields through ButterKnife, and taps on a row's content area go to an
 * optional listener with the bean and position. A "no more" footer appears under the last row
 * while showNoMore is on.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.customview.StringTagLayout;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WbGoodsOrderAdapter extends RecyclerView.Adapter<WbGoodsOrderAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller's changes appear after a notify call; a null list gives
     * zero items.
     */
    protected List<GoodsSourceOrderDetailBean> mlist;
    protected Context context;
    protected OnItemClickListener mItemClickListener;

    public WbGoodsOrderAdapter(List<GoodsSourceOrderDetailBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }
    /**
     * Read at bind time, so toggling it needs the last row rebound to take effect.
     */
    private boolean showNoMore = false;

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsSourceOrderDetailBean data, int pos);
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.address_start)
        TextView addressStart;
        @BindView(R.id.address_end)
        TextView addressEnd;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.pricehead)
        TextView pricehead;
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

        /**
         * 让页面和设计绑定的方法，在继承RecyclerView时使用ButterKnife的桥梁
         *
         * @param view
         */
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row; this must happen before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public WbGoodsOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_wb_goodsorder, parent, false);
        return new WbGoodsOrderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WbGoodsOrderAdapter.ViewHolder holder, final int position) {
        final GoodsSourceOrderDetailBean item = mlist.get(position);
        // The adapter only reflects isSelect; selection changes are made on the beans by the
        // caller.
        holder.ivSelect.setSelected(item.isSelect());
        holder.pricehead.setText("运费总额:");
        holder.price.setText(item.getPost_fee());
        holder.code.setText("订单编号：" + item.getFreight_order_sn());
        holder.addressStart.setText(item.getStart_point());
        holder.addressEnd.setText(item.getEnd_point());
        // For example, goods name "diesel" with number 30 gives "diesel | 30吨".
        holder.cate.setText(item.getFreight_goodsname() + " | " + item.getFreight_number() + "吨");


        // Plates arrive as one comma-separated string, so "A1,B2" becomes two tags. An empty or
        // null value still passes an empty list, so the tag layout is always given this item's
        // tags.
        if (!StringUtils.isNullOrEmpty(item.getLicense_plate_number())) {

            List<String> list = Arrays.asList(item.getLicense_plate_number().split(","));
            holder.flowTagLayout.addTags(list);
        } else {
            holder.flowTagLayout.addTags(new ArrayList<String>());
        }
        holder.payMethod.setText(item.getPayment_method_explain());


        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The bean and position are the ones captured when this row was bound.
                    mItemClickListener.onItemClick(item, position);
                }
            }
        });

        // The footer appears only at the last index; for example, with 5 orders only position 4
        // shows it.
        if (showNoMore && position == mlist.size() - 1) {
            holder.nomore.setVisibility(View.VISIBLE);
        } else {
            holder.nomore.setVisibility(View.GONE);
        }

        // Setting a listener makes the footer clickable, so taps on it are consumed by the footer
        // view.
        holder.nomore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });


    }



    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mlist != null ? mlist.size() : 0;
    }

}
