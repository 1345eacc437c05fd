// Stand-in for JAnalytics' Event: an event name with its key/values.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    final String name;
    final Map<String, String> keyValues = new LinkedHashMap<>();

    protected Event(String name) {
        this.name = name;
    }

    public void addKeyValue(String key, String value) {
        keyValues.put(key, value);
    }
}
