/*
 * Needs FUPayManager.setContext to have run first; before that, Toast.makeText gets a null
 * context.
 */
package com.talvatia.pay.utils;

import android.widget.Toast;

import com.talvatia.pay.sdk.FUPayManager;

public class ToastUtils {

    /**
     * 用宿主交给 FUPayManager 的上下文弹出短提示
     */
    public static void showToast(String msg) {
        Toast.makeText(FUPayManager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
