/*
 * Screen that only sets its layout and puts a HomeFragment into fl_container the first time it is
 * created.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;

/**
 * Hosts HomeFragment, the grid of timer presets.
 */
public class HomeTimerActivity extends BaseActivity {

    @Override
    public int getLayout() {
        // The layout must contain fl_container, the target of the fragment transaction in
        // initView.
        return R.layout.activity_home_timer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After a restore the system has already re-added the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new HomeFragment())
                    .commit();
        }
    }
}
