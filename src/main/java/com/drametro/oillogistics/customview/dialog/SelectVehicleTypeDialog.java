/*
 * Shows a bottom-anchored three-column grid of vehicle types and passes the chosen one to a
 * listener on confirm. Taps on an item's cartype child toggle the selection flags directly on the
 * passed-in list items, keeping at most one entry marked. The confirm button then scans the list
 * for the marked entry, shows a toast and stays open if none is marked, or reports it and closes.
 * Because the flags live on the caller's items, the selection remains in that list after the
 * dialog closes.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.driver.ChooseTypeAdapter;
import com.drametro.oillogistics.bean.VehicleTypeBean;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型
 * */
public class SelectVehicleTypeDialog extends Dialog {

    public SelectVehicleTypeDialog(Context context) {
        super(context, R.style.diy_Animationdialog);
        init(context);
    }

    public SelectVehicleTypeDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private List<VehicleTypeBean.ListBean> mList = new ArrayList<>();
    private SelectCarTypeListener selectCarTypeListener;

    /**
     * The list and listener must be set before init, since setView builds the adapter from mList
     * at once; the other constructors leave an empty list and a null listener.
     */
    public SelectVehicleTypeDialog(Context context, List<VehicleTypeBean.ListBean> mList, SelectCarTypeListener selectCarTypeListener) {
        super(context, R.style.diy_Animationdialog);
        this.selectCarTypeListener = selectCarTypeListener;
        this.mList = mList;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.select_cartype_dialog, null);

        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setView(context);
    }

    private void setView(Context context) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        final ChooseTypeAdapter carTypesAdapter = new ChooseTypeAdapter(mList);
        recyclerView.setAdapter(carTypesAdapter);
        // Only child clicks are handled, and only on the view with id cartype; a tap on the rest
        // of an item changes nothing.
        carTypesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VehicleTypeBean.ListBean item = mList.get(position);
                switch (view.getId()) {
                    case R.id.cartype:
                        // Tapping a marked item clears it, so zero selections is possible; tapping
                        // an unmarked one clears all flags and marks it, so tapping item 4 while
                        // item 1 is marked leaves only item 4 marked.
                        if (item.isSelect()) {
                            mList.get(position).setSelect(false);
                        } else {
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setSelect(false);
                            }
                            mList.get(position).setSelect(true);
                        }
                        // The whole list is refreshed because the previously marked entry may sit
                        // in any row.
                        carTypesAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first, so a selection cleared after an earlier press is not reported
                // again.
                selectItem = null;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        selectItem = mList.get(i);
                    }
                }
                // With nothing marked, the dialog stays open and the listener is not called.
                if (selectItem == null) {
                    MyToast.show(context, "请选择类型");
                    return;
                }
                selectCarTypeListener.confirm(selectItem);
                dismiss();
            }
        });
    }

    /**
     * Holds the result of the latest confirm scan and is written only by the confirm handler.
     */
    private VehicleTypeBean.ListBean selectItem;

    public interface SelectCarTypeListener {
        void confirm(VehicleTypeBean.ListBean item);
    }

}
