/*
 * Shows a single-column picker over the screen for a list of TopClassBean items and reports the
 * tapped one through SelectCallBack. initData makes the background close the popup, builds the
 * adapter on the given list and, on a tap, marks only that item as selected. An item with id 0 is
 * reported with the label 身份类型 (identity type) instead of its own name, and any other item with
 * its name. The selected flag is stored on the beans, so it stays set on the caller's list after
 * the popup closes.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.classify.ChooseIdentityAdapter;
import com.drametro.oillogistics.bean.TopClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶级分类或者身份类型选择
 */
public class ScreenIdentityOrTopClassPop extends BasePopup {
    @BindView(R.id.slist)
    ListView slist;
    @BindView(R.id.bg)
    View bg;
    private SelectCallBack callBack;
    /**
     * Replaced by the caller's list in the constructor, so marks set here are visible to the
     * caller.
     */
    private List<TopClassBean> flist = new ArrayList<>();
    private ChooseIdentityAdapter fAdapter;
    private TopClassBean selectItem;

    /**
     * 初始化pop显示的数据值
     *
     * @param activity
     * @param list
     */
    public ScreenIdentityOrTopClassPop(Activity activity, List<TopClassBean> list, SelectCallBack callBack) {

        super(activity, R.layout.pop_screenidentitytype);
        this.callBack = callBack;
        this.flist = list;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }


    private void initData() {
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        fAdapter = new ChooseIdentityAdapter(flist, activity);
        slist.setAdapter(fAdapter);
        fAdapter.notifyDataSetChanged();
        slist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every mark so that only the tapped row shows as selected.
                for (int i1 = 0; i1 < flist.size(); i1++) {
                    flist.get(i1).selected = false;
                }
                flist.get(i).selected = true;
                fAdapter.notifyDataSetChanged();
                selectItem = new TopClassBean();
                selectItem = flist.get(i);
                // With no callback the item is still marked, but the popup stays open and closes
                // only through the background.
                if (callBack != null) {
                    // Example: an item with id 0 is reported as (身份类型, 0); an item with id 3 and
                    // name X is reported as (X, 3).
                    if (selectItem.getId() == 0) {
                        callBack.onSelected("身份类型", selectItem.getId());
                    } else {
                        callBack.onSelected(selectItem.getName(), selectItem.getId());
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * 选中回调
     */
    public interface SelectCallBack {
        void onSelected(String s, int id);
    }
}
