/*
 * Shows each CarTypeBean as an item_info_cartype row with its type name, in red when isSelect() is
 * true and black33 otherwise. Views are recycled through a ViewHolder in the tag, with only the
 * label view filled in. The selection is read at bind time, so the list must bind the rows again
 * before a change shows.
 */
package com.drametro.oillogistics.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {
    private List<CarTypeBean> list;
    private Context context;
    public CarTypeAdapter(List<CarTypeBean> list, Context context){
        this.list=list;
        this.context=context;
    }




    @Override
    public int getCount() {
        // A missing list yields no rows.
        if (list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // Not null-guarded, so positions must come from within getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_info_cartype,parent,false);
            holder=new ViewHolder();
            holder.cartype=(TextView)convertView.findViewById(R.id.cartype);
            convertView.setTag(holder);
        }else{
            // Every view this adapter inflates gets its holder tag first, so this cast holds for
            // recycled rows.
            holder=(ViewHolder)convertView.getTag();
        }


        CarTypeBean model = list.get(position);
        holder.cartype.setText(model.getTypename());
        // The color is set in both branches so a reused row does not keep an earlier red.
        if (model.isSelect()){
            holder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
        }else{
            holder.cartype.setTextColor(context.getResources().getColor(R.color.black33));
        }

        return convertView;
    }
    class ViewHolder{
        TextView cartype;
        LinearLayout allLl;
    }
}
