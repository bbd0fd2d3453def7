/*
 * Supplies one text row per string to a list widget, inflating item_search_history and putting the
 * string in its key view.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drametro.oillogistics.R;

import java.util.List;

/**
 * Keyword suggestions under a search field, one per row.
 */
public class AssociationSearchAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is held as given, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private final List<String> list;

    public AssociationSearchAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never asked for a position.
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
        // A recycled row is reused when one is offered; a new row is inflated only when none is.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        TextView key = convertView.findViewById(R.id.key);
        key.setText(list.get(position));
        return convertView;
    }
}
