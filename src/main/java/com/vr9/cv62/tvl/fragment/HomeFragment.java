/*
 * Shows a two-column grid of eight timer cards and opens TimerActivity for the tapped card.
 * finishCreateView runs three steps in order: it passes iv_screen to setStatusHeight, fills timers
 * with initTimers, and then builds TimerAdapter from that list in setupRecyclerView. The adapter
 * reports a tap as src and time, and these are forwarded as intent extras.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.TimerActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.TimerBean;

import app.main.pager.TimerAdapter;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.rv_timer)
    public RecyclerView rv_timer;

    /**
     * Entries are kept in display order: three with time 300, three with 900 and two with 1800.
     */
    public ArrayList<TimerBean> timers = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        initTimers();

        setupRecyclerView();

    }

    /**
     * Each time is written as a product, for example 15*60 = 900.
     */
    public final void initTimers() {
        addTimer(5*60, R.mipmap.icon_home_bg_one, R.mipmap.icon_home_one);
        addTimer(5*60, R.mipmap.icon_home_bg_two, R.mipmap.icon_home_two);
        addTimer(5*60, R.mipmap.icon_home_bg_three, R.mipmap.icon_home_three);
        addTimer(15*60, R.mipmap.icon_home_bg_four, R.mipmap.icon_home_four);
        addTimer(15*60, R.mipmap.icon_home_bg_five, R.mipmap.icon_home_five);
        addTimer(15*60, R.mipmap.icon_home_bg_six, R.mipmap.icon_home_six);
        addTimer(30*60, R.mipmap.icon_home_bg_seven, R.mipmap.icon_home_seven);
        addTimer(30*60, R.mipmap.icon_home_bg_eight, R.mipmap.icon_home_eight);
    }

    /**
     * Each call appends a new bean, so calling initTimers again would add a duplicate set of
     * cards.
     */
    public final void addTimer(int time, int background, int src) {
        TimerBean bean = new TimerBean();
        bean.setBg(background);
        bean.setSrc(src);
        bean.setTime(time);

        timers.add(bean);
    }

    public TimerAdapter adapter;

    public final void setupRecyclerView() {
        adapter = new TimerAdapter(requireContext(), timers, new TimerAdapter.OnTimerClickListener() {
            @Override
            public void onTimerClick(int src, int time) {
                // Returns early when BaseFragment.isFastClick() is true, so that tap opens
                // nothing.
                if (BaseFragment.isFastClick()) return;
                Intent intent = new Intent(requireContext(), TimerActivity.class);
                // The receiving activity must read these ints back under the same keys, "time" and
                // "src".
                intent.putExtra("time", time);
                intent.putExtra("src", src);
                startActivity(intent);
            }
        });
        // A span count of 2 lays out the eight entries as four rows.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        rv_timer.setLayoutManager(manager);

        rv_timer.setAdapter(adapter);

    }

}
