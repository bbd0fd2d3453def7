/*
 * Shows each ProductClassFSResponsse as a row of item_list_chooseclassify, using its picker text
 * as the label. The label is red when the item's selected flag is set and in the main text color
 * otherwise, always on a white background. Views are reused through a ViewHolder stored in the
 * row's tag. The flag is read on each bind, so changes appear only after the list binds the rows
 * again.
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
import com.drametro.oillogistics.bean.ProductClassFSResponsse;

import java.util.List;

public class ChoosePriceClassifyAdapter extends BaseAdapter {
    private List<ProductClassFSResponsse> list;
    private Context context;
    public ChoosePriceClassifyAdapter(List<ProductClassFSResponsse> list, Context context){
        this.list=list;
        this.context=context;
    }




    @Override
    public int getCount() {
        // Without a list the count is zero, and the view asks for no rows.
        if (list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // Not guarded against a null list; callers must stay below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position and is not tied to the item.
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
            // Views reaching this branch were inflated and tagged above, so the cast holds.
            holder=(ViewHolder)convertView.getTag();
        }


        ProductClassFSResponsse model = list.get(position);
        holder.cartype.setText(model.getPickerViewText());
        // The background is reset on every bind rather than depending on the row's earlier state.
        holder.allLl.setBackgroundResource(R.color.white);
        // Both branches set a color, so a reused row cannot keep the red of an earlier selection.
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
