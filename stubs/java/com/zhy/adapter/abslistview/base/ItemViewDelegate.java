// Stand-in for zhy base-adapter's ItemViewDelegate (com.zhy.adapter.abslistview.base): one row type of a
// MultiItemTypeAdapter.
package com.zhy.adapter.abslistview.base;

import com.zhy.adapter.abslistview.ViewHolder;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
