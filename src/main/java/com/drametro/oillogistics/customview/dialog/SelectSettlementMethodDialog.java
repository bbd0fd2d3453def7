/*
 * Shows a bottom-anchored list of settlement methods and reports the one the user taps. The
 * three-argument constructor stores the list and listener before init, because setView reads the
 * list while building the adapter; the other constructors leave an empty list and a null listener.
 * The first entry is pre-marked as selected. A tap marks only the tapped entry, notifies the
 * listener and closes the dialog, so there is no separate confirm step.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.order.GoodsSourceMakeOrderActivity;
import com.drametro.oillogistics.adapter.SettlementMethodAdapter;
import com.drametro.oillogistics.bean.SettlementMethodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择结算方式
 * */
public class SelectSettlementMethodDialog extends Dialog {

    public SelectSettlementMethodDialog(Context context) {
        super(context, R.style.diy_Animationdialog);
        init(context);
    }

    public SelectSettlementMethodDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private List<SettlementMethodBean.SettlementMethodListBean> mDataList = new ArrayList<>();
    private SelectListener selectListener;

    /**
     * Fields are assigned before init because setView reads mDataList right away to mark and adapt
     * it.
     */
    public SelectSettlementMethodDialog(Context context, List<SettlementMethodBean.SettlementMethodListBean> mDataList, SelectListener selectListener) {
        super(context, R.style.diy_Animationdialog);
        this.selectListener = selectListener;
        this.mDataList = mDataList;
        init(context);
    }

    private void init(Context context) {
        // Shares its layout with the vehicle-type dialog; setView retitles it and hides that
        // layout's confirm button.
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
        tvTitle.setText("结算方式");
        // INVISIBLE rather than GONE keeps the button's space in the shared layout, while a tap on
        // an item takes the place of confirming.
        tvSure.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);

        // Sets only the first entry's flag; the other entries keep any flags they already carry,
        // and an empty list marks nothing.
        if (mDataList.size() > 0) {
            mDataList.get(0).setSelect(true);
        }
        final SettlementMethodAdapter settlementMethodAdapter = new SettlementMethodAdapter(mDataList,
                ((GoodsSourceMakeOrderActivity)context).getGoodsPrice());
        recyclerView.setAdapter(settlementMethodAdapter);
        settlementMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                SettlementMethodBean.SettlementMethodListBean item = mDataList.get(position);
                // Clearing every flag before setting the tapped one leaves exactly one entry
                // marked: tapping position 2 after position 0 leaves only position 2 selected.
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelect(false);
                }
                item.setSelect(true);

                settlementMethodAdapter.notifyDataSetChanged();
                selectListener.confirm(item);
                dismiss();

            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface SelectListener {
        void confirm(SettlementMethodBean.SettlementMethodListBean item);
    }

}
