// Stand-in for com.zaaach.transformerslayout.listener.OnTransformersItemClickListener (TransformersLayout).
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
