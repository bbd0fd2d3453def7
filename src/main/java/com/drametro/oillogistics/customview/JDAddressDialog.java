/*
 * A bottom-sheet dialog that hosts an AddressSelector view for three-level address selection.
 * Every constructor calls init, which creates the selector, makes its view the dialog content and
 * sizes the window to full width and 475dp tall, anchored at the bottom. Only the list-taking
 * constructor sets mList before init, so the other two pass null to the selector. The public
 * methods forward listeners and styling to the selector, which exists once construction has
 * finished.
 */
package com.drametro.oillogistics.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.utils.DensityUtils;

import java.util.List;

/**
 * 三级联动类型地址选择dialog
 */
public class JDAddressDialog extends Dialog {

    private AddressSelector selector;
    private List<AllCityBean.DataBean.ThreeCityBean> mList;

    public JDAddressDialog(Context context,List<AllCityBean.DataBean.ThreeCityBean> mList) {
        super(context, R.style.diy_Animationdialog);
        // Must be assigned before init, because init hands the list to the new selector.
        this.mList=mList;
        init(context);
    }

    public JDAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public JDAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context,mList, true);
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The fixed 475dp height is converted to pixels by DensityUtils.dp2px for the given
        // context.
        lp.height = DensityUtils.dp2px(context, 475);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * The listener setters and style setters below do no work of their own; they only pass their
     * arguments on to the selector.
     */
    public void setOnAddressSelectedListener(AddressSelector.OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setTextSelectedColor(int color) {
        selector.setTextSelectedColor(color);
    }

    public void setTextUnSelectedColor(int color) {
        selector.setTextUnSelectedColor(color);
    }

    public void setTextSize(float textSize) {
        selector.setTextSize(textSize);
    }

    public void setBackgroundColor(int color) {
        selector.setBackgroundColor(color);
    }
}
