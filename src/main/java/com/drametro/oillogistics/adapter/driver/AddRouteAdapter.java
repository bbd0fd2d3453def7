/*
 * Lists route entries in a RecyclerView, showing each AddRouteBean's start and end address in
 * item_add_route. Taps on the address block and on the change block go to one OnItemClickListener,
 * with a type code of 1 or 2 telling them apart. The change icon switches to a different image
 * when both addresses are empty. Listeners are set through setters and checked for null at click
 * time, so they can be attached after the adapter is created.
 */
package com.drametro.oillogistics.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AddRouteBean;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class AddRouteAdapter extends RecyclerView.Adapter<AddRouteAdapter.ViewHolder> {


    /**
     * The list comes from the caller by reference; a null list gives zero items.
     */
    protected List<AddRouteBean> mlist;

    protected Context context;

    protected OnItemLongClickListener onItemLongClickListener;

    protected OnItemClickListener mItemClickListener;

    /**
     * Only stored here; onBindViewHolder wires no long-press handler.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.onItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * The listener is read when a click happens, so it can be replaced or cleared at any time.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 选择线路长按事件
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(AddRouteBean addRouteBean, int position);
    }

    /**
     * 单击事件回调方法
     */
    public interface OnItemClickListener {
        /**
         * type is 1 for a tap on the address block and 2 for a tap on the change block.
         */
        void onItemClick(AddRouteBean addRouteBean, int position, int type);
    }

    public AddRouteAdapter(List<AddRouteBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_route, parent, false);
        return new AddRouteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final so that the click listeners below report the bean and the position given to this
        // bind; after items are inserted or removed, that position can be stale until the row is
        // bound again.
        final AddRouteBean addRouteBean = mlist.get(position);
        holder.tvStartAddress.setText(addRouteBean.getStart_address());
        holder.tvEndAddress.setText(addRouteBean.getEnd_address());
        // The listener is set on every bind, which replaces the one left by the holder's previous
        // item.
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(addRouteBean, position, 1);
                }
            }
        });
        // The alternate icon appears only when both addresses are null or empty; for example, a
        // filled start with an empty end still shows the normal icon.
        if (StringUtils.isNullOrEmpty(addRouteBean.getStart_address()) && StringUtils.isNullOrEmpty(addRouteBean.getEnd_address())) {
            holder.ivChange.setImageResource(R.mipmap.icon_cannot_changeroute);
        } else {
            holder.ivChange.setImageResource(R.mipmap.icon_changeroute);
        }

        // This listener is set whatever icon is shown, so a type 2 click can arrive for an entry
        // with no addresses.
        holder.llChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(addRouteBean, position, 2);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Null counts as empty here, but onBindViewHolder assumes a list is present.
        return mlist != null ? mlist.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvStartAddress, tvEndAddress;
        LinearLayout llAddress, llChange;
        ImageView ivChange;

        /**
         * Views are looked up once per holder rather than on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            tvStartAddress = (AppCompatTextView) view.findViewById(R.id.start_address);
            tvEndAddress = (AppCompatTextView) view.findViewById(R.id.end_address);
            llAddress = (LinearLayout) view.findViewById(R.id.ll_address);
            llChange = (LinearLayout) view.findViewById(R.id.ll_change);
            ivChange = (ImageView) view.findViewById(R.id.iv_change);
        }
    }
}
