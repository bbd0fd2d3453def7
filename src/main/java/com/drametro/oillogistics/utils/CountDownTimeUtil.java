package com.drametro.oillogistics.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait before another SMS code may be requested. While it runs the button is
 * disabled and reads "Ns后重新获取"; at the end it reads "重新获取" and is enabled again.
 */
public class CountDownTimeUtil {

    private static final long TOTAL = 60 * 1000L;
    private static CountDownTimer timer;

    public static void startCountdown(Context context, TextView textView) {
        run(textView, TOTAL);
    }

    /** Resumes a countdown that ends at the given time (milliseconds). */
    public static void continueCountdown(Context context, long endTime, TextView textView) {
        long left = endTime - System.currentTimeMillis();
        if (left > 0) {
            run(textView, left);
        }
    }

    public static void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static void run(final TextView textView, long millis) {
        stopCountdown();
        if (textView == null) {
            return;
        }
        textView.setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
                timer = null;
            }
        };
        timer.start();
    }
}
