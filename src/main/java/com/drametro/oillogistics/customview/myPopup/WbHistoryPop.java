/*
 * Shows a 180dp-wide drop-down list of cached waybill entries below an anchor view and passes the
 * tapped entry to SelectCallBack before closing. The adapter wraps wayBillList itself, so setList
 * refills that same list in place and notifies the adapter instead of giving it a new list.
 * initData uses recyclerView, so the view must be bound by the time the constructor calls it.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.WbHistoryAdapter;
import com.drametro.oillogistics.bean.WbCatchBean;
import com.drametro.oillogistics.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class WbHistoryPop extends BasePopup {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter and never reassigned, only cleared and refilled.
     */
    private List<WbCatchBean> wayBillList = new ArrayList<>();
    private WbHistoryAdapter adapter;

    public WbHistoryPop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_userphone_history);
        this.callBack = callBack;
        initData();
    }


    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        adapter = new WbHistoryAdapter(wayBillList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // callBack is used without a null check, so the popup needs a non-null callback in
                // its constructor for taps to work.
                callBack.onSelected(wayBillList.get(position));
                dismiss();
            }
        });
    }

    /**
     * Copies the entries of list into the shared list; passing null fails at addAll.
     */
    public void setList(List<WbCatchBean> list) {
        wayBillList.clear();
        wayBillList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(DensityUtils.dp2px(activity, 180));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Not focusable, so the popup does not take input focus from the window beneath it.
        setFocusable(false);
    }

    public void showAsCenterDropDown(View anchor) {
        // On API 24 and later the popup is placed at fixed coordinates: x is 105dp, and y is the
        // anchor's bottom in window coordinates, e.g. an anchor at y=300 with height 120 gives
        // y=420; older versions use the plain drop-down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, DensityUtils.dp2px(activity, 105), location[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    private SelectCallBack callBack;

    public interface SelectCallBack {
        void onSelected(WbCatchBean wbCatchBean);
    }
}
