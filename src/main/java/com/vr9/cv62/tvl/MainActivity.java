/*
 * Main screen that swaps four fragments in one container from a row of tab labels. initView runs
 * after BaseActivity has bound the labels, collects them in tab order and opens the first tab.
 * showTab is the one place that changes tabs; it pairs each index with a tag in tags and a label
 * in tabs, so the three must stay in the same order. Tab clicks reach onViewClicked, which maps
 * each one to an index.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.ClockFragment;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.KnowFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import app.main.util.DialogHelper;

/**
 * Main screen with four tabs. Each tab's fragment is added on its first selection and then only
 * shown or hidden.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_clock)
    public TextView tv_tab_clock;
    @BindView(R.id.tv_tab_general)
    public TextView tv_tab_general;
    @BindView(R.id.tv_tab_know)
    public TextView tv_tab_know;
    @BindView(R.id.tv_tab_setting)
    public TextView tv_tab_setting;

    /**
     * Fragment tags, in tab order. A fragment restored by the system is found by its tag, so it is
     * not added twice.
     */
    public final String[] tags = {"clock", "general", "know", "setting"};

    /**
     * Filled in initView; index i is the label for tags[i].
     */
    public TextView[] tabs;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This order has to match tags and the cases in createFragment.
        tabs = new TextView[]{tv_tab_clock, tv_tab_general, tv_tab_know, tv_tab_setting};
        showTab(0);

        // While the user has notifications turned off, DialogHelper.showUpdateDialog runs each
        // time this screen is created.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            DialogHelper.showUpdateDialog(this);
        }
    }

    /**
     * Index 0 and any index outside 1 to 3 both give a ClockFragment.
     */
    public final Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new GeneralFragment();
            case 2:
                return new KnowFragment();
            case 3:
                return new SettingFragment();
            default:
                return new ClockFragment();
        }
    }

    /**
     * Shows the fragment of the given tab, hides the others and selects only that tab.
     */
    public final void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Example: the first showTab(2), with only the clock fragment present, hides clock, adds a
        // KnowFragment tagged "know", skips the two absent fragments and selects only the third
        // label.
        for (int i = 0; i < tags.length; i++) {
            Fragment fragment = manager.findFragmentByTag(tags[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_container, createFragment(i), tags[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Runs for every index, so labels of tabs never added are still deselected.
            tabs[i].setSelected(i == index);
        }
        // Runs at once, so a quick second tap already finds the fragment by its tag.
        transaction.commitNow();
    }

    @OnClick({R.id.tv_tab_clock, R.id.tv_tab_general, R.id.tv_tab_know, R.id.tv_tab_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_clock:
                showTab(0);
                break;
            case R.id.tv_tab_general:
                showTab(1);
                break;
            case R.id.tv_tab_know:
                showTab(2);
                break;
            case R.id.tv_tab_setting:
                showTab(3);
                break;
            default:
                break;
        }
    }
}
