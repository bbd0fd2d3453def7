// Stand-in for com.zaaach.transformerslayout.holder.Holder (TransformersLayout): binds one grid item.
package com.zaaach.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class Holder<T> {
    public final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> list, T data, int position);
}
