/*
 * Shows a bottom sheet with five cancellation reasons, lets the user pick one, and passes the
 * chosen reason code and text to a CancelReason callback. The constructor inflates the layout,
 * binds the views, wires the click listeners and then shows the dialog itself, so callers only
 * need to construct it. Each reason row's listener calls setReason to move the single check mark
 * and record the code, then stores that row's visible text. Submit reads both values. The close
 * areas dismiss the dialog without calling back.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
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

public class OrderCancelReasonDialog extends Dialog {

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


    /*
     取消 理由
     */
    private String reason;

    /*
     取消 理由对应的 ID
     */
    private String reasonType;

    /**
     * Receives the chosen code and text on submit. It may be null, in which case submit only
     * dismisses.
     */
    private CancelReason cancelReason;

    private Activity context;

    private View view;


    /**
     * Constructing the dialog also shows it, because initView ends with show().
     */
    public OrderCancelReasonDialog(Activity context, CancelReason cancelReason) {
        super(context, R.style.diy_Animationdialog);
        this.context = context;
        this.cancelReason = cancelReason;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.dialog_cancel_order, null);
        setContentView(view);
        getWindow().setContentView(view);
        // The bind has to come after the inflate, since it looks up every @BindView id inside
        // view.
        ButterKnife.bind(this, view);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit stays blocked until a row has been tapped, because reason is null until
                // then. A row whose label is empty also counts as no choice.
                if (StringUtils.isNullOrEmpty(reason)) {
                    MyToast.show(context, "请选择原因");
                } else {
                    // The callback runs before dismiss. reasonType is "1" to "5" in row order, and
                    // reason is the label the row showed at tap time.
                    if (cancelReason != null) {
                        cancelReason.confirm(reasonType, reason);
                    }
                    dismiss();
                }
            }
        });
        reasonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and the code change together in setReason. The label is read from the
                // TextView at the moment of the tap, so whatever text it shows is what gets
                // reported.
                setReason(1);

                reason = reasonOne.getText().toString();
            }
        });
        reasonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReason(2);
                reason = reasonTwo.getText().toString();
            }
        });
        reasonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReason(3);
                reason = reasonThree.getText().toString();
            }
        });
        reasonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReason(4);
                reason = reasonFour.getText().toString();
            }
        });
        reasonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReason(5);
                reason = reasonFive.getText().toString();
            }
        });

        // Both the outer frame and the cancel row close the dialog without notifying cancelReason,
        // so any pending selection is dropped.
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

        // 设置窗口位置与大小
        Window window = this.getWindow();
        // Dims the screen behind to 30%, pins the window to the bottom and stretches it to full
        // width, with the height following the content.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.3f;
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(wl);
        this.setCanceledOnTouchOutside(true); //点击窗口外可取消
        this.show();
    }

    /**
     * Keeps at most one icon selected: all five are cleared first, then the one matching type is
     * set, so tapping row 3 after row 1 leaves only ivThree selected. reasonType becomes the
     * decimal string of type, so 4 gives "4". A value outside 1 to 5 still sets reasonType but
     * selects no icon.
     */
    private void setReason(int type) {
        ivOne.setSelected(false);
        ivTwo.setSelected(false);
        ivThree.setSelected(false);
        ivFour.setSelected(false);
        ivFive.setSelected(false);
        reasonType = "" + type;
        switch (type) {
            case 1:
                ivOne.setSelected(true);
                break;
            case 2:
                ivTwo.setSelected(true);
                break;
            case 3:
                ivThree.setSelected(true);
                break;
            case 4:
                ivFour.setSelected(true);
                break;
            case 5:
                ivFive.setSelected(true);
                break;
        }
    }

    /**
     * Implemented by the caller. It is invoked once per successful submit tap, and only when a
     * reason has been chosen.
     */
    public interface CancelReason {
        void confirm(String reasonType, String reason);
    }

}
