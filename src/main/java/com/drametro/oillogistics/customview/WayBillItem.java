/*
 * Builds one labelled row of a waybill form that either takes typed text or shows a chosen value.
 * Construction inflates the row layout, binds its child views, reads the XML attributes and
 * applies them once in setLayout. The mode value editOrSelect (1 for select, anything else for
 * edit) then decides which content view the content, hint and colour accessors touch. In edit
 * mode, focus, click and text listeners keep the clear icon in step with the text and report
 * emptiness to an OnViewTouchListener, while the right icon forwards taps to an
 * onRightClickListener.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 货运单 填写每项item
 */

public class WayBillItem extends RelativeLayout {


    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_flag_must)
    TextView tvFlagMust;
    @BindView(R.id.et_edit_content)
    EditText etEditContent;
    @BindView(R.id.tv_select_content)
    TextView tvSelectContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rlview)
    RelativeLayout rlview;

    /**
     * Mode flag: 1 shows tvSelectContent and the right icon; any other value, including the
     * default 0, shows etEditContent.
     */
    private int editOrSelect;
    /**
     * Edit-mode input style: 1 is digits capped at 11 characters, 2 is decimal amounts, and any
     * other value keeps the layout's input type. It is read only by setLayout during construction.
     */
    private int editStyle;
    private String titleText;
    private String contentHint;
    private boolean isMust;
    private boolean showRightIcon;
    private boolean showLine;
    private int rightIcon;


    public void setOnViewTouchListener(OnViewTouchListener onViewTouchListener) {
        this.onViewTouchListener = onViewTouchListener;
    }

    /**
     * Receives true when the edit field has focus and is empty, false otherwise; may stay null,
     * and every call site checks for that.
     */
    private OnViewTouchListener onViewTouchListener;

    public void setOnRightClickListener(onRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * Called when ivRight is tapped; the tap handler is attached only in the edit branch of
     * setLayout.
     */
    private onRightClickListener onRightClickListener;

    public WayBillItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public WayBillItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // inflate with this as the root attaches the layout and returns this row, so binding finds
        // the children; binding must come before setLayout, which reads every bound view.
        View view = inflate(context, R.layout.layout_item_waybill, this);
        ButterKnife.bind(view);
        // Attributes are read by index within R.styleable.WayBillItem. Defaults are required
        // marker on, separator on, right icon hidden, icon 0, edit mode and plain style; the array
        // is recycled once every value is copied into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WayBillItem);
        isMust = typedArray.getBoolean(3, true);//必填
        showRightIcon = typedArray.getBoolean(6, false);//展示右图标
        showLine = typedArray.getBoolean(5, true);//分割线
        rightIcon = typedArray.getResourceId(4, 0);//右边图标
        editOrSelect = typedArray.getInteger(1, 0);//可编辑或者可选择
        editStyle = typedArray.getInteger(2, 0);//输入样式
        titleText = typedArray.getString(7);
        contentHint = typedArray.getString(0);
        typedArray.recycle();

        setLayout();
    }


    private void setLayout() {
        tvItemName.setText(titleText);
        if (isMust) {
            tvFlagMust.setVisibility(VISIBLE);
        } else {
            tvFlagMust.setVisibility(GONE);
        }
        if (showLine) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
        // Select mode always shows ivRight and uses the default arrow when rightIcon is 0.
        if (editOrSelect == 1) {//可选择
            etEditContent.setVisibility(GONE);
            tvSelectContent.setVisibility(VISIBLE);
            tvSelectContent.setHint(contentHint);
            ivRight.setVisibility(VISIBLE);
            if (rightIcon != 0) {
                ivRight.setImageResource(rightIcon);
            } else {
                ivRight.setImageResource(R.mipmap.icon_right);
            }
        } else { //可编辑文字
            tvSelectContent.setVisibility(GONE);
            etEditContent.setVisibility(VISIBLE);
            etEditContent.setHint(contentHint);

            // For example, with style 1, typing a twelfth digit is rejected by the length filter;
            // style 2 also allows a decimal point.
            if (editStyle == 1) {//输入类型   数字
                etEditContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                etEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else if (editStyle == 2) {//输入类型   金额
                etEditContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            if (showRightIcon) {//展示右边图标
                ivRight.setVisibility(VISIBLE);
                if (rightIcon != 0) {
                    ivRight.setImageResource(rightIcon);
                } else {
                    ivRight.setImageResource(R.mipmap.icon_right);
                }
            } else {
                ivRight.setVisibility(GONE);
            }

            // Gaining focus on "abc" shows the clear icon and reports false; gaining focus on ""
            // or "   " hides it and reports true; losing focus hides it and reports false.
            etEditContent.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b && etEditContent.getText().toString().trim().length() > 0) {
                        ivDelete.setVisibility(VISIBLE);
                    } else {
                        ivDelete.setVisibility(GONE);
                    }
                    if (b && etEditContent.getText().toString().trim().length() == 0) {
                        if (onViewTouchListener != null) {
                            onViewTouchListener.onViewTouchListener(true);
                        }
                    } else {
                        if (onViewTouchListener != null) {
                            onViewTouchListener.onViewTouchListener(false);
                        }
                    }

                }
            });
            //失去焦点不会调用这个方法
            etEditContent.setOnClickListener(new OnClickListener() {
                // Covers taps on a field that already has focus, which raise no focus change, so
                // the listener still hears whether the trimmed text is empty.
                @Override
                public void onClick(View v) {
                    if (etEditContent.hasFocus()) {
                        if (onViewTouchListener != null) {
                            onViewTouchListener.onViewTouchListener(etEditContent.getText().toString().trim().length() == 0);
                        }
                    }
                }
            });
            etEditContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (etEditContent.hasFocus() && editable.length() > 0) {
                        ivDelete.setVisibility(VISIBLE);
                    } else {
                        ivDelete.setVisibility(GONE);
                    }
                    if (onEditChangeListener != null) {
                        onEditChangeListener.OnEditListener(editable.toString());
                    }
                    if (etEditContent.hasFocus()) {
                        if (onViewTouchListener != null) {
                            onViewTouchListener.onViewTouchListener(editable.length() == 0);
                        }
                    }
                }
            });
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting null empties the field, which fires afterTextChanged with length 0,
                    // hiding this icon and, while focused, reporting true.
                    etEditContent.setText(null);
                }
            });
            ivRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRightClickListener != null) {
                        onRightClickListener.onRightListener();
                    }
                }
            });

        }
    }

    /**
     * Gets the full, untrimmed text after each edit.
     */
    public interface onEditChangeListener {
        void OnEditListener(String content);
    }
    /**
     * isEmpty is true only while the field has focus and holds no text.
     */
    public interface OnViewTouchListener {
        void onViewTouchListener(boolean isEmpty);

    }


    public interface onRightClickListener {
        void onRightListener();
    }



    public void setOnEditChangeListener(onEditChangeListener onEditChangeListener) {
        this.onEditChangeListener = onEditChangeListener;
    }

    /**
     * Only the text watcher added in setLayout calls this; the one added by setEditOrSelect does
     * not.
     */
    private onEditChangeListener onEditChangeListener;

    /**
     * The EditText exists in both modes and is only hidden in select mode.
     */
    public EditText getEditText() {
        return etEditContent;
    }

    /**
     * Applies to whichever content view the current mode shows.
     */
    public void setHintColor(int color) {//hind（提示）颜色
        if (editOrSelect == 1) {
            tvSelectContent.setHintTextColor(color);
        } else {
            etEditContent.setHintTextColor(color);
        }
    }

    /**
     * Sets the selected state of the content view the current mode shows.
     */
    public void setTipColor(boolean selected) {//hind（提示）颜色 >>
        if (editOrSelect == 1) {
            tvSelectContent.setSelected(selected);
        } else {
            etEditContent.setSelected(selected);
        }
    }

    /**
     * Content that StringUtils.isNullOrEmpty accepts is ignored, so this cannot clear the field.
     * In edit mode, the text watcher then forwards the new text.
     */
    public void setOptionContent(String content) {
        if (StringUtils.isNullOrEmpty(content)) {
            return;
        }
        if (editOrSelect == 1) {
            tvSelectContent.setText(content);
        } else {
            etEditContent.setText(content);
        }
    }


    /**
     * Like setOptionContent, an empty or null hint leaves the current hint unchanged.
     */
    public void setOptionHint(String content) {
        if (StringUtils.isNullOrEmpty(content)) {
            return;
        }
        if (editOrSelect == 1) {
            tvSelectContent.setHint(content);
        } else {
            etEditContent.setHint(content);
        }
    }

    public String getOptionContent() {
        // The result is trimmed, so "  12 " comes back as "12".
        return editOrSelect == 1 ? tvSelectContent.getText().toString().trim() : etEditContent.getText().toString().trim();
    }

    public boolean isMust() {
        return isMust;
    }

    /**
     * Keeps the flag returned by isMust in step with the visible required marker.
     */
    public void setMust(boolean must) {
        isMust = must;
        if (must) {
            tvFlagMust.setVisibility(VISIBLE);
        } else {
            tvFlagMust.setVisibility(GONE);
        }
    }

    /**
     * Changes only visibility; the showRightIcon flag keeps its attribute value, which
     * setRightIcon consults.
     */
    public void setShowRightIcon(boolean show) {//展示右边箭头
        if (show) {
            ivRight.setVisibility(VISIBLE);
        } else {
            ivRight.setVisibility(GONE);
        }
    }

    public void setRightIcon(int icon) {//设置右边图标
        // Acts only when the show-right-icon attribute was true at construction; icon 0 falls back
        // to the default arrow.
        if (showRightIcon) {
            ivRight.setVisibility(VISIBLE);
            if (icon != 0) {
                ivRight.setImageResource(icon);
            } else {
                ivRight.setImageResource(R.mipmap.icon_right);
            }
        }

    }


    public void setTitleText(String titleText) {
        tvItemName.setText(titleText);
    }

    /**
     * Switching to select mode sets no hint on tvSelectContent. The edit branch replaces the focus
     * listener from setLayout with one that also reports to onViewTouchListener; the text
     * watcher is added on top of earlier ones.
     */
    public void setEditOrSelect(int editOrSelect) {
        this.editOrSelect = editOrSelect;
        if (editOrSelect == 1) {
            etEditContent.setVisibility(GONE);
            tvSelectContent.setVisibility(VISIBLE);
            ivRight.setVisibility(VISIBLE);
        } else {
            tvSelectContent.setVisibility(GONE);
            etEditContent.setVisibility(VISIBLE);
            etEditContent.setHint(contentHint);
            etEditContent.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b && etEditContent.getText().toString().trim().length() > 0) {
                        ivDelete.setVisibility(VISIBLE);
                    } else {
                        ivDelete.setVisibility(GONE);
                    }
                    if (onViewTouchListener != null) {
                        onViewTouchListener.onViewTouchListener(b && etEditContent.getText().toString().trim().length() == 0);
                    }
                }
            });
            etEditContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (etEditContent.hasFocus() && editable.length() > 0) {
                        ivDelete.setVisibility(VISIBLE);
                    } else {
                        ivDelete.setVisibility(GONE);
                    }
                }
            });
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    etEditContent.setText(null);
                }
            });

        }
    }


    /**
     * Stores the value only; the input type and filters set during construction stay as they are.
     */
    public void setEditStyle(int editStyle) {
        this.editStyle = editStyle;
    }


    public int getRightIcon() {
        return rightIcon;
    }


    public int getEditOrSelect() {
        return editOrSelect;
    }


    public int getEditStyle() {
        return editStyle;
    }


    public String getTitleText() {
        return titleText;
    }


    public String getContentHint() {
        return contentHint;
    }

}
