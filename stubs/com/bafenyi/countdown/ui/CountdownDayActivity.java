// Stand-in for the countdown-days module's CountdownDayActivity: a plain screen with its title.
package com.bafenyi.countdown.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public class CountdownDayActivity extends Activity {
    public static final String EXTRA_API_KEY = "apiKey";

    private static final String TITLE = "倒数日";

    public static void startActivity(BFYBaseActivity activity, String apiKey) {
        Intent intent = new Intent(activity, CountdownDayActivity.class);
        intent.putExtra(EXTRA_API_KEY, apiKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TITLE);
        TextView titleView = new TextView(this);
        titleView.setText(TITLE);
        titleView.setGravity(Gravity.CENTER);
        setContentView(titleView);
    }
}
