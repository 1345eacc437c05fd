// Stand-in for the settings module's SettingsView: icon, text and dependency lines, one under another.
package com.bafenyi.settings.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SettingsView extends LinearLayout {

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(String apiKey, int iconRes, int colorRes, String text, String[] dependencies) {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(iconRes);
        addView(iconView);

        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        addView(textView);

        for (String dependency : dependencies) {
            TextView line = new TextView(getContext());
            line.setText(dependency);
            addView(line);
        }
    }
}
