/*
 * Shows search history strings as a single-type list on BaseMultiItemTypeAdapter. The constructor
 * registers one delegate, which inflates item_search_history and writes each string into its key
 * text view.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;

import java.util.List;

public class SearchHistoryAdapter extends BaseMultiItemTypeAdapter<String> {
    private Context context;

    public SearchHistoryAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new SearchHistoryItemDelagate());
    }

    class SearchHistoryItemDelagate implements ItemViewDelegate<String> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_search_history;
        }

        @Override
        public boolean isForViewType(String item, int position) {
            // Accepting every item makes this the only view type, so all rows use the same layout.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, String msgName, final int position) {

            holder.setText(R.id.key, msgName);
        }
    }
}
