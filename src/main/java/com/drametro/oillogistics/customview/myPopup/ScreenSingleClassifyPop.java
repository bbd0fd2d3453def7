/*
 * Shows a full-screen popup with a single list of classification items. Tapping an item makes it
 * the only selected one, passes its name and id to the callback, and closes the popup. initData
 * wires the adapter and click handlers, and it needs the views that initView binds. The selected
 * flag is stored on the caller's item objects, so the choice stays in that list after the popup
 * closes.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.classify.ChoosePriceClassifyAdapter;
import com.drametro.oillogistics.bean.ProductClassFSResponsse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类
 */
public class ScreenSingleClassifyPop extends BasePopup {

    @BindView(R.id.slist)
    ListView slist;
    @BindView(R.id.tlist)
    ListView tlist;

    /**
     * Replaced by the caller's list in the constructor, and the adapter works on that same list
     * instance.
     */
    private List<ProductClassFSResponsse> list = new ArrayList<>();
    private ProductClassFSResponsse secondItem;

    private ChoosePriceClassifyAdapter sAdapter;
    @BindView(R.id.bg)
    View bg;
    private SelectCallBack callBack;


    public ScreenSingleClassifyPop(Activity context, List<ProductClassFSResponsse> list, SelectCallBack callBack) {
        super(context, R.layout.pop_publish_screenclassify);
        this.callBack = callBack;
        this.list = list;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the second list is used here; the first list view from the layout stays hidden.
        slist.setVisibility(View.GONE);
    }

    private void initData() {
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sAdapter = new ChoosePriceClassifyAdapter(list, activity);
        tlist.setAdapter(sAdapter);
        sAdapter.notifyDataSetChanged();
        tlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                secondItem = new ProductClassFSResponsse();
                // Every flag is cleared first so exactly one item stays marked; for example,
                // tapping index 2 after index 0 leaves only index 2 selected.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).selected = false;

                }
                secondItem = list.get(i);

                secondItem.selected = true;

                sAdapter.notifyDataSetChanged();
                tlist.smoothScrollToPositionFromTop(i, 0);
                // With no callback the item is still marked and scrolled to, but the popup stays
                // open.
                if (callBack != null) {
                    callBack.onSelected(secondItem.getName(), secondItem.getId());
                    dismiss();
                }
            }
        });
    }


    /**
     * 确认选择
     */
    public interface SelectCallBack {
        void onSelected(String name, int id);
    }
}
