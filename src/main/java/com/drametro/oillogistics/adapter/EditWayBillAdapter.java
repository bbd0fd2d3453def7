/*
 * Binds a list of WayBillOptionBean rows into one shared item layout and shows only the section
 * that matches each row's type: a header, an editable field, a selectable field with an arrow
 * icon, an editable field with an add-vehicle icon, or a check row. Text typed into the field is
 * written straight back into the bound bean, so the adapter's list always holds the current form
 * values. Each position reports its own view type, so a recycled holder is only rebound at the
 * position it was created for.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.WayBillOptionBean;
import com.drametro.oillogistics.customview.WayBillItem;

import java.util.List;

/**
 * 运单-编辑运单-adapter
 */
public class EditWayBillAdapter extends BaseQuickAdapter<WayBillOptionBean, BaseViewHolder> {

    private int index = -1;//位置
    public EditWayBillAdapter(List<WayBillOptionBean> data) {
        super(R.layout.item_add_edit_waybill,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final WayBillOptionBean item) {
        // All three sections are hidden first, and the switch then reveals just one of them; a
        // type outside 0 to 4 leaves the row empty.
        helper.setGone(R.id.ll_header,false);
        helper.setGone(R.id.content,false);
        helper.setGone(R.id.ll_check,false);
        final WayBillItem wayBillItem = helper.getView(R.id.content);
        // The required flag is applied for every type, including headers and check rows, where the
        // content view stays hidden.
        wayBillItem.setMust(item.isMust());
        switch (item.getType()){
            case 0://title
                helper.setGone(R.id.ll_header,true);
                helper.setText(R.id.tv_header,item.getHeader());
                break;
            case 1://edit
                helper.setGone(R.id.content,true);
                // Types 1 and 3 pass 0 to setEditOrSelect and type 2 passes 1; the rest of the
                // setup is the same for all three.
                wayBillItem.setEditOrSelect(0);
                wayBillItem.setTitleText(item.getOption_title());
                wayBillItem.setOptionContent(item.getOption_content());
                wayBillItem.setOptionHint(item.getOption_hintcontent());
                break;
            case 2://select
                helper.setGone(R.id.content,true);
                wayBillItem.setEditOrSelect(1);
                wayBillItem.setTitleText(item.getOption_title());
                wayBillItem.setOptionContent(item.getOption_content());
                wayBillItem.setOptionHint(item.getOption_hintcontent());
                wayBillItem.setShowRightIcon(true);
                wayBillItem.setRightIcon(R.mipmap.icon_right);
                break;
            case 3://新增车辆
                helper.setGone(R.id.content,true);
                wayBillItem.setEditOrSelect(0);
                wayBillItem.setTitleText(item.getOption_title());
                wayBillItem.setOptionContent(item.getOption_content());
                wayBillItem.setOptionHint(item.getOption_hintcontent());
                wayBillItem.setShowRightIcon(true);
                wayBillItem.setRightIcon(R.mipmap.add_car);
                break;
            case 4://勾选项
                helper.setGone(R.id.ll_check,true);
                break;
        }
        // The listener is replaced on every bind and captures this bind's item, so edits always
        // update the bean currently shown, even for hidden content.
        wayBillItem.setOnEditChangeListener(new WayBillItem.onEditChangeListener() {
            @Override
            public void OnEditListener(String txt) {
                item.setOption_content(txt);
            }
        });
        // The tip colour follows the bean's option_showtip flag on every bind, so a caller can
        // flag a field by setting the bean and refreshing.
        wayBillItem.setTipColor(item.isOption_showtip());
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type; for example, row 5 is only
        // ever bound into a holder created for row 5.
        return position;
    }
}
