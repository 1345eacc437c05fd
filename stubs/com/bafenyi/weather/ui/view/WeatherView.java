// Stand-in for the weather module's WeatherView: shows when it was last refreshed.
package com.bafenyi.weather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherView extends TextView {
    private String apiKey;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String apiKey) {
        this.apiKey = apiKey;
    }

    public void refresh() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        setText("天气已刷新 " + format.format(new Date(System.currentTimeMillis())));
    }
}
