/*
 * Lays the inherited title view above a WebView in a vertical LinearLayout and loads the URL extra
 * into the WebView.
 */
package com.garvaria.jyou.module.page;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A web page under its title; a full-screen page hides the title bar.
 */
public class WebActivity extends PageActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FULL_SCREEN = "full_screen";

    @Override
    protected View createContent(TextView titleView) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The flag defaults to false, so the title shows unless the caller passes true.
        titleView.setVisibility(getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false) ? View.GONE : View.VISIBLE);
        root.addView(titleView);
        WebView webView = new WebView(this);
        // A height of 0 with weight 1 gives the WebView all the space the title leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        return root;
    }
}
