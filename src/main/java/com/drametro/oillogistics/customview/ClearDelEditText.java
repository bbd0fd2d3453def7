/*
 * Shows a clear icon at the right edge while the field has focus and holds text, empties the field
 * when that icon is tapped, forwards each change to an optional listener and offers a shake
 * animation. The view is its own focus and text listener, so all three paths end in
 * setClearIconVisible, which swaps only the right compound drawable. setClearGone adds a flag that
 * keeps the icon hidden.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.StringUtils;

import org.xutils.common.util.DensityUtil;

public class ClearDelEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {


    private Drawable mClearDrawable;

    public ClearDelEditText(Context context) {
        this(context, null);
    }

    public ClearDelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearDelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // getCompoundDrawables提供x正负y轴四个方位的Drawable
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.phone_clear);
        }
        // setCompoundDrawables draws with each drawable's own bounds, so the icon is sized to 13dp
        // square here.
        mClearDrawable.setBounds(0, 0, DensityUtil.dip2px(13), DensityUtil.dip2px(13));
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing, so taps are tested only then.
        if (getCompoundDrawables()[2] != null) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is a strip left of the right padding, as wide as the icon's
                // intrinsic width. Width 300, padding 10 and intrinsic 40 give x strictly between
                // 250 and 290; the vertical position is not checked.
                boolean isInnerWidth = (event.getX() > (getWidth()
                        - getPaddingRight() - mClearDrawable
                        .getIntrinsicWidth()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (isInnerWidth) {
                    // Clearing triggers onTextChanged and afterTextChanged, which hide the icon
                    // and report an empty value.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // The setClearGone flag overrides visible; the other three compound drawables pass through
        // unchanged.
        Drawable right =  (visible && !mClearvisible) ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        setCompoundDrawablePadding(0);

    }


    AfterTextChangedListener afterTextChangedListener;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private boolean mClearvisible;


    /**
     * Only stores the flag; the icon changes on the next focus or text event.
     */
    public void setClearGone(boolean isClearVisible){
        mClearvisible = isClearVisible;
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        setClearIconVisible(charSequence.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (afterTextChangedListener != null) {
            // isShow is true with the current text; otherwise the listener gets an empty string
            // and false.
            if (editable != null && !StringUtils.isNullOrEmpty(editable.toString())) {
                afterTextChangedListener.afterTextChanged(this, editable.toString(), true);
            } else {
                afterTextChangedListener.afterTextChanged(this, "", false);
            }
        }
    }

    public void setAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(ClearDelEditText editText, String content, boolean isShow);
    }


    /**
     * 为当前View添加移动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     */
    public static Animation shakeAnimation(int counts) {
        // Moves the view from 0 to 10 pixels right; CycleInterpolator makes counts sine cycles
        // over 1000ms, so 5 gives five swings of 200ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);

        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
