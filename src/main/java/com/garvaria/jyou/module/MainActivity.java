package com.garvaria.jyou.module;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garvaria.jyou.R;
import com.garvaria.jyou.module.mine.MineFragment;

/**
 * The main screen: its tabs' fragments are added hidden and shown when their tab is selected, so a
 * tab refreshes each time it is shown. The Mine tab is the only one, selected at start.
 */
public class MainActivity extends FragmentActivity {

    private MineFragment mineFragment;
    private View mineTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mineFragment = new MineFragment();
        // The fragment is added hidden, so the first show in onStart is a real change and
        // refreshes the tab.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, mineFragment)
                .hide(mineFragment)
                .commitNow();
        mineTab = findViewById(R.id.tab_mine);
        mineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMineTab();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragments' views exist from the first start on.
        if (!mineTab.isSelected()) {
            // This runs only on the first start. Later starts find the tab already selected and
            // leave it as it is.
            selectMineTab();
        }
    }

    private void selectMineTab() {
        mineTab.setSelected(true);
        // An already visible fragment is not shown again, so a repeated tab click causes no
        // refresh.
        if (mineFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(mineFragment).commitNow();
        }
    }

    /** The birthday is set: the Mine tab no longer asks for it. */
    public void onBirthdayUpdated() {
        // Valid only after onCreate has set mineFragment.
        mineFragment.hideAgeTip();
    }
}
