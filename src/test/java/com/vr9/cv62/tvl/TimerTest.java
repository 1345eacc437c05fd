/*
 * Exercises the countdown screens with Robolectric: HomeTimerActivity's preset list,
 * TimerActivity's 3-2-1 guide, the running countdown, its end dialog and its timeout.
 * TimerActivity is built by timer(seconds) with time and src extras, and its views are read
 * through the activity's fields. Each click is followed by 600 ms of looper time.
 * instrumentedPackages makes Robolectric instrument the app package, so the app's own clock calls
 * follow the fake clock that resumeAcrossIntMillis moves.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.vr9.cv62.tvl.base.BaseFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.vr9.cv62.tvl")
public class TimerTest {

    @Before
    public void resetClicks() {
        // The field is static, so a value left by an earlier test would otherwise carry over.
        BaseFragment.lastClickTime = -1;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The 600 ms runs work posted by the click, and it also spaces successive clicks 600 ms
        // apart on the fake clock.
        idle(600);
    }

    private static ActivityController<TimerActivity> timer(int seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerActivity.class)
                .putExtra("time", seconds).putExtra("src", R.mipmap.icon_home_four);
        return Robolectric.buildActivity(TimerActivity.class, intent).setup();
    }

    /** Tapping the 4th preset's start icon opens the countdown with its time and picture. */
    @Test
    public void presetStartsTimer() {
        HomeTimerActivity home = Robolectric.buildActivity(HomeTimerActivity.class).setup().get();
        idle(0);
        RecyclerView list = home.findViewById(R.id.rv_timer);
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 3 is the fourth preset. With eight items laid out its holder is bound, so
        // findViewHolderForAdapterPosition does not return null.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_start).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), next.getComponent().getClassName());
        // 15 * 60 = 900 seconds.
        assertEquals(15 * 60, next.getIntExtra("time", 0));
        assertEquals(R.mipmap.icon_home_four, next.getIntExtra("src", 0));
    }

    /** Guide 3-2-1, countdown, end asks; "no" counts the time in the dialog, "yes" closes. */
    @Test
    public void countdownAndEnd() {
        TimerActivity a = timer(60).get();
        assertEquals(View.VISIBLE, a.cl_guide.getVisibility());
        assertEquals("3", a.tv_guide_time.getText().toString());
        // The guide reads 3 at 0 ms, 2 at 1000 ms and 1 at 2000 ms. At 3500 ms it is gone and the
        // display shows the full 01:00.
        idle(1000);
        assertEquals("2", a.tv_guide_time.getText().toString());
        idle(1000);
        assertEquals("1", a.tv_guide_time.getText().toString());
        assertEquals(View.VISIBLE, a.cl_guide.getVisibility());
        idle(1500);
        assertEquals(View.GONE, a.cl_guide.getVisibility());
        assertEquals("01:00", a.bet_decount.getText().toString());
        idle(5000);
        // 5 s of counting takes 60 down to 55.
        assertEquals("00:55", a.bet_decount.getText().toString());
        // The end button stops the count, so after 600 + 9000 ms the display still reads 00:55.
        click(a, R.id.tv_clock_endding);
        idle(9000);
        assertEquals("00:55", a.bet_decount.getText().toString());
        click(a, R.id.tv_notice_no);
        // A null result shows the dialog's views were removed.
        assertNull(a.findViewById(R.id.tv_notice_no));
        // About 10 s (600 + 9000 + 600 ms) passed while the dialog was open, and they are taken
        // off, giving 00:45.
        assertEquals("00:45", a.bet_decount.getText().toString());
        click(a, R.id.tv_clock_endding);
        click(a, R.id.tv_notice_yes);
        assertTrue(a.isFinishing());
    }

    /** At zero the timer-over dialog shows; its home button closes the screen. */
    @Test
    public void timerOver() {
        TimerActivity a = timer(2).get();
        // 6000 ms covers the roughly 3.5 s guide plus the 2 s countdown, so the display has
        // reached 00:00.
        idle(6000);
        assertEquals("00:00", a.bet_decount.getText().toString());
        click(a, R.id.tv_home);
        assertTrue(a.isFinishing());
    }

    /** Leaving and returning keeps the right time when the millisecond clock passes 2^31. */
    @Test
    public void resumeAcrossIntMillis() {
        ActivityController<TimerActivity> c = timer(60);
        idle(1000);
        // The wall clock is set 1500 ms below Integer.MAX_VALUE. After the next 5 s it is 3500 ms
        // past that value, so 00:55 is shown only if elapsed time is worked out without int
        // overflow.
        SystemClock.setCurrentTimeMillis(Integer.MAX_VALUE - 1500L);
        idle(5000);
        c.pause().resume();
        assertEquals("00:55", c.get().bet_decount.getText().toString());
    }
}
