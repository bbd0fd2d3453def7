/*
 * Shows the picked images full screen in a swipeable zoom pager and lets the user mark one as the
 * cover. initData reads the image list, start index and flag from the intent extras and labels the
 * cover button. initCycleImg then wires the pager, the "n/total" counter and the button. The page
 * listener, the button and the adapter share position, the page on screen, and mainPosition, the
 * chosen cover. Leaving by back or by tapping an image posts mainPosition on the default EventBus
 * as an ImgEvent.
 */
package com.drametro.oillogistics.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.entity.LocalMedia;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ZoomImageView;
import com.drametro.oillogistics.customview.ZoomViewPage;
import com.drametro.oillogistics.event.ImgEvent;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 大图查看界面
 */
public class PublishImgOrLocationActivity extends Activity {

    @BindView(R.id.zoom_pager)
    ZoomViewPage zoomPager;
    @BindView(R.id.zoom_number)
    TextView zoomNumber;
    @BindView(R.id.tv_setmain)
    TextView tv_setmain;

    /**
     * Replaced by the "selectList" extra; both the adapter and the counter read this list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Seeded from the "position" extra and updated on every page selection; the cover button
     * copies it into mainPosition.
     */
    private int position = 0;
    private int flag = 0;//0显示设封面按钮，其他隐藏
    private final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * Starts at 0, so the first image counts as the cover until another is picked; this value is
     * sent in ImgEvent.
     */
    private int mainPosition;//设置封面的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal has to come before setContentView, which is why these calls precede the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_publish_bigimg);
        // Fills the three bound views; initView dereferences them, so it must run after this.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tv_setmain.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initData();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is read and the pager never gets an adapter.
        if (extras != null) {
            selectList = (ArrayList<LocalMedia>) extras.getSerializable("selectList");
            position = extras.getInt("position");
            flag = extras.getInt("flag");
            if (flag == 0) {
                // Tests index 0 because mainPosition is still 0 here. Opening on page 0 shows the
                // grey "already cover" label, and any other page shows the white "set as cover"
                // label.
                if (position == 0) {
                    tv_setmain.setText("已为封面");
                    tv_setmain.setTextColor(getResources().getColor(R.color.gray99));
                } else {
                    tv_setmain.setText("设为封面");
                    tv_setmain.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                tv_setmain.setVisibility(View.GONE);
            }
            initCycleImg();
        }
    }

    private void initCycleImg() {
        if (selectList.size() > 1) {
            zoomNumber.setVisibility(View.VISIBLE);
        } else {
            zoomNumber.setVisibility(View.GONE);
        }
        // The index is zero-based, so position 2 of 5 images reads "3/5".
        zoomNumber.setText((position + 1) + "/" + selectList.size());
        zoomPager.setAdapter(new MyPagerAdapter());
        // This jump happens before the listener is attached, so it does not pass through
        // onPageSelected; initData has already labelled the button for this page.
        zoomPager.setCurrentItem(position);
        zoomPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                zoomNumber.setText((position + 1) + "/" + selectList.size());
                PublishImgOrLocationActivity.this.position = position;
                // With mainPosition 0, swiping to page 3 shows "set as cover" and swiping back to
                // 0 shows "already cover".
                if (mainPosition == PublishImgOrLocationActivity.this.position) {
                    tv_setmain.setText("已为封面");
                    tv_setmain.setTextColor(getResources().getColor(R.color.gray99));
                } else {
                    tv_setmain.setText("设为封面");
                    tv_setmain.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_setmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text doubles as state: a tap on "already cover" does nothing, and
                // otherwise the current page becomes the cover and the label turns grey.
                if (!tv_setmain.getText().toString().equals("已为封面")) {
                    mainPosition = position;
                    tv_setmain.setText("已为封面");
                    tv_setmain.setTextColor(getResources().getColor(R.color.gray99));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the activity starts finishing, so the receiver gets the final cover index
        // as the screen closes.
        EventBus.getDefault().post(new ImgEvent(mainPosition));
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return selectList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key and the view are
            // the same object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent because addView below attaches it.
            View view = LayoutInflater.from(PublishImgOrLocationActivity.this).inflate(
                    R.layout.item_bigimg, null);
            final ZoomImageView iv_img = (ZoomImageView) view.findViewById(R.id.iv_img);

            // Disk caching is off, and the default goods image serves as both the placeholder and
            // the error image.
            RequestOptions requestOptions = new RequestOptions().priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.default_goods)
                    .dontAnimate()
                    .error(R.mipmap.default_goods);
            LocalMedia media = selectList.get(position);
            if (media != null) {
                // A mime type of "net" marks a server image: its path is appended to a fixed image
                // host instead of being read as a local file.
                if (!StringUtils.isNullOrEmpty(media.getMimeType()) && media.getMimeType().equals("net")) {
                    Glide.with(PublishImgOrLocationActivity.this)
                            .asBitmap()
                            .apply(requestOptions)
                            .load("http://img.app.example/" + media.getPath())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    iv_img.setImageBitmap(resource);
                                }
                            });
                } else {
                    String path = "";
                    // A cut image that is not compressed uses the cut path, any compressed image
                    // uses the compressed path, and anything else uses the original path. For
                    // example, with isCut true and isCompressed true the first test fails, so the
                    // compressed path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    Glide.with(PublishImgOrLocationActivity.this)
                            .asBitmap()
                            .apply(requestOptions)
                            .load(path)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    iv_img.setImageBitmap(resource);
                                }
                            });
                }

            }
            // Tapping an image posts the cover index and closes the viewer, matching the
            // back-button path.
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ImgEvent(mainPosition));
                    finish();
                }
            });
            container.addView(view);
            return view;
        }
    }
}
