/*
 * Shows a bottom-anchored dialog that offers driving directions in Baidu Maps or Amap, built from
 * start and end place names and optional coordinates held in fields. Construction inflates the
 * layout, binds the views, sizes the window and wires the click listeners. A later tap on a map
 * entry reads the fields, trims the place names, builds that app's URI and fires a VIEW intent
 * limited to the app's package, then dismisses. Install status is checked once, at construction,
 * and only greys out and relabels an entry, which stays clickable either way. The check falls back
 * through package info, then the installed-package list, then a directory on disk.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 导航弹出框
 */
public class SelectMapDialog extends Dialog {
    /**
     * Origin place name; when it is null or empty, both URI builders leave out the origin and send
     * only a destination.
     */
    private String start;
    private String end;
    /**
     * Latitudes and longitudes stay strings and are pasted into the URIs unchanged; only the
     * longitudes are tested to decide whether coordinates are sent at all.
     */
    private String s_lat;
    private String s_lon;
    private String e_lat;
    private String e_lon;

    /**
     * Leaves every route field null, so a later tap builds a destination-only URI whose name and
     * coordinates are concatenated as the text null.
     */
    public SelectMapDialog(Activity context) {
        super(context, R.style.diy_Animationdialog);
        init(context);
    }

    public SelectMapDialog(Activity context, String start, String end, String s_lat, String s_lon, String e_lat, String e_lon) {
        super(context, R.style.diy_Animationdialog);
        // init runs before the fields are assigned, which works because the listeners it installs
        // read the fields only when tapped, not during construction.
        init(context);
        this.start = start;
        this.end = end;
        this.s_lat = s_lat;
        this.s_lon = s_lon;
        this.e_lat = e_lat;
        this.e_lon = e_lon;
    }


    @BindView(R.id.tv_daohang)
    TextView tvDaohang;
    @BindView(R.id.tv_gaode)
    TextView tvGaode;
    @BindView(R.id.tv_baidu)
    TextView tvBaidu;
    @BindView(R.id.close)
    TextView close;

    /**
     * The view must be set and bound before setView touches the bound TextViews, and the window
     * attributes are applied after setContentView so the dialog spans the full width at the screen
     * bottom with a height fitted to its content.
     */
    private void init(Activity context) {
        View view = View.inflate(context, R.layout.select_map_dialog, null);

        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setView(context);
    }

    /**
     * Each package name serves both the install check and Intent.setPackage, so the VIEW intent
     * can resolve only to that one app.
     */
    private static String mBaiduPackage = "com.baidu.BaiduMap";
    private static String mGaodePackage = "com.autonavi.minimap";

