/*
 * Feeds a grid of province choices with the same cell layout and selection look as the area and
 * city grids: red text on city_choosed when selected, and the main text colour on city_unchoosed
 * otherwise. There is no setter, so the list passed to the constructor is the one shown for the
 * adapter's whole life. Selection changes show only after the host refreshes the grid.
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

public class ChooseProvinceGridAdapter extends BaseAdapter {

    private Context context;
    private List<AllCityBean.DataBean.ThreeCityBean> list;

    public ChooseProvinceGridAdapter(List<AllCityBean.DataBean.ThreeCityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells.
        return list != null ? list.size() : 0;

    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates only when no recycled cell is offered, keeping the TextView in the tag for
        // reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_chooseaddress, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.cartype = view.findViewById(R.id.cartype);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AllCityBean.DataBean.ThreeCityBean cardata = list.get(i);
        viewHolder.cartype.setText(cardata.getPickerViewText());
        // Text colour and background are both reset in each branch, because recycled cells keep
        // the look of their previous province.
        if (cardata.selected) {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
            viewHolder.cartype.setBackgroundResource(R.drawable.city_choosed);
        } else {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            viewHolder.cartype.setBackgroundResource(R.drawable.city_unchoosed);
        }

        return view;
    }

    class ViewHolder {
        TextView cartype;
        LinearLayout allLl;
    }
}
