/*
 * Renders an order's state timeline, one row per state entry. Each row shows the state code, with
 * a time added when created_time is positive. A row may also show one detail block: a nested
 * driver list (typeTwo) built with ViewDriverStatesAdapter, or return information (typeOne)
 * rendered as HTML. view1 and view2 are switched by position so the first and last rows each hide
 * one of them.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.OrderViewStatesBean;
import com.drametro.oillogistics.customview.MyLinearLayoutManager;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/*
 * 订单状态 适配器
 * */
public class ViewOrderStatesAdapter extends RecyclerView.Adapter<ViewOrderStatesAdapter.ViewHolder> {

    /**
     * Stored as given; getItemCount treats null as empty, while onBindViewHolder indexes it
     * directly.
     */
    protected List<OrderViewStatesBean> mlist;
    protected Context context;
    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(OrderViewStatesBean bean, int position);
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public ViewOrderStatesAdapter(List<OrderViewStatesBean> list, Context context) {
        mlist = list;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewstates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrderViewStatesBean bean = mlist.get(position);

        // With 3 rows, row 0 hides view1, row 1 shows both and row 2 hides view2. A single row
        // takes the first branch, so its view2 stays visible.
        if (position == 0) {
            holder.view1.setVisibility(View.INVISIBLE);
            holder.view2.setVisibility(View.VISIBLE);
        } else if (position == mlist.size() - 1) {
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.INVISIBLE);
        } else {
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.VISIBLE);
        }

        // A created_time of zero or below shows the bare state code; a positive one adds the
        // formatted time in parentheses.
        if (bean.getCreated_time() > 0) {
            holder.itemStates.setText(bean.getOrder_state_code() + "(" + DateTimeUtil.getOrderStateTime(bean.getCreated_time()) + ")");
        } else {
            holder.itemStates.setText(bean.getOrder_state_code());
        }

        // Drivers win over return info: an entry with both shows only the driver list.
        if (bean.getDriver() != null && bean.getDriver().size() > 0) {
            holder.typeTwo.setVisibility(View.VISIBLE);
            holder.typeOne.setVisibility(View.GONE);
            // A new layout manager and adapter are made on every bind, because the nested list
            // belongs to this entry and the holder may be reused for another.
            MyLinearLayoutManager manager = new MyLinearLayoutManager(context);
            holder.recyclerView.setLayoutManager(manager);
            ViewDriverStatesAdapter viewDriverStatesAdapter = new ViewDriverStatesAdapter(bean.getDriver(), context);
            holder.recyclerView.setAdapter(viewDriverStatesAdapter);
            viewDriverStatesAdapter.notifyDataSetChanged();
        } else if (bean.getReturn_info() != null) {
            holder.typeOne.setVisibility(View.VISIBLE);
            holder.typeTwo.setVisibility(View.GONE);
            // Without a return type, the text is cleared. With one, the type is colored
            // #1994FC and followed by the reason, and the whole string is parsed as HTML.
            if (!StringUtils.isNullOrEmpty(bean.getReturn_info().getType())) {
                String cs = "<font color='#1994FC'>" + bean.getReturn_info().getType() + "</font>：" + bean.getReturn_info().getReason();
                // A float passed to setTextSize is read as sp.
                holder.tvContent.setTextSize(14);
                holder.tvContent.setText(Html.fromHtml(cs));
            } else {
                holder.tvContent.setText("");
            }
        } else {
            // With neither drivers nor return info, both detail blocks are hidden.
            holder.typeOne.setVisibility(View.GONE);
            holder.typeTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * typeOne is shown for return info and typeTwo for the driver list; view1 and view2 are plain
     * Views, so any view class fits those ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemStates, tvContent;
        RecyclerView recyclerView;
        LinearLayout typeOne, typeTwo, content;
        View view1, view2;

        public ViewHolder(View view) {
            super(view);

            itemStates = (TextView) view.findViewById(R.id.item_states);
            tvContent = (TextView) view.findViewById(R.id.tv_content);

            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            typeOne = (LinearLayout) view.findViewById(R.id.type_one);
            typeTwo = (LinearLayout) view.findViewById(R.id.type_two);
            content = (LinearLayout) view.findViewById(R.id.content);
            view1 = view.findViewById(R.id.view1);
            view2 = view.findViewById(R.id.view2);
        }
    }
}
