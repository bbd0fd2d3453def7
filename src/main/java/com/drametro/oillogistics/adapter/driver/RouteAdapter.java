/*
 * Shows saved routes from RgularRouteBean, using one item delegate that renders every row with
 * item_chooseroute. Each row shows bold start and end addresses plus a delete button whose
 * visibility follows the item's visible flag. A tap on delete calls DeleteRouteListener with the
 * item and its position, if a listener is set.
 */
package com.drametro.oillogistics.adapter.driver;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.cardriverbean.RgularRouteBean;

import java.util.List;

public class RouteAdapter extends MultiItemTypeAdapter<RgularRouteBean> {


    /**
     * May be null; it is checked each time delete is tapped, so it can be set after rows are
     * bound.
     */
    private DeleteRouteListener deleteRouteListener;

    public DeleteRouteListener getDeleteRouteListener() {
        return deleteRouteListener;
    }

    public void setDeleteRouteListener(DeleteRouteListener deleteRouteListener) {
        this.deleteRouteListener = deleteRouteListener;
    }

    public interface DeleteRouteListener {
        void deleteListener(RgularRouteBean rgularRouteBean, int position);
    }

    public RouteAdapter(Context context, List<RgularRouteBean> datas) {
        super(context, datas);
        // The only delegate registered, so every row is built by it.
        addItemViewDelegate(new RouteItemDelagate());
    }

    class RouteItemDelagate implements ItemViewDelegate<RgularRouteBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_chooseroute;
        }

        @Override
        public boolean isForViewType(RgularRouteBean item, int position) {
            // Accepts every item, so there is a single view type.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final RgularRouteBean item, final int position) {
            holder.setText(R.id.start_address, item.start_address);
            holder.setText(R.id.end_address, item.end_address);
            TextView startAddress = holder.getView(R.id.start_address);
            TextView ednAddress = holder.getView(R.id.end_address);
            // Fake bold is applied on every bind and never cleared, so all rows show bold
            // addresses.
            startAddress.getPaint().setFakeBoldText(true);
            ednAddress.getPaint().setFakeBoldText(true);
            // The listener is set again on each bind, so a recycled row reports its current item
            // and position.
            holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, tapping delete does nothing.
                    if (deleteRouteListener != null) {
                        deleteRouteListener.deleteListener(item, position);
                    }
                }
            });
            // Visibility is set in both branches because a recycled row may still hold the
            // previous item's state.
            if (item.visible) {
                holder.setVisible(R.id.delete, true);
            } else {
                holder.setVisible(R.id.delete, false);
            }
        }
    }
}
