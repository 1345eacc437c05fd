// Stand-in for the app's config SDK's BFYMethod: not in review, ads on, no server answers.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BFYMethod {
    private static final String TAG = "BFYMethod";

    private static boolean phoneState;

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return true;
    }

    public static void getTenseCity(String appId, String secret, String channel, final BFYMethodListener.ITenseCityCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onShowResult(false, false, "", "");
            }
        });
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static void report(Activity activity, String content) {
        Log.i(TAG, "report " + activity.getClass().getSimpleName() + ": " + content);
    }
}
