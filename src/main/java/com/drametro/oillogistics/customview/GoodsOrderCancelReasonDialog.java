/*
 * A bottom-anchored dialog that lets the user pick one of five cancellation reasons and submit the
 * choice through a callback. The constructor inflates the layout, binds the views with
 * ButterKnife, wires every click listener, sets the window attributes and then shows the dialog at
 * once. Tapping a reason row calls setReason, which marks that row's icon and records its number
 * as reasonType, and then the row's text is stored in reason. Submit refuses to continue while
 * reason is empty; otherwise it passes both values to the callback and dismisses. Two other areas,
 * and a touch outside, close the dialog without calling back.
 */
package com.drametro.oillogistics.customview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 货源订单取消理由:
 */

public class GoodsOrderCancelReasonDialog extends Dialog {

    /**
     * Receives the chosen reason on submit; it may be null, and then submit only dismisses the
     * dialog.
     */
    private CancelReason cancelReason;

    public interface CancelReason {
        /**
         * reasonType is the selected position as a string, "1" to "5", and reason is the text
         * shown on that row.
         */
        void confirm(String reasonType, String reason);
    }

    private Activity context;

    @BindView(R.id.share_fl)
    FrameLayout shareFl;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.reason_one)
    TextView reasonOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.reason_two)
    TextView reasonTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.reason_three)
    TextView reasonThree;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.reason_four)
    TextView reasonFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.reason_five)
    TextView reasonFive;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private View view;
    /**
     * Text of the selected row; it stays null until a row is tapped, and the submit guard relies
     * on that.
     */
    private String reason;

    /**
     * Set by setReason together with each row tap, so it always matches the row whose text is in
     * reason.
     */
    private String reasonType;

    /**
     * Building the dialog also displays it, because initView ends with show(), so callers need no
     * separate show() call.
     */
    public GoodsOrderCancelReasonDialog(Activity context, CancelReason cancelReason) {
        super(context, R.style.diy_Animationdialog);
        this.context = context;
        this.cancelReason = cancelReason;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.dialog_cancel_goodsorder, null);//找到自定义视图布局
        setContentView(view);
        Window window = this.getWindow();
        window.setContentView(view);
        // Binding must follow inflation because ButterKnife looks up the ids inside the inflated
        // view, and every listener set below uses the bound fields.
        ButterKnife.bind(this, view);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a submit before any row has been tapped; a toast asks the user to pick a
                // reason and the dialog stays open.
                if(StringUtils.isNullOrEmpty(reason)){
                    MyToast.show(context,"请选择原因");
                    return;
                }
                if(cancelReason != null){
                    cancelReason.confirm(reasonType,reason);
                }
                dismiss();
            }
        });
        reasonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping the third row gives reasonType "3", shows only ivThree, and
                // sets reason to the text of reasonThree.
                setReason(1);
                reason = reasonOne.getText().toString();

            }
        });
        reasonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReason(2);
                reason = reasonTwo.getText().toString();
            }
        });
        reasonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReason(3);
                reason = reasonThree.getText().toString();
            }
        });
        reasonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReason(4);
                reason = reasonFour.getText().toString();
            }
        });
        reasonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReason(5);
                reason = reasonFive.getText().toString();
            }
        });
        // Closes without invoking the callback, so any selection made so far is dropped.
        shareFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Shows the dialog as a full-width sheet at the bottom, sized to its content, with the
        // background behind it dimmed by 30%.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.3f;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A touch outside the sheet also closes it without the callback.
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Hides all five icons before showing one, so at most one check mark is visible at a time. A
     * position outside 1 to 5 hides every icon and still sets reasonType.
     */
    private void setReason(int position) {
        ivOne.setVisibility(View.GONE);
        ivTwo.setVisibility(View.GONE);
        ivThree.setVisibility(View.GONE);
        ivFour.setVisibility(View.GONE);
        ivFive.setVisibility(View.GONE);
        reasonType = position+"";
        switch (position){
            case 1:
                ivOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivThree.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivFour.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivFive.setVisibility(View.VISIBLE);
                break;
        }
    }
}
