package com.garvaria.jyou.module.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The plainest screen: shows its title (the EXTRA_TITLE it was started with, else its label).
 */
public class PageActivity extends Activity {

    public static final String EXTRA_TITLE = "title";

    protected TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without the extra, the activity keeps its manifest label as its title.
        if (title != null) {
            setTitle(title);
        }
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 24);
        // The title is read after setTitle, so the extra wins when it is given.
        titleView.setText(getTitle());
        // Subclasses wrap or extend the title view in createContent. The default shows it alone.
        setContentView(createContent(titleView));
    }

    /** The screen's content around its title view. */
    protected View createContent(TextView titleView) {
        return titleView;
    }
}
