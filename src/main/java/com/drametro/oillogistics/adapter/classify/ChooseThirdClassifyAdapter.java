/*
 * Shows ProductClassFSResponsse.ChildBean items in item_list_chooseclassify rows, with each
 * child's picker text in red when selected and in the main text color otherwise. setList lets the
 * caller swap the backing list after construction. Rows are recycled through a ViewHolder in the
 * view tag, and only the label view is looked up.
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

public class ChooseThirdClassifyAdapter extends BaseAdapter {
    private List<ProductClassFSResponsse.ChildBean> list;

    /**
     * Only the reference is replaced; the list view shows the new items after the adapter is told
     * that its data changed.
     */
    public void setList(List<ProductClassFSResponsse.ChildBean> list) {
        this.list = list;
    }

    private Context context;
    public ChooseThirdClassifyAdapter(List<ProductClassFSResponsse.ChildBean> list, Context context){
        this.list=list;
        this.context=context;
    }




    @Override
    public int getCount() {
        // A null list, from either setList or the constructor, is shown as empty.
        if (list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // No null check here, so this depends on the caller keeping to getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when setList replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_list_chooseclassify,parent,false);
            holder=new ViewHolder();
            holder.cartype=(TextView)convertView.findViewById(R.id.cartype);
            // Only the label is looked up, because binding below touches nothing else.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        ProductClassFSResponsse.ChildBean model = list.get(position);
        holder.cartype.setText(model.getPickerViewText());

        // Both branches set the color, so a recycled row never keeps the previous child's
        // highlight.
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
