/*
 * Lists one level of ThreeCityBean entries for a tabbed province, city and area selector. A chosen
 * row gets red text and a visible tick; any other row gets normal text and no tick. The same
 * adapter can be pointed at each level in turn through setList or setmList, which differ only in
 * whether they refresh.
 */
package com.drametro.oillogistics.adapter.chooseaddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AllCityBean;

import java.util.List;

/**
 * One level (province, city or area) of the tabbed address selector: the chosen entry is red
 * with a tick.
 */
public class JDChooseCityListAdapter extends BaseAdapter {

    private final Context context;
    private List<AllCityBean.DataBean.ThreeCityBean> list;

    public JDChooseCityListAdapter(List<AllCityBean.DataBean.ThreeCityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /** Replaces the list without refreshing; the caller calls notifyDataSetChanged. */
    public void setList(List<AllCityBean.DataBean.ThreeCityBean> list) {
        this.list = list;
    }

    /**
     * Same as setList, but calls notifyDataSetChanged itself so the new level shows at once.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_list_jdchoosecity, viewGroup, false);
            // The holder keeps cartype and the sleft tick image on the row tag, so recycled rows
            // reuse the lookups.
            viewHolder = new ViewHolder();
            viewHolder.cartype = view.findViewById(R.id.cartype);
            viewHolder.sleft = view.findViewById(R.id.sleft);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AllCityBean.DataBean.ThreeCityBean cardata = list.get(i);
        viewHolder.cartype.setText(cardata.getPickerViewText());
        // Both branches run on every bind, so a reused row never shows a stale tick. GONE rather
        // than INVISIBLE also frees the tick's space on unselected rows.
        if (cardata.selected) {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
            viewHolder.sleft.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            viewHolder.sleft.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView cartype;
        ImageView sleft;
    }
}
