/*
 * Shows a full-screen, swipeable pager of zoomable images passed in by the launching intent, with
 * a "current/total" counter, and on long press lets the user download the shown image. The extras
 * "imageList", "position" and "type" are read once when the screen is created. The pager adapter
 * then loads each page with Glide, and type decides whether long-press saving is offered. A long
 * press opens a popup whose save button calls loadImg, which downloads through OkGo tagged with
 * this activity. Dismissing the download dialog or destroying the activity cancels every request
 * with that tag.
 */
package com.drametro.oillogistics.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.CheckPermissionsActivity;
import com.drametro.oillogistics.customview.CustomerDialog;
import com.drametro.oillogistics.customview.SavePicPopupWindow;
import com.drametro.oillogistics.customview.ZoomImageView;
import com.drametro.oillogistics.customview.ZoomViewPage;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Extends CheckPermissionsActivity, whose needPermission(needPermissions) check is what allows or
 * blocks saving in loadImg.
 */
public class BigImgOrLocationActivity extends CheckPermissionsActivity{
    @BindView(R.id.all)
    FrameLayout all;
    @BindView(R.id.zoom_pager)
    ZoomViewPage zoomPager;
    @BindView(R.id.zoom_number)
    TextView zoomNumber;
    /**
     * Starts empty and is replaced wholesale by the "imageList" extra. Without an extras bundle it
     * stays empty and the pager is never set up.
     */
    ArrayList<String> images = new ArrayList<>();
    private SavePicPopupWindow picWindow;
    /**
     * Index of the page on screen. It starts from the "position" extra, and onPageSelected keeps
     * it in step with the counter.
     */
    private int position = 0;
    /**
     * 1:按原地址加载图片，不提供长按保存
     */
    private int type;
    private CustomerDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        dialog = new CustomerDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling by tag on dismissal stops an in-flight download whenever the dialog closes.
        // This covers the success and error callbacks and any other dismissal; a touch outside is
        // turned off just above.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(BigImgOrLocationActivity.this);
            }
        });
        initData();
    }

    private void initData(){
        // getExtras is null when the intent carries no extras, in which case nothing is loaded or
        // shown.
        Bundle bd = getIntent().getExtras();
        if(bd!=null){
            // The extra must have been put as a Serializable ArrayList of strings; the cast is
            // unchecked.
            images = (ArrayList<String>) bd.getSerializable("imageList");
            // getInt yields 0 for a missing key, so by default the first page opens and type 0
            // (saving allowed) applies.
            position = bd.getInt("position");
            type = bd.getInt("type");
            initCycleImg();
        }
    }

    private void initCycleImg(){
        // The counter is shown only when there is more than one image to page through.
        if(images.size()>1){
            zoomNumber.setVisibility(View.VISIBLE);
        }else{
            zoomNumber.setVisibility(View.GONE);
        }
        // The counter is 1-based: position 2 in a list of 5 reads "3/5".
        zoomNumber.setText((position+1)+"/"+images.size());
        MyPagerAdapter adapter = new MyPagerAdapter();
        zoomPager.setAdapter(adapter);
        // Called after setAdapter so the pager has items to jump to.
        zoomPager.setCurrentItem(position);
        zoomPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                zoomNumber.setText((position+1)+"/"+images.size());
                // The listener's parameter shadows the field, so the field is assigned through the
                // outer instance. The long-press popup reads the adapter's own page index instead.
                BigImgOrLocationActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each page view is inflated fresh in instantiateItem and removed in destroyItem, so no page
     * view is reused.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view itself as the key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent; the view is attached by container.addView before
            // returning.
            View view = LayoutInflater.from(BigImgOrLocationActivity.this).inflate(R.layout.item_bigimg,
                    null);
            final ZoomImageView iv_img = view.findViewById(R.id.iv_img);
            // With disk caching off, a page that is recreated is fetched again. The placeholder
            // appears while the image loads and again if it fails.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.default_goods)
                    .dontAnimate()
                    .error(R.mipmap.default_goods);
            // Type 1 loads the string exactly as given. Every other type passes it through
            // UrlUtils.imgUrlToUrl first.
            if(type==1){
                // A SimpleTarget hands the decoded bitmap straight to the ZoomImageView rather
                // than letting Glide manage the view.
                Glide.with(BigImgOrLocationActivity.this).asBitmap()
                        .apply(options).load(images.get(position))
                        .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        iv_img.setImageBitmap(resource);
                    }
                });
            }else{
                if(!StringUtils.isNullOrEmpty(images.get(position))&&!StringUtils.IsUrl(images.get(position))){
                    Glide.with(BigImgOrLocationActivity.this).asBitmap()
                            .apply(options)
                            .load(UrlUtils.imgUrlToUrl(images.get(position)))
                            .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            iv_img.setImageBitmap(resource);
                        }
                    });
                }else{
                    Glide.with(BigImgOrLocationActivity.this).asBitmap().apply(options).load(UrlUtils.imgUrlToUrl(images.get(position))).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            iv_img.setImageBitmap(resource);
                        }
                    });
                }
            }
            // A single tap anywhere on the image closes the viewer.
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Matches the rule on the type field: type 1 gets no long-press save.
            if(type!=1){
                iv_img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A new popup is built on every long press and kept in picWindow so the
                        // click handler can dismiss it.
                        picWindow = new SavePicPopupWindow(BigImgOrLocationActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Any click in the popup dismisses it, but only the save button
                                // starts a download.
                                if (v.getId() == R.id.save) {
                                    if (!StringUtils.isNullOrEmpty(images.get(position))) {
                                        // A non-URL entry is treated as a relative name and
                                        // prefixed with a fixed image host; a full URL is
                                        // downloaded as is. The saved file name comes from
                                        // StringUtils.getTmeRandName("shbd.png").
                                        if (!StringUtils.IsUrl(images.get(position))) {
                                            loadImg("http://img.oil-platform.example/"+images.get(position),StringUtils.getTmeRandName("shbd.png"));
                                        } else {
                                            loadImg(images.get(position),StringUtils.getTmeRandName("shbd.png"));
                                        }
                                    } else {
                                        MyToast.show(BigImgOrLocationActivity.this, "暂无图片");
                                    }
                                }
                                picWindow.dismiss();
                            }
                        });
                        // The popup is anchored to the root FrameLayout, at the bottom centre of
                        // the screen.
                        picWindow.showAtLocation((View) findViewById(R.id.all),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        // Returning true consumes the long press, so the click listener does not
                        // also close the activity.
                        return true;
                    }
                });
            }
            container.addView(view);
            return view;
        }
    }

    private void loadImg(final String url,final String imgFile){
        // When a required permission is missing, the user only sees a toast (asking to turn on
        // read/write permission) and no request is made.
        if (needPermission(needPermissions)){
            MyToast.show(this,"请先开启“读写权限”");
            return;
        }
        // The tag ties the request to this activity, so both the dialog's dismissal and onDestroy
        // can cancel it.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(null,imgFile) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        dialog.setMessage("正在下载中");
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        dialog.dismiss();
                        MyToast.show(BigImgOrLocationActivity.this,"已保存到手机相册");
                        // The path is rebuilt from imgFile under the external storage "download"
                        // folder rather than taken from the response body, so the scan only finds
                        // the image if FileCallback wrote it there.
                        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator + imgFile);
                        Uri uri = Uri.fromFile(file);//保存图片的uri
                        //使新保存的图片立刻出现到图库中
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Dismissing the dialog here also fires its dismiss listener, which
                        // cancels the tagged requests.
                        MyToast.show(BigImgOrLocationActivity.this,"下载失败,请检查并开启“读写权限”后重新保存");
                        dialog.dismiss();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending downloads so no callback reaches the dialog after the activity is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
