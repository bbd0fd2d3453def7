/*
 * Lists quantity strings and highlights the one equal to the stored selection. The selection is a
 * string compared by value, not a position, so it still matches after the list is rebuilt with the
 * same texts.
 */
package com.drametro.oillogistics.adapter.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;

import java.util.List;

/**
 * List of purchase quantities; the chosen one is drawn in main_red_color.
 */
public class ChooseNumAdapter extends BaseAdapter {

    private final List<String> list;
    private final Context context;
    /**
     * Null until setSelectNum is called; while it is null no row matches and none is red.
     */
    private String selectNum;

    public ChooseNumAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only stores the value; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_chooseclassify, parent, false);
            holder = new ViewHolder();
            holder.cartype = convertView.findViewById(R.id.cartype);
            holder.allLl = convertView.findViewById(R.id.allLl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String num = list.get(position);
        holder.cartype.setText(num);
        // The row background is reset to white on every bind, whatever the selection.
        holder.allLl.setBackgroundResource(R.color.white);
        // equals is called on the row text, so a null entry is skipped rather than compared. For
        // example, selectNum "5" marks only the row whose text is exactly "5".
        if (num != null && num.equals(selectNum)) {
            holder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
        } else {
            holder.cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
        }
        return convertView;
    }

    class ViewHolder {
        TextView cartype;
        LinearLayout allLl;
    }
}
