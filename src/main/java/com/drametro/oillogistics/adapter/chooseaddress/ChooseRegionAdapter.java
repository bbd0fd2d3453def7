/*
 * Grid of SearchRegionBean price regions. Each cell shows the bean's name and takes the chosen or
 * unchosen background and colour from its selected flag. The list is fixed at construction, so
 * changing the selection means updating the beans' flags and calling notifyDataSetChanged.
 */
package com.drametro.oillogistics.adapter.chooseaddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.SearchRegionBean;

import java.util.List;

/**
 * Grid of price regions; the chosen region is drawn with the chosen background.
 */
public class ChooseRegionAdapter extends BaseAdapter {

    private final Context context;
    private final List<SearchRegionBean> list;

    public ChooseRegionAdapter(List<SearchRegionBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_chooseaddress, viewGroup, false);
        }
        // Looked up on every bind, since no holder is kept on the tag.
        TextView cartype = view.findViewById(R.id.cartype);
        SearchRegionBean region = list.get(i);
        cartype.setText(region.name);
        // Every bind resets both the text colour and the background, so a reused cell never keeps
        // an earlier region's highlight.
        if (region.selected) {
            cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
            cartype.setBackgroundResource(R.drawable.city_choosed);
        } else {
            cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            cartype.setBackgroundResource(R.drawable.city_unchoosed);
        }
        return view;
    }
}
