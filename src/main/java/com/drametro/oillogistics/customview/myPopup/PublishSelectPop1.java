/*
 * Shows a full-screen publish menu whose option rows slide up one after another, and passes a tap
 * on any option to a PublishListener. The constructor hands the layout to BasePopup, keeps the
 * listener and then wires click handlers in initData, which uses the views bound in initView.
 * showMoreWindow opens the window at the bottom and starts showAnimation. showAnimation posts
 * every step to one Handler, so the rows, the close icon and the background fade run on staggered
 * delays. Each option tap calls one listener method and then closes the popup; a tap on the
 * background only closes it.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.KickBackAnimator;

import java.lang.reflect.Field;

public class PublishSelectPop1 extends BasePopup {
    @BindView(R.id.product)
    LinearLayout product;
    @BindView(R.id.goods)
    LinearLayout goods;
    @BindView(R.id.cars)
    LinearLayout cars;
    @BindView(R.id.batch)
    LinearLayout batch;
    @BindView(R.id.lin_publish)
    LinearLayout linPublish;
    @BindView(R.id.lin_wnt_buy)
    LinearLayout linWntBuy;
    @BindView(R.id.bg_view)
    RelativeLayout bgView;
    @BindView(R.id.pop_close)
    ImageView popClose;
    /**
     * Bound to the looper of the thread that builds the popup. Every animation step in
     * showAnimation is posted here, so the steps run on that thread in the order of their delays.
     */
    private Handler mHandler = new Handler();

    /**
     * Must be non-null, because the option click handlers call it without a check.
     */
    private PublishListener callBack;

    /**
     * 初始化pop显示的数据值
     * @param activity
     */
    public PublishSelectPop1(Activity activity, PublishListener publishListener) {
        super(activity, R.layout.more_window);
        this.callBack = publishListener;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        // The views bound here are the ones initData uses to set listeners, so this binding has to
        // happen before initData runs.
        ButterKnife.bind(this, contentView);
        // The full-screen size lets bgView cover the whole screen, so a tap outside the options
        // lands on it and closes the popup.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // From API 21 on, this sets PopupWindow's private mLayoutInScreen flag by reflection so
        // the window is laid out relative to the whole screen. If the field is missing or
        // inaccessible, the stack trace is printed and the popup keeps the default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // Each option listener reports its choice before it dismisses, so the listener method runs
        // while the popup is still showing.
        product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.publishProduct();
                dismiss();
            }
        });

        goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.publishGoods();
                dismiss();
            }
        });

        cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.publishCars();
                dismiss();
            }
        });

        batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.batchPublish();
                dismiss();
            }
        });
        // linPublish gets no listener here, so a tap on it does nothing in this class.
        linWntBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.publishWantBuy();
                dismiss();
            }
        });
        // bgView fills the window behind the options; a tap on it closes the popup without calling
        // the listener.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 实现在父控件指定位置弹出指定窗口，并设置弹出方式，如底部弹出
     *
     * @param v
     */
    public void showMoreWindow(View v) {
        // 显示窗口
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Gravity.BOTTOM with zero offsets puts the window at the bottom of the anchor's window;
        // with the full-screen size set in initView it covers the screen.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Called after showAtLocation, so the views are attached to the shown window by the time
        // the posted steps run.
        showAnimation((ViewGroup) contentView);
    }

    /**
     * 显示动画
     *
     * @param view
     */
    private void showAnimation(ViewGroup view) {
        try {
            // Starts fully transparent; the loop at the end of this method raises the alpha to 1
            // over 300 ms.
            bgView.setAlpha(0);

            // Rotates the close icon 135 degrees about its centre over 300 ms. setFillAfter keeps
            // it at the end angle instead of letting it snap back.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Animation animation = new RotateAnimation(0, 135, Animation.RELATIVE_TO_SELF
                            , 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setFillAfter(true);
                    animation.setDuration(300);
                    animation.setRepeatCount(0);
                    animation.setInterpolator(new LinearInterpolator());
                    popClose.startAnimation(animation);
                }
            });
            // The rows are hidden first so they do not show in their final place before each
            // delayed slide-in makes them visible again.
            product.setVisibility(View.INVISIBLE);
            goods.setVisibility(View.INVISIBLE);
            cars.setVisibility(View.INVISIBLE);
            batch.setVisibility(View.INVISIBLE);
            linWntBuy.setVisibility(View.INVISIBLE);
            // Each row starts 600 px below its place (translationY 600) and moves to 0 over 250
            // ms, with KickBackAnimator as the evaluator for the values in between.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    product.setVisibility(View.VISIBLE);
                    ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(product, "translationY",
                            600f, 0);
                    valueAnimator.setDuration(250);
                    KickBackAnimator k = new KickBackAnimator();
                    k.setDuration(150);
                    valueAnimator.setEvaluator(k);
                    valueAnimator.start();
                }
            }, 100);

            // The delays are product 100 ms, cars 200 ms, goods 300 ms, batch 400 ms and linWntBuy
            // 500 ms, so cars rises before goods. The last row settles at 750 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goods.setVisibility(View.VISIBLE);
                    ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(goods, "translationY",
                            600f, 0);
                    valueAnimator.setDuration(250);
                    KickBackAnimator k = new KickBackAnimator();
                    k.setDuration(150);
                    valueAnimator.setEvaluator(k);
                    valueAnimator.start();
                }
            }, 300);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cars.setVisibility(View.VISIBLE);
                    ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(cars, "translationY",
                            600f, 0);
                    valueAnimator.setDuration(250);
                    KickBackAnimator k = new KickBackAnimator();
                    k.setDuration(150);
                    valueAnimator.setEvaluator(k);
                    valueAnimator.start();
                }
            }, 200);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    batch.setVisibility(View.VISIBLE);
                    ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(batch, "translationY",
                            600f, 0);
                    valueAnimator.setDuration(250);
                    KickBackAnimator k = new KickBackAnimator();
                    k.setDuration(150);
                    valueAnimator.setEvaluator(k);
                    valueAnimator.start();
                }
            }, 400);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linWntBuy.setVisibility(View.VISIBLE);
                    ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(linWntBuy, "translationY",
                            600f, 0);
                    valueAnimator.setDuration(250);
                    KickBackAnimator k = new KickBackAnimator();
                    k.setDuration(150);
                    valueAnimator.setEvaluator(k);
                    valueAnimator.start();
                }
            }, 500);
            // Fade step i runs at 10 + 10·i ms and sets alpha (i + 1) / 30. The last step, i = 29
            // at 300 ms, leaves alpha at 1.
            for (int i = 0; i < 30; i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setAlpha((finalI + 1) / 30f);
                    }
                }, 10 + i * 10);
            }

        } catch (Exception e) {
            // Any exception thrown while scheduling is printed and swallowed. The window is
            // already shown by then, so it stays open without the rest of its animation.
            e.printStackTrace();
        }
    }

    /**
     * 选中回调
     */
    public interface PublishListener {
        /**
         * 发布产品
         */
        void publishProduct();
        /**
         * 发布货源
         */
        void publishGoods();
        /**
         * 发布车源
         */
        void publishCars();
        /**
         * 批量发布
         */
        void batchPublish();
        /**
         * 发布求购
         */
        void publishWantBuy();
    }
}
