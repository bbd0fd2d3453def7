/*
 * Shows each TopClassBean as one row of item_list_chooseclassify, with its name in red when its
 * selected flag is set and in the normal text color otherwise. Rows are recycled through a
 * ViewHolder kept in the view tag, so getView only inflates a layout when convertView is null. The
 * list reference comes from the caller, and the highlight is read from selected each time a row is
 * bound, so flag changes only show once the rows are bound again.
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
import com.drametro.oillogistics.bean.TopClassBean;

import java.util.List;

public class ChooseIdentityAdapter extends BaseAdapter {
    private List<TopClassBean> list;
    private Context context;
    public ChooseIdentityAdapter(List<TopClassBean> list, Context context){
        this.list=list;
        this.context=context;
    }




    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // There is no null check here, so this is only valid for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_list_chooseclassify,parent,false);
            holder=new ViewHolder();
            holder.cartype=(TextView)convertView.findViewById(R.id.cartype);
            holder.allLl=(LinearLayout)convertView.findViewById(R.id.allLl);
            convertView.setTag(holder);
        }else{
            // Only this method sets the tag, so every recycled view already holds a ViewHolder.
            holder=(ViewHolder)convertView.getTag();
        }


        TopClassBean model = list.get(position);
        holder.cartype.setText(model.getName());
        // The background is set on every bind, so a recycled row never keeps another one.
        holder.allLl.setBackgroundResource(R.color.white);
        // Both branches set a color because a recycled row may still show the red of an item
        // selected earlier.
        if (model.selected){
            holder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
        }else{
            holder.cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
        }

        return convertView;
    }
    class ViewHolder{
        TextView cartype;
        LinearLayout allLl;
    }
}
