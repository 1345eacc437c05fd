/*
 * Shows a screen with a tv_timer button and a pager of two image pages, each of which opens
 * another screen when tapped. finishCreateView runs the setup in order: it passes iv_screen to
 * setStatusHeight, adds a scale-on-touch effect to tv_timer, and then builds the pager in
 * initViewPager. Page 0 opens the countdown screen, page 1 opens SeeHolidaysActivity, and tv_timer
 * opens HomeTimerActivity through onViewClicked. The images list, the adapter and pageTransformer
 * are fields that initViewPager fills.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.countdown.ui.CountdownDayActivity;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.HomeTimerActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SeeHolidaysActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.main.pager.ClockPagerAdapter;
import app.main.pager.PageScaleListener;

import java.util.ArrayList;
import java.util.List;

public class ClockFragment extends BaseFragment {

    @BindView(R.id.tv_timer)
    public TextView tv_timer;

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Only initViewPager fills this list, appending ic_time and then ic_tiger, so entries 0 and 1
     * match the two cases in the click switch.
     */
    public List<Integer> images = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock;
    }


    public ClockPagerAdapter adapter;
    public PageScaleListener pageTransformer;

    public final void initViewPager() {
        images.add(R.mipmap.ic_time);
        images.add(R.mipmap.ic_tiger);

        adapter = new ClockPagerAdapter(requireContext(), images, new ClockPagerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The tap is ignored whenever BaseFragment.isFastClick() returns true.
                if (BaseFragment.isFastClick()) return;
                switch (position) {
                    case 0:
                        // The cast requires the host activity to be a BFYBaseActivity; with any
                        // other host it throws ClassCastException.
                        CountdownDayActivity.startActivity((BFYBaseActivity) requireActivity(), "YOUR_API_KEY");
                        break;
                    case 1:
                        startActivity(new Intent(requireContext(), SeeHolidaysActivity.class));
                        break;
                }
            }
        });
        // The transformer is built from both the pager and the adapter, and it is enabled before
        // setPageTransformer installs it below.
        pageTransformer = new PageScaleListener(mViewPager, adapter);
        pageTransformer.enabled = true;

        mViewPager.setAdapter(adapter);
        mViewPager.setPageTransformer(false, pageTransformer);
        // With 3 pages kept on each side of the current one, both pages stay alive while swiping
        // between them.
        mViewPager.setOffscreenPageLimit(3);

        // All three callbacks are empty, so page changes trigger nothing beyond the transformer.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

        });

    }

    /**
     * ClockFragment_ViewBinding routes tv_timer clicks here through a debouncing listener, so the
     * switch only ever receives that id.
     */
    @OnClick({R.id.tv_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_timer:
                startActivity(new Intent(requireContext(), HomeTimerActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_timer);
        // This must run after the views are bound, because it dereferences mViewPager.
        initViewPager();
    }

}
