/*
 * Robolectric tests for AppHelper and ProgressCallback. Each test stores the preferences it
 * depends on through PreferenceUtil. The update check is driven to completion by idling the main
 * looper before the test reads the callback's result and the stored isAudit flag.
 */
package app.main.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.main.progress.ProgressCallback;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /** Below zero is 00:00; minutes keep counting past an hour. */
    @Test
    public void formatDurationClampsAndKeepsMinutes() {
        assertEquals("00:00", AppHelper.formatDuration(-1));
        // 3725 s is 62 min 5 s, and the seconds are padded to two digits.
        assertEquals("62:05", AppHelper.formatDuration(3725));
    }

    /** With ads on, only the stored isPro flag makes a pro user. */
    @Test
    public void isProUserFollowsStoredFlag() {
        // Assumes isPro has not yet been stored in this test.
        assertFalse(AppHelper.isProUser());
        PreferenceUtil.put("isPro", true);
        assertTrue(AppHelper.isProUser());
    }

    private boolean auditAfterUpdateCheck(String updateVersion) {
        PreferenceUtil.put("update_version", updateVersion);
        PreferenceUtil.put("isAudit", true);
        // The callback needs an effectively final holder; a null afterwards would show the
        // callback never ran.
        AtomicReference<Boolean> result = new AtomicReference<>();
        AppHelper.checkUpdate(result::set);
        // Lets queued main-thread work, including the callback, run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, result.get());
        // Defaults to true, so only a stored false counts as a reset.
        return PreferenceUtil.getBoolean("isAudit", true);
    }

    /** The check passes on the request's result and resets isAudit only on a first install. */
    @Test
    public void checkUpdateResetsAuditOnlyOnFirstInstall() {
        // An empty update_version is the first-install case.
        assertFalse(auditAfterUpdateCheck(""));
        assertTrue(auditAfterUpdateCheck("1.0.0"));
    }

    /** A progress report reaches the request. */
    @Test
    public void progressReportReachesRequest() {
        int[] calls = {0};
        new ProgressCallback().a(() -> calls[0]++, 5, 10);
        assertEquals(1, calls[0]);
    }
}
