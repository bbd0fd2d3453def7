/*
 * Renders a list of order cards from AllOrderStateBean: supplier, product image, title, unit
 * price, quantity and status text. It also shows a status-dependent amount line. A tap on the card
 * goes to the item listener, and the price-notice area opens a fixed tip dialog. When showNoMore
 * is set, the last card also shows a footer. The list is passed in the constructor and read on
 * every bind.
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

import java.util.List;

public class SelfProductOrderStateAdapter extends RecyclerView.Adapter<SelfProductOrderStateAdapter.ViewHolder>{
    protected Context context;
    protected List<AllOrderStateBean> mlist;

    private boolean showNoMore=false;

    /**
     * Only stores the flag; rows already bound keep their footer state until they are rebound.
     */
    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public SelfProductOrderStateAdapter(List<AllOrderStateBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }
    //--------------取消监听器
    protected OnCancleClickListener onCancleClickListener;
    /**
     * Like the other listener interfaces here, its callback takes the bean and its adapter
     * position; each setter replaces any earlier listener.
     */
    public interface OnCancleClickListener{
        void onCancleClick(AllOrderStateBean allOrderStateBean,int position);
    }
    public void setOnCancleClickListener(OnCancleClickListener onCancleClickListener){
        this.onCancleClickListener =onCancleClickListener;
    }
    //------------查看监听器
    protected OnSeeClickListener onSeeClickListener;
    public interface OnSeeClickListener{
        void onSeeClick(AllOrderStateBean allOrderStateBean,int position);
    }
    public void setOnSeeClickListener(OnSeeClickListener onSeeClickListener){
        this.onSeeClickListener =onSeeClickListener;
    }
    //------------申请退货监听器
    protected OnReturnGoodsClickListener onReturnGoodsClickListener;
    public interface OnReturnGoodsClickListener{
        void onReturnGoodsClick(AllOrderStateBean allOrderStateBean,int position);
    }
    public void setOnReturnGoodsClickListener(OnReturnGoodsClickListener onReturnGoodsClickListener){
        this.onReturnGoodsClickListener =onReturnGoodsClickListener;
    }
    //------------删除监听器
    protected OnDeleteClickListener onDeleteClickListener;
    public interface OnDeleteClickListener{
        void onDeleteClick(AllOrderStateBean allOrderStateBean,int position);
    }
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener =onDeleteClickListener;
    }
    //------------item监听器
    protected OnItemClickListener mItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(AllOrderStateBean allOrderStateBean,int position);
    }
    public void setmItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener =mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selfproduct_order,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AllOrderStateBean orderStateBean = mlist.get(position);
        holder.companyName.setText(orderStateBean.getSuppliers_name());
        GlideLoad.loadImg(context,"http://img.host.example/"+orderStateBean.getGoods_img(),holder.productImg,R.mipmap.default_goods);
        holder.productTitle.setText(orderStateBean.getGoods_title());

        holder.productPrice.setPriceText(orderStateBean.getGoods_price());
        holder.tvStandard.setPriceText(orderStateBean.getGoods_number());
        holder.tvStandard.setPriceUnit("吨x1");
        holder.tvState.setText(orderStateBean.getOrder_status_code());
        // The colour is reset to gray on every bind so a recycled card does not keep the red that
        // status 1 applies below.
        holder.tvState.setTextColor(context.getResources().getColor(R.color.gray99));
        // Statuses 1, 2 and 4 show total_amount under the order-amount label, 3 shows order_amount
        // as the amount paid, and 5 shows refund_amount; only status 1 also turns the state text
        // red.
        switch (orderStateBean.getOrder_status()){
            case 1:
                holder.tvState.setTextColor(context.getResources().getColor(R.color.main_red_color));
                holder.tvPay.setText("订单金额：¥");
                holder.totalPrice.setPriceText(orderStateBean.getTotal_amount());
                break;
            case 2:
                holder.tvPay.setText("订单金额：¥");
                holder.totalPrice.setPriceText(orderStateBean.getTotal_amount());
                break;
            case 3:
                holder.tvPay.setText("实付金额：¥");
                holder.totalPrice.setPriceText(orderStateBean.getOrder_amount());
                break;
            case 4:
                holder.tvPay.setText("订单金额：¥");
                holder.totalPrice.setPriceText(orderStateBean.getTotal_amount());
                break;
            case 5:
                holder.tvPay.setText("退款金额：¥");
                holder.totalPrice.setPriceText(orderStateBean.getRefund_amount());
                break;
        }


        // A new listener is attached on each bind, capturing this bean and the position it was
        // bound at; a null item listener makes the tap do nothing.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mItemClickListener!=null){
                    mItemClickListener.onItemClick(orderStateBean,position);
                }
            }
        });
        // Only the final row gets the footer. With 10 items and showNoMore true, only position 9
        // shows it.
        if(showNoMore&&position==mlist.size()-1){
            holder.nomore.setVisibility(View.VISIBLE);
        }else{
            holder.nomore.setVisibility(View.GONE);
        }
        holder.priceNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's two texts come from string resources and its single button's
                // confirm callback is empty, so it only closes or acknowledges.
                DiyDialog.OrderPriceTipDialog(context, context.getResources().getString(R.string.order_pricetip1),context.getResources().getString(R.string.order_pricetip2), "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        }
                );
            }
        });
        // Setting even an empty listener makes the footer clickable, so taps on it are consumed
        // here and do nothing.
        holder.nomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return mlist != null ? mlist.size() : 0;
    }
    /**
     * The annotated fields are package-private so the generated binding class can assign them;
     * ButterKnife.bind fills them, and it throws if a required view is absent.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.tv_state)
        TextView tvState;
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
        @BindView(R.id.total_price)
        CustomPriceTextView totalPrice;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.nomore)
        LinearLayout nomore;
        @BindView(R.id.content)
        LinearLayout content;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
