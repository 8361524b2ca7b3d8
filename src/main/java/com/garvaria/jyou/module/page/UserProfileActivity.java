package com.garvaria.jyou.module.page;

import android.view.View;
import android.widget.TextView;

/**
 * Destination of IntentRouter the project does not hold: shows its title and the user's id.
 */
public class UserProfileActivity extends PageActivity {

    public static final String EXTRA_USER_ID = "user_id";

    @Override
    protected View createContent(TextView titleView) {
        // The title is already set, so the id follows it. A missing id shows as "null".
        titleView.append(" " + getIntent().getStringExtra(EXTRA_USER_ID));
        return titleView;
    }
}
