/*
 * Binds a carrier team's regularly run regions into item_carteam rows. While fewer than six
 * regions are held, it adds one extra row that works as an add button. getItemCount and
 * getItemViewType place that extra slot at the position equal to the list size, and convert uses
 * the view type to pick the add or address presentation in the same layout. Row taps go to the
 * single OnEditClickListener with the position, the region (null for the add slot) and the type,
 * while delete-icon taps go through the adapter's child-click callback.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.response.CarteamCityBean;

import java.util.List;

public class CarTeamCityAdapter extends BaseQuickAdapter<CarteamCityBean, BaseViewHolder> {
    /**
     * 显示添加Item
     */
    public static final int TYPE_ADD = 1;
    /**
     * 显示地址Item
     */
    public static final int TYPE_ADDRESS = 2;


    private OnEditClickListener onEditClickListener;

    public CarTeamCityAdapter.OnEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(CarTeamCityAdapter.OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public CarTeamCityAdapter(List<CarteamCityBean> data) {
        super(R.layout.item_carteam, data);
    }


    @Override
    public int getItemCount() {
        // Caps the add slot: 3 regions give 4 rows (positions 0–2 are regions, 3 is the add slot),
        // while 6 or more give exactly the region count and no add slot.
        if (mData.size() < 6) {
            return mData.size() + 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_ADDRESS;
        }
    }

    /**
     * The add slot is the row whose position equals the list size, so with an empty list position
     * 0 is the add slot. With six or more regions no row reaches that position.
     */
    private boolean isShowAddItem(int position) {
        int size = mData.size() == 0 ? 0 : mData.size();
        return position == size;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CarteamCityBean item) {
        TextView textView = helper.getView(R.id.tv_address);
        // Rows are recycled, so the delete icon is hidden first and shown again only in the
        // address branch.
        helper.setGone(R.id.iv_delete, false);
        if (getItemViewType(helper.getAdapterPosition()) == TYPE_ADD) {
            //设置添加按钮

            textView.setHint("常跑省市");
            helper.setGone(R.id.iv_add, true);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects any moves since binding.
                    // The add slot passes a null region.
                    if (onEditClickListener != null) {
                        onEditClickListener.onEditClick(helper.getAdapterPosition(), null, TYPE_ADD);
                    }
                }
            });

        } else {
            //设置地址
            helper.setGone(R.id.iv_delete, true);

            // Taps on the delete icon arrive through the adapter's item-child click callback, not
            // through onEditClickListener.
            helper.addOnClickListener(R.id.iv_delete);

            textView.setText(item.getRegion());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditClickListener != null) {
                        onEditClickListener.onEditClick(helper.getAdapterPosition(), item, TYPE_ADDRESS);
                    }
                }
            });

        }
    }


    /**
     * 编辑监听
     */
    public interface OnEditClickListener {
        /**
         * 点击编辑数据
         *
         * @param position 编辑的位置
         * @param type     ADD ADDRESS
         */
        void onEditClick(int position, CarteamCityBean cArea, int type);
    }
}
