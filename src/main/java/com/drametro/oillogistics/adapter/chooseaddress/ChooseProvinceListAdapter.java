/*
 * Left-hand province column of an address chooser. Each row shows a ThreeCityBean's picker text
 * and is styled from the bean's selected flag. Selection is not tracked here: the caller sets the
 * flags on the beans, then calls setmList or notifyDataSetChanged so the rows redraw.
 */
package com.drametro.oillogistics.adapter.chooseaddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AllCityBean;

import java.util.List;

/**
 * Province column of the address chooser. The selected province is drawn in red on white,
 * the others on the grey column background.
 */
public class ChooseProvinceListAdapter extends BaseAdapter {

    private final Context context;
    private List<AllCityBean.DataBean.ThreeCityBean> list;

    public ChooseProvinceListAdapter(List<AllCityBean.DataBean.ThreeCityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Swaps in a new list and refreshes at once; passing null empties the column.
     */
    public void setmList(List<AllCityBean.DataBean.ThreeCityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_chooseprovince, viewGroup, false);
            // The holder caches the two child views on the row's tag, so recycled rows skip
            // findViewById.
            viewHolder = new ViewHolder();
            viewHolder.allLl = view.findViewById(R.id.allLl);
            viewHolder.cartype = view.findViewById(R.id.cartype);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AllCityBean.DataBean.ThreeCityBean cardata = list.get(i);
        viewHolder.cartype.setText(cardata.getPickerViewText());
        // Both branches set the text colour and the background because a recycled row keeps
        // whatever the previous province left on it. Without the else branch, a deselected row
        // would stay red on white.
        if (cardata.selected) {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
            viewHolder.allLl.setBackgroundResource(R.color.white);
        } else {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            viewHolder.allLl.setBackgroundResource(R.color.grayf5);
        }
        return view;
    }

    /**
     * Inner holder that only keeps references to cartype and allLl for one row.
     */
    class ViewHolder {
        TextView cartype;
        LinearLayout allLl;
    }
}
