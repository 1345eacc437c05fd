/*
 * Walks SplashActivity's start path under Robolectric: the consent dialog, the permission request,
 * the stored first-start values, the wait for oaid and the hand-off to MainActivity. Each test
 * starts a fresh splash through start(), then moves the looper's clock with idle(ms). started()
 * reads which activity was opened next.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;

    @After
    public void close() {
        // controller is still null if a test failed before start() ran.
        if (controller != null) controller.close();
    }

    private void start() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String started() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Returns null when no start was queued. Each call removes the intent it returns.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Agree, grant and the ad skip lead to MainActivity with the first-start values stored. */
    @Test
    public void firstStartAgreeGrantOpensMain() {
        start();
        splash.findViewById(R.id.tv_privacy_agree).performClick();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The same code, 1315, is passed back to onRequestPermissionsResult below.
        assertEquals(1315, request.requestCode);
        String[] perms = request.requestedPermissions;
        // Every requested permission is granted before the result arrives, so checks made while
        // handling the result agree with it.
        shadowOf(splash.getApplication()).grantPermissions(perms);
        int[] results = new int[perms.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(1315, perms, results);
        // Moves the clock 3 s so the delayed steps after the grant have run.
        idle(3000);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("1.0.0", PreferenceUtil.getString("app_version", ""));
        // firstDay must hold today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), PreferenceUtil.getString("firstDay", ""));
        assertTrue(PreferenceUtil.getBoolean("newUser", false));
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
    }

    /** Declining consent closes the splash screen. */
    @Test
    public void disagreeClosesSplash() {
        start();
        splash.findViewById(R.id.tv_privacy_disagree).performClick();
        assertTrue(splash.isFinishing());
    }

    /** With the same version stored, no consent dialog is shown, a later day ends newUser and MainActivity opens. */
    @Test
    public void laterStartSkipsConsent() {
        // The stored version equals the app's, so the consent step is skipped. A firstDay far in
        // the past makes today a later day than the first.
        PreferenceUtil.put("app_version", "1.0.0");
        PreferenceUtil.put("firstInto", false);
        PreferenceUtil.put("firstDay", "2000-01-01");
        PreferenceUtil.put("newUser", true);
        App.getInstance().initAfterConsent();
        start();
        // The agree button is never inflated, so the lookup returns null.
        assertNull(splash.findViewById(R.id.tv_privacy_agree));
        assertFalse(PreferenceUtil.getBoolean("newUser", true));
        idle(3000);
        assertEquals(MainActivity.class.getName(), started());
    }

    /** Without oaid the start waits, and goes on at the next 500 ms poll once it is ready. */
    @Test
    public void oaidReadyLetsStartGoOn() {
        PreferenceUtil.put("app_version", "1.0.0");
        start();
        idle(3000);
        // At 3000 ms, with oaid not ready, nothing has been started yet.
        assertNull(started());
        App.getInstance().oaidReady = true;
        // One more 500 ms step is enough for the next check to see the flag.
        idle(500);
        assertEquals(MainActivity.class.getName(), started());
        // oaid_ is left empty when oaid arrives in time; compare the timeout case below.
        assertEquals("", PreferenceUtil.getString("oaid_", ""));
    }

    /** When oaid never becomes ready, the start goes on after 10 s and records the failure. */
    @Test
    public void oaidTimeoutGoesOnAfterTenSeconds() {
        PreferenceUtil.put("app_version", "1.0.0");
        start();
        // Nothing has happened at 9900 ms. At 10100 ms the 10 s limit has passed, and both "error"
        // and the start of MainActivity appear in the same step.
        idle(9900);
        assertNull(started());
        assertEquals("", PreferenceUtil.getString("oaid_", ""));
        idle(200);
        assertEquals("error", PreferenceUtil.getString("oaid_", ""));
        assertEquals(MainActivity.class.getName(), started());
    }
}
