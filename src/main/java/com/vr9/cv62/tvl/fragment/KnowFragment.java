/*
 * Shows weather, calling init once when the view is created and refresh on every resume.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.weather.ui.view.WeatherView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class KnowFragment extends BaseFragment {

    @BindView(R.id.weather)
    public WeatherView weather;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_know;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        weather.init("YOUR_API_KEY");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run while weather is null, for example after unbind has cleared it, and
        // this check skips refresh in that case.
        if (weather != null) {
            weather.refresh();
        }
    }

}
