/*
 * Shows a splash ad on its own screen, using the same layout as the launch screen. It closes at
 * once if App has no OAID yet, and closes again when the ad's skip callback fires; the back button
 * is ignored meanwhile.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.main.util.SkipPageListener;
import app.main.util.SplashAdHelper;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the OAID the ad is not attempted.
        if (!App.getInstance().oaidReady) {
            finish();
        } else {
            showSplashAd();
        }
    }

    public final void showSplashAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true is passed for the flag that SplashActivity computes from pro status.
                SplashAdHelper.showSplash(SplashAdActivity.this, container, true, new SkipPageListener() {
                    @Override
                    public void skipNextPager() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {

    }
}
