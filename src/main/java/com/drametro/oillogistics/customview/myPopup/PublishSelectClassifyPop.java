/*
 * Shows a full-screen two-column picker. The left column lists the second-level classes passed in
 * by the caller, and the right column lists the third-level children of the chosen class. A left
 * click swaps the right column's list. A right click reports both names and both ids through
 * SelectCallBack, then closes the popup. Both click handlers share secondItem, thirdList and the
 * selected flags on the beans. A type of 1 moves the tappable backdrop from the bottom to the top.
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
import com.drametro.oillogistics.adapter.classify.ChooseSecondClassifyAdapter;
import com.drametro.oillogistics.adapter.classify.ChooseThirdClassifyAdapter;
import com.drametro.oillogistics.bean.ProductClassFSResponsse;

import java.util.ArrayList;
import java.util.List;

public class PublishSelectClassifyPop extends BasePopup {

    @BindView(R.id.slist)
    ListView slist;
    @BindView(R.id.tlist)
    ListView tlist;
    @BindView(R.id.bg_bottom)
    View bgBottom;
    @BindView(R.id.bg_top)
    View bgTop;


    private ChooseSecondClassifyAdapter sAdapter;
    private ChooseThirdClassifyAdapter tAdapter;

    /**
     * Starts as an empty list and is later replaced by the chosen class's own children list.
     */
    private List<ProductClassFSResponsse.ChildBean> thirdList = new ArrayList<>();
    private List<ProductClassFSResponsse> secondList;
    private ProductClassFSResponsse secondItem;
    private ProductClassFSResponsse.ChildBean thirdItem;

    private SelectCallBack callBack;
    /**
     * Only the value 1 changes the layout. The three-argument constructor leaves it at 0, so the
     * bottom backdrop is used.
     */
    private int type;

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PublishSelectClassifyPop(Activity activity, int type, List<ProductClassFSResponsse> secondList, SelectCallBack callBack) {
        super(activity, R.layout.pop_publish_selectclassify);
        this.callBack = callBack;
        this.type = type;
        this.secondList = secondList;
        initData();
    }

    public PublishSelectClassifyPop(Activity activity, List<ProductClassFSResponsse> secondList, SelectCallBack callBack) {
        super(activity, R.layout.pop_publish_selectclassify);
        this.callBack = callBack;
        this.secondList = secondList;
        initData();
    }

    /**
     * Sets up the backdrops first so the popup can always be closed, even when there is no data.
     */
    private void initData() {
        if(type==1){
            bgBottom.setVisibility(View.GONE);
            bgTop.setVisibility(View.VISIBLE);
        }
        bgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bgBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no second-level data, only the backdrop listeners are set, and neither list gets an
        // adapter or click handling.
        if (secondList == null || secondList.size() == 0) {
            return;
        }
        if (secondList != null && secondList.size() > 0) {
            // The first class is preselected and its children fill the right column. No
            // third-level row starts selected.
            thirdList = secondList.get(0).getChild();
            secondList.get(0).selected = true;
            secondItem = secondList.get(0);
        }

        sAdapter = new ChooseSecondClassifyAdapter(secondList, activity);
        tAdapter = new ChooseThirdClassifyAdapter(thirdList, activity);

        slist.setAdapter(sAdapter);
        tlist.setAdapter(tAdapter);

        sAdapter.notifyDataSetChanged();
        tAdapter.notifyDataSetChanged();

        slist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < secondList.size(); i++) {
                    secondList.get(i).selected = false;
                }
                secondList.get(position).selected = true;
                sAdapter.notifyDataSetChanged();
                // The old third-level flags are cleared before the list is swapped, so going back
                // to that class shows nothing highlighted.
                for (int i = 0; i < thirdList.size(); i++) {
                    thirdList.get(i).selected = false;
                }
                tAdapter.notifyDataSetChanged();


                secondItem = new ProductClassFSResponsse();
                thirdItem = new ProductClassFSResponsse.ChildBean();
                secondItem = secondList.get(position);
                slist.smoothScrollToPositionFromTop(position, 0);

                // The right column now shows the clicked class's children, and the callback waits
                // for a third-level click.
                thirdList = secondList.get(position).getChild();
                tAdapter.setList(thirdList);
                tAdapter.notifyDataSetChanged();
            }
        });

        tlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < thirdList.size(); i++) {
                    thirdList.get(i).selected = false;
                }
                thirdList.get(position).selected = true;
                tAdapter.notifyDataSetChanged();
                tlist.smoothScrollToPositionFromTop(position, 0);

                thirdItem = new ProductClassFSResponsse.ChildBean();
                thirdItem = thirdList.get(position);

                // secondItem was set by initData to the first class, so a right click before any
                // left click reports the first class. The popup closes only when a callback was
                // given.
                if (callBack != null) {
                    callBack.onSelected(secondItem.getName(), thirdItem.getName(), secondItem.getId(), thirdItem.getId());
                    dismiss();
                }
            }
        });
    }

    public interface SelectCallBack {
        void onSelected(String secondName, String thirdName, int secondId, int thirdId);
    }
}
