/*
 * Displays a price as three text pieces: the integer part with its dot, the decimal part and the
 * unit. init binds the pieces and applies text, color and size attributes read by index from the
 * CustomPriceTextView styleable, treating null or empty text, black and 0 as unset. setPriceText
 * later splits a price string across the first two pieces. The setters change the color of all
 * three pieces or the text of the unit alone.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.StringUtils;

public class CustomPriceTextView extends LinearLayout {

    @BindView(R.id.price_int)
    TextView priceInt;
    @BindView(R.id.price_dec)
    TextView priceDec;
    @BindView(R.id.price_unit)
    TextView priceUnit;

    public CustomPriceTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomPriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.custom_price_layout, this);
        ButterKnife.bind(view);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomPriceTextView);

        // Indices 0, 3 and 6 hold the texts, 1, 4 and 7 the colors, and 2, 5 and 8 the sizes; each
        // triple is ordered integer, decimal, unit.
        String priceIntStr = array.getString(0);
        String priceDecStr = array.getString(3);
        String priceUnitStr = array.getString(6);


        if (!StringUtils.isNullOrEmpty(priceIntStr)) {
            priceInt.setText(priceIntStr);
        }

        if (!StringUtils.isNullOrEmpty(priceDecStr)) {
            priceDec.setText(priceDecStr);
        }

        if (!StringUtils.isNullOrEmpty(priceUnitStr)) {
            priceUnit.setText(priceUnitStr);
        }


        //颜色
        int priceIntColor = array.getColor(1, Color.BLACK);
        int priceDecColor = array.getColor(4, Color.BLACK);
        int priceUnitColor = array.getColor(7, Color.BLACK);

        // Black is the unset marker, so an explicit black leaves the layout's color.
        if (priceIntColor != Color.BLACK) {
            priceInt.setTextColor(priceIntColor);
        }

        if (priceDecColor != Color.BLACK) {
            priceDec.setTextColor(priceDecColor);
        }

        if (priceUnitColor != Color.BLACK) {
            priceUnit.setTextColor(priceUnitColor);
        }


        //大小
        int priceIntSize = array.getDimensionPixelSize(2, 0);
        int priceDecSize = array.getDimensionPixelSize(5, 0);
        int priceUnitSize = array.getDimensionPixelSize(8, 0);


        if (priceIntSize != 0) {
            // The pixel size goes back through DensityUtils.px2sp because setTextSize with one
            // argument takes sp.
            priceInt.setTextSize(DensityUtils.px2sp(context, priceIntSize));
        }

        if (priceDecSize != 0) {
            priceDec.setTextSize(DensityUtils.px2sp(context, priceDecSize));
        }

        if (priceUnitSize != 0) {
            priceUnit.setTextSize(DensityUtils.px2sp(context, priceUnitSize));
        }
        array.recycle();
    }

    public void setPriceText(String price) {
        if (!StringUtils.isNullOrEmpty(price)) {
            if (price.contains(".")) {
                // The -1 limit keeps trailing empty parts, so "12." still yields a split[1] of ""
                // instead of a single element; that empty decimal part is shown as is.
                String[] split = price.split("\\.", -1);
                String priceIntStr = split[0];
                String priceDecStr = split[1];
                priceInt.setText(priceIntStr + ".");
                // One decimal digit is padded: "12.5" shows "12." and "50". Longer parts such as
                // "345" stay whole, and text after a second dot is dropped.
                if (priceDecStr.length() == 1) {
                    priceDec.setText(priceDecStr + "0");
                } else {
                    priceDec.setText(priceDecStr);
                }
            } else {
                priceInt.setText(price + ".");
                priceDec.setText("00");
            }
        } else {
            // Input rejected by isNullOrEmpty shows as "0." and "00".
            priceInt.setText("0.");
            priceDec.setText("00");
        }

    }

    public void setTextColor(int textColor) {
        priceInt.setTextColor(textColor);
        priceDec.setTextColor(textColor);
        priceUnit.setTextColor(textColor);
    }

    public void setPriceUnit(String str) {
        priceUnit.setText(str);
    }
}
