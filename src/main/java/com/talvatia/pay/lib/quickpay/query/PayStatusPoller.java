/*
 * Polls the server for the current order's payment status until a final answer, the query limit or
 * the countdown ends the session. startPolling queries at once on the caller's thread and starts
 * CountdownTimer, whose ticks are forwarded as progress. Each reply either ends the session
 * through stop and onQueryResult, or posts a delayed message so the next query runs on the
 * poller's own handler thread. The querying, pending and stops flags gate performQuery and the
 * replies, while maxQueryCount and the timer are shared process-wide.
 */
package com.talvatia.pay.lib.quickpay.query;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.ResponseCallback;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpResult;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.utils.AllPayHelp;
import com.talvatia.pay.utils.LogUtils;

/**
 * 实时轮询查询支付结果
 * 定时器开启
 * 刷新进度条
 */
public class PayStatusPoller {
    private static final String TAG = "PayStatusPoller";

    /**
     * The only message type handled; removing it cancels the next scheduled query.
     */
    private static final int MSG_QUERY = 0;
    /**
     * The gap between a reply and the next query, not between the starts of two queries.
     */
    private static final long DEFAULT_INTERVAL_MS = 200;
    private Handler handler;
    private QueryListener listener;
    /**
     * querying marks an active session; pending blocks a second request while one is in flight;
     * stops counts the calls to stop, so a reply sent before the last stop is dropped. They are
     * volatile, as the handler, timer and network threads all read and write them.
     */
    private volatile boolean querying = false;
    private volatile boolean pending = false;
    private volatile int stops = 0;
    private long intervalMs = DEFAULT_INTERVAL_MS;
    private int queryCount = 0;
    /**
     * Static, and overwritten by each start call; start() resets it to 3.
     */
    private static long maxQueryCount = 3;
    private static PayStatusPoller instance;

