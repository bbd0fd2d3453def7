/*
 * A full-screen popup that shows a grid of regions from the list passed in. Tapping a region marks
 * it as the only selected entry, shows its name, reports its name and indexes through
 * SelectCallBack, and closes the popup. Tapping the background closes the popup without a choice.
 * If the list is null or empty, no adapter or listeners are set up. Only the first of the three
 * bound grids is filled here.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseRegionAdapter;
import com.drametro.oillogistics.bean.SearchRegionBean;

import java.util.List;

/**
 * 描述：选择地区
 */
public class PriceOneSelectCityPop extends BasePopup {
    @BindView(R.id.choose_tilte)
    TextView chooseTilte;
    @BindView(R.id.choose_address)
    TextView chooseAddress;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.gridviewone)
    GridView gridviewone;
    @BindView(R.id.gridviewtwo)
    GridView gridviewtwo;
    @BindView(R.id.gridviewthree)
    GridView gridviewthree;
    @BindView(R.id.bg)
    View bg;
    private ChooseRegionAdapter pAdapter;
    /**
     * This list is shared with the adapter, so the selected flags set in the click handler are
     * what the grid redraws.
     */
    private List<SearchRegionBean> firstList;
    private SelectCallBack callBack;
    private String title="";
    /**
     * These two fields hold the most recent tap and start as empty strings, so nothing is reported
     * before a tap.
     */
    private String province="";
    private String indexes="";

    /**
     * The fields are assigned before initData runs, because initData reads the list, the title and
     * the callback.
     */
    public PriceOneSelectCityPop(Activity activity, String title, List<SearchRegionBean> firstList, SelectCallBack callBack) {
        super(activity, R.layout.pop_three_selectcity);
        this.callBack = callBack;
        this.firstList = firstList;
        this.title = title;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        // This fills the annotated view fields from contentView. initData relies on those fields
        // already being set.
        ButterKnife.bind(this,contentView);
        // Matching the parent in both directions lets the bg view cover the screen, so taps
        // outside the panel land on bg.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initData() {
        // With a null or empty list, bg gets no listener, so the popup shows an empty grid and
        // tapping the background does not close it.
        if (firstList!=null&&firstList.size()!=0){
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            chooseTilte.setText(title);
            pAdapter = new ChooseRegionAdapter(firstList, activity);
            gridviewone.setAdapter(pAdapter);
            pAdapter.notifyDataSetChanged();
            gridviewone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    province = firstList.get(position).name;
                    indexes = firstList.get(position).indexes;
                    chooseAddress.setText(province);
                    // Every flag is cleared before the tapped one is set, so only one item is ever
                    // marked. For example, tapping position 2 after position 0 unsets 0 and sets
                    // 2.
                    for (int i=0;i<firstList.size();i++){
                        firstList.get(i).selected = false;
                    }
                    firstList.get(position).selected = true;
                    pAdapter.notifyDataSetChanged();
                    // Without a callback, the popup stays open after a tap and only shows the
                    // chosen name.
                    if (callBack != null) {
                        callBack.onSelected(province,indexes);
                        dismiss();
                    }
                }
            });
        }
    }

    public interface SelectCallBack {
        void onSelected(String province, String indexes);
    }
}
