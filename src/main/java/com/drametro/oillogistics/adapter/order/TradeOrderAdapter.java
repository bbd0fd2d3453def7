/*
 * Binds trade-centre order entries into list rows. onCreateViewHolder inflates item_trade_order,
 * and the ViewHolder fills its fields through ButterKnife. onBindViewHolder then fills one row
 * from the list entry, choosing the partner or the non-partner layout of price and product from
 * isPartner. Clicks on a row's content area go to the listener set by setmItemClickListener.
 * isPartner and showNoMore are plain fields read at bind time, so a change reaches only rows bound
 * after it.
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
import com.drametro.oillogistics.bean.orderbean.TradeOrderBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.List;

/*
 * 交易中心 订单
 * */
public class TradeOrderAdapter extends RecyclerView.Adapter<TradeOrderAdapter.ViewHolder> {

    /**
     * Stored as given; getItemCount treats null as empty, while onBindViewHolder indexes it
     * directly.
     */
    protected List<TradeOrderBean.ListBean> mlist;
    protected Context context;
    protected OnItemClickListener mItemClickListener;
    /**
     * Defaults to false; onBindViewHolder branches on it for supplier, image, title and price.
     */
    protected boolean isPartner;

    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    /**
     * When true, only the row at the last index shows the nomore footer.
     */
    private boolean showNoMore = false;

    public TradeOrderAdapter(List<TradeOrderBean.ListBean> list, Context context) {
        mlist = list;
        this.context = context;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    /**
     * Gets the bound entry and its position when that row's content area is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(TradeOrderBean.ListBean bean, int position);
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public TradeOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but attachToRoot false, so RecyclerView does the attaching while
        // parent supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trade_order, parent, false);
        return new TradeOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TradeOrderAdapter.ViewHolder holder, int position) {
        TradeOrderBean.ListBean bean = mlist.get(position);

        holder.orderCode.setText("订单编号：" + bean.getProduct_order_sn());
        holder.orderState.setText(bean.getOrder_status_desc());

        // Recycled rows keep the visibility set for an earlier entry, so every price line is
        // hidden first; only the non-partner branch may reveal advance or balance, and discount
        // stays hidden.
        holder.llAdvance.setVisibility(View.GONE);
        holder.llBalance.setVisibility(View.GONE);
        holder.llDiscount.setVisibility(View.GONE);


        // Partner rows take supplier, image and title from the order itself and show trader_amount
        // under the label 产品总额; tvPriceType is set only in this branch.
        if (isPartner) {
            holder.tvPriceType.setText("产品总额");
            holder.tvTotalprice.setText(bean.getTrader_amount());


            holder.tvCompanyName.setText(bean.getSuppliers_name());
            // The image URL is a fixed host followed by product_image, with default_goods as the
            // placeholder.
            GlideLoad.loadImg(context, "http://images.example/" + bean.getProduct_image(), holder.img, R.mipmap.default_goods);
            holder.productTitle.setText(bean.getProduct_title());
        } else {
            // Supplier, image and title come from the first detail entry. With a null or empty
            // list, these three views are cleared.
            if (bean.getProduct_order_detail() != null && bean.getProduct_order_detail().size() > 0) {
                TradeOrderBean.ListBean.ProductOrderDetailBean detailbean = bean.getProduct_order_detail().get(0);
                holder.tvCompanyName.setText(detailbean.getSuppliers_name());
                GlideLoad.loadImg(context, "http://images.example/" + detailbean.getProduct_image(), holder.img, R.mipmap.default_goods);
                holder.productTitle.setText(detailbean.getProduct_title());
            } else {
                holder.tvCompanyName.setText("");
                holder.img.setImageResource(R.mipmap.default_goods);
                holder.productTitle.setText("");
            }

            // Only type 2 (prepaid) and type 3 (balance) can reveal a line, and only if that
            // amount passes DoubleUtil.isDouble. For example, type 2 shows llAdvance with
            // prepaid_amount, while the balance line stays hidden; any other type leaves both
            // hidden.
            switch (bean.getDisplay_amount_type()) {
                case 2:
                    if (DoubleUtil.isDouble(bean.getPrepaid_amount())) {
                        holder.llAdvance.setVisibility(View.VISIBLE);
                        holder.tvAdvanceprice.setText(bean.getPrepaid_amount());
                    }
                    break;
                case 3:
                    if (DoubleUtil.isDouble(bean.getBalance_amount())) {
                        holder.llBalance.setVisibility(View.VISIBLE);
                        holder.tvBalance.setText(bean.getBalance_amount());
                    }
                    break;
            }
            // Status 3 or 4 shows real_amount, and every other status shows total_amount; for
            // example, status 1 shows total_amount.
            if (bean.getProduct_order_status() != 3 && bean.getProduct_order_status() != 4) {
                holder.tvTotalprice.setText(bean.getTotal_amount());
            } else {

                holder.tvTotalprice.setText(bean.getReal_amount());
            }
        }


        // purchase_type 2 hides the address block and any other value shows it; the address texts
        // below are set in both cases.
        if (bean.getPurchase_type() == 2) {
            holder.llAddress.setVisibility(View.GONE);
        } else {
            holder.llAddress.setVisibility(View.VISIBLE);
        }
        // For example, a product number of 30 is shown as "× 30吨".
        holder.productNum.setText("× " + bean.getProduct_number() + "吨");
        holder.tvStartAddress.setText(bean.getStart_add());
        holder.tvEndAddress.setText(bean.getEnd_add());
        // Appending "000" multiplies created_time by 1000 as text before DateTimeUtils formats it;
        // for example, 12 becomes "12000".
        holder.tvOrderTime.setText("下单时间：" + DateTimeUtils.getDate(bean.getCreated_time() + "000", DateTimeUtils.FORMAT_LONG_CN_A));

        // The handler captures this bind's bean and position. mItemClickListener is read at click
        // time, so a listener set later still applies, and a null listener makes the tap do
        // nothing.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(bean, position);
                }
            }
        });

        // With 5 entries and showNoMore true, only position 4 shows the footer; every other row
        // hides it again, undoing recycled state.
        if (showNoMore && position == mlist.size() - 1) {
            holder.nomore.setVisibility(View.VISIBLE);
        } else {
            holder.nomore.setVisibility(View.GONE);
        }

        // Setting a listener, even an empty one, makes the footer clickable, so it takes taps
        // itself.
        holder.nomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * The binding class assigns and clears these fields by name, so they stay package-private and
     * must keep their names and classes.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.order_state)
        TextView orderState;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.product_title)
        TextView productTitle;
        @BindView(R.id.product_num)
        TextView productNum;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;
        @BindView(R.id.ll_advance)
        LinearLayout llAdvance;//预付款
        @BindView(R.id.ll_balance)
        LinearLayout llBalance;//尾款
        @BindView(R.id.tv_discountprice)
        TextView tvDiscountprice;
        @BindView(R.id.tv_advanceprice)
        TextView tvAdvanceprice;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_totalprice)
        TextView tvTotalprice;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.nomore)
        LinearLayout nomore;
        @BindView(R.id.content)
        LinearLayout content;

        @BindView(R.id.ll_address)
        LinearLayout llAddress;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row, so a missing id fails when the holder is
            // created, not at bind time.
            ButterKnife.bind(this, view);
        }
    }
}
