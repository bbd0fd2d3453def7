/*
 * A bottom sheet that lists nine car types in a three-column grid and reports the user's choice
 * through one of two listeners. With type 1, a tap selects one type, calls
 * SelectSingleCarTypeListener and closes the dialog. Otherwise, taps toggle types in selectList,
 * and the confirm button sorts them, formats them with StringUtils.getCarNumTypes and calls
 * SelectCarTypeListener. Constructors set type, the listener and any preselection before init,
 * because setView reads these while building the grid.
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
import com.drametro.oillogistics.adapter.driver.CarTypesAdapter;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectCarTypeDialog extends Dialog {

    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * mDataList holds the nine grid items in order. selectList holds the chosen items in
     * multi-select mode, and its contains and remove calls rely on CarTypeBean's equals.
     */
    private List<CarTypeBean> mDataList = new ArrayList<>();
    private List<CarTypeBean> selectList = new ArrayList<>();

    private SelectCarTypeListener selectCarTypeListener;

    private SelectSingleCarTypeListener selectSingleCarTypeListener;

    private int type; //  1   选择单个车辆类型   其他   选择多个车辆类型

    public SelectCarTypeDialog(Context context) {
        super(context, R.style.diy_Animationdialog);
        init(context);
    }

    public SelectCarTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Single-select entry point. Passing type 1 hides the confirm button and returns on the first
     * tap.
     */
    public SelectCarTypeDialog(Context context, int type, SelectSingleCarTypeListener selectSingleCarTypeListener) {
        super(context, R.style.diy_Animationdialog);
        this.selectSingleCarTypeListener = selectSingleCarTypeListener;
        this.type = type;
        init(context);
    }

    /**
     * Multi-select entry point. carTypes is parsed into selectList so those types start checked,
     * and type stays 0.
     */
    public SelectCarTypeDialog(Context context, String carTypes, SelectCarTypeListener selectCarTypeListener) {
        super(context, R.style.diy_Animationdialog);
        this.selectCarTypeListener = selectCarTypeListener;
        selectList = StringUtils.getCarTypesList(carTypes);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.select_cartype_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        //获得dialog的window窗口
        Window window = this.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置


        setView(context);
    }

    private void setView(Context context) {
        
        // Single-select mode has no confirm step, so the button is hidden.
        if (type == 1) {
            tvSure.setVisibility(View.GONE);
        }

        // Creates types 1 to 9 in order, so grid position p holds type p+1. An item starts
        // selected when selectList contains an equal bean.
        for (int i = 0; i < 9; i++) {
            CarTypeBean carTypeBean = new CarTypeBean(i + 1);
            if (selectList.contains(carTypeBean)) {
                carTypeBean.setSelect(true);
            }
            mDataList.add(carTypeBean);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        CarTypesAdapter adapter = new CarTypesAdapter(mDataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Indexing mDataList by position works because the adapter was built on this same
                // list.
                CarTypeBean carTypeBean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.cartype:
                        if (type == 1) {
                            // Clears every item before selecting the tapped one. The listener then
                            // receives the type number as a string, such as "5", together with its
                            // name.
                            for (int i = 0; i < mDataList.size(); i++) {  // 只能选择一个 把其他选项置为 false
                                mDataList.get(i).setSelect(false);
                            }
                            carTypeBean.setSelect(true);
                            adapter.notifyDataSetChanged();
                            selectSingleCarTypeListener.confirm("" + carTypeBean.getType(), carTypeBean.getTypename());
                            dismiss();
                        } else {
                            // Toggles the tapped type: it is removed if already chosen and added
                            // otherwise. The item's flag and selectList change together, so the
                            // grid and the result agree.
                            if (selectList.contains(carTypeBean)) {
                                carTypeBean.setSelect(false);
                                selectList.remove(carTypeBean);
                            } else {
                                carTypeBean.setSelect(true);
                                selectList.add(carTypeBean);
                            }
                            adapter.notifyDataSetChanged();
                        }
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
                // An empty selection keeps the dialog open and shows a prompt.
                if (selectList.size() == 0) {
                    MyToast.show(context, "请选择车辆类型");
                } else {
                    // Sorts ascending by type number before formatting, so taps in the order 7, 2,
                    // 5 give selectList 2, 5, 7.
                    Comparator comparator = new Comparator<CarTypeBean>() {
                        @Override
                        public int compare(CarTypeBean t1, CarTypeBean t2) {
                            return t1.getType() - t2.getType();
                        }
                    };
                    Collections.sort(selectList, comparator);
                    String strCarTypes = StringUtils.getCarNumTypes(selectList);
                    // The listener is null when one of the first three constructors was used. The
                    // dialog still closes.
                    if (selectCarTypeListener != null) {
                        selectCarTypeListener.confirm(strCarTypes, selectList);
                    }
                    dismiss();
                }
            }
        });
    }

    public interface SelectCarTypeListener {
        void confirm(String carTypes, List<CarTypeBean> selectList);
    }

    public interface SelectSingleCarTypeListener {
        void confirm(String carType, String carTypeName);
    }

}
