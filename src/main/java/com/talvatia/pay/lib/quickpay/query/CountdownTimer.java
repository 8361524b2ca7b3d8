/*
 * Runs one shared eleven-second countdown on a java.util.Timer thread, reporting each remaining
 * second to a listener and then making a final finish call. Calling start again cancels the
 * running timer and resets the count, so only one countdown is active at a time.
 */
package com.talvatia.pay.lib.quickpay.query;

import com.talvatia.pay.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    private static final String TAG = "CountdownTimer";
    public static final int TIMEOUT_SECONDS = 11;//超时时间
    private static CountdownTimer instance;
    private Timer timer;
    private TimerListener listener;
    /**
     * Static, so it is shared across the class; start resets it to TIMEOUT_SECONDS.
     */
    static int remainingSeconds = TIMEOUT_SECONDS;//剩余时间

    private CountdownTimer() {
    }

    public static synchronized CountdownTimer getInstance() {
        if (instance == null) {
            instance = new CountdownTimer();
        }
        return instance;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        LogUtils.e(TAG + " 开启定时器");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        remainingSeconds = TIMEOUT_SECONDS;
        timer = new Timer();
        // The first run comes after 100 ms and then one runs every second. The ticks report 10
        // down to 0 on the timer thread. The twelfth run, about 11.1 s after start, stops the
        // timer and calls onFinished.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (remainingSeconds == 0) {
                    // Cancelling from inside the task prevents later runs, but this run still
                    // completes and notifies the listener.
                    stop();
                    LogUtils.e(TAG + " 定时器计时结束,通知查询界面展示结果");
                    if (listener != null) {
                        listener.onFinished();
                    }
                } else {
                    remainingSeconds--;
                    if (listener != null) {
                        listener.onTick(remainingSeconds);
                    }
                }
            }
        }, 100, 1000);
    }

    public void stop() {
        LogUtils.e(TAG + " 取消定时器");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface TimerListener {
        void onTick(int time);

        void onFinished();
    }
}
