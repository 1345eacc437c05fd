/*
 * Runs a countdown screen: it reads an image resource and a number of seconds from the intent,
 * shows a 3-2-1 guide, then counts down with a pulsing clock image. The end time is fixed in epoch
 * seconds when counting starts, and resumeCountdown recomputes the remaining time from the wall
 * clock. Time spent paused, in the background or in the exit dialog is therefore still counted.
 * The running flag controls the tick runnable, the back button and the end button.
 */
package com.vr9.cv62.tvl;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.main.util.AppHelper;
import app.main.util.DialogHelper;

public class TimerActivity extends BaseActivity {

    @BindView(R.id.iv_clock_pic)
    public ImageView iv_clock_pic;
    @BindView(R.id.bet_decount)
    public TextView bet_decount;
    @BindView(R.id.tv_clock_endding)
    public TextView tv_clock_endding;
    @BindView(R.id.cl_guide)
    public ConstraintLayout cl_guide;
    @BindView(R.id.tv_guide_time)
    public TextView tv_guide_time;
    @BindView(R.id.cl_bg)
    public ConstraintLayout cl_bg;

    /**
     * Image resource from the "src" extra, 0 when absent.
     */
    public int clockImageRes;

    //剩余时长（秒）
    public int remainingSeconds;
    /**
     * False during the guide and after the countdown ends or the exit dialog opens. pauseCountdown
     * leaves it as it is, so onResume can restart ticking.
     */
    public boolean running;
    /**
     * Both are epoch seconds, set once when the guide ends; endTime = startTime + the initial
     * remainingSeconds.
     */
    public int endTime;
    public int startTime;

    public Handler handler = new Handler();
    /**
     * Each tick subtracts one second and shows the value. After finishCountdown has cleared
     * running, the reposted run returns at its first check.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remainingSeconds--;
            bet_decount.setText(AppHelper.formatDuration(remainingSeconds));
            if (remainingSeconds <= 0) {
                finishCountdown();
            }

            handler.postDelayed(tickRunnable, 1000);
        }
    };


    public final void startPulseAnimation() {
        // Scales from 110% to 80% around the image centre, 900 ms each way, reversing forever
        // until clearAnimation.
        ScaleAnimation animation = new ScaleAnimation(1.1f, 0.8f, 1.1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(900);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setRepeatMode(ValueAnimator.REVERSE);
        iv_clock_pic.startAnimation(animation);
    }

    /**
     * The isFinishing check keeps the end dialog from appearing on a screen that is already
     * closing.
     */
    public final void finishCountdown() {
        if (isFinishing()) {
            return;
        }
        running = false;
        handler.removeCallbacks(tickRunnable);
        iv_clock_pic.clearAnimation();

        DialogHelper.showTimerOverDialog(this, new DialogHelper.OnTimerOverListener() {
            @Override
            public void onHomeClick() {
                finish();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_timer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addScaleTouch(tv_clock_endding);

        if (getIntent() != null) {
            // Both extras default to 0. With 0 seconds, the first resumeCountdown after the guide
            // finds nothing left and ends immediately.
            clockImageRes = getIntent().getIntExtra("src", 0);
            remainingSeconds = getIntent().getIntExtra("time", 0);
        }
        iv_clock_pic.setImageResource(clockImageRes);
        bet_decount.setText(AppHelper.formatDuration(remainingSeconds));


        cl_guide.setVisibility(View.VISIBLE);

        // Changes the guide text to "2" at 1 s and to "1" at 2 s. The views are null-checked
        // because they may have been cleared by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv_guide_time != null) {
                    tv_guide_time.setText("2");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_guide_time != null) {
                                tv_guide_time.setText("1");
                            }
                        }
                    }, 1000);
                }
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 异步回调时页面可能已退出，避免在已销毁的 Activity 上继续执行 UI 操作。
                if (isFinishing()) {
                    return;
                }
                cl_guide.setVisibility(View.GONE);
                running = true;
                // Example: 60 s starting at epoch second 1000 gives endTime 1060.
                startTime = (int) (System.currentTimeMillis() / 1000);
                endTime = startTime + remainingSeconds;
                startPulseAnimation();

                // Starts the ticking; with running now true, it recomputes the remaining seconds
                // from endTime before posting the first tick.
                resumeCountdown();
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // Back works only while the countdown is not ticking.
        if (!running)
            super.onBackPressed();
    }

	// 页面不在前台时暂停定时器，避免在已离开页面后继续更新 UI。
    @Override
    public void onPause() {
        super.onPause();
        pauseCountdown();
    }

	// 页面回到前台后根据结束时间重新计算倒计时剩余秒数。
    @Override
    public void onResume() {
        super.onResume();
        resumeCountdown();
    }

    @OnClick(R.id.tv_clock_endding)
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_clock_endding:
                // 倒计时还没真正开始时，直接结束页面，避免误弹退出确认弹窗。
                if (!running) {
                    finish();
                    return;
                }

                // Ticking stops and running is cleared while the dialog is open. Choosing No
                // restores running, and the resume recomputes from endTime.
                pauseCountdown();
                running = false;
                DialogHelper.showNoticeDialog(this, new DialogHelper.NoticeListener() {
                    @Override
                    public void onYes() {
                        finish();
                    }

                    @Override
                    public void onNo() {
                        running = true;
                        resumeCountdown();
                    }
                });
                break;
        }
    }
    /**
     * Only removes pending ticks. running is left set so the next onResume continues.
     */
    public final void pauseCountdown() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * Example: with endTime 1060, a resume at second 1045 sets remainingSeconds to 15 whatever
     * ticks were missed. Zero or less ends the countdown at once.
     */
    public final void resumeCountdown() {
        if (!running) {
            return;
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        remainingSeconds = endTime - now;
        bet_decount.setText(AppHelper.formatDuration(remainingSeconds));
        handler.removeCallbacks(tickRunnable);
        if (remainingSeconds <= 0) finishCountdown();
        else handler.postDelayed(tickRunnable, 1000);
    }
}
