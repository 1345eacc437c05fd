// Stand-in for the app's config SDK's BFYConfig: server parameters as cached on the device.
package com.bafenyi.zh.bafenyilib.config;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class BFYConfig {
    private static final String KEY_LAST_UPDATE_TIME = "lastUpdateTime";
    private static final String KEY_AD_SERVER = "adServer";

    public static String getOtherParamsForKey(String key, String def) {
        return PreferenceUtil.getString(key, def);
    }

    public static String getLastUpdateTime() {
        return PreferenceUtil.getString(KEY_LAST_UPDATE_TIME, "");
    }

    public static String getAdServer() {
        return PreferenceUtil.getString(KEY_AD_SERVER, "");
    }

    public static boolean getTenseCity() {
        return false;
    }
}
