/*
 * Builds a three-level province, city and county picker from an inflated layout that has one tab
 * label and one ListView per level. Province data comes either from the list handed to the
 * constructor or from SharedPreUtil, and each picked item's children list becomes the next level's
 * list. Item clicks move the shared tabIndex forward and call updateIndicator, which posts the tab
 * text and list visibility changes to the view. Tab clicks move tabIndex back without changing any
 * text. Only a county click reports the three chosen beans to OnAddressSelectedListener, and the
 * close button only forwards to OnDialogCloseListener.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.JDChooseCityListAdapter;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {
    private onSelectorAreaPositionListener selectorAreaPositionListener;
    private OnDialogCloseListener dialogCloseListener;
    private OnAddressSelectedListener listener;

    private static final int INDEX_INVALID = -1;
    /**
     * Tab positions kept in tabIndex; updateIndicator switches on them and each tab listener
     * compares against them.
     */
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;

    private static final int WHAT_PROVINCES_PROVIDED = 0;
    private static final int WHAT_CITIES_PROVIDED = 1;
    private static final int WHAT_COUNTIES_PROVIDED = 2;

    private View view;
    private Context context;
    private final LayoutInflater inflater;
    private TextView textViewProvince, textViewCity, textViewCounty;
    private ListView plist, clist, alist;
    private JDChooseCityListAdapter pAdapter, cAdapter, aAdapter;
    /**
     * Backing lists for the three adapters; the item click handlers reassign cityList and
     * areaList, so those fields then refer to the children lists of the chosen parent bean.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList = new ArrayList<AllCityBean.DataBean.ThreeCityBean>();
    private List<AllCityBean.DataBean.ThreeCityBean> cityList = new ArrayList<AllCityBean.DataBean.ThreeCityBean>();
    private List<AllCityBean.DataBean.ThreeCityBean> areaList = new ArrayList<AllCityBean.DataBean.ThreeCityBean>();
    /**
     * Current choices, handed to OnAddressSelectedListener; picking a province resets selectCity
     * and picking a city resets selectArea to fresh empty beans.
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince, selectCity, selectArea;
    private int provinceIndex = INDEX_INVALID;
    private int cityIndex = INDEX_INVALID;
    private int countyIndex = INDEX_INVALID;
    //中间跨界显示的那条线
    private View lineP, lineC, lineA;
    /**
     * Clickable container of the close control; its click goes to onCloseClickListener.
     */
    private LinearLayout iv_colse;

    /**
     * cityLists is used only when it is non-null and isLoaderCity is true; otherwise provinces are
     * read from SharedPreUtil. initViews must run before initAdapters, which binds to the
     * ListViews it finds, and retrieveProvinces needs pAdapter to exist.
     */
    public AddressSelector(Context context, List<AllCityBean.DataBean.ThreeCityBean> cityLists, boolean isLoaderCity) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        initViews();
        initAdapters();
        retrieveProvinces(cityLists, isLoaderCity);
    }

    /**
     * Same setup as the three-argument constructor, but provinces always come from SharedPreUtil.
     */
    public AddressSelector(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
        initAdapters();
        retrieveProvinces(null, false);
    }

    /**
     * Inflates the selector layout without a parent, looks up the tabs, lists and indicator lines,
     * and wires the tab and close clicks. The closing updateIndicator call shows the province list
     * and its line; colors are skipped at this point because both color fields are still zero.
     */
    private void initViews() {

        view = inflater.inflate(R.layout.dialog_jd_addressselector, null);
        iv_colse = (LinearLayout) view.findViewById(R.id.iv_colse);
        plist = (ListView) view.findViewById(R.id.listView_province);
        clist = (ListView) view.findViewById(R.id.listView_city);
        alist = (ListView) view.findViewById(R.id.listView_county);
        llCity = (LinearLayout) view.findViewById(R.id.ll_city);
        layout_tab = (LinearLayout) view.findViewById(R.id.layout_tab);

        textViewProvince = (TextView) view.findViewById(R.id.textViewProvince);
        textViewCity = (TextView) view.findViewById(R.id.textViewCity);
        textViewCounty = (TextView) view.findViewById(R.id.textViewCounty);

        lineP = view.findViewById(R.id.line_p);
        lineC = view.findViewById(R.id.line_c);
        lineA = view.findViewById(R.id.line_a);


        textViewProvince.setOnClickListener(new OnProvinceTabClickListener());
        textViewCity.setOnClickListener(new OnCityTabClickListener());
        textViewCounty.setOnClickListener(new onCountyTabClickListener());
        iv_colse.setOnClickListener(new onCloseClickListener());

        tabIndex = 0;
        updateIndicator(false, null, null, null);

    }

    /**
     * Only forwards the click; dismissing any host dialog is left to the OnDialogCloseListener,
     * and nothing happens if none is set.
     */
    class onCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (dialogCloseListener != null)
                dialogCloseListener.dialogclose();
        }
    }


    /**
     * Returning to the province tab keeps the chosen texts and only swaps the visible list; the
     * check makes a repeat click on the current tab do nothing.
     */
    class OnProvinceTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (tabIndex != INDEX_TAB_PROVINCE) {
                tabIndex = INDEX_TAB_PROVINCE;
                updateIndicator(false, null, null, null);
            }
        }
    }

    /**
     * Declared after its first users but initialized with the other fields before the constructor
     * body runs, so it already holds INDEX_TAB_PROVINCE when initViews sets it again.
     */
    private int tabIndex = INDEX_TAB_PROVINCE;

    /**
     * Shows the city list and its indicator line again, for example after the picker has moved on
     * to the county tab.
     */
    class OnCityTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (tabIndex != INDEX_TAB_CITY) {
                tabIndex = INDEX_TAB_CITY;
                updateIndicator(false, null, null, null);
            }
        }
    }

    /**
     * Switches back to the county list without touching the tab texts.
     */
    class onCountyTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (tabIndex != INDEX_TAB_COUNTY) {
                tabIndex = INDEX_TAB_COUNTY;
                updateIndicator(false, null, null, null);

            }
        }
    }

    /**
     * Disables the label of the current tab so that only the other tabs fire clicks, then posts
     * the layout changes to the view's queue. The posted Runnable reads tabIndex when it runs, not
     * when it is posted. With changetext false, only list and line visibility change. With true,
     * the tab texts are rewritten from the given strings and the lists are left as the click
     * handlers set them.
     */
    private void updateIndicator(final boolean changetext, final String provinceText, final String cityText, final String areaText) {
        textViewProvince.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
        textViewCity.setEnabled(tabIndex != INDEX_TAB_CITY);
        textViewCounty.setEnabled(tabIndex != INDEX_TAB_COUNTY);

        // Colors are applied only after both setTextSelectedColor and setTextUnSelectedColor have
        // been given nonzero values.
        if (selectedColor != 0 && unSelectedColor != 0) {
            updateTabTextColor();
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        if (!changetext) {
                            plist.setVisibility(View.VISIBLE);
                            llCity.setVisibility(View.VISIBLE);

                            clist.setVisibility(View.GONE);
                            alist.setVisibility(View.GONE);
                        }
                        lineP.setVisibility(View.VISIBLE);
                        lineC.setVisibility(View.GONE);
                        lineA.setVisibility(View.GONE);
                        break;
                    case INDEX_TAB_CITY:
                        // Entering the city tab after a province pick puts the province name on
                        // the first tab and the 请选择 prompt on both later tabs, with the county tab
                        // hidden until a city is chosen.
                        if (changetext) {
                            textViewProvince.setText(provinceText);
                            textViewCity.setVisibility(View.VISIBLE);
                            textViewCounty.setVisibility(View.GONE);


                            textViewCity.setText("请选择");
                            textViewCounty.setText("请选择");
                        } else {
                            plist.setVisibility(View.GONE);
                            clist.setVisibility(View.VISIBLE);
                            alist.setVisibility(View.GONE);

                        }
                        lineP.setVisibility(View.GONE);
                        lineC.setVisibility(View.VISIBLE);
                        llCity.setVisibility(View.VISIBLE);
                        lineA.setVisibility(View.GONE);
                        break;
                    case INDEX_TAB_COUNTY:
                        if (changetext) {
                            textViewProvince.setText(provinceText);
                            textViewCity.setText(cityText);
                            // A null or empty areaText means no county has been picked yet, so the
                            // county tab shows 请选择; a city click passes null here, for example.
                            if (StringUtils.isNullOrEmpty(areaText)) {
                                textViewCounty.setText("请选择");

                            } else {
                                textViewCounty.setText(areaText);
                            }
                            // A city text of 市辖区 comes from the province shortcut in setItemData;
                            // in that case the city tab and llCity are hidden, so the tabs go from
                            // province straight to county.
                            if (StringUtils.isNullOrEmpty(cityText) || cityText.equals("市辖区")) {
                                textViewCity.setVisibility(View.GONE);
                                llCity.setVisibility(View.GONE);
                            } else {
                                textViewCity.setVisibility(View.VISIBLE);
                                llCity.setVisibility(View.VISIBLE);

                            }
                            textViewCounty.setVisibility(View.VISIBLE);
                        } else {
                            plist.setVisibility(View.GONE);
                            clist.setVisibility(View.GONE);
                            alist.setVisibility(View.VISIBLE);
                        }
                        lineP.setVisibility(View.GONE);
                        lineC.setVisibility(View.GONE);
                        lineA.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Zero means unset to updateIndicator; both values are passed to getResources().getColor, so
     * they must be color resource ids.
     */
    private int selectedColor = 0;
    private int unSelectedColor = 0;
    private LinearLayout llCity;
    private LinearLayout layout_tab;


    /**
     * Takes effect at the next updateIndicator call and is applied to the tabs that are not
     * current.
     */
    public void setTextSelectedColor(int color) {
        this.selectedColor = color;
    }

    public void setTextUnSelectedColor(int color) {
        this.unSelectedColor = color;
    }

    /**
     * Applies the same size, in scaled pixels, to all three tab labels.
     */
    public void setTextSize(float textSize) {
        textViewProvince.setTextSize(textSize);
        textViewCity.setTextSize(textSize);
        textViewCounty.setTextSize(textSize);
    }

    /**
     * res is a color resource id, resolved through the context before it is set on the tab bar.
     */
    public void setBackgroundColor(int res) {
        layout_tab.setBackgroundColor(context.getResources().getColor(res));
    }

    /**
     * Gives selectedColor to each tab other than the current one and unSelectedColor to the
     * current tab; on the city tab, for example, the province and county labels get selectedColor.
     */
    private void updateTabTextColor() {
        if (tabIndex != INDEX_TAB_PROVINCE) {

            textViewProvince.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            textViewProvince.setTextColor(context.getResources().getColor(unSelectedColor));
        }
        if (tabIndex != INDEX_TAB_CITY) {
            textViewCity.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            textViewCity.setTextColor(context.getResources().getColor(unSelectedColor));
        }

        if (tabIndex != INDEX_TAB_COUNTY) {
            textViewCounty.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            textViewCounty.setTextColor(context.getResources().getColor(unSelectedColor));
        }
    }

    /**
     * Each adapter starts on the matching list field; later reassignments of those fields reach
     * the adapters only through setList or setmList.
     */
    private void initAdapters() {
        pAdapter = new JDChooseCityListAdapter(proList, context);
        cAdapter = new JDChooseCityListAdapter(cityList, context);
        aAdapter = new JDChooseCityListAdapter(areaList, context);

        plist.setAdapter(pAdapter);
        clist.setAdapter(cAdapter);
        alist.setAdapter(aAdapter);
    }

    /**
     * Installs the item click handlers that drive the picker: province to city (or straight to
     * county), city to county, and county to the final callback. Each handler clears the selected
     * flag on every item of its level before marking the clicked one, so only one item per level
     * is highlighted. Calling this again replaces the earlier handlers.
     */
    public void setItemData() {
        plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < proList.size(); i++) {
                    proList.get(i).selected = false;
                }
                proList.get(position).selected = true;
                pAdapter.notifyDataSetChanged();
                // A new province invalidates any earlier city, so selectCity stays an empty bean
                // until a city is chosen.
                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince = proList.get(position);


                plist.smoothScrollToPositionFromTop(position, 0);

                // 该省份下的二级城市
                int pid = proList.get(position).id;


                // cityList now points at the chosen province's children, so clearing their
                // selected flags below drops any highlight left on those beans from an earlier
                // pick.
                cityList = proList.get(position).children;

                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cAdapter.notifyDataSetChanged();

                // 这几个省级 id 跳过城市列表，城市显示为"市辖区"，直接进入区县选择
                if (pid == 1 || pid == 19 || pid == 793 || pid == 2248) {


                    // The shortcut reads the first city, so these provinces need at least one
                    // child. That city's children become the county list, the city is stored as
                    // selectCity, and the city tab is labelled 市辖区.
                    areaList = cityList.get(0).children;
                    for (int i = 0; i < areaList.size(); i++) {
                        areaList.get(i).selected = false;

                    }
                    aAdapter.setList(areaList);

                    aAdapter.notifyDataSetChanged();
                    selectCity = cityList.get(0);

                    plist.setVisibility(View.GONE);
                    clist.setVisibility(View.GONE);
                    alist.setVisibility(View.VISIBLE);


                    tabIndex = INDEX_TAB_COUNTY;
                    updateIndicator(true, selectProvince.getPickerViewText(), "市辖区", null);

                } else {

                    // Normal path: the city list is shown and the tab moves to INDEX_TAB_CITY,
                    // leaving the city and county texts as 请选择.
                    cAdapter.setList(cityList);
                    cAdapter.notifyDataSetChanged();


                    plist.setVisibility(View.GONE);
                    clist.setVisibility(View.VISIBLE);
                    alist.setVisibility(View.GONE);


                    tabIndex = INDEX_TAB_CITY;
                    updateIndicator(true, selectProvince.getPickerViewText(), null, null);
                }


            }

        });

        clist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cityList.get(position).selected = true;
                cAdapter.notifyDataSetChanged();
                clist.smoothScrollToPositionFromTop(position, 0);
                // Choosing a city drops any earlier county, so selectArea is reset to an empty
                // bean.
                selectArea = new AllCityBean.DataBean.ThreeCityBean();

                selectCity = cityList.get(position);

                // The county list is swapped for this city's children and handed to aAdapter
                // before it is shown.
                areaList = cityList.get(position).children;
                aAdapter.setList(areaList);
                aAdapter.notifyDataSetChanged();

                plist.setVisibility(View.GONE);
                clist.setVisibility(View.GONE);
                alist.setVisibility(View.VISIBLE);


                tabIndex = INDEX_TAB_COUNTY;
                // The county tab becomes current, with the province and city names on their tabs
                // and 请选择 on the county tab, since areaText is null.
                updateIndicator(true, selectProvince.getPickerViewText(), selectCity.getPickerViewText(), null);


            }

        });

        alist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < areaList.size(); i++) {

                    areaList.get(i).selected = false;
                }
                areaList.get(position).selected = true;
                aAdapter.notifyDataSetChanged();
                alist.smoothScrollToPositionFromTop(position, 0);
                // tabIndex is already INDEX_TAB_COUNTY on this path; updateIndicator now puts the
                // county name on the last tab before the listener is told.
                selectArea = areaList.get(position);
                tabIndex = INDEX_TAB_COUNTY;
                updateIndicator(true, selectProvince.getPickerViewText(), selectCity.getPickerViewText(), selectArea.getPickerViewText());
                // The listener receives the bean objects themselves and is called on every county
                // click, so picking another county reports again.
                if (listener != null) {

                    listener.onAddressSelected(selectProvince, selectCity, selectArea);
                }

            }

        });
    }

    /**
     * When cityLists is used, its items are appended to the existing proList; otherwise proList is
     * replaced by the list from SharedPreUtil. Either way, pAdapter is pointed at proList and
     * setItemData then installs the click handlers.
     */
    private void retrieveProvinces(List<AllCityBean.DataBean.ThreeCityBean> cityLists, boolean isLoaderCity) {
        if (cityLists == null || !isLoaderCity) {
            proList = SharedPreUtil.getInstance().getPCAData();
        } else {
            proList.addAll(cityLists);
        }
        pAdapter.setmList(proList);
        pAdapter.notifyDataSetChanged();
        setItemData();
    }



    /**
     * Root of the inflated layout; the caller attaches it wherever the picker is shown.
     */
    public View getView() {
        return view;
    }

    public interface OnAddressSelectedListener {
        /**
         * Called when the address is selected.
         */
        void onAddressSelected(AllCityBean.DataBean.ThreeCityBean province, AllCityBean.DataBean.ThreeCityBean city, AllCityBean.DataBean.ThreeCityBean county);
    }

    public AddressSelector.OnAddressSelectedListener getOnAddressSelectedListener() {
        return listener;
    }

    public void setOnAddressSelectedListener(AddressSelector.OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }


    public interface OnDialogCloseListener {
        /**
         * Called when the close button is clicked.
         */
        void dialogclose();
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener onSelectorAreaPositionListener) {
        this.selectorAreaPositionListener = onSelectorAreaPositionListener;

    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provinceIndex, int cityIndex, int countyIndex, int townIndex);

    }
}
