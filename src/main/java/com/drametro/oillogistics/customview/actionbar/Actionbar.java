/*
 * Builds the shared title bar from R.layout.view_actionbar and wires its taps. The constructor
 * looks up the six child views, then applies XML attributes through the same public setters that
 * callers use later, so both paths follow one set of visibility rules. Listeners are read at tap
 * time, so setting one after construction takes effect on the next tap. The full listener outranks
 * the left-only one: with both set, only the full one hears left taps.
 */
package com.drametro.oillogistics.customview.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;

/**
 * The screens' title bar: back arrow, title, and a right-hand text or icon (the share icon), each
 * icon with its word shown and hidden with it. Until a listener is
 * set, the back arrow finishes the activity. XML attributes (Actionbar styleable): ab_title,
 * ab_right_text, ab_right_img, ab_left_show, ab_background.
 */
public class Actionbar extends RelativeLayout {

    /**
     * Receives taps on both sides; once set, it replaces both the left-only listener and the
     * default finish.
     */
    public interface ActionbarOnClickListener {
        void leftOnClickListener(View view);

        void rightOnClickListener(View view);
    }

    public interface ActionbarLeftClickListener {
        void leftOnClickListener(View view);
    }

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final TextView tvLeftWord;
    private final TextView tvRightWord;
    private ActionbarOnClickListener listener;
    private ActionbarLeftClickListener leftListener;

    public Actionbar(Context context) {
        this(context, null);
    }

    public Actionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The third argument attaches the layout's views as children of this bar, so the
        // findViewById calls below search inside it.
        inflate(context, R.layout.view_actionbar, this);
        ivLeft = findViewById(R.id.ab_left);
        tvTitle = findViewById(R.id.ab_title);
        tvRight = findViewById(R.id.ab_right_text);
        ivRight = findViewById(R.id.ab_right_img);
        tvLeftWord = findViewById(R.id.ab_left_text);
        tvRightWord = findViewById(R.id.ab_right_img_text);

        if (attrs != null) {
            // Attributes that are not given fall back to the defaults passed below: no title text,
            // hidden right text and icon, and a shown back arrow.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Actionbar);
            setTitleTxt(a.getString(R.styleable.Actionbar_ab_title));
            setRightTxt(a.getString(R.styleable.Actionbar_ab_right_text));
            setRightBackground(a.getResourceId(R.styleable.Actionbar_ab_right_img, 0));
            ivLeft.setVisibility(a.getBoolean(R.styleable.Actionbar_ab_left_show, true) ? VISIBLE : GONE);
            tvLeftWord.setVisibility(ivLeft.getVisibility());
            // Only an explicit ab_background replaces the background, so a background set through
            // android:background on the tag stays otherwise.
            if (a.hasValue(R.styleable.Actionbar_ab_background)) {
                setBackgroundColor(a.getColor(R.styleable.Actionbar_ab_background, 0));
            }
            a.recycle();
        } else {
            // Without attributes the right text and icon start hidden, and the title keeps
            // whatever the inflated layout holds.
            setRightTxt(null);
            setRightBackground(0);
        }

        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order, so a full listener always wins; the finish fallback does
                // nothing when the view's context is not itself an Activity.
                if (listener != null) {
                    listener.leftOnClickListener(v);
                } else if (leftListener != null) {
                    leftListener.leftOnClickListener(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // One handler serves both right-hand views, so a listener can tell a text tap from an icon
        // tap only by the view argument.
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightOnClickListener(v);
                }
            }
        };
        tvRight.setOnClickListener(right);
        ivRight.setOnClickListener(right);
    }

    public void setTitleTxt(String title) {
        // Null shows as an empty title rather than failing.
        tvTitle.setText(title == null ? "" : title);
    }

    /** Right-hand text; null or empty hides it. */
    public void setRightTxt(String text) {
        tvRight.setText(text == null ? "" : text);
        tvRight.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /** Right-hand icon; 0 hides it. */
    public void setRightBackground(int resId) {
        if (resId == 0) {
            ivRight.setImageDrawable(null);
            ivRight.setVisibility(GONE);
        } else {
            ivRight.setImageResource(resId);
            ivRight.setVisibility(VISIBLE);
        }
        tvRightWord.setVisibility(ivRight.getVisibility());
    }

    public void setRightBackgroundShow(boolean show) {
        // An icon shows only if a drawable was set earlier, so passing true after
        // setRightBackground(0) keeps it hidden.
        ivRight.setVisibility(show && ivRight.getDrawable() != null ? VISIBLE : GONE);
        tvRightWord.setVisibility(ivRight.getVisibility());
    }

    public void setListener(ActionbarOnClickListener listener) {
        this.listener = listener;
    }

    public void setLeftListener(ActionbarLeftClickListener leftListener) {
        this.leftListener = leftListener;
    }
}
