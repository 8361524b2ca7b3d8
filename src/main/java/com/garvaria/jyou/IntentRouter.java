/*
 * Static helpers that build explicit Intents for the screen classes and start them from the given
 * Context. They pass a URL, title, full-screen flag or user id as extras that the target screens
 * read. init() must run first for openCustomerService, the one helper that starts from the stored
 * application context.
 */
package com.garvaria.jyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvaria.jyou.module.page.DynamicActivity;
import com.garvaria.jyou.module.page.PageActivity;
import com.garvaria.jyou.module.page.PriceSettingActivity;
import com.garvaria.jyou.module.page.SettingsActivity;
import com.garvaria.jyou.module.page.UserProfileActivity;
import com.garvaria.jyou.module.page.VideoVerifyActivity;
import com.garvaria.jyou.module.page.WalletActivity;
import com.garvaria.jyou.module.page.WebActivity;

/**
 * Starts the app's screens.
 */
public class IntentRouter {

    /** The application context, for the calls that are given none. */
    private static Context appContext;

    /**
     * getApplicationContext() keeps a context that lives as long as the process, whatever Context
     * is passed in.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The title goes under PageActivity's key, which WebActivity inherits; a fullScreen of true
     * hides that title bar.
     */
    public static void openWeb(Context context, String url, String title, boolean fullScreen) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, url)
                .putExtra(PageActivity.EXTRA_TITLE, title)
                .putExtra(WebActivity.EXTRA_FULL_SCREEN, fullScreen));
    }

    /**
     * Adds no flags, so context must be an Activity for startActivity to start the screen from it.
     */
    public static void launch(Context context, Class<? extends Activity> screen) {
        context.startActivity(new Intent(context, screen));
    }

    public static void openSettings(Context context) {
        launch(context, SettingsActivity.class);
    }

    public static void openWallet(Context context) {
        launch(context, WalletActivity.class);
    }

    public static void openPriceSetting(Context context) {
        launch(context, PriceSettingActivity.class);
    }

    public static void openVideoVerify(Context context) {
        launch(context, VideoVerifyActivity.class);
    }

    public static void openDynamic(Context context) {
        launch(context, DynamicActivity.class);
    }

    public static void openUserProfile(Context context, String userId) {
        context.startActivity(new Intent(context, UserProfileActivity.class)
                .putExtra(UserProfileActivity.EXTRA_USER_ID, userId));
    }

    /** The customer service web page, under its own title when none is given. */
    public static void openCustomerService(String url, String title) {
        // NEW_TASK is needed here because the application context is not an Activity; a null title
        // falls back to the customer_service string.
        appContext.startActivity(new Intent(appContext, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, url)
                .putExtra(PageActivity.EXTRA_TITLE, title != null ? title : appContext.getString(R.string.customer_service))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