    private PayStatusPoller() {
        final HandlerThread thread = new HandlerThread("payStatus");
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_QUERY) {
                    performQuery();
                }
                return false;
            }
        });
    }

    public static synchronized PayStatusPoller getInstance() {
        if (instance == null) {
            instance = new PayStatusPoller();
        }
        return instance;
    }

    public void setInterval(long ms) {
        this.intervalMs = ms;
    }

    public void setListener(QueryListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the limit before polling, so a max of 1 makes the first reply end the session.
     */
    public void startWithMaxCount(long max) {
        maxQueryCount = max;
        startPolling();
    }

    public void start() {
        maxQueryCount = 3;
        startPolling();
    }

    private void startPolling() {
        LogUtils.i(TAG + " 开始查询");
        LogUtils.i(TAG + " 最大查询次数：" + maxQueryCount);
        // querying must be set before the immediate query, or performQuery would drop that query.
        querying = true;
        queryCount = 0;
        //马上查询一次
        performQuery();
        //开启计时器
        CountdownTimer.getInstance().start();

        // The listener is set right after start; the first tick comes 100 ms later.
        CountdownTimer.getInstance().setListener(new CountdownTimer.TimerListener() {
            @Override
            public void onTick(int time) {
                if (listener != null) {
                    listener.progress(time);
                }
            }

            @Override
            public void onFinished() {
                LogUtils.i(TAG + " 超过最大时间还没有获取到界面，给调用者友好反馈");
                // Timing out stops polling; a reply that arrives later is dropped.
                stop();
                if (listener != null) {
                    AllQueryRes model = new AllQueryRes();
                    // isNetData false marks a result built locally from the pay parameters rather
                    // than taken from a server reply.
                    model.isNetData = false;
                    FUPayParamModel fuPayParamModel = FUPayManager.getInstance().getPayModel();
                    model.order_id = fuPayParamModel.orderId;
                    model.order_amt = fuPayParamModel.orderAmt + "";
                    model.mchnt_cd = fuPayParamModel.mchntCd;
                    listener.onQueryResult(false, "3", "请查询支付结果", model);
                }
            }
        });
    }

    public void stop() {
        LogUtils.i(TAG + " 停止查询");
        // Clearing pending lets a later start query at once, and bumping stops voids any reply
        // still in flight; calling this when already stopped only bumps the counter.
        querying = false;
        pending = false;
        stops++;
        cancelScheduled();
        CountdownTimer.getInstance().stop();
    }

    public void performQuery() {
        // A stopped session or a request already in flight drops the call, so a stray scheduled
        // message or a direct call cannot start a second request.
        if (!querying) {
            LogUtils.i(TAG + " 已经发起查询了，本次操作丢弃");
            return;
        }
        if (pending) {
            LogUtils.i(TAG + " 正在查询中，本次操作丢弃");
            return;
        }
        pending = true;
        // Removes any queued query so that only this request is outstanding.
        cancelScheduled();
        queryCount++;
        requestStatus();
    }

    private void requestStatus() {
        LogUtils.i(TAG + " 当前查询次数：" + queryCount);
        // Captures the stop count at send time for the check made in the reply.
        final int sentAfterStops = stops;
        HttpManager.getInstance().queryAllOrder(FUPayManager.getInstance().getPayModel(), new ResponseCallback<AllQueryRes>() {
            @Override
            public void callBack(HttpResult<AllQueryRes> httpResult) {
                // A reply to a session that was stopped since (by timeout, a result or the caller)
                // neither reports nor schedules.
                if (sentAfterStops != stops) {
                    return;
                }
                // Code "1" stays for a successful reply whose order_st is not "1". A failed or
                // empty reply gets code "3" and leaves order_st empty.
                String code = "1";
                String msg;
                boolean suc = false;
                String order_st = "";
                AllQueryRes model = null;
                if (httpResult.success && httpResult.data != null) {
                    model = httpResult.data;
                    model.isNetData = true;
                    order_st = model.order_st;
                    if ("1".equals(order_st)) {
                        suc = true;
                        code = "8000";
                        msg = "支付成功";
                    } else {
                        suc = false;
                        msg = AllPayHelp.getAllQueryOrderStDes(order_st);
                    }
                } else {
                    code = "3";
                    msg = "请查询支付结果";
                }

                // Ends on success, on any non-empty order_st other than "0", or at the query
                // limit. With the default limit of 3 and "0" in every reply, queries 1 and 2 each
                // schedule another, and the third reply ends the session with success false and
                // code "1". A failed request leaves order_st empty and so keeps polling until the
                // limit.
                if ((suc || (!TextUtils.isEmpty(order_st) && !"0".equals(order_st)) || queryCount >= maxQueryCount)) {//支付成功或者失败或者查询次数已经达到最大值就直接结束
                    LogUtils.i(TAG + " 查询结果-suc：" + suc);
                    LogUtils.i(TAG + " 查询结果-code：" + code);
                    LogUtils.i(TAG + " 查询结果-msg：" + msg);
                    CountdownTimer.getInstance().stop();
                    // stop runs before the listener is notified, so the listener may start a new
                    // session without that session being closed afterwards.
                    stop();
                    if (listener != null) {
                        // Without a server model the result is filled from the pay parameters, so
                        // the listener receives a non-null model.
                        if (model == null) {
                            model = new AllQueryRes();
                            model.isNetData = false;
                            FUPayParamModel fuPayParamModel = FUPayManager.getInstance().getPayModel();
                            model.order_id = fuPayParamModel.orderId;
                            model.order_amt = fuPayParamModel.orderAmt + "";
                            model.mchnt_cd = fuPayParamModel.mchntCd;
                        }
                        listener.onQueryResult(suc, code, msg, model);
                    }
                } else {
                    // The next query runs on the handler thread after intervalMs; pending is
                    // cleared right after posting, before that delay elapses.
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(MSG_QUERY, intervalMs);
                    pending = false;
                }
            }
        });
    }

    private void cancelScheduled() {
        // Errors from removing messages are printed and ignored, so stop and performQuery carry
        // on.
        try {
            handler.removeMessages(MSG_QUERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface QueryListener {
        void onQueryResult(boolean success, String code, String message, AllQueryRes allQueryRes);

        void progress(int time);
    }
}
