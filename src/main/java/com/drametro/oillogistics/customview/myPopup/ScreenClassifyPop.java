/*
 * Shows a two-column category picker over the screen: slist lists the second-level categories and
 * tlist lists the children of the chosen one. initData puts an All entry at the head of the given
 * list, preselects the first real category and fills tlist with its children. Choosing All, a
 * category with no children, or a child reports names and ids to SelectCallBack and closes the
 * popup. Choosing a category that has children only refreshes tlist. Both adapters draw the
 * selection from flags stored on the beans themselves, so the marks remain on the shared list
 * after the popup closes.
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
import com.drametro.oillogistics.adapter.classify.ChooseSecondClassifyAdapter;
import com.drametro.oillogistics.adapter.classify.ChooseThirdClassifyAdapter;
import com.drametro.oillogistics.bean.ProductClassFSResponsse;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类筛选对话框
 */
public class ScreenClassifyPop extends BasePopup {
    @BindView(R.id.slist)
    ListView slist;
    @BindView(R.id.tlist)
    ListView tlist;
    @BindView(R.id.bg)
    View bg;
    /**
     * May be null; in that case every report is skipped, along with the dismiss that follows it.
     */
    private SelectCallBack callBack;
    /**
     * After construction this is the caller's own list, and initData inserts into it, so the
     * caller sees the extra All entry too.
     */
    private List<ProductClassFSResponsse> secondList = new ArrayList<>();
    private List<ProductClassFSResponsse.ChildBean> thirdList;
    private ChooseSecondClassifyAdapter sAdapter;
    private ChooseThirdClassifyAdapter tAdapter;
    /**
     * The last chosen category and child; their names and ids are what onSelected receives.
     */
    private ProductClassFSResponsse secondItem;
    private ProductClassFSResponsse.ChildBean thirdItem;


    /**
     * 初始化pop显示的数据值
     *
     * @param activity
     * @param strings
     */
    public ScreenClassifyPop(Activity activity, List<ProductClassFSResponsse> strings, SelectCallBack callBack) {

        super(activity, R.layout.pop_publish_screenclassify);
        this.callBack = callBack;
        this.secondList = strings;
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
        // A null or empty list leaves the popup with no adapters and no listeners, not even the
        // background close handler.
        if (secondList == null || secondList.size() == 0) {
            return;
        }
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Example: a list [A, B] becomes [All, A, B], A is marked selected and A's children fill
        // tlist. Index 1 exists because the list held at least one item before the insert.
        if (secondList != null && secondList.size() > 0) {
            ProductClassFSResponsse all = new ProductClassFSResponsse();
            all.setName("全部");
            all.setPid(0);
            secondList.add(0, all);
            // Stays null if A has no children; the loop in the slist handler checks for that.
            thirdList = secondList.get(1).getChild();
            secondList.get(1).selected = true;
            secondItem = secondList.get(1);

        }

        sAdapter = new ChooseSecondClassifyAdapter(secondList, activity);
        tAdapter = new ChooseThirdClassifyAdapter(thirdList, activity);
        slist.setAdapter(sAdapter);
        tlist.setAdapter(tAdapter);
        sAdapter.notifyDataSetChanged();
        tAdapter.notifyDataSetChanged();

        // Position i matches secondList, because the adapter is built on that same list.
        slist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // All (position 0) clears the current marks and reports All with an empty child
                // name and both ids 0.
                if (i == 0) {
                    if (secondItem != null)
                        secondItem.selected = false;
                    if (thirdItem != null)
                        thirdItem.selected = false;
                    if (callBack != null) {
                        callBack.onSelected("全部", "", 0, 0);
                        dismiss();
                    }
                    return;
                }
                // Marks only the tapped category, then clears every mark in the child list shown
                // so far before that list is replaced.
                for (int i1 = 0; i1 < secondList.size(); i1++) {
                    secondList.get(i1).selected = false;
                }
                secondList.get(i).selected = true;
                sAdapter.notifyDataSetChanged();
                for (int i1 = 0; thirdList != null && i1 < thirdList.size(); i1++) {
                    thirdList.get(i1).selected = false;
                }
                tAdapter.notifyDataSetChanged();
                secondItem = new ProductClassFSResponsse();
                // A fresh ChildBean, so a category with no children reports whatever name and id a
                // new ChildBean holds rather than a child picked earlier.
                thirdItem = new ProductClassFSResponsse.ChildBean();
                secondItem = secondList.get(i);
                slist.smoothScrollToPositionFromTop(i, 0);
                // A category with no children is a final choice: tlist is hidden and the choice is
                // reported at once.
                if (secondItem.getChild() == null || secondItem.getChild().size() <= 0) {
                    tlist.setVisibility(View.INVISIBLE);
                    if (callBack != null) {
                        callBack.onSelected(secondItem.getName(), thirdItem.getName(), secondItem.getId(), thirdItem.getId());
                        dismiss();
                    }
                } else {
                    tlist.setVisibility(View.VISIBLE);
                    thirdList = secondList.get(i).getChild();
                    // tAdapter gets the new child list so its positions match thirdList in the
                    // tlist handler.
                    tAdapter.setList(thirdList);
                    tAdapter.notifyDataSetChanged();
                }
            }
        });
        tlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // tlist has rows only after a category with children has been shown, so thirdList
                // is non-null here.
                for (int i1 = 0; i1 < thirdList.size(); i1++) {
                    thirdList.get(i1).selected = false;
                }
                thirdList.get(i).selected = true;
                tAdapter.notifyDataSetChanged();
                tlist.smoothScrollToPositionFromTop(i, 0);
                thirdItem = new ProductClassFSResponsse.ChildBean();
                thirdItem = thirdList.get(i);
                if (callBack != null) {
                    callBack.onSelected(secondItem.getName(), thirdItem.getName(), secondItem.getId(), thirdItem.getId());
                    dismiss();
                }
            }
        });
    }

    /**
     * 选中回调
     */
    public interface SelectCallBack {
        void onSelected(String f, String s, int fid, int sid);
    }
}
