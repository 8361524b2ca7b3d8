/*
 * Holds payment state shared across the library in one lazily created instance: the application
 * context, the environment and the current order. Values stay until replaced. Context and order
 * read null until their setters run.
 */
package com.talvatia.pay.sdk;

import android.content.Context;

/**
 * 支付库入口：宿主应用在这里交给支付库它的上下文、环境和订单。
 */
public class FUPayManager {
    private static FUPayManager instance;

    private Context context;
    /**
     * Production unless the host sets another environment.
     */
    private PayEnvType payEnvType = PayEnvType.PRO;
    private FUPayParamModel payModel;
    private int curPayType;

    /**
     * 支付环境：生产、UAT、开发
     */
    public enum PayEnvType {
        PRO, UAT, DEV
    }

    private FUPayManager() {
    }

    /**
     * synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized FUPayManager getInstance() {
        if (instance == null) {
            instance = new FUPayManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so this long-lived instance
        // does not hold an activity. A null argument throws here.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setPayEnvType(PayEnvType payEnvType) {
        this.payEnvType = payEnvType;
    }

    public PayEnvType getPayEnvType() {
        return payEnvType;
    }

    public void setPayModel(FUPayParamModel payModel) {
        this.payModel = payModel;
    }

    public FUPayParamModel getPayModel() {
        return payModel;
    }

    public int getCurPayType() {
        return curPayType;
    }
}
