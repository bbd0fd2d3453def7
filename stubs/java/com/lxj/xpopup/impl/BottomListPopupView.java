// Stand-in for XPopup 2.x's BottomListPopupView (com.lxj.xpopup.impl): a titled list along the bottom edge,
// built from Android's own views; a tap reports the row and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {

    private CharSequence mTitle;
    private String[] mData = new String[0];
    private int[] mIconIds;
    private int mCheckedPosition = -1;
    private OnSelectListener mSelectListener;

    public BottomListPopupView(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        mTitle = title;
        mData = data == null ? new String[0] : data;
        mIconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        mCheckedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
        return this;
    }

    @Override
    protected int getMaxHeight() {
        return popupInfo.maxHeight > 0 ? popupInfo.maxHeight : (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected void initPopupContent() {
        final Context context = getContext();
        final int pad = XPopupUtils.dp2px(context, 15f);
        final int textColor = popupInfo.isDarkTheme ? 0xffeeeeee : 0xff333333;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(popupInfo.isDarkTheme ? 0xff333333 : 0xffffffff);
        float r = popupInfo.borderRadius;
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setId(R.id.tv_title);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(textColor);
        title.setText(mTitle);
        title.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // A ListView carrying the RecyclerView's id stands in here; XPopup inflates this list from
        // its own layout as a RecyclerView.
        final ListView list = new ListView(context);
        list.setId(R.id.recyclerView);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mData.length;
            }

            @Override
            public Object getItem(int position) {
                return mData[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                row.setId(R.id.tv_text);
                row.setPadding(pad, pad, pad, pad);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setGravity(Gravity.CENTER_VERTICAL);
                boolean checked = position == mCheckedPosition;
                row.setTextColor(checked ? 0xff1e88e5 : textColor);
                // In this stub the checked row gets a trailing check character and a blue colour;
                // XPopup marks the checked row with a check image instead.
                row.setText(checked ? mData[position] + "  ✓" : mData[position]);
                int icon = mIconIds != null && position < mIconIds.length ? mIconIds[position] : 0;
                row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCheckedPosition = position;
                if (mSelectListener != null) {
                    mSelectListener.onSelect(position, mData[position]);
                }
                dismiss();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addPopupContent(root);
    }
}
