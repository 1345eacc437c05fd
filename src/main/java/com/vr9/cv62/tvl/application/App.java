/*
 * Application class that holds the process-wide instance and tracks whether any activity is
 * visible. It counts started activities so it can post EventMessage code 2 on a return to the
 * foreground and code 3 on leaving it. On such a return it may also open SplashAdActivity. Work
 * that needs user consent waits in initAfterConsent, which runs at start when app_version is
 * stored or later through onFirstInstall.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashAdActivity;

import org.greenrobot.eventbus.EventBus;

import app.main.lib.common.util.event.EventMessage;
import app.main.util.AppHelper;

public class App extends Application {

    /**
     * Set in onCreate; getInstance and getContext return null before then.
     */
    private static App instance;

    /**
     * Set to 1 by SplashActivity when the app was opened from a local notification.
     */
    public static int launchFromNotify;

    /**
     * Becomes true only in initAfterConsent.
     */
    public boolean oaidReady;

    /**
     * Started activities; 0 means the app is in the background.
     */
    public int activityCount;
    /**
     * Starts false, so the first activity start after launch posts no event and opens no ad. Only
     * a return after the count has reached 0 does.
     */
    public boolean inBackground;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Preferences must be ready before the callbacks or the app_version check below read them.
        PreferenceUtil.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Moving between screens starts the new activity before stopping the old one, so
                // the count goes 1, 2, 1 and never hits 0.
                activityCount++;
                if (activityCount == 1 && inBackground) {
                    inBackground = false;
                    EventBus.getDefault().post(new EventMessage(2, null));
                    // banAd is set when the user was sent to the system settings, so coming back
                    // from there skips this one ad.
                    if (PreferenceUtil.getBoolean("banAd", false)) {
                        PreferenceUtil.put("banAd", false);
                    } else if (AppHelper.shouldShowAd() && !AppHelper.isProUser()) {
                        Intent intent = new Intent(App.this, SplashAdActivity.class);
                        // Needed because the start comes from the Application context, not from an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                if (activityCount == 0) {
                    inBackground = true;
                    EventBus.getDefault().post(new EventMessage(3, null));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        // A stored app_version means consent was given on an earlier launch.
        if (!PreferenceUtil.getString("app_version", "").equals("")) {
            initAfterConsent();
        }
    }

    /**
     * Runs the consent-dependent start-up that onCreate skips when no app_version is stored.
     */
    public void onFirstInstall() {
        initAfterConsent();
    }

    /**
     * SplashActivity gave up waiting for oaidReady; start-up goes on without the identifier.
     */
    public void onOaidFailed() {
        Log.e("App", "oaid not available, continuing without it");
    }

    /**
     * Start-up that may run only after consent. No identifier SDK needs to be waited for, so the
     * identifier counts as ready at once.
     */
    public final void initAfterConsent() {
        oaidReady = true;
    }
}
