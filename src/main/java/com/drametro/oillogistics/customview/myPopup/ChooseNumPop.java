/*
 * Popup that shows a list of quantity strings and reports the one the user taps. The constructor
 * stores the list and callback, then initData builds the adapter and wires the item and close
 * clicks. Tapping an item marks it selected in the adapter, refreshes the list, and, if a callback
 * was given, passes the chosen string to it and closes the popup. Showing the popup also shows the
 * shadow from the base class.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.classify.ChooseNumAdapter;
import com.drametro.oillogistics.customview.ConstraintHeightListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseNumPop extends BasePopup {

    @BindView(R.id.slist)
    ConstraintHeightListView slist;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * The list passed to the constructor replaces this default, so the list the caller passed is
     * the one the adapter and click handler read from.
     */
    private List<String> numList = new ArrayList<>();
    private ChooseNumAdapter fAdapter;
    private SelectCallBack callBack;

    public ChooseNumPop(Activity activity, List<String> numList, SelectCallBack callBack) {
        super(activity, R.layout.pop_choosebuynum);
        this.callBack = callBack;
        this.numList = numList;
        // initData uses slist and ivClose, so it depends on initView having bound them before this
        // call.
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        // Full width and content height let the list decide how tall the popup is.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.diy_Animationdialog);//设置动画
    }

    private void initData() {
        fAdapter = new ChooseNumAdapter(numList, activity);
        slist.setAdapter(fAdapter);
        fAdapter.notifyDataSetChanged();
        slist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored as the string value, not its position, so two equal
                // entries in numList would both appear selected.
                fAdapter.setSelectNum(numList.get(position));
                fAdapter.notifyDataSetChanged();
                // With a null callback the popup stays open and only the highlight changes;
                // dismissing happens only after a callback has been told.
                if (callBack != null) {
                    callBack.onSelected(numList.get(position));
                    dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * The shadow is added after the popup is shown, so every showAtLocation call dims the screen
     * behind it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        showShadow();
    }


    public interface SelectCallBack {
        void onSelected(String num);
    }
}
