/*
 * Gates the first start behind the agreement. initViewAction reads the saved agreement flag and,
 * when it is set, goes straight through enter. Otherwise it fills the pager with the guide images,
 * wires the arrows and indicator to it and opens the agreement dialog over them. The dialog's
 * confirm stores the flag, so later starts skip all of this, and only then starts the SDKs; cancel
 * closes the activity. enter records the splash flag, opens the main screen and finishes this one,
 * so back does not return here.
 */
package com.drametro.oillogistics.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.SDKTools;
import com.drametro.oillogistics.customview.dialog.AgreementDialog;
import com.drametro.oillogistics.ext.MagicIdicatorExtKt;
import com.drametro.oillogistics.utils.SharedPreUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.Arrays;

/**
 * 启动页. On a first start it shows the guide pages and the agreement dialog: agreeing saves the
 * agreement and starts the SDKs, cancelling leaves the app. The enter button opens the main screen;
 * once the agreement is saved, later starts go straight on to it.
 */
public class GuidanceActivity extends BaseActivity {
    /**
     * Three guide images, one per page: getCount follows this length but the indicator's labels
     * are a fixed list of three, so adding a page also means adding a label.
     */
    private static final int[] PAGES = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    ViewPager vp;
    TextView comeInTv;
    ImageView left;
    ImageView right;
    MagicIndicator magicIndicator;

    @Override
    protected int setLayout() {
        return R.layout.activity_guidance;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Checked before any view setup, so a returning user sees neither the pager nor the
        // dialog; the return stops the rest of the method from running on an activity that enter
        // has already finished.
        if (SharedPreUtil.getInstance().getAgreement()) {
            enter();
            return;
        }
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain ImageView built for its position and added to the
                // container; instantiateItem returns the view itself as the key, which is why
                // isViewFromObject can compare by identity and destroyItem can remove it directly.
                ImageView page = new ImageView(GuidanceActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        MagicIdicatorExtKt.defIndicator(magicIndicator, this, vp, Arrays.asList("1", "2", "3"));
        // Arrow taps step one page either way; at the first or last page the pager clamps the
        // out-of-range index, so no bounds check is needed here.
        left.setOnClickListener(v -> vp.setCurrentItem(vp.getCurrentItem() - 1));
        right.setOnClickListener(v -> vp.setCurrentItem(vp.getCurrentItem() + 1));
        comeInTv.setOnClickListener(v -> enter());
        new AgreementDialog(this, new AgreementDialog.DialogClickListener() {
            @Override
            public void confirm() {
                SharedPreUtil.getInstance().saveAgreement(true);
                // The SDKs start only after consent, and they get the application context so they
                // do not hold on to this activity once it finishes.
                SDKTools.initSDK(getApplicationContext(), false);
            }

            @Override
            public void cancel() {
                finish();
            }
        }).show();
    }

    @Override
    protected void initData() {
    }

    private void enter() {
        // The splash flag is stored on both routes here: the enter button on a first start and the
        // early path for users who already agreed.
        SharedPreUtil.getInstance().saveSplash(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
