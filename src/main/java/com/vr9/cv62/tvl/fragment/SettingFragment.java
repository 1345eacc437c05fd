/*
 * Initializes settingView once the view is created, passing a key, the round launcher icon, a
 * color resource, fixed text and Dependencies.DEPENDENCIES.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.main.Dependencies;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.settingView)
    public SettingsView settingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // The \n in the text string splits it into two lines.
        settingView.init("YOUR_API_KEY", R.mipmap.ic_launcher_round, R.color.color_f6f6f6_100, "时间提醒合理规划\n提高生活质量，更好的掌控人生", Dependencies.DEPENDENCIES);
    }
}
