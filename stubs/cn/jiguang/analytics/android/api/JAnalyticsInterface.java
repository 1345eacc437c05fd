// Stand-in for JAnalytics' JAnalyticsInterface: events go to Logcat under the tag "JAnalytics".
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";

    public static void onEvent(Context context, Event event) {
        Log.i(TAG, "onEvent " + event.name + " " + event.keyValues);
    }
}
