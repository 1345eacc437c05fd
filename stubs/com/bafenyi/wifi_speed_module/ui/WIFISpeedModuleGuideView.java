// Stand-in for the Wi-Fi speed module's guide view: a start button that first asks for the
// location permission.
package com.bafenyi.wifi_speed_module.ui;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import app.wifi.permission.PermissionRequestListener;
import app.wifi.permission.PermissionResultCallback;

public class WIFISpeedModuleGuideView extends TextView {
    private static final String SHARE_KEY = "wifi_speed_location";

    public WIFISpeedModuleGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("开始测速");
    }

    public void init(final String apiKey, final PermissionRequestListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRequestPermission((BFYBaseActivity) getContext(), apiKey, SHARE_KEY,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResultCallback() {
                            @Override
                            public void onSuccess() {
                                setText("定位权限已开启，可以开始测速");
                            }
                        });
            }
        });
    }
}
