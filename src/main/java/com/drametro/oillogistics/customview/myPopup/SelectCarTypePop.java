/*
 * Shows a grid of car type items and lets the user pick one, then confirm it with the sure button
 * or leave with the cancel button. initData picks up any item that is already flagged as the
 * starting choice, then installs the grid adapter. A grid tap moves the single selected flag and
 * stores the tapped item's name and type. Only the sure button passes them to the callback, and it
 * does so only when both are set.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.driver.CarTypeAdapter;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.customview.NoSlidingGridView;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/**
 * 选择车辆类型
 */
public class SelectCarTypePop extends BasePopup {

    private Activity activity;
    private List<CarTypeBean> mList;
    @BindView(R.id.gridview)
    NoSlidingGridView gridview;

    private CarTypeAdapter adapter;
    /**
     * Together with type, this holds the pending choice; an empty name or a type of 0 means
     * nothing is chosen, and the sure button is blocked.
     */
    private String typename = "";
    private int type = 0;
    private SelectCallBack callBack;

    public SelectCarTypePop(Activity context, List<CarTypeBean> mList, SelectCallBack callBack) {
        super(context, R.layout.pop_selectcarcate);
        this.callBack = callBack;
        this.mList = mList;
        this.activity = context;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initData() {
        // With no items, no adapter or click listener is installed and no shadow is shown.
        if (mList == null || mList.size() == 0) {
            return;
        }
        // If several items arrive flagged, the last flagged one wins because the loop keeps
        // overwriting the choice.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                typename = mList.get(i).getTypename();
                type = mList.get(i).getType();
            }
        }
        adapter = new CarTypeAdapter(mList,activity);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
                CarTypeBean bean = mList.get(position);
                bean.setSelect(true);
                adapter.notifyDataSetChanged();
                typename = bean.getTypename();
                type = bean.getType();
            }
        });
        showShadow();
    }

    @OnClick({R.id.cancle, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.sure:
                // An item whose type is 0 counts as no choice, even when it has a name.
                if (StringUtils.isNullOrEmpty(typename)||type==0){
                    MyToast.show(activity,"请选择车辆类型");
                    return;
                }
                callBack.onSelected(typename,type);
                dismiss();
                break;
        }
    }




    /**
     * 确认选择
     */
    public interface SelectCallBack {
        void onSelected(String name, int type);
    }
}
