package com.garvaria.jyou.tag;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garvaria.jyou.IntentRouter;

/**
 * Opens a link: a web address in the web screen, any other link with the app that handles it.
 */
public class TagNavigator {

    public static void navigate(Activity activity, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            IntentRouter.openWeb(activity, link, null, false);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // With no app for the link, nothing happens rather than startActivity throwing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