    private void setView(final Activity context) {
        // A missing app only gets a changed label and grey text; the listener below is still
        // attached, and a failed launch is then caught inside toGaoDe.
        if (!isInstalled(context, mGaodePackage)) {
            tvGaode.setText("高德地图（未安装）");
            tvGaode.setTextColor(context.getResources().getColor(R.color.gray99));
        }
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal follows whether or not the launch worked, since launch exceptions are
                // already caught inside the called method.
                try {
                    toGaoDe(context);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        if (!isInstalled(context, mBaiduPackage)) {
            tvBaidu.setText("百度地图（未安装）");
            tvBaidu.setTextColor(context.getResources().getColor(R.color.gray99));
        }
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    toBaidu(context);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    private void toBaidu(Context context) {
        String nameE = null;
        // Trims a region suffix: 'A省全省' loses every 全省 and becomes 'A省', while 'A全省' loses every 全
        // and also becomes 'A省'; the 市 cases work the same way. The 省全省 test must come before the
        // bare 全省 test, or 'A省全省' would turn into 'A省省'. If end is null or empty, nameE stays
        // null.
        if (!StringUtils.isNullOrEmpty(end)) {
            if (end.contains("省全省")) {
                nameE = end.replace("全省", "");
            } else if (end.contains("全省")) {
                nameE = end.replace("全", "");
            } else if (end.contains("市全市")) {
                nameE = end.replace("全市", "");
            } else if (end.contains("全市")) {
                nameE = end.replace("全", "");
            } else {
                nameE = end;
            }
        }
        if (!StringUtils.isNullOrEmpty(start)) {
            String nameS;
            if (start.contains("省全省")) {
                nameS = start.replace("全省", "");
            } else if (start.contains("全省")) {
                nameS = start.replace("全", "");
            } else if (start.contains("市全市")) {
                nameS = start.replace("全市", "");
            } else if (start.contains("全市")) {
                nameS = start.replace("全", "");
            } else {
                nameS = start;
            }
            Uri uri;
            // The name-plus-latlng form is used only when DoubleUtil.isDouble accepts both
            // longitudes; otherwise the URI sends the names alone, as origin=A&destination=B.
            if (DoubleUtil.isDouble(s_lon) && DoubleUtil.isDouble(e_lon)) {
                uri = Uri.parse("baidumap://map/direction?"
                        + "origin=name:" + nameS + "|latlng:" + s_lat + "," + s_lon + "&"
                        + "destination=name:" + nameE + "|latlng:" + e_lat + "," + e_lon + "&"
                        + "coord_type=gcj02&mode=driving&sy=0&src=andr.baidu.openAPIdemo");
            } else {
                uri = Uri.parse("baidumap://map/direction?"
                        + "origin=" + nameS + "&"
                        + "destination=" + nameE + "&"
                        + "coord_type=gcj02&mode=driving&sy=0&src=andr.baidu.openAPIdemo");
            }

            try {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage(mBaiduPackage);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            // With no origin, the destination always uses the name-plus-latlng form and skips the
            // longitude test done in the other branch.
            Uri uri = Uri
                    .parse("baidumap://map/direction?"
                            + "destination=name:" + nameE + "|latlng:" + e_lat + "," + e_lon + "&"
                            + "coord_type=gcj02&mode=driving&sy=0&src=andr.baidu.openAPIdemo");
            try {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage(mBaiduPackage);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    private void toGaoDe(Context context) {
        String nameE = null;
        // Repeats the trimming rules of toBaidu, so a change here should also be made there and in
        // the start block below.
        if (!StringUtils.isNullOrEmpty(end)) {
            if (end.contains("省全省")) {
                nameE = end.replace("全省", "");
            } else if (end.contains("全省")) {
                nameE = end.replace("全", "");
            } else if (end.contains("市全市")) {
                nameE = end.replace("全市", "");
            } else if (end.contains("全市")) {
                nameE = end.replace("全", "");
            } else {
                nameE = end;
            }
        }
        if (!StringUtils.isNullOrEmpty(start)) {
            String nameS;
            if (start.contains("省全省")) {
                nameS = start.replace("全省", "");
            } else if (start.contains("全省")) {
                nameS = start.replace("全", "");
            } else if (start.contains("市全市")) {
                nameS = start.replace("全市", "");
            } else if (start.contains("全市")) {
                nameS = start.replace("全", "");
            } else {
                nameS = start;
            }
            Uri uri;
            if (DoubleUtil.isDouble(s_lon) && DoubleUtil.isDouble(e_lon)) {
                uri = Uri.parse("amapuri://route/plan/?"
                        + "sid=&"
                        + "slat=" + s_lat + "&"
                        + "slon=" + s_lon + "&"
                        + "sname=" + nameS + "&"
                        + "did=&"
                        + "dlat=" + e_lat + "&"
                        + "dlon=" + e_lon + "&"
                        + "dname=" + nameE + "&"
                        + "dev=0&"
                        + "t=0&"
                        + "sourceApplication=石化宝典");
            } else {
                uri = Uri.parse("amapuri://route/plan/?"
                        + "sid=&"
                        + "sname=" + nameS + "&"
                        + "did=&"
                        + "dname=" + nameE + "&"
                        + "dev=0&"
                        + "t=0&"
                        + "sourceApplication=石化宝典");
            }

            try {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage(mGaodePackage);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            // With no origin, only the d-prefixed destination parameters are sent, again without
            // testing the longitude.
            Uri uri = Uri
                    .parse("amapuri://route/plan/?"
                            + "did=&"
                            + "dlat=" + e_lat + "&"
                            + "dlon=" + e_lon + "&"
                            + "dname=" + nameE + "&"
                            + "dev=0&"
                            + "t=0&"
                            + "sourceApplication=石化宝典");
            try {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage(mGaodePackage);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 判断是否安装app
     */
    private boolean isInstalled(Context context, String packageName) {
        // Tries a direct package lookup first; a NameNotFoundException hands the check to the list
        // scan, so true means any one of the three checks found the package.
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return isInstallPackage(context, packageName);

        }
    }

    private boolean isInstallPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Gathers every installed package name and tests for membership; a null list leaves the
        // name list empty, so the check falls through to the file test.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                names.add(packName);
            }
        }
        if (names.contains(packageName)) {
            return true;
        } else {
            return isInstallPackage(packageName);
        }
    }

    /**
     * Last fallback: below Android N it checks for the app's directory under /data/data, and from
     * N on under the relative path storage/emulated/0/Android/data; the result is only whether
     * that path exists.
     */
    private boolean isInstallPackage(String packagename) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return new File("/data/data/" + packagename).exists();
        } else {
            return new File("storage/emulated/0/Android/data/" + packagename).exists();
        }
    }



}
