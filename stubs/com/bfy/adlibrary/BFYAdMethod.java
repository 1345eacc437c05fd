// Stand-in for the ad SDK's BFYAdMethod: keeps its settings and shows no ad.
package com.bfy.adlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    private static String downloadTypePopup;
    private static boolean initialised;

    public static void IsShowDownloadTypePopup(String value) {
        downloadTypePopup = value;
    }

    public static void initAd(Activity activity, String appName, boolean b, String adJson, boolean b1) {
        initialised = true;
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static boolean isTTInit() {
        return initialised;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean isPro, String splashMode, final SplashAdCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.OnError(true, "no splash ad available", 0);
                callBack.skipNextPager();
            }
        });
    }
}
