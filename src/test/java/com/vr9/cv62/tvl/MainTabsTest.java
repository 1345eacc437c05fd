/*
 * Drives MainActivity under Robolectric: each test builds a fresh activity with start(), then
 * clicks tab or module views and checks fragment visibility, started intents, permission requests,
 * toasts and the views of the module stubs. start() stores the controller and activity in fields,
 * so it must run before tab() or any view lookup. After every action the main looper is idled, so
 * work the activity posts has run before anything is asserted.
 */
package com.vr9.cv62.tvl;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bafenyi.settings.ui.SettingsView;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.fragment.ClockFragment;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.KnowFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.main.Dependencies;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * The order must match activity.tags and the types array in eachTabShowsItsOwnFragment,
     * because index i names the same tab in all three.
     */
    private static final int[] TABS = {R.id.tv_tab_clock, R.id.tv_tab_general, R.id.tv_tab_know, R.id.tv_tab_setting};
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The field is static, so a value left by an earlier test's clicks would otherwise carry
        // into this one.
        BaseFragment.lastClickTime = -1;
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // idle() runs every message due at the current fake time without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(int index) {
        activity.findViewById(TABS[index]).performClick();
        // Fragment transactions committed by the click are posted to the main looper, so they only
        // take effect after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tab shows only its own fragment and is the only selected tab, also when shown again. */
    @Test
    public void eachTabShowsItsOwnFragment() {
        start();
        Class<?>[] types = {ClockFragment.class, GeneralFragment.class, KnowFragment.class, SettingFragment.class};
        // Ending on tab 0 re-shows a tab that was already on screen, as well as visiting each of
        // the other tabs once.
        for (int i : new int[]{1, 2, 3, 0}) {
            tab(i);
            for (int j = 0; j < TABS.length; j++) {
                // A tab never opened may have no fragment yet, so null is treated the same as
                // hidden.
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag(activity.tags[j]);
                // For example, with i = 2 only j = 2 may be visible and selected; the other three
                // must be hidden and unselected.
                assertEquals(i == j, f != null && f.isVisible());
                assertEquals(i == j, activity.findViewById(TABS[j]).isSelected());
            }
            assertTrue(types[i].isInstance(activity.getSupportFragmentManager().findFragmentByTag(activity.tags[i])));
        }
    }

    /** With notifications off the notice shows at start and opens the app's notification settings. */
    @Test
    public void noticeOpensNotificationSettingsWhenNotificationsOff() {
        // This must come before start(), because the notice is decided while the activity starts
        // up.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        start();
        activity.findViewById(R.id.btn_update).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(app.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The click also stores banAd as true. In NotifyLoopTest that flag makes the next return
        // to the foreground skip the splash ad once.
        assertTrue(PreferenceUtil.getBoolean("banAd", false));
        // A null result shows the notice view was taken out of the hierarchy, not just hidden.
        assertNull(activity.findViewById(R.id.btn_update));
    }

    /** With notifications on no notice shows. */
    @Test
    public void noNoticeWhenNotificationsOn() {
        start();
        assertNull(activity.findViewById(R.id.btn_update));
    }

    /**
     * Opens tab 1 and taps the Wi-Fi view. It checks the request (code 130, fine location only),
     * then feeds the given result back and returns the view for its text to be checked.
     */
    private TextView answerWifiRequest(int result) {
        start();
        tab(1);
        TextView wifi = activity.findViewById(R.id.wifi_pig);
        wifi.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(130, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, request.requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is recorded before the callback, so any permission check made while the
            // result is handled agrees with the result passed in.
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        }
        // Robolectric never answers a permission request by itself, so the callback is called
        // directly with the same code and permissions.
        activity.onRequestPermissionsResult(130, request.requestedPermissions, new int[]{result});
        return wifi;
    }

    /** Granting fine location lets the Wi-Fi module start. */
    @Test
    public void wifiGrantReachesModule() {
        // This text is set only by the stub's onSuccess callback, so it proves the grant reached
        // the module.
        assertEquals("定位权限已开启，可以开始测速", answerWifiRequest(PackageManager.PERMISSION_GRANTED).getText().toString());
    }

    /** Denying fine location shows where to enable it and leaves the module as it was. */
    @Test
    public void wifiDenialShowsToast() {
        // The constructor's text is still there, so the module's success callback never ran.
        assertEquals("开始测速", answerWifiRequest(PackageManager.PERMISSION_DENIED).getText().toString());
        assertEquals("请到设置-应用-权限管理中开启定位权限", ShadowToast.getTextOfLatestToast());
    }

    /** The weather tab refreshes its view each time it resumes. */
    @Test
    public void weatherRefreshesOnResume() {
        start();
        tab(2);
        TextView weather = activity.findViewById(R.id.weather);
        // Matches the text WeatherView.refresh writes, the time formatted as HH:mm:ss.
        assertTrue(weather.getText().toString().matches("天气已刷新 \\d\\d:\\d\\d:\\d\\d"));
        // The text is cleared first, so the next assertion passes only if refresh runs again on
        // resume.
        weather.setText("");
        // The activity is paused and resumed without being recreated, so the same weather view is
        // checked.
        controller.pause().resume();
        assertTrue(weather.getText().toString().matches("天气已刷新 \\d\\d:\\d\\d:\\d\\d"));
    }

    /** The settings tab shows its icon, its text on its colour and one line per dependency. */
    @Test
    public void settingsShowsTextAndDependencies() {
        start();
        tab(3);
        SettingsView view = activity.findViewById(R.id.settingView);
        String[] lines = Dependencies.DEPENDENCIES;
        // The stub adds an icon, a text view, then one line per dependency, so init must have run
        // exactly once. A second call would double the count.
        assertEquals(2 + lines.length, view.getChildCount());
        // getCreatedFromResId gives the resource id the drawable was loaded from, which identifies
        // the icon.
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(((ImageView) view.getChildAt(0)).getDrawable()).getCreatedFromResId());
        TextView text = (TextView) view.getChildAt(1);
        assertEquals("时间提醒合理规划\n提高生活质量，更好的掌控人生", text.getText().toString());
        // The stub sets the colour with setBackgroundColor, which leaves a ColorDrawable as the
        // background.
        assertEquals(ContextCompat.getColor(activity, R.color.color_f6f6f6_100), ((ColorDrawable) text.getBackground()).getColor());
        for (int i = 0; i < lines.length; i++) {
            assertEquals(lines[i], ((TextView) view.getChildAt(2 + i)).getText().toString());
        }
    }
}
