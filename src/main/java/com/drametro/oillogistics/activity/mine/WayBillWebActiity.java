/*
 * Shows a waybill as a web page in one of two modes chosen by the "flag" extra: 1 previews a new
 * waybill from HTML passed in the intent, with edit and create buttons; 2 loads a saved waybill
 * from the server, with share and save-image actions. Creating posts the bean's non-null fields as
 * form parameters. It then reloads the saved page and switches the screen to mode 2 by updating
 * the same fields that sharing reads. Saving an image asks the page to run downloadForJS, and
 * image data reaches the app through the "android" JavaScript bridge, which decodes it into the
 * gallery.
 */
package com.drametro.oillogistics.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AddOrEditWayBillBean;
import com.drametro.oillogistics.bean.WayBillResultBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.WayBillEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子运单页面
 */

public class WayBillWebActiity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.webView)
    PWebView webView;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_create)
    TextView tvCreate;

    /**
     * In mode 2 this is a server path that is appended to the API base; in mode 1 it is the HTML
     * markup itself, handed to loadDataWithBaseURL.
     */
    private String url;
    /**
     * This and the next three fields feed the share dialog; they come from the intent in mode 2,
     * or from the save response after creation.
     */
    private String share_url;
    private String waybill_sn;
    private String start_address;
    private String end_address;
    /**
     * Storage permissions requested before the page is asked for its image.
     */
    private String[] needPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Set only when flag is not 2; createWayBill serialises it, so creating needs it non-null.
     */
    private AddOrEditWayBillBean wayBillBean;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Only 2 selects view mode here; every other value reads the bean and treats the url extra
        // as HTML.
        int flag = bundle.getInt("flag"); // 1，新建运单 2，查看运单
        if (flag == 2) {
            waybill_sn = bundle.getString("waybill_sn");
            url = bundle.getString("url");
            share_url = bundle.getString("share_url");
            start_address = bundle.getString("start_address");
            end_address = bundle.getString("end_address");
        } else {
            wayBillBean = (AddOrEditWayBillBean) bundle.getSerializable("bean");
            url = bundle.getString("url");
        }
        setUI(flag);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View v) {
                share();
            }

            @Override
            public void leftOnClickListener(View v) {
                finish();
            }
        });
        webView.hideBrowserController();
        // Exposes jsoncall to page scripts as the global object "android", so the page can call
        // android.downloadImg.
        webView.getWebView().addJavascriptInterface(new jsoncall(), "android");
        webView.getWebView().getSettings().setSupportZoom(true);//设置是否支持缩放
        //设置出现缩放工具
        webView.getWebView().getSettings().setBuiltInZoomControls(true);
        // Keeps pinch zoom while hiding the on-screen zoom buttons that setBuiltInZoomControls
        // would otherwise draw.
        webView.getWebView().getSettings().setDisplayZoomControls(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content, which Android 5.0 and later block by
            // default.
            webView.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // An empty url ends setup after the listeners and WebView settings are already in place,
        // leaving the page blank.
        if (StringUtils.isNullOrEmpty(url)) {
            MyToast.show(this, "获取不到链接");
            return;
        }
        if (flag == 2) {
            webView.loadUrl("https://www.oil-logistics.example/api" + url);
        } else {
            // With a null base URL the markup loads as about:blank, so relative links in it do not
            // resolve against the server.
            webView.getWebView().loadDataWithBaseURL(null, url,"text/html","utf-8",null);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_waybill_webview;
    }

    /**
     * 是否分享、编辑和新建
     *
     * @param flag
     */
    private void setUI(int flag) {
        // Mode 1 offers edit and create; every other value shows save-image and puts the share
        // icon on the action bar's right button.
        if (flag == 1) {
            tvEdit.setVisibility(View.VISIBLE);
            tvCreate.setVisibility(View.VISIBLE);
            tvSaveImg.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.GONE);
            tvCreate.setVisibility(View.GONE);
            tvSaveImg.setVisibility(View.VISIBLE);
            actionbar.setRightBackground(R.mipmap.gray_share);
        }
    }

    /**
     * 分享
     */
    private void share() {
        // The title joins the waybill number, and the description joins the load and destination
        // points with "----" (for example, "A" and "B" give "A----B"); the friend, circle and qq
        // callbacks all show the same success toast.
        DiyDialog.shareDialog(this, "not_share_applets", share_url, "电子运单：" + waybill_sn, start_address + "----" + end_address, new DiyDialog.ShareListener() {
            @Override
            public void friend() {
                MyToast.show(WayBillWebActiity.this, "分享成功");
            }

            @Override
            public void circle() {
                MyToast.show(WayBillWebActiity.this, "分享成功");
            }

            @Override
            public void qq() {
                MyToast.show(WayBillWebActiity.this, "分享成功");
            }
        });
    }

    /**
     * 生成电子运单
     */
    private void createWayBill() {
        // Status 1 is set before serialising so that it is sent with the other fields.
        wayBillBean.setWaybill_status(1);
        Map<String, String> params = null;
        try {
            // If reflection fails, params stays null and the request still goes out with it.
            params = objToHash(wayBillBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        OkGo.<BaseResponse<WayBillResultBean>>post("https://www.oil-logistics.example/api/waybill/saveWaybill")
                .tag(this)
                .params(params, true)
                .execute(new DialogCallback<BaseResponse<WayBillResultBean>>(this, "正在提交...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<WayBillResultBean>> response) {
                        EventBus.getDefault().post(new WayBillEvent());
                        // The returned path is loaded against the same API base that mode 2 uses
                        // in initViewAction; the following assignments make later share() calls
                        // use the saved waybill's data.
                        webView.loadUrl("https://www.oil-logistics.example/api" + response.body().data.getWaybill_address());
                        url = response.body().data.getWaybill_address();
                        share_url = response.body().data.getShare_waybill_address();
                        waybill_sn = response.body().data.getWaybill_sn();
                        start_address = wayBillBean.getLoad_location();
                        end_address = wayBillBean.getDestination_location();
                        // Switches the buttons to view mode: edit and create disappear, and
                        // save-image and share appear.
                        setUI(2);
                    }
                });
    }

    /**
     * 将对象（含父类）中的非空字段转为请求参数
     */
    public Map<String, String> objToHash(Object obj) throws IllegalArgumentException, IllegalAccessException {
        // Collects fields from the runtime class upward, stopping before Object, so inherited bean
        // fields are sent too; obj's class must not be Object itself, because Object's superclass
        // is null.
        Map<String, String> map = new HashMap<>();
        List<Class> classes = new ArrayList<>();
        Class clazz = obj.getClass();
        do {
            classes.add(clazz);
            clazz = clazz.getSuperclass();
        } while (!clazz.equals(Object.class));
        // Subclass fields are put first, so a superclass field with the same name overwrites the
        // subclass value. Static fields are included, null values are left out, and each value is
        // sent as its toString (an Integer 1 becomes "1").
        for (Class c : classes) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value != null) {
                    map.put(field.getName(), value.toString());
                }
            }
        }
        return map;
    }

    @OnClick({R.id.tv_save_img, R.id.tv_edit, R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_img:
                // Asks for storage access, then runs the page's downloadForJS; the image reaches
                // the app only if the page calls android.downloadImg.
                checkPermissions(needPermissions);
                webView.loadUrl("javascript:downloadForJS()");
                break;
            case R.id.tv_edit:
                // Editing is done by closing this preview and returning to the screen that opened
                // it.
                finish();
                break;
            case R.id.tv_create:
                createWayBill();
                break;
        }
    }

    /**
     * 获取javascript调用接口
     */
    private class jsoncall {
        /**
         * Page script calls this through the "android" object on the WebView's JavaScript thread,
         * not on the UI thread. It accepts plain Base64 or a data URL: for
         * "data:image/png;base64,AAAA" only "AAAA", the part after the first comma, is decoded.
         */
        @JavascriptInterface
        public void downloadImg(String content) {
            String imageDataString = null;
            byte[] imageAsBytes = null;
            if (content != null && content.contains(",")) {
                imageDataString = content.split(",")[1];
            } else {
                imageDataString = content;
            }
            imageAsBytes = Base64.decode(imageDataString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            // The title is IMG_ plus the current epoch milliseconds, so successive saves get
            // distinct names.
            String title = String.format("IMG_%s", System.currentTimeMillis());
            // insertImage returns the new image's content URI as a string, or null when it could
            // not store the image.
            String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, title, null);
            if (saved != null) {
                MyToast.show(WayBillWebActiity.this, "保存到相册成功");
            } else {
                MyToast.show(WayBillWebActiity.this, "保存到相册失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and destroyed before super.onDestroy, while the activity
        // still exists; nulling the field drops this activity's reference to it.
        webView.getWebView().stopLoading();
        webView.getWebView().removeAllViews();
        webView.getWebView().destroy();
        webView = null;
        super.onDestroy();
    }

}
