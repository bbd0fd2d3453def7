/*
 * A ListView whose width is forced to the width of its widest item plus its left and right
 * padding, whatever width the parent offers. onMeasure builds an EXACTLY width spec from
 * getMaxWidthOfChildren, which measures every adapter item without constraints.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewAdaptWidth extends ListView {
    public ListViewAdaptWidth(Context context) {
        super(context);
    }

    public ListViewAdaptWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListViewAdaptWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a widest item of 200px with 16px padding on each side gives exactly 232px;
        // with no adapter the width is the padding alone.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMaxWidthOfChildren() + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 测量所有item中最宽的item,wrap_content
     * @return
     */
    private int getMaxWidthOfChildren() {
        ListAdapter listAdapter = getAdapter();
        if(listAdapter == null){
            return 0;
        }
        int maxWidth = 0;
        View view = null;
        // Every item is built and measured on each measure pass, so the cost grows with the item
        // count. The previous view is passed back as convertView so the adapter can reuse it.
        for (int i=0,l=listAdapter.getCount();i<l;i++){
            view = getAdapter().getView(i,view,this);
            // A spec of 0 means UNSPECIFIED with size 0, so each item reports its natural width.
            view.measure(0,0);
            if(view.getMeasuredWidth()>maxWidth){
                maxWidth = view.getMeasuredWidth();
            }
        }
        return maxWidth;
    }
}
