/*
 * An EditText that shows a clear icon at its right edge while it holds text, empties itself when a
 * tap is released on that icon, and reports each finished text change to an optional listener.
 * init picks and sizes the icon, hides it, and registers the view as its own focus listener and
 * TextWatcher. From then on, onFocusChange and onTextChanged decide whether the icon shows, and
 * afterTextChanged feeds the listener. A static helper also builds a short horizontal shake
 * animation.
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

/**
 * desc   : 带搜索框的EditText控件（带有删除item的功能）
 */
public class SearchClearDelEditText extends EditText implements View.OnFocusChangeListener,
        TextWatcher {

    /**
     * Kept for the whole life of the view, because hiding the icon sets the right compound
     * drawable to null. onTouchEvent also reads its intrinsic width to size the tap area.
     */
    private Drawable mClearDrawable;

    public SearchClearDelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SearchClearDelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchClearDelEditText(Context context){
        this(context,null);
    }

    private void init(Context context, AttributeSet attrs) {
        context.obtainStyledAttributes(attrs,
                R.styleable.SearchClearDelEditText).recycle();
        // Index 2 is the right slot in the left, top, right, bottom order of getCompoundDrawables,
        // so a right drawable set in the layout takes precedence over the default mipmap.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(
                    R.mipmap.gray_delete);
        }
        // setCompoundDrawables draws a drawable with the bounds it already has, so without this
        // 14dp square the icon would not be sized.
        mClearDrawable.setBounds(0, 0, DensityUtil.dip2px(14), DensityUtil.dip2px(14));
        // Hidden at start and shown only later, through a focus change or a text change.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起位置落在右侧清除图标上时清空文本
        if (getCompoundDrawables()[2] != null) {
            // Only the release is tested, and only while the icon is showing, since the outer
            // check fails once the right drawable is null.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Both checks test the x coordinate. For example, with width 300, paddingRight 10
                // and an intrinsic width of 40, a release at any x strictly between 250 and 290
                // clears the text.
                boolean isInnerWidthX = event.getX() > (getWidth() - getPaddingRight() -
                        mClearDrawable.getIntrinsicWidth());
                boolean isInnerWidthY = event.getX() < (getWidth() - getPaddingRight());
                boolean isClear = (isInnerWidthX && isInnerWidthY);
                if (isClear) {
                    // setText notifies this view's TextWatcher, so the icon hides and the listener
                    // receives "" and false.
                    setText("");
                }
            }
        }
        // The event still goes to EditText, so normal cursor and focus handling also runs on a
        // clearing tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus the icon follows the current text; losing focus always hides it,
            // even when text remains.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // A null right drawable removes the icon; the left, top and bottom drawables are passed
        // back unchanged.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit whether or not the view has focus, so typed or set text shows the
        // icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (afterTextChangedListener != null) {
            // isChanged is true only when StringUtils.isNullOrEmpty rejects the text; otherwise
            // the listener receives "" and false, as after a clear.
            if (editable != null&&!StringUtils.isNullOrEmpty(editable.toString())) {
                afterTextChangedListener.afterTextChanged(this, editable.toString(),true);
            } else {
                afterTextChangedListener.afterTextChanged(this, "",false);
            }
        }
    }

    public void setAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }

    AfterTextChangedListener afterTextChangedListener;

    public interface AfterTextChangedListener {
        void afterTextChanged(SearchClearDelEditText child, String string,boolean isChanged);
    }


    /**
     * 添加摇晃的动画效果
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 摇晃的动画效果
     *
     * @param counts 摇晃次数
     */
    public static Animation shakeAnimation(int counts) {
        // Moves the view from 0 to 10 pixels on x. CycleInterpolator(counts) turns this into
        // counts back-and-forth swings over 1000 ms, so the count of 5 used above gives five
        // swings of 200 ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
