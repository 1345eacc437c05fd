/*
 * Runs the launch sequence: handles a notification tap, waits for both the update check and the
 * config query, shows the privacy dialog for a new app version, asks for permissions, waits for
 * the OAID, sets up ads and then opens MainActivity once. Two flags let whichever startup callback
 * returns second call enterApp. waitForOaid and initAdAndWait each poll with a 10 s CountDownTimer
 * and go ahead anyway on timeout. The navigated flag makes openMainActivity run at most once,
 * because the ad skip callback, the ad timeout and the plain delay can each reach it.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import app.base.lib.version.VersionHelper;
import app.main.toast.ToastHelper;
import app.main.util.AppHelper;
import app.main.util.ConfirmCallback;
import app.main.util.EventLogger;
import app.main.lib.common.util.NotifyHelper;
import app.main.lib.common.util.PrivacyHelper;
import app.main.util.SkipPageListener;
import app.main.util.SplashAdHelper;
import app.main.lib.common.util.event.EventMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    /**
     * enterApp and the permission callback return at once while this is null, so they do nothing
     * before the views are bound.
     */
    @BindView(R.id.splash_container)
    public ViewGroup container;

    /**
     * These are requested together under code 1315. requestPhonePermission skips the system dialog
     * only when every one is already granted.
     */
    public final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Set by the first openMainActivity call so later calls return early.
     */
    public boolean navigated;

    /**
     * resultReady is set by the update check and showResultReady by the config query. Whichever
     * callback runs second sees the other flag set and calls enterApp.
     */
    public boolean resultReady;
    public boolean showResultReady;

    /**
     * Each timer is nulled once it has fired its work, so a tick already queued after cancel does
     * not repeat it.
     */
    public CountDownTimer adTimer;
    public CountDownTimer oaidTimer;


    public Handler handler = new Handler();
    /**
     * Sends a notification and reposts itself every 40 s until an event with code 2 or 3, or
     * onDestroy, removes it.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyHelper.sendNotification(SplashActivity.this);
            handler.postDelayed(notifyRunnable, 40000);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-back is turned off so the splash cannot be dismissed by gesture.
        getSwipeBackLayout().setEnableGesture(false);


        // Runs first, so any notification URL and title are stored before the rest of startup
        // reads preferences.
        handleLocalIntent();


        AppHelper.checkUpdate(new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean result) {

                resultReady = true;
                if (showResultReady) {
                    runOnUiThread(() -> enterApp());
                }
            }
        });

        // Second of the two startup gates. If the update check has already answered, it enters the
        // app now; otherwise it sets showResultReady and leaves that to the update callback.
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "huawei", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean b, boolean b1, String s, String s1) {

                if (resultReady) {
                    runOnUiThread(() -> enterApp());

                } else {

                    showResultReady = true;

                }
            }
        });

        registerNotifyEvents();

    }

    /**
     * Goes on to ad setup as soon as App reports the OAID is ready, checking every 500 ms for up
     * to 10 s.
     */
    public final void waitForOaid() {



        if (App.getInstance().oaidReady) {
            initAdAndWait();
        } else {
            oaidTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                    if (App.getInstance().oaidReady) {

                        // A null timer means initAdAndWait has already run from an earlier tick.
                        if (oaidTimer != null) {
                            initAdAndWait();
                            oaidTimer.cancel();
                        }
                        oaidTimer = null;
                    }
                }

                @Override
                public void onFinish() {


                    // On timeout, "error" is stored as the OAID, App is told, and ad setup goes
                    // ahead anyway.
                    PreferenceUtil.put("oaid_", "error");
                    App.getInstance().onOaidFailed();
                    initAdAndWait();
                }
            }.start();
        }

    }

    public final void initAdAndWait() {
        postEventBus(1, null);
        BFYAdMethod.IsShowDownloadTypePopup("on");
        // Passes on whether the phone-state permission was granted, as recorded by
        // requestPhonePermission or onRequestPermissionsResult.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this,"");
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false,
                BFYConfig.getOtherParamsForKey("adJson", ""), false);

        // When no ad is due, MainActivity opens after a fixed 1 s delay instead.
        if (AppHelper.shouldShowAd()) {

            // Polls every 500 ms for up to 10 s until both ad SDK checks report ready, then shows
            // the splash ad once.
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                    if (!BFYAdMethod.isNotInitAd()) {
                        if (BFYAdMethod.isTTInit()) {


                            if (adTimer != null) {
                                // Computed on the timer thread and captured by the UI runnable
                                // below.
                                boolean isPro = AppHelper.isProUser() || BFYConfig.getTenseCity();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SplashAdHelper.showSplash(SplashActivity.this, container, isPro, new SkipPageListener() {
                                            @Override
                                            public void skipNextPager() {
                                                openMainActivity();
                                            }
                                        });
                                    }
                                });
                                adTimer.cancel();
                            }

                            adTimer = null;
                        }
                    }
                }

                // If the ad SDK is still not ready after 10 s, MainActivity opens without an ad.
                @Override
                public void onFinish() {

                    openMainActivity();

                }
            }.start();
        } else {
            new Handler().postDelayed(this::openMainActivity, 1000);
        }
    }

    /**
     * Only the first call navigates. finish() removes the splash from the back stack.
     */
    public final void openMainActivity() {
        if (navigated) {
            return;
        }
        navigated = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating notification so it does not outlive the activity.
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //权限回调
        if (container == null) {
            return;
        }
        // An empty array means the request was interrupted, so nothing continues from here in that
        // case.
        if (permissions.length != 0) {
            if (requestCode == 1315) {
                // Only READ_PHONE_STATE is recorded. Startup goes on to waitForOaid whether or not
                // it was granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceUtil.put("PhoneState", true);
                }
                waitForOaid();
            }
        }
    }

    public final void registerNotifyEvents() {

        //接管通知回调
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage event) {

                // Code 2 stops the repeating notification. Code 3 restarts it after 5 s, but only
                // for users who are not pro.
                if (event.getCode() == 2) {

                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getCode() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppHelper.isProUser()) {
                            handler.postDelayed(notifyRunnable, 5000);
                        }
                    }
                }
            }
        });
    }

    /**
     * When the launch intent has a "url" extra, it marks the launch as coming from a notification
     * and stores the URL and title for later screens.
     */
    public final void handleLocalIntent() {
        //本地通知进入
        if (getIntent() != null) {
            if (getIntent().getStringExtra("url") != null) {
                Log.e("hhc", "本地通知进入");
                App.launchFromNotify = 1;
                PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
                if (getIntent().getStringExtra("title") != null) {
                    String _title = getIntent().getStringExtra("title");// 标题最多获取5个字
                    // Titles longer than four characters keep their first five: "Morning news"
                    // becomes "Morni". A title of four or fewer characters is stored unchanged.
                    PreferenceUtil.put("notifyTitle", _title != null && _title.length() > 4 ? _title.substring(0, 5) : _title);
                }
            }
        }
    }

    /**
     * Parses the local notification JSON from config only when it is non-empty and no
     * NotifyContentDataBean instance exists yet.
     */
    public final void loadLocalNotify() {
        String localNotifyJson = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        if (!localNotifyJson.equals("")) {
            if (NotifyContentDataBean.getInstance() == null) {
                NotifyHelper.loadLocal(localNotifyJson);// 本地解析初始化
            }
        }
    }

    /**
     * On the very first run it stores today's date as firstDay and logs an event. On every run,
     * newUser is set to true only when today's yyyy-MM-dd string equals firstDay.
     */
    public final void trackFirstLaunch() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", simpleDateFormat.format(new Date()));
            EventLogger.logEvent("001-1.30600.0-new1");
        }
        if (simpleDateFormat.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);

        } else {
            PreferenceUtil.put("newUser", false);
        }
    }

    /**
     * A stored app_version equal to the current version means the privacy dialog was already
     * accepted for this version, so startup continues directly. Otherwise the dialog must be
     * confirmed first, and cancelling closes the app.
     */
    public final void enterApp() {
        if (container == null) {
            return;
        }
        loadLocalNotify();
        ToastHelper.showToast(this, "intoApp");

        String appVersion = PreferenceUtil.getString("app_version", "");
        if (!TextUtils.isEmpty(appVersion) && appVersion.equals(VersionHelper.getVersion())) {
            trackFirstLaunch();
            waitForOaid();
        } else {
            PrivacyHelper.showPrivacyDialog(this, new ConfirmCallback() {
                @Override
                public void onConfirm() {

                    // An empty stored version means no version was ever accepted, so this is
                    // treated as a first install rather than an upgrade.
                    if (PreferenceUtil.getString("app_version", "").equals("")) {
                        App.getInstance().onFirstInstall();
                    }
                    PreferenceUtil.put("app_version", VersionHelper.getVersion());
                    // The permission request is what leads on to waitForOaid after the dialog is
                    // confirmed.
                    requestPhonePermission();
                    trackFirstLaunch();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    /**
     * If all permissions are already granted, it records PhoneState and continues at once;
     * otherwise onRequestPermissionsResult continues after the user answers.
     */
    public final void requestPhonePermission() {
        if (!PrivacyHelper.checkPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {

            PreferenceUtil.put("PhoneState", true);
            waitForOaid();
        }
    }

    /**
     * Back is ignored so the launch sequence cannot be cut short.
     */
    @Override
    public void onBackPressed() {

    }
}
