/*
 * Shows a single text view holding the window title. The title is set first and then read back, so
 * the content always shows that title.
 */
package com.talvatia.pay.lib.bank.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 添加银行卡页面
 */
public class AddBankActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加银行卡");
        TextView titleView = new TextView(this);
        titleView.setText(getTitle());
        setContentView(titleView);
    }
}
