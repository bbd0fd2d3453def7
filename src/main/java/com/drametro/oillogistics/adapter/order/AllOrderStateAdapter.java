/*
 * Shows a list of orders in item_order rows, and turns per-order button texts into visible
 * controls whose taps go to optional listeners. onCreateViewHolder inflates a row, and ViewHolder
 * binds its views through Butter Knife. onBindViewHolder then fills the company, product, price,
 * quantity, freight and total values. It decides which controls show from whether the delete,
 * return, cancel and see texts are empty. Each handler passes the position captured at bind time
 * and reads its listener only when tapped.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.AllOrderStateBean;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class AllOrderStateAdapter extends RecyclerView.Adapter<AllOrderStateAdapter.ViewHolder> {

    public interface OnCancleClickListener {
        void onCancleClick(AllOrderStateBean nb, int position);
    }

    public interface OnSeeClickListener {
        void onSeeClick(AllOrderStateBean nb, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(AllOrderStateBean nb, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(AllOrderStateBean nb, int position);
    }

    public interface OnReturnGoodsClickListener {
        void onReturnGoodsClick(AllOrderStateBean nb, int position);
    }

    /**
     * Kept by reference, so callers who change this list must notify the adapter before the rows
     * change.
     */
    protected List<AllOrderStateBean> mlist;
    protected Context context;
    protected OnCancleClickListener onCancleClickListener;//取消订单点击监听
    protected OnSeeClickListener onSeeClickListener;//查看某阶段订单点击监听
    protected OnReturnGoodsClickListener onReturnGoodsClickListener;//退货点击监听事件
    protected OnDeleteClickListener onDeleteClickListener;//删除订单事件
    protected OnItemClickListener mItemClickListener;

    private boolean showNoMore = false;               //是否显示没有更多

    public AllOrderStateAdapter(List<AllOrderStateBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    //取消订单点击监听
    public void setOnCancleClickListener(OnCancleClickListener mListener) {
        this.onCancleClickListener = mListener;
    }

    //查看某阶段订单点击事件
    public void setOnSeeClickListener(OnSeeClickListener mListener) {
        this.onSeeClickListener = mListener;
    }

    //退货点击事件
    public void setOnReturnGoodsClickListener(OnReturnGoodsClickListener mListener) {
        this.onReturnGoodsClickListener = mListener;
    }

    //删除点击监听
    public void setOnDeleteClickListener(OnDeleteClickListener mListener) {
        this.onDeleteClickListener = mListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public AllOrderStateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies its layout params.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_order, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is the adapter index for this bind, and mlist must hold an element there.
        final AllOrderStateBean orderStateBean = mlist.get(position);
        holder.companyName.setText(orderStateBean.getCompanyname());
        // The image path is appended to a fixed host prefix, and default_goods is given as the
        // default image.
        GlideLoad.loadImg(context, "http://img.example/" + orderStateBean.getGoods_img(), holder.productImg, R.mipmap.default_goods);
        holder.productTitle.setText(orderStateBean.getGoods_title());
        holder.productPrice.setPriceText(orderStateBean.getGoods_price());
        holder.tvStandard.setPriceText(orderStateBean.getGoods_number());
        // The quantity shows with a tonnes-times-cars unit. For example, goods number 30 and car
        // number 2 show 30 with the unit 吨x2.
        holder.tvStandard.setPriceUnit("吨x" + orderStateBean.getCar_number());

        // Freight shows only for shipping mode 1. A post fee of "12.5" parses to 12.5 and is shown
        // as is, while "0" or "-3" shows 0. Mode 2 and any other mode hide both the freight label
        // and its value. An empty post fee sets the value to 0.
        if (!StringUtils.isNullOrEmpty(orderStateBean.getPost_fee())) {
            if (orderStateBean.getShipping_mode() == 1) {
                holder.tvFreight.setVisibility(View.VISIBLE);
                holder.freight.setVisibility(View.VISIBLE);
                try {
                    Double post=Double.valueOf(orderStateBean.getPost_fee());
                    if (post>0) {
                        holder.tvFreight.setPriceText(orderStateBean.getPost_fee());
                    } else {
                        holder.tvFreight.setPriceText("0");
                    }
                }catch (Exception e){

                    }
                } else if (orderStateBean.getShipping_mode() == 2) {
                    holder.tvFreight.setVisibility(View.GONE);
                    holder.freight.setVisibility(View.GONE);
                } else {
                    holder.tvFreight.setVisibility(View.GONE);
                    holder.freight.setVisibility(View.GONE);
                }
        }else{
            holder.tvFreight.setPriceText("0");
        }
        holder.totalPrice.setPriceText(orderStateBean.getTotal_amount());
        // The state label shows the status code text exactly as given.
        holder.tvState.setText(orderStateBean.getOrder_status_code());

        // A non-empty delete text shows the delete control and binds its tap; an empty one hides
        // the control.
        if (!StringUtils.isNullOrEmpty(orderStateBean.getDelete_btn())) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onDeleteClick(orderStateBean, position);
                    }
                }
            });
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        // Return requests are taken from taps on the state label itself, and only while the return
        // text is non-empty.
        if (!StringUtils.isNullOrEmpty(orderStateBean.getReturn_btn())) {
            holder.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onReturnGoodsClickListener != null) {
                        onReturnGoodsClickListener.onReturnGoodsClick(orderStateBean, position);
                    }
                }
            });
        } else {
            // 复用的条目不能保留上一个订单的退货监听
            holder.tvState.setOnClickListener(null);
        }

        // Cancel and see share one button, and each sets its text and listener. See is handled
        // second, so when both are present the button shows the see text and calls
        // onSeeClickListener.
        if (!StringUtils.isNullOrEmpty(orderStateBean.getCancel_btn())) {
            holder.tvSeestate.setText(orderStateBean.getCancel_btn());
            holder.tvSeestate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCancleClickListener != null) {
                        onCancleClickListener.onCancleClick(orderStateBean, position);
                    }
                }
            });
        }

        if (!StringUtils.isNullOrEmpty(orderStateBean.getSee_btn())) {
            holder.tvSeestate.setText(orderStateBean.getSee_btn());
            holder.tvSeestate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSeeClickListener != null) {
                        onSeeClickListener.onSeeClick(orderStateBean, position);
                    }
                }
            });
        }

        // The button row hides only when both the see and cancel texts are null or empty.
        if (StringUtils.isNullOrEmpty(orderStateBean.getSee_btn()) && StringUtils.isNullOrEmpty(orderStateBean.getCancel_btn())) {
            holder.llSeestate.setVisibility(View.GONE);
        } else {
            holder.llSeestate.setVisibility(View.VISIBLE);
        }

        // A tap anywhere on the content area goes to the item listener.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(orderStateBean, position);
                }
            }
        });

        // The footer shows on the last index only, for example position 4 of 5 orders, and only
        // while showNoMore is true.
        if (showNoMore && (position == mlist.size() - 1)) {
            holder.nomore.setVisibility(View.VISIBLE);
        } else {
            holder.nomore.setVisibility(View.GONE);
        }

        // Opens a price tip dialog from two string resources with a single confirm label, and its
        // confirm callback is empty.
        holder.priceNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiyDialog.OrderPriceTipDialog(context,
                        context.getResources().getString(R.string.order_pricetip1),
                        context.getResources().getString(R.string.order_pricetip2),
                        "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        });
            }
        });

        // The empty listener makes the footer clickable, so it takes taps without doing anything.
        holder.nomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so an adapter built with null shows nothing.
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through
     * AllOrderStateAdapter$ViewHolder_ViewBinding. They are not private, so that class in the same
     * package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.product_img)
        RoundImageView productImg;
        @BindView(R.id.product_title)
        TextView productTitle;
        @BindView(R.id.product_price)
        CustomPriceTextView productPrice;
        @BindView(R.id.price_notice)
        LinearLayout priceNotice;
        @BindView(R.id.tv_standard)
        CustomPriceTextView tvStandard;
        @BindView(R.id.tv_freight)
        CustomPriceTextView tvFreight;
        @BindView(R.id.total_price)
        CustomPriceTextView totalPrice;
        @BindView(R.id.tv_seestate)
        TextView tvSeestate;
        @BindView(R.id.ll_seestate)
        LinearLayout llSeestate;
        @BindView(R.id.nomore)
        LinearLayout nomore;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.freight)
        TextView freight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
