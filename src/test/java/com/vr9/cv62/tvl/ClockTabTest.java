/*
 * Robolectric tests for MainActivity's clock tab. Setup builds MainActivity, which opens the clock
 * tab, and fetches the ClockFragment by its tag. clickPage taps a page's image and returns the
 * activity that tap started. swipeScalesPages drives the fragment's page transformer directly and
 * reads the page scales.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import com.bafenyi.countdown.ui.CountdownDayActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.fragment.ClockFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockTabTest {
    private MainActivity main;
    private ClockFragment clock;

    @Before
    public void openClockTab() {
        // lastClickTime is static and survives between tests; it is reset so an earlier test's
        // click cannot mark the first tap here as fast.
        BaseFragment.lastClickTime = -1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        clock = (ClockFragment) main.getSupportFragmentManager().findFragmentByTag("clock");
    }

    private Intent clickPage(int page) {
        clock.adapter.getView(page).findViewById(R.id.iv_src).performClick();
        // Moves the clock on by 600 ms, so the next tap falls outside BaseFragment.isFastClick's
        // 500 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertScale(View page, float scale) {
        // Floats are compared with a small tolerance because the scales are computed values.
        assertEquals(scale, page.getScaleX(), 1e-4f);
        assertEquals(scale, page.getScaleY(), 1e-4f);
    }

    /** The clock tab's pages open the countdown-days and holidays screens; tv_timer opens the presets. */
    @Test
    public void clockTabOpensScreens() {
        assertTrue(clock.isVisible());
        assertEquals(CountdownDayActivity.class.getName(), clickPage(0).getComponent().getClassName());
        Intent holidays = clickPage(1);
        assertEquals(SeeHolidaysActivity.class.getName(), holidays.getComponent().getClassName());
        // Starts the holidays screen from the intent the tap produced, so the target under test is
        // the one the tap chose.
        ListView list = Robolectric.buildActivity(SeeHolidaysActivity.class, holidays).setup().get()
                .findViewById(R.id.lv_holidays);
        String[] rows = main.getResources().getStringArray(R.array.holidays);
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) assertEquals(rows[i], list.getAdapter().getItem(i));
        clock.tv_timer.performClick();
        assertEquals(HomeTimerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Forward swipe enlarges the outgoing page; backward mirrors it; the last page ignores forward swipes. */
    @Test
    public void swipeScalesPages() {
        View first = clock.adapter.getView(0);
        View second = clock.adapter.getView(1);
        // The asserted pairs fit first = 1.1 − 0.1 × offset and second = 1 + 0.1 × offset; offset
        // 0.3 gives 1.07 and 1.03.
        clock.pageTransformer.onPageScrolled(0, 0.3f, 0);
        assertScale(first, 1.07f);
        assertScale(second, 1.03f);
        // Offset 0.2 gives 1.08 and 1.02, the same rule run back the other way.
        clock.pageTransformer.onPageScrolled(0, 0.2f, 0);
        assertScale(first, 1.08f);
        assertScale(second, 1.02f);
        // Both scales keep the values from the previous call.
        clock.pageTransformer.onPageScrolled(1, 0.5f, 0);
        assertScale(first, 1.08f);
        assertScale(second, 1.02f);
    }
}
