/*
 * Binds ProductClassFSResponsse items into item_list_chooseclassify rows, labelled with their
 * picker text. Unlike the other class lists, the selected flag drives both the text color and the
 * background: a selected item is red on white, and the others use the main text color on a grayf5
 * background. Rows are recycled through a ViewHolder kept in the view tag.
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

public class ChooseSecondClassifyAdapter extends BaseAdapter {
    private List<ProductClassFSResponsse> list;
    private Context context;
    public ChooseSecondClassifyAdapter(List<ProductClassFSResponsse> list, Context context){
        this.list=list;
        this.context=context;
    }


    @Override
    public int getCount() {
        // A null list gives a count of zero instead of an exception.
        if (list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // Valid only for positions that getCount allows, because a null list is not checked here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id.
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
            // The tag was set when this view was first inflated, so it always holds a ViewHolder.
            holder=(ViewHolder)convertView.getTag();
        }


        ProductClassFSResponsse model = list.get(position);
        holder.cartype.setText(model.getPickerViewText());
        // Color and background are set together in both branches. For example, a recycled row that
        // last showed a selected item goes back to grayf5 with normal text when it is bound to an
        // unselected one.
        if (model.selected){
            holder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
            holder.allLl.setBackgroundResource(R.color.white);
        }else{
            holder.cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            holder.allLl.setBackgroundResource(R.color.grayf5);
        }

        return convertView;
    }
    class ViewHolder{
        TextView cartype;
        LinearLayout allLl;
    }
}
