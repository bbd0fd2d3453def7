/*
 * Shows a result screen that offers sharing through MyShareFriend's weixinCircle, qqShare,
 * weixinApplets and weixinFriend calls. The share data comes from the launching intent's extras.
 * It is read once in initViewAction into fields that onViewClicked later passes on. The isKp flag
 * switches between a mode showing tv_sh and a mode showing the share controls. A successful share
 * is ignored, and each failure shows a toast.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MiFlymeUtils;
import com.drametro.oillogistics.utils.MyShareFriend;
import com.drametro.oillogistics.utils.MyToast;

public class PublishSuccessActivity extends BaseActivity {
    /**
     * Link passed to weixinApplets; it is used only when isApplets is true.
     */
    private String appletsUrl;

    private String url;
    private String title;
    private String content;
    private String img;

    private boolean isKp;
    /**
     * Starts true, but getBoolean returns false for a missing key. It therefore stays true only
     * when the intent carries no extras at all; an extras bundle without isApplets turns it off.
     */
    private boolean isApplets = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_publishsuccess;
    }

    @Override
    protected void initViewAction(Bundle bundle) {

        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.white)
                    .init();
        }
        // setSystemUiVisibility replaces all system UI flags with just this one. It asks for dark
        // status bar icons to suit the white bar set above, and the flag takes effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Repeats the light status bar request through both MiFlymeUtils helpers, with true
        // turning it on.
        MiFlymeUtils.FlymeSetStatusBarLightMode(getWindow(), true);
        MiFlymeUtils.MIUISetStatusBarLightMode(getWindow(), true);

        Bundle extras = getIntent().getExtras();
        // Without extras, every share field stays null and isKp stays false, so the share controls
        // are shown.
        if (extras != null) {
            appletsUrl = extras.getString("appletsUrl");

            url = extras.getString("url");
            title = extras.getString("title");
            content = extras.getString("content");
            img = extras.getString("img");
            isKp = extras.getBoolean("isKp");
            isApplets = extras.getBoolean("isApplets");
        }

        TextView tvSh = findViewById(R.id.tv_sh);
        TextView tvShare = findViewById(R.id.tv_share);
        LinearLayout llShare = findViewById(R.id.ll_share);
        // When isKp is true, tv_sh is shown and both share areas are hidden; when it is false, the
        // reverse. Only one mode is visible at a time.
        tvSh.setVisibility(isKp ? View.VISIBLE : View.GONE);
        tvShare.setVisibility(isKp ? View.GONE : View.VISIBLE);
        llShare.setVisibility(isKp ? View.GONE : View.VISIBLE);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.share_friend_tv, R.id.share_circle_tv, R.id.share_qq, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_circle_tv:

                // Success needs no action; only failure is reported to the user, as a toast.
                MyShareFriend.weixinCircle(PublishSuccessActivity.this, url, img, title, content, new MyShareFriend.OnMyShareFriendListener() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error() {
                        MyToast.show(PublishSuccessActivity.this, "分享失败");
                    }
                });
                break;
            case R.id.share_qq:
                MyShareFriend.qqShare(PublishSuccessActivity.this, url, img, title, content, new MyShareFriend.OnMyShareFriendListener() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error() {
                        MyToast.show(PublishSuccessActivity.this, "分享失败");
                    }
                });
                break;

            case R.id.share_friend_tv:

                // In applets mode, the share uses appletsUrl and a cover image read from MMKVUtils
                // instead of url and img.
                if (isApplets) {
                    String shareCover = MMKVUtils.INSTANCE.getShareCover();
                    MyShareFriend.weixinApplets(PublishSuccessActivity.this, appletsUrl, shareCover, title, content, new MyShareFriend.OnMyShareFriendListener() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void error() {
                            MyToast.show(PublishSuccessActivity.this, "分享失败");
                        }
                    });

                } else {
                    // Otherwise the plain url is shared, with an empty string passed where the
                    // other shares pass img.
                    MyShareFriend.weixinFriend(PublishSuccessActivity.this, url, "", title, content, new MyShareFriend.OnMyShareFriendListener() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void error() {
                            MyToast.show(PublishSuccessActivity.this, "分享失败");
                        }
                    });
                }
                break;
        }
    }
}
