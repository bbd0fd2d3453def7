/*
 * Gives subclasses a full-screen, focusable popup that inflates a layout into contentView, can dim
 * the host activity's window, and positions itself below an anchor view. The constructor inflates
 * the layout and then calls the overridable initView. showShadow lowers the window alpha and the
 * dismiss listener restores it. On Android N and later, both showAsDropDown overloads size or
 * place the popup explicitly, and the navigation-bar helpers are used for one device model.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.utils.SystemInfoUtils;

import java.lang.reflect.Method;

public abstract class BasePopup extends PopupWindow {
    public Activity activity;
    public View contentView;

    public BasePopup(Activity activity, int contentViewId) {
        super(activity);
        this.activity = activity;
        contentView = View.inflate(activity, contentViewId, null);
        // Called from the constructor, so an overriding initView runs before the subclass's own
        // field initializers and constructor body.
        initView();
    }

    public void initView() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes showShadow when the popup closes, however it was dismissed.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with outside-touchable and focusable, a transparent background lets outside
        // touches and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * 展示阴影
     */
    public void showShadow() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void showAsDropDown(View parent, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // rect.bottom is the anchor's bottom edge on screen, so the popup fills the rest of
            // the screen: heightPixels 1920 and bottom 400 give a height of 1520.
            parent.getGlobalVisibleRect(rect);
            // Only this brand and model pair also adds the navigation bar height.
            if (SystemInfoUtils.getBrandName().equals("xiaomi") && SystemInfoUtils.getModelName().equals("Redmi Note 5")) {
                int navigationBarHeight = getNavigationBarHeight(BaseApplication.getCyContext());
                setHeight(parent.getResources().getDisplayMetrics().heightPixels - rect.bottom + navigationBarHeight);
            } else {
                setHeight(parent.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            }

            super.showAsDropDown(parent, xOff, yOff);
        } else {
            super.showAsDropDown(parent, xOff, yOff);
        }
    }

    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = 0;
        if (hasNavBar(context)) {
            //获取虚拟按钮高度
            resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }

        }
        return 0;
    }

    private boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // The value "1" means hardware keys, so no bar, and "0" forces a bar; null or any
            // other value keeps the resource value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the platform flag, a device lacking a permanent menu key is assumed to have
            // a navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }


    private String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // SystemProperties is hidden API, so it is reached by reflection; any Throwable leaves
            // the result null.
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // The popup's top edge sits at the anchor's bottom in window coordinates: anchor top
            // 200 and height 120 give y 320.
            showAtLocation(anchor,
                    0, 0, location[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }


}
