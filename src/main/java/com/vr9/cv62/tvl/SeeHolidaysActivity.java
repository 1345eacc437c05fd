/*
 * Screen that reads the holidays string array and shows it as a one-line text list in resource
 * order.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Lists the holidays from the holidays string array, one row each.
 */
@SuppressLint("NonConstantResourceId")
public class SeeHolidaysActivity extends BaseActivity {

    @BindView(R.id.lv_holidays)
    public ListView lv_holidays;

    @Override
    public int getLayout() {
        return R.layout.activity_see_holidays;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // lv_holidays is already bound here, since BaseActivity binds before calling initView.
        String[] holidays = getResources().getStringArray(R.array.holidays);
        // simple_list_item_1 holds one TextView, filled from each string of the array.
        lv_holidays.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, holidays));
    }
}
