/*
 * Shows a ProgressDialog that swaps in its own layout over a transparent window and displays no
 * message text. By default, touches not consumed by its views dismiss it. setDismissOnTouch turns
 * this off along with outside-touch and back-key cancelling. Both show paths swallow exceptions
 * thrown while showing.
 */
package com.talvatia.pay.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.talvatia.pay.bank.lib.R;

/**
 * 自定义进度加载弹窗。
 */
public class LoadingDialog extends ProgressDialog {
    private boolean dismissOnTouch = true;

    /**
     * 使用固定样式 Theme_CustomDialog 的构造函数。
     *
     * @param context LoadingDialog要展示的上下文。
     * @param theme 未使用。
     */
    public LoadingDialog(Context context, int theme) {
        super(context, R.style.Theme_CustomDialog);
    }

    public LoadingDialog(Context context) {
        super(context);
    }


    /**
     * 不做任何处理，界面不显示文字信息。
     *
     * @param message 要显示的消息。
     */
    public void updateMessage(String message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvatia_dialog_progress);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        // Exceptions from showing, such as an invalid window token, are printed instead of thrown,
        // so callers cannot tell whether the dialog appeared.
        try {
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        // The flag only governs onTouchEvent; the two calls below make outside taps and the back
        // key follow the same setting.
        this.dismissOnTouch = dismissOnTouch;
        this.setCanceledOnTouchOutside(dismissOnTouch);
        this.setCancelable(dismissOnTouch);
    }

    /**
     * The message is ignored; this behaves like show.
     */
    public void showLoading(String message) {
        try {
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
