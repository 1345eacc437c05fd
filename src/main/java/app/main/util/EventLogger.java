/*
 * Sends a count event to the JAnalytics SDK, using the event name as both key and value, and logs
 * it. logIfNewUser forwards only while the stored "newUser" flag is true. That flag defaults to
 * false, so nothing is sent before it has been set.
 */
package app.main.util;

import android.util.Log;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

public class EventLogger {
    public static void logEvent(String eventName) {
        Event jEvent = new CountEvent(eventName);
        jEvent.addKeyValue(eventName, eventName);
        JAnalyticsInterface.onEvent(App.getContext(), jEvent);
        Log.e("adfwz", eventName);
    }

    public static void logIfNewUser(String eventName) {
        if (!PreferenceUtil.getBoolean("newUser", false)) {
            return;
        }
        logEvent(eventName);
    }
}
