/*
 * Wraps R.layout.dialog_select_settlement_mode: a radio group of four modes, an unload-price row,
 * and cancel and confirm buttons. TYPES and BUTTON_IDS are parallel arrays, so index i ties a mode
 * code to its radio button in both directions; initData uses them to check a button and selected
 * uses them to read one back. Each change of the checked button, and each call of initData or
 * isShowEdit, recomputes whether the price row shows. Confirm does not dismiss, so the caller
 * closes the dialog.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.TypeInfo;

/**
 * Settlement mode of a goods source: 卸结 (1), 周结 (2), 月结 (3) or 见单结 (4). For 卸结 an unload
 * unit price can be entered when the edit row is enabled. Confirm reports the chosen mode (null
 * when none is chosen) and the price text.
 */
public class SelectSettlementModeDialog extends Dialog {

    public interface SelectListener {
        void confirm(TypeInfo item, String text);
    }

    private static final int[] TYPES = {1, 2, 3, 4};
    private static final int[] BUTTON_IDS = {R.id.rb_mode_xj, R.id.rb_mode_zj, R.id.rb_mode_yj, R.id.rb_mode_jdj};

    private final RadioGroup rgMode;
    private final LinearLayout llUnloadPrice;
    private final EditText etUnloadPrice;
    private boolean showEdit = true;

    public SelectSettlementModeDialog(Activity activity, final SelectListener listener) {
        super(activity, R.style.diy_Animationdialog);
        View view = View.inflate(activity, R.layout.dialog_select_settlement_mode, null);
        setContentView(view);
        rgMode = view.findViewById(R.id.rg_settlement_mode);
        llUnloadPrice = view.findViewById(R.id.ll_unload_price);
        etUnloadPrice = view.findViewById(R.id.et_unload_unit_price);
        // Also fires for clearCheck and for the check calls in initData, so the price row follows
        // every change of mode.
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateEditRow();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The price text is passed whatever the mode, so a hidden row can still
                    // deliver a value typed earlier.
                    listener.confirm(selected(), etUnloadPrice.getText().toString().trim());
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // Nothing is checked yet, so this hides the price row until 卸结 is chosen.
        updateEditRow();
    }

    private TypeInfo selected() {
        int checkedId = rgMode.getCheckedRadioButtonId();
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            if (BUTTON_IDS[i] == checkedId) {
                // Looks the button up in the dialog's content; its label becomes the TypeInfo
                // text, so the 周结 button gives TypeInfo(2, its label).
                RadioButton button = findViewById(checkedId);
                return new TypeInfo(TYPES[i], button.getText().toString());
            }
        }
        return null;
    }

    private void updateEditRow() {
        boolean unload = rgMode.getCheckedRadioButtonId() == R.id.rb_mode_xj;
        llUnloadPrice.setVisibility(showEdit && unload ? View.VISIBLE : View.GONE);
    }

    /** Preselects a mode; 0 or an unknown code selects nothing. */
    public void initData(int method) {
        initData(method, null);
    }

    public void initData(int method, String unloadUnitPrice) {
        // Clearing first means a code that matches no entry leaves no button checked, instead of
        // keeping the previous one.
        rgMode.clearCheck();
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == method) {
                rgMode.check(BUTTON_IDS[i]);
            }
        }
        // Null and "0" both leave the field empty, so an unset price is not shown as 0.
        etUnloadPrice.setText(unloadUnitPrice == null || "0".equals(unloadUnitPrice) ? "" : unloadUnitPrice);
        updateEditRow();
    }

    /** Whether the unload-price row is offered for 卸结. */
    public void isShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
        updateEditRow();
    }
}
