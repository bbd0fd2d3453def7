/*
 * Extends the list-view MultiItemTypeAdapter with two flags, showNoMore and showBrowse, which
 * default to false. This class only stores them and returns them. Any effect on the rows depends
 * on code that reads them through the getters.
 */
package com.drametro.oillogistics.adapter.base;

import android.content.Context;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;

import java.util.List;

public class BaseMultiItemTypeAdapter<T>  extends MultiItemTypeAdapter<T> {
    //是否显示没有更多
    private boolean showNoMore = false;
    //是否显示浏览
    private boolean showBrowse = false;
    public BaseMultiItemTypeAdapter(Context context, List<T> datas) {
        super(context, datas);
    }
    public boolean isShowNoMore() {
        return showNoMore;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public boolean isShowBrowse() {
        return showBrowse;
    }

    public void setShowBrowse(boolean showBrowse) {
        this.showBrowse = showBrowse;
    }
}
