// Stand-in for JAnalytics' CountEvent.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {

    public CountEvent(String eventName) {
        super(eventName);
    }
}
