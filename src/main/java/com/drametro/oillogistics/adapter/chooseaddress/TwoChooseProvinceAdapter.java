/*
 * Shows the TwoCityBean provinces of a two-level picker as grid cells, each coloured from its
 * bean's selected flag. The list reference is fixed at construction and has no setter. Choosing
 * another province therefore means changing the flags on these same beans and calling
 * notifyDataSetChanged.
 */
package com.drametro.oillogistics.adapter.chooseaddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AllCityBean;

import java.util.List;

/**
 * Province grid of the two-level city picker; the chosen
 * entry is drawn with the chosen background.
 */
public class TwoChooseProvinceAdapter extends BaseAdapter {

    private final Context context;
    private List<AllCityBean.DataBean.TwoCityBean> list;

    public TwoChooseProvinceAdapter(List<AllCityBean.DataBean.TwoCityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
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
        TextView cartype;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_chooseaddress, viewGroup, false);
        }
        cartype = view.findViewById(R.id.cartype);
        AllCityBean.DataBean.TwoCityBean cardata = list.get(i);
        cartype.setText(cardata.getPickerViewText());
        // Each bind resets colour and background in both branches, so reused cells do not carry an
        // earlier highlight.
        if (cardata.selected) {
            cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
            cartype.setBackgroundResource(R.drawable.city_choosed);
        } else {
            cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            cartype.setBackgroundResource(R.drawable.city_unchoosed);
        }
        return view;
    }
}
