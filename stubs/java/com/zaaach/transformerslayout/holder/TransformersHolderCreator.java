// Stand-in for com.zaaach.transformerslayout.holder.TransformersHolderCreator (TransformersLayout):
// names the item layout and makes a Holder for each inflated item.
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    int getLayoutId();

    Holder<T> createHolder(View itemView);
}
