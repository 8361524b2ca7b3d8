/*
 * Shows a prompt dialog with submit and cancel buttons. Constructors and chained setters store the
 * title, message and button labels, and initViews copies them into the views once, during
 * onCreate. Because of that, setters must run before the first show to take effect. Each button
 * click is reported twice: first to OnDialogButtonListener, which also receives the dialog, then
 * to ResultCallback as a plain boolean. True means submit; false means cancel or close.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;

/**
 * 通用提示框对话框类
 * 可以配置标题、消息内容、按钮文字，并设置回调结果：true/false
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    // UI组件
    private TextView titleView;
    private TextView contentView;
    private TextView submitView;
    private TextView cancelView;
    private ImageView closeView;
    private View dividerView;

    // 文本内容
    protected String titleText;
    private String contentText;
    /**
     * Empty by default, so the submit button and its divider stay hidden unless a label is set.
     */
    private String submitText = "";
    private String cancelText = "";

    // 样式设置
    private int gravity = Gravity.CENTER;

    // 上下文
    private Context context;

    // 回调接口
    private ResultCallback callback;
    private OnDialogButtonListener buttonListener;

    /**
     * 结果回调接口
     */
    public interface ResultCallback {
        void onResult(boolean isPositive);
    }

    /**
     * 按钮点击监听接口
     */
    public interface OnDialogButtonListener {
        void onButtonClick(Dialog dialog, boolean isPositive);
    }

    /**
     * 构造方法
     */
    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CommonDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.contentText = content;
    }

    /**
     * Only the listener is kept here; the message stays null, so the content area shows no text.
     */
    public CommonDialog(Context context, int themeResId, Long txid, OnDialogButtonListener listener) {
        super(context, themeResId);
        this.context = context;
        this.buttonListener = listener;
    }

    public CommonDialog(Context context, int themeResId, String content, OnDialogButtonListener listener) {
        super(context, themeResId);
        this.context = context;
        this.contentText = content;
        this.buttonListener = listener;
    }

    public CommonDialog(Context context, String content) {
        super(context, R.style.Dialog);
        this.context = context;
        this.contentText = content;
    }

    /**
     * Sets no theme or message. The cancelable flag decides whether the back key can cancel. Such
     * a cancel goes to cancelListener, not through onClick, so neither callback fires.
     */
    protected CommonDialog(Context context, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * 链式API设置方法
     */
    public CommonDialog setTitleText(String title) {
        this.titleText = title;
        return this;
    }

    public CommonDialog setSubmitText(String text) {
        // Only the empty string is rejected; null is stored, and initViews then treats it as empty
        // and hides the submit button.
        if (!"".equals(text)) {
            this.submitText = text;
        }
        return this;
    }

    public CommonDialog setCancelText(String text) {
        // As with setSubmitText, null is stored, and initViews then falls back to the default
        // cancel label.
        if (!"".equals(text)) {
            this.cancelText = text;
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvatia_layout_dialog_commom);
        setCanceledOnTouchOutside(false); // 点击外部不关闭
        initViews();
    }

    /**
     * 初始化视图组件
     */
    protected void initViews() {
        contentView = findViewById(R.id.content);
        closeView = findViewById(R.id.closeImageView);
        titleView = findViewById(R.id.title);
        submitView = findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = findViewById(R.id.cancel);
        dividerView = findViewById(R.id.view_line);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // 设置内容文本
        contentView.setText(contentText);
        contentView.setGravity(gravity);

        // 设置提交按钮（如果提供了文本）
        if(!TextUtils.isEmpty(submitText)){
            submitView.setText(submitText);
        }else {
            submitView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        // 设置取消按钮（如果提供了文本）
        if(!TextUtils.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }else {
            // The cancel button always stays visible; with no label it shows the library's default
            // cancel string.
            cancelView.setText(context.getResources().getString(R.string.talvatia_dialog_text_cancel));
        }

        // 设置标题（如果提供了文本）
        if(!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }else {
            titleView.setText(context.getResources().getString(R.string.talvatia_dialog_text_tips));
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setButtonListener(OnDialogButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onClick(View view) {
        // The close icon counts as cancel: both report false, then dismiss.
        if (view.getId() == R.id.cancel || view.getId() == R.id.closeImageView) {
            if (buttonListener != null) {
                buttonListener.onButtonClick(this, false);
            }
            if (callback != null) {
                callback.onResult(false);
            }
            dismiss();
        } else if (view.getId() == R.id.submit) {
            if (buttonListener != null) {
                buttonListener.onButtonClick(this, true);
            }
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }
}
