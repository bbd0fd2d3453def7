/*
 * Shows a popup that lets the user pick a province and then a city or county from an area tree,
 * read from a local cache or downloaded, and reports the pick as a LocationHistoryBean through
 * SelectCallBack. The type passed to the constructor picks the labels and which stored history
 * list is read and written. A province click fills cityList or areaList from that province's
 * children and moves tabIndex on, and updateIndicator keeps the header and the visible list in
 * step. A city or county click builds an address in getAddressLatLon, and setAddress stores it,
 * refreshes the history grid, notifies the caller and dismisses. History items replay a stored
 * pick through setSelectAddress, which performs the same list clicks.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.AddressHistroyAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.JDChooseCityListAdapter;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.UninterceptableListView;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.JudgeUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsTopSelectCityPop extends BasePopup {

    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;

    @BindView(R.id.line_p)
    View lineP;
    @BindView(R.id.line_c)
    View lineC;
    @BindView(R.id.line_a)
    View lineA;

    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.listView_province)
    UninterceptableListView listViewProvince;
    @BindView(R.id.listView_city)
    UninterceptableListView listViewCity;
    @BindView(R.id.listView_area)
    UninterceptableListView listViewArea;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;

    @BindView(R.id.ll_city)
    LinearLayout llCity;



    /**
     * Tab positions; updateIndicator disables the header text of the current tab and shows that
     * tab's underline and list.
     */
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;
    private int tabIndex = INDEX_TAB_PROVINCE;

    private static final int INDEX_INVALID = -1;
    private int provinceIndex = INDEX_INVALID;
    private int cityIndex = INDEX_INVALID;
    private int countyIndex = INDEX_INVALID;

    /**
     * Created in initView over the lists as they were then, so code that replaces a list hands the
     * new one over with setmList or setList before notifying.
     */
    private JDChooseCityListAdapter pAdapter;
    private JDChooseCityListAdapter cAdapter;
    private JDChooseCityListAdapter aAdapter;

    /**
     * Current pick at each level; selectCity is replaced on every province click, while selectArea
     * keeps its last value until an area row is clicked.
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince;
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectArea;

    /**
     * cityList and areaList are reassigned to the children lists of the clicked province and city,
     * so edits to them, such as the inserted id 0 row, change the loaded tree itself.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList = new ArrayList<>();
    private List<AllCityBean.DataBean.ThreeCityBean> cityList = new ArrayList<>();
    private List<AllCityBean.DataBean.ThreeCityBean> areaList = new ArrayList<>();

    private List<LocationHistoryBean> locationAddressList=new ArrayList<>();

    private AddressHistroyAdapter histroyAdapterAdapter;


    //1 是开始  2 是结束 3历史列表（服务城市）
    private int type;

    private SelectCallBack callBack;
    /**
     * Called with null and true on reset, and with the built address and false after a pick.
     */
    public interface SelectCallBack{
        void onSelected( LocationHistoryBean address,boolean isReSet);
    }

    /**
     * type must be set before initData, which reads it; initData also uses bound views and
     * pAdapter, so initView must already have run when it is called.
     */
    public GoodsTopSelectCityPop(Activity activity,int type,SelectCallBack callBack) {
        super(activity, R.layout.pop_top_selectcity);
        this.callBack=callBack;
        this.type=type;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);

        // Start on the province tab; changetext false makes updateIndicator switch lists only and
        // leave the header texts alone.
        tabIndex = INDEX_TAB_PROVINCE;
        updateIndicator(false,null,null,null);

        pAdapter = new JDChooseCityListAdapter(proList, activity);
        cAdapter = new JDChooseCityListAdapter(cityList, activity);
        aAdapter = new JDChooseCityListAdapter(areaList, activity);

        listViewProvince.setAdapter(pAdapter);
        listViewCity.setAdapter(cAdapter);
        listViewArea.setAdapter(aAdapter);
    }


    /**
     * Sets the labels for the three known types, and only type 3 shows the delete button; any
     * other type keeps the layout's own text.
     */
    private void initData(){
        if (type==1){
            tvHistory.setText("历史起点");
            tvChoose.setText("选择起点");
        }else if (type==2){
            tvHistory.setText("历史终点");
            tvChoose.setText("选择终点");
        }else if (type==3){
            tvHistory.setText("历史选择");
            tvChoose.setText("选择城市");
            llDelete.setVisibility(View.VISIBLE);
        }
        getAdData();
        setHistory();

    }

    private void getAdData(){


            // A cached tree skips the network request entirely.
            List<AllCityBean.DataBean.ThreeCityBean> list= SharedPreUtil.getInstance().getPCAData();
            if (list!=null) proList=list;

            if (list!=null){
                pAdapter.setmList(proList);
                pAdapter.notifyDataSetChanged();

                // Row click listeners are attached only once the tree is loaded, so the lists
                // ignore clicks before that.
                setItemData();
            }else {
                OkGo.<BaseResponse<AllCityBean.DataBean>>get("https://www.logistics.example/api/index/getArea")
                        .tag(this)
                        .execute(new DialogCallback<BaseResponse<AllCityBean.DataBean>>(activity,"正在获取地址信息"){

                            @Override
                            public void onSuccess(Response<BaseResponse<AllCityBean.DataBean>> response) {
                                // Both lists must be non-empty for anything to happen; otherwise
                                // nothing is cached and the province list stays empty.
                                if (response.body().data != null) {
                                    AllCityBean.DataBean dataBean = response.body().data;
                                    if (dataBean.all != null && dataBean.all.size() > 0) {
                                        if (dataBean.second != null && dataBean.second.size() > 0) {


                                            // The second list is cached next to the full tree,
                                            // though this popup reads only the full tree back.
                                            SharedPreUtil.getInstance().savePCTwoListData(dataBean.second);
                                            SharedPreUtil.getInstance().savePCAData(dataBean.all);

                                            proList = dataBean.all;

                                            pAdapter.setmList(proList);
                                            pAdapter.notifyDataSetChanged();

                                            setItemData();






                                        }
                                    }

                                }

                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }

                            @Override
                            public void onError(Response<BaseResponse<AllCityBean.DataBean>> response) {
                                super.onError(response);
                            }
                        });

            }



    }

    /**
     * Syncs the header and lists to tabIndex: changetext true rewrites the header texts for a new
     * pick, false shows the list of the current tab; the underline always follows the tab.
     */
    private void updateIndicator(final boolean changetext, final String province, final String city, final String area) {

        tvProvince.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
        tvCity.setEnabled(tabIndex != INDEX_TAB_CITY);
        tvArea.setEnabled(tabIndex != INDEX_TAB_COUNTY);

        // The runnable reads tabIndex when it runs, not when posted, so callers set tabIndex
        // before calling.
        tvProvince.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        if (!changetext){
                            listViewProvince.setVisibility(View.VISIBLE);
                            listViewCity.setVisibility(View.GONE);
                            listViewArea.setVisibility(View.GONE);
                            llCity.setVisibility(View.VISIBLE);
                        }

                        lineP.setVisibility(View.VISIBLE);
                        lineC.setVisibility(View.GONE);
                        lineA.setVisibility(View.GONE);
                        break;

                    case INDEX_TAB_CITY:
                        // A new province was picked: show its name, reveal the city tab, and hide
                        // and reset the county tab.
                        if (changetext){
                            tvProvince.setText(province);
                            tvCity.setVisibility(View.VISIBLE);
                            tvArea.setVisibility(View.GONE);
                            tvArea.setText("请选择");
                        }else {
                            listViewProvince.setVisibility(View.GONE);
                            listViewCity.setVisibility(View.VISIBLE);
                            listViewArea.setVisibility(View.GONE);
                        }

                        lineP.setVisibility(View.GONE);
                        lineC.setVisibility(View.VISIBLE);
                        llCity.setVisibility(View.VISIBLE);
                        lineA.setVisibility(View.GONE);
                        break;

                    case INDEX_TAB_COUNTY:
                        if (changetext){
                            tvProvince.setText(province);
                            tvCity.setText(city);
                            if (StringUtils.isNullOrEmpty(area)){
                                tvArea.setText("请选择");
                            }else {
                                tvArea.setText(area);
                            }
                            // An empty city name or the literal passed by the province click for
                            // its four listed ids hides the city tab, so the header shows province
                            // and county only.
                            if (StringUtils.isNullOrEmpty(city)||city.equals("市辖区")){
                                tvCity.setVisibility(View.GONE);
                                llCity.setVisibility(View.GONE);
                            }else {
                                tvCity.setVisibility(View.VISIBLE);
                                llCity.setVisibility(View.VISIBLE);
                            }

                            tvArea.setVisibility(View.VISIBLE);
                        }else {
                            listViewProvince.setVisibility(View.GONE);
                            listViewCity.setVisibility(View.GONE);
                            listViewArea.setVisibility(View.VISIBLE);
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
     * Header tab clicks only switch the visible list; the selections made so far are kept.
     */
    @OnClick({R.id.bg, R.id.ll_reset, R.id.tv_province, R.id.tv_city,R.id.tv_area,R.id.ll_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg:
                dismiss();
                break;

            case R.id.ll_reset:
                // Without a callback the reset does nothing and the popup stays open.
                if (callBack!=null){
                    callBack.onSelected(null,true);
                    dismiss();
                }
                break;

            case R.id.ll_delete:
                // Clears the service history whatever the type, then re-reads the list so the grid
                // updates or hides.
                SharedPreUtil.getInstance().deleteServiceAddressList();
                setHistory();
                break;

            case R.id.tv_province:
                if (tabIndex != INDEX_TAB_PROVINCE) {
                    tabIndex = INDEX_TAB_PROVINCE;
                    updateIndicator(false,null,null,null);
                }
                break;
            case R.id.tv_city:
                if (tabIndex != INDEX_TAB_CITY) {
                    tabIndex = INDEX_TAB_CITY;
                    updateIndicator(false,null,null,null);
                }
                break;
            case R.id.tv_area:
                if (tabIndex != INDEX_TAB_COUNTY) {
                    tabIndex = INDEX_TAB_COUNTY;
                    updateIndicator(false,null,null,null);
                }
                break;



        }
    }


    //设置数据

    public void setItemData(){

        // A province click resets the lower levels and moves to the city tab, or straight to the
        // county tab for the four ids checked below.
        listViewProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //将其他的全部选项设为灰色
                for (int i = 0; i < proList.size(); i++) {

                    proList.get(i).selected= false;
                }

                proList.get(position).selected = true;
                pAdapter.notifyDataSetChanged();


                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince=proList.get(position);
                listViewProvince.smoothScrollToPositionFromTop(position, 0);

                int p = proList.get(position).id;



                // The province's children must be non-null and non-empty, since both branches read
                // the first element.
                cityList = proList.get(position).children;

                for (int i = 0; i < cityList.size(); i++) {

                    cityList.get(i).selected = false;
                }
                cAdapter.notifyDataSetChanged();


                // 直辖市直接进入区县列表
                if (p==1||p==19||p==793||p==2248){
                    areaList=cityList.get(0).children;

                    // Inserts a whole-city row with id 0 at the head once; e.g. children [A(12),
                    // B] become [row(0), A(12), B], and the next click on the same province finds
                    // id 0 first and adds nothing.
                    if (areaList.get(0).id!=0){
                        AllCityBean.DataBean.ThreeCityBean threeCityBean=new AllCityBean.DataBean.ThreeCityBean();
                        threeCityBean.name="全市";
                        threeCityBean.longitude=selectProvince.longitude;
                        threeCityBean.latitude=selectProvince.latitude;
                        threeCityBean.id=0;
                        areaList.add(0,threeCityBean);
                    }

                    for (int i = 0; i < areaList.size(); i++) {

                        areaList.get(i).selected = false;
                    }
                    aAdapter.setList(areaList);
                    aAdapter.notifyDataSetChanged();
                    // The first child stands in as the city, so an area click has a city to hand
                    // to getAddressLatLon.
                    selectCity=cityList.get(0);

                    listViewProvince.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.GONE);
                    listViewArea.setVisibility(View.VISIBLE);

                    tabIndex = INDEX_TAB_COUNTY;

                    // Passes the literal city name that updateIndicator tests for to hide the city
                    // tab.
                    updateIndicator(true,selectProvince.getPickerViewText(),"市辖区",null);
                }else {


                    // Same one-time insertion at city level: [X(7), Y] become [row(0), X(7), Y];
                    // picking row 0 makes getAddressLatLon report the whole province.
                    if (cityList.get(0).id!=0){
                        AllCityBean.DataBean.ThreeCityBean threeCityBean=new AllCityBean.DataBean.ThreeCityBean();
                        threeCityBean.name="全省";
                        threeCityBean.longitude=selectProvince.longitude;
                        threeCityBean.latitude=selectProvince.latitude;
                        threeCityBean.id=0;
                        cityList.add(0,threeCityBean);
                    }

                    cAdapter.setList(cityList);
                    cAdapter.notifyDataSetChanged();

                    listViewProvince.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.VISIBLE);
                    listViewArea.setVisibility(View.GONE);

                    tabIndex = INDEX_TAB_CITY;

                    updateIndicator(true,selectProvince.getPickerViewText(),null,null);

                }
            }
        });


        // Other provinces have no county step here: a city click completes the pick at once,
        // passing selectArea as it stands.
        listViewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < cityList.size(); i++) {

                    cityList.get(i).selected = false;
                }

                selectCity=cityList.get(position);
                selectCity.selected=true;
                cAdapter.notifyDataSetChanged();


                listViewCity.smoothScrollToPositionFromTop(position, 0);

                tvCity.setText(selectCity.name);




                getAddressLatLon(selectProvince,selectCity,selectArea);


            }
        });


        listViewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < areaList.size(); i++) {

                    areaList.get(i).selected = false;
                }

                areaList.get(position).selected = true;
                aAdapter.notifyDataSetChanged();




                listViewArea.smoothScrollToPositionFromTop(position, 0);

                selectArea=areaList.get(position);


                tabIndex = INDEX_TAB_COUNTY;

                // Shows all three names in the header before the pick is built and the popup
                // closes.
                updateIndicator(true,selectProvince.getPickerViewText(),selectCity.getPickerViewText(),selectArea.getPickerViewText());
                getAddressLatLon(selectProvince,selectCity,selectArea);

            }
        });





    }


    /**
     * Re-reads the stored list for the current type; for any other type the previous list is kept.
     */
    private void setHistory(){

        if (type==1){
            locationAddressList=SharedPreUtil.getInstance().getStartAddressList();
        }else if (type==2){
            locationAddressList=SharedPreUtil.getInstance().getEndAddressList();
        }else if (type==3){
            locationAddressList=SharedPreUtil.getInstance().getServiceAddressList();
        }

        if (locationAddressList!=null&&locationAddressList.size()>0){

            llHistory.setVisibility(View.VISIBLE);

            // The decoration and layout manager are added only when the adapter is first built,
            // since adding a decoration on every refresh would stack the spacing.
            if (histroyAdapterAdapter==null){

                recyclerViewHistory.setHasFixedSize(true);
                recyclerViewHistory.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(activity,10.0f), false));
                recyclerViewHistory.setLayoutManager(new GridLayoutManager(activity, 4));
                histroyAdapterAdapter=new AddressHistroyAdapter(locationAddressList);
                recyclerViewHistory.setAdapter(histroyAdapterAdapter);

                histroyAdapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Reads the field at click time, so it matches the list last passed to
                        // setNewData, and replays the entry from the province level.
                        setSelectAddress(proList,listViewProvince,locationAddressList.get(position).getProv_id(),locationAddressList.get(position));
                    }
                });
            }else {
                histroyAdapterAdapter.setNewData(locationAddressList);
            }
        }else {
            llHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the address at the finest level picked: a city id of 0 (the whole-province row) gives
     * the province name and coordinates with city id "0"; for the four listed province ids the
     * county decides, county id 0 giving the province and any other county giving its own name and
     * coordinates, with the county id stored as the city id, e.g. county 35 gives city id "35";
     * other provinces give the city.
     */
    private void getAddressLatLon(final AllCityBean.DataBean.ThreeCityBean provinceBean, final AllCityBean.DataBean.ThreeCityBean cityBean,final AllCityBean.DataBean.ThreeCityBean areaBean){

        LocationHistoryBean address=new LocationHistoryBean();

        if (cityBean.id==0){
            address.setAddress_name(provinceBean.name);
            address.setProv_id(provinceBean.id+"");
            address.setCity_id(cityBean.id+"");
            address.setLongitude(provinceBean.longitude+"");
            address.setLatitude(provinceBean.latitude+"");

        }else {
            if (provinceBean.id==1||provinceBean.id==19||provinceBean.id==793||provinceBean.id==2248){

                if (areaBean.id==0){
                    address.setAddress_name(provinceBean.name);
                    address.setProv_id(provinceBean.id+"");
                    address.setCity_id(areaBean.id+"");
                    address.setLongitude(provinceBean.longitude+"");
                    address.setLatitude(provinceBean.latitude+"");
                }else {
                    address.setAddress_name(areaBean.name);
                    address.setProv_id(provinceBean.id+"");
                    address.setCity_id(areaBean.id+"");
                    address.setLongitude(areaBean.longitude+"");
                    address.setLatitude(areaBean.latitude+"");
                }
            }else {
                address.setAddress_name(cityBean.name);
                address.setProv_id(provinceBean.id+"");
                address.setCity_id(cityBean.id+"");
                address.setLongitude(cityBean.longitude+"");
                address.setLatitude(cityBean.latitude+"");
            }
        }
        setAddress(address);
    }


    /**
     * Types other than 1 to 3 skip saving but still refresh history and notify; dismissal happens
     * only when a callback is set.
     */
    private void setAddress(LocationHistoryBean address){
        if (address!=null){

            if (type==1){
                SharedPreUtil.getInstance().saveStartAddressList(address);
            }else if (type==2){
                SharedPreUtil.getInstance().saveEndAddressList(address);
            }else if (type==3){
                SharedPreUtil.getInstance().saveServiceAddressList(address);
            }
            setHistory();
            if (callBack!=null){
                callBack.onSelected(address,false);
                dismiss();
            }
        }
    }


    /**
     * Starts a replay at the province level of the loaded tree.
     */
    public void setSelectAddress(LocationHistoryBean locationAddress){
        setSelectAddress(proList,listViewProvince,locationAddress.getProv_id(),locationAddress);
    }
    /**
     * Finds the row whose id, turned into a string, equals the given id and clicks it through the
     * list, so the normal click handlers update cityList, areaList and the selection before the
     * next level is searched; with no match or a null id nothing happens.
     */
    public void setSelectAddress(List<AllCityBean.DataBean.ThreeCityBean> list, UninterceptableListView listView, String id,LocationHistoryBean locationAddress){
            for (int i=0;i<list.size();i++){
                if (id!=null&&id.equals(list.get(i).id+"")){


                    listView.performItemClick(listView.getChildAt(i), i, listView.getItemIdAtPosition(i));



                    // 仅在省级调用时（同一个省份 id 引用）继续向下选择
                    if (list.get(i).children!=null&&list.get(i).children.size()>0){
                        if (id==locationAddress.getProv_id()){
                            if (JudgeUtils.isMunicipalityCity(locationAddress.getProv_id())){
                                // A missing area id falls back to the city id because
                                // getAddressLatLon stores the county id there for these provinces;
                                // e.g. a saved city id "35" finds county 35 and "0" finds the
                                // inserted whole-city row.
                                setSelectAddress(areaList,listViewArea,locationAddress.getArea_id()==null?locationAddress.getCity_id():locationAddress.getArea_id(),locationAddress);
                            }else {
                                setSelectAddress(cityList,listViewCity,locationAddress.getCity_id(),locationAddress);
                            }
                        }
                    }
                    // Stops at the first matching row.
                    break;
                }
            }
    }




}
