/*
 * Builds a fixed waybill form as a list of WayBillOptionBean rows and shows it in a RecyclerView.
 * The title depends only on whether the launching intent carries extras. initViewAction fills
 * mList through setList before creating the EditWayBillAdapter, so the adapter and checkList work
 * on the same row list. Tapping the sure view runs checkList, which flags every required row
 * without content and scrolls to the first one. A reflection helper also flattens an object's
 * fields into a string map.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.EditWayBillAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.WayBillOptionBean;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 创建运单或者复制运单公用页面
 */

public class ListAddOrEditWayBillActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<WayBillOptionBean> mList;
    private EditWayBillAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_waybill_goodsorderlist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Any extras at all switch the title to 复制运单; nothing is read from the extras here.
        if (getIntent().getExtras() != null){
            actionbar.setTitleTxt("复制运单");
        }else {
            actionbar.setTitleTxt("创建运单");
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View leftview) {
                // Hides the soft keyboard before finishing, so a keyboard opened by one of the
                // form's inputs is dismissed along with the page.
                AppTools.hideSoftInput(ListAddOrEditWayBillActivity.this);
                finish();

            }

            @Override
            public void rightOnClickListener(View rightview) {

            }
        });
        // Must run before the adapter is created: mList stays null until setList assigns it, and
        // the adapter is given that reference.
        setList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EditWayBillAdapter(mList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Creates a new list on each call, so anything held in a previous list is dropped. The order
     * of the adds is the display order and also the index checkList scrolls to. Each group starts
     * with a type-0 row that carries only the group name; the other rows add a label and a hint,
     * and labels containing \n wrap onto two lines.
     */
    private void setList() {
        mList = new ArrayList<>();
        //托运人
        mList.add(new WayBillOptionBean(0,false,"托运人",null,null,null));
        mList.add(new WayBillOptionBean(1,true,"托运人","名称",null,"请输入托运人名称"));
        mList.add(new WayBillOptionBean(1,true,"托运人","联系人",null,"请输入联系人姓名"));
        mList.add(new WayBillOptionBean(1,true,"托运人","联系电话",null,"请输入托运人联系电话"));
        //收货人
        mList.add(new WayBillOptionBean(0,false,"收货人",null,null,null));
        mList.add(new WayBillOptionBean(1,true,"收货人","名称",null,"请输入收货人名称"));
        mList.add(new WayBillOptionBean(1,true,"收货人","联系电话",null,"请输入收货人联系电话"));
        //装货人
        mList.add(new WayBillOptionBean(0,false,"装货人",null,null,null));
        mList.add(new WayBillOptionBean(1,false,"装货人","名称",null,"请输入装货人名称"));
        mList.add(new WayBillOptionBean(1,false,"装货人","联系电话",null,"请输入装货人联系电话"));
        mList.add(new WayBillOptionBean(2,true,"装货人","起运日期",null,"请选择起运日期"));
        mList.add(new WayBillOptionBean(2,true,"装货人","起运地",null,"请选择起运地"));
        mList.add(new WayBillOptionBean(1,true,"装货人","详细地址",null,"请输入起运地详细地址"));
        // Unlike the rows around it, this row carries no group, label or hint; only its type and
        // the second flag are set.
        mList.add(new WayBillOptionBean(4,true,null,null,null,null));
        mList.add(new WayBillOptionBean(2,true,"装货人","目的地",null,"请选择目的地"));
        mList.add(new WayBillOptionBean(1,true,"装货人","详细地址",null,"请输入目的地详细地址"));
        //承运人
        mList.add(new WayBillOptionBean(0,false,"承运人",null,null,null));
        mList.add(new WayBillOptionBean(1,true,"承运人","单位名称",null,"请输入承运人单位全称"));
        mList.add(new WayBillOptionBean(1,true,"承运人","联系电话",null,"请输入承运人联系电话"));
        mList.add(new WayBillOptionBean(1,true,"承运人","许可证号",null,"请输入许可证号"));
        //车辆信息
        mList.add(new WayBillOptionBean(0,false,"车辆信息",null,null,null));
        mList.add(new WayBillOptionBean(2,true,"车辆信息","车辆类型",null,"请选择车辆类型"));
        mList.add(new WayBillOptionBean(3,true,"车辆信息","车牌号",null,"请输入车牌号"));
        mList.add(new WayBillOptionBean(1,true,"车辆信息","车牌颜色",null,"请输入车牌颜色"));
        mList.add(new WayBillOptionBean(1,true,"车辆信息","车辆道路\n运输证号",null,"请输入车辆道路运输证号"));
        mList.add(new WayBillOptionBean(1,false,"车辆信息","挂车号",null,"请输入挂车号"));
        mList.add(new WayBillOptionBean(1,false,"车辆信息","挂车道路\n运输证号",null,"请输入挂车道路运输证号"));
        mList.add(new WayBillOptionBean(1,false,"车辆信息","罐体编号",null,"请输入罐体编号"));
        mList.add(new WayBillOptionBean(1,false,"车辆信息","罐体容积\n(立方米)",null,"请输入罐体容积"));
        mList.add(new WayBillOptionBean(1,true,"车辆信息","司机姓名",null,"请输入司机姓名"));
        mList.add(new WayBillOptionBean(1,true,"车辆信息","司机从业\n资格证",null,"请输入司机从业资格证"));
        mList.add(new WayBillOptionBean(1,false,"车辆信息","司机电话",null,"请输入司机电话"));
        mList.add(new WayBillOptionBean(1,true,"车辆信息","押运员姓\n名",null,"请输入押运员姓名"));
        mList.add(new WayBillOptionBean(1,true,"车辆信息","押运员从\n业资格证",null,"请输入押运员从业资格证"));
        mList.add(new WayBillOptionBean(1,false,"车辆信息","押运员电话",null,"请输入押运员电话"));
        //货物信息
        mList.add(new WayBillOptionBean(0,false,"货物信息",null,null,null));
        mList.add(new WayBillOptionBean(1,true,"货物信息","危险货物\n运输名称",null,"请输入危险货物运输名称"));
        mList.add(new WayBillOptionBean(1,true,"货物信息","UN编号",null,"请输入UN编号"));
        mList.add(new WayBillOptionBean(2,true,"货物信息","货物类别",null,"请选择货物类别"));
        mList.add(new WayBillOptionBean(1,false,"货物信息","包装规格",null,"请输入包装规格"));
        mList.add(new WayBillOptionBean(2,false,"货物信息","包装类别",null,"请选择包装类别"));
        mList.add(new WayBillOptionBean(1,true,"货物信息","重量(t)",null,"请输入货物重量"));
        mList.add(new WayBillOptionBean(1,false,"货物信息","数量",null,"请输入货物数量"));
        mList.add(new WayBillOptionBean(2,false,"货物信息","单位",null,"请选择货物单位"));
        //其他信息
        mList.add(new WayBillOptionBean(0,false,"其他信息",null,null,null));
        mList.add(new WayBillOptionBean(1,true,"其他信息","调度人",null,"请输入调度人"));
        mList.add(new WayBillOptionBean(2,true,"其他信息","调度日期",null,"请选择调度日期"));
        mList.add(new WayBillOptionBean(1,false,"其他信息","备注",null,"请输入运单备注"));
    }

    /**
     * The generated view binding sends clicks on both R.id.sure and R.id.tv_create here, and the
     * switch on the view id picks the branch.
     */
    @OnClick({R.id.sure, R.id.tv_create})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                //表单验证 是否有必填项空缺，滚动到对应指定位置
                checkList();
                break;
            case R.id.tv_create:
                break;
        }
    }

    /**
     * Example: if rows 2 and 5 are required and empty, position is set to 2 on the first hit, both
     * rows get their tip flag, and the list scrolls to row 2.
     */
    private void checkList() {
        //定位到未填写项的第一项
        int position = -1;
        // Scans the whole list instead of stopping at the first hit, so every missing required row
        // gets its tip flag in one pass.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isMust()){
                if (StringUtils.isNullOrEmpty(mList.get(i).getOption_content())){
                    if (position == -1){
                        position = i;
                    }
                    mList.get(i).setOption_showtip(true);
                }

            }
        }
        // When no required row is empty, position stays -1 and neither the refresh nor the scroll
        // happens.
        if (position != -1){
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(position);
        }
    }
    /**
     * Collects the name of every declared field from the object's class and each superclass below
     * Object, mapped to the value's toString() or null. Subclass fields go into the map first, so
     * a field with the same name in a superclass overwrites that entry.
     */
    public HashMap<String, String> objToHash(Object obj) throws IllegalArgumentException, IllegalAccessException {
        HashMap<String, String> hashMap = new HashMap();
        Class clazz = obj.getClass();
        List classes = new ArrayList();
        // The do-while adds the starting class before the first check, so the object's own class
        // is always included.
        do {
            classes.add(clazz);
            clazz = clazz.getSuperclass(); // 得到父类,然后赋给自己
        } while (!clazz.equals(Object.class));
        for (Iterator iterator = classes.iterator(); iterator.hasNext(); ) {
            clazz = (Class) iterator.next();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // Needed because getDeclaredFields includes private fields; without it field.get
                // throws the IllegalAccessException declared by this method.
                field.setAccessible(true);
                Object value = field.get(obj);
                hashMap.put(field.getName(), value == null ? null : value.toString());
            }
        }
        return hashMap;
    }
}
