/*
 * Tests the notification loop that runs while the app is in the background, the splash ad shown on
 * return, and the logging of new-user events. Every test loads the same notification payload
 * through NotifyHelper.loadLocal and opens activities through helpers. The helpers record each
 * controller so @After can close it. Time moves only through idle(ms) on the paused main looper.
 * posted() counts the notifications and then clears them, so each assertion counts only those
 * since the previous call.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.main.lib.common.util.NotifyHelper;
import app.main.util.EventLogger;

@RunWith(RobolectricTestRunner.class)
public class NotifyLoopTest {
    /**
     * Every controller opened by a helper lands here and is closed after the test, so no activity
     * stays alive into the next test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Application app;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = App.getInstance();
        manager = app.getSystemService(NotificationManager.class);
        notifications = shadowOf(manager);
        // The title "Workout" is seven characters, long enough to show the five-character cut
        // checked in tappingNotificationStoresUrlAndTitle.
        NotifyHelper.loadLocal("{\"title\":\"Workout\",\"content\":\"Time to move\",\"url\":\"https://example.com/w\"}");
    }

    @After
    public void close() {
        for (ActivityController<?> c : controllers) c.close();
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        // idle(0) runs the messages due now, including any posted during setup, without moving the
        // clock.
        idle(0);
        return c;
    }

    private SplashAdActivity splashAd() {
        // Only create() is called, not setup(), so the ad activity is neither started nor resumed.
        // The tests check isFinishing right after onCreate.
        ActivityController<SplashAdActivity> c = Robolectric.buildActivity(SplashAdActivity.class).create();
        controllers.add(c);
        return c.get();
    }

    private ActivityController<SplashActivity> inBackground() {
        // A null intent lets Robolectric build a default intent for SplashActivity.
        return background(open(SplashActivity.class, null));
    }

    private static <T extends android.app.Activity> ActivityController<T> background(ActivityController<T> c) {
        // Pause then stop, in the order Android uses when an activity leaves the screen.
        c.pause().stop();
        idle(0);
        return c;
    }

    private static void foreground(ActivityController<?> c) {
        // restart() runs onRestart and onStart, then resume() brings the activity back to the
        // foreground.
        c.restart().resume();
        idle(0);
    }

    private static void idle(long ms) {
        // Moves the looper's clock forward by ms and runs everything due up to then. For example,
        // idle(4900) then idle(100) lands exactly on 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int posted() {
        int n = notifications.size();
        // Clearing the shadow's list means the next call counts from zero.
        manager.cancelAll();
        return n;
    }

    private Intent nextStarted() {
        // Takes the next recorded start intent and removes it, so a second call gives the
        // following intent or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /** In the background a notification is posted after 5 s, then every 40 s. */
    @Test
    public void backgroundPostsNotificationEvery40Seconds() {
        inBackground();
        // The timeline is 4900 ms with none, 5000 ms with one, then 44900 ms with none and 45000
        // ms with one. That is a first post at 5 s and the next 40 s later.
        idle(4900);
        assertEquals(0, posted());
        idle(100);
        assertEquals(1, posted());
        idle(39900);
        assertEquals(0, posted());
        idle(100);
        assertEquals(1, posted());
    }

    /** Tapping the notification opens SplashActivity, which stores the url and the title cut to 5. */
    @Test
    public void tappingNotificationStoresUrlAndTitle() {
        inBackground();
        // 5000 ms is exactly when the first notification is due.
        idle(5000);
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("Workout", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent returns the intent wrapped inside the notification's PendingIntent.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The splash is opened with the tap intent, as the system would open it when the
        // notification is tapped.
        open(SplashActivity.class, tap);
        assertEquals("https://example.com/w", PreferenceUtil.getString("notifyUrl", ""));
        // The first five characters of "Workout" give "Worko".
        assertEquals("Worko", PreferenceUtil.getString("notifyTitle", ""));
    }

    /** Returning to the foreground stops the loop and opens the splash ad. */
    @Test
    public void foregroundStopsLoopAndOpensSplashAd() {
        ActivityController<SplashActivity> c = inBackground();
        foreground(c);
        // If the loop were still running, 60 s would cover a post at 5 s and another at 45 s, so 0
        // proves it stopped.
        idle(60000);
        assertEquals(0, posted());
        assertEquals(SplashAdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** banAd skips the splash ad once and is cleared. */
    @Test
    public void banAdSkipsOneSplashAd() {
        ActivityController<SplashActivity> c = inBackground();
        // The flag is set while the activity is in the background, before it returns.
        PreferenceUtil.put("banAd", true);
        foreground(c);
        // null means no activity start was queued, so the splash ad did not open.
        assertNull(nextStarted());
        assertFalse(PreferenceUtil.getBoolean("banAd", true));
        // A second round without the flag shows the skip applied only once.
        background(c);
        foreground(c);
        assertEquals(SplashAdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The splash ad closes at once without oaid, otherwise after the ad's skip. */
    @Test
    public void splashAdClosesWithoutOaidOrAfterSkip() {
        // oaidReady is still unset here, so the ad finishes during onCreate.
        assertTrue(splashAd().isFinishing());
        App.getInstance().oaidReady = true;
        SplashAdActivity ad = splashAd();
        assertFalse(ad.isFinishing());
        // With oaid ready, the close is posted instead, so it happens only once the looper runs.
        idle(0);
        assertTrue(ad.isFinishing());
    }

    /** Events for new users are logged only while newUser is true. */
    @Test
    public void logIfNewUserOnlyForNewUsers() {
        // ShadowLog keeps Log calls from earlier tests, so it is cleared to count only this test's
        // entries.
        ShadowLog.clear();
        // No newUser value has been stored at this point, and the empty-log check below covers
        // both e1 and e2.
        EventLogger.logIfNewUser("e1");
        PreferenceUtil.put("newUser", false);
        EventLogger.logIfNewUser("e2");
        assertTrue(ShadowLog.getLogsForTag("JAnalytics").isEmpty());
        PreferenceUtil.put("newUser", true);
        EventLogger.logIfNewUser("e3");
        assertEquals(1, ShadowLog.getLogsForTag("JAnalytics").size());
        // The JAnalytics stub logs "onEvent <name> <map>", so the message holds the event name.
        assertTrue(ShadowLog.getLogsForTag("JAnalytics").get(0).msg.contains("e3"));
    }
}
