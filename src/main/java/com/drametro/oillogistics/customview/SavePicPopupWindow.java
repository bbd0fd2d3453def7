package com.drametro.oillogistics.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drametro.oillogistics.R;

/**
 * Bottom popup of a big picture with 保存图片 (id save) and 取消 (id cancel); both report to
 * the given listener, which decides what to do and dismisses the popup.
 */
public class SavePicPopupWindow extends PopupWindow {

    public SavePicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_save_pic, null);
        view.findViewById(R.id.save).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancel).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
