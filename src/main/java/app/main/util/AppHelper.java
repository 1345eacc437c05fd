/*
 * Static helpers for the app: long toasts, ad and paid-status checks based on SDK state and stored
 * flags, date and duration formatting, opening the app's notification settings, refreshing remote
 * parameters, and building the ad id JSON. The remote refresh is asynchronous and reports through
 * ResultCallback. The settings launcher also writes a stored flag as a side effect.
 */
package app.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppHelper {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG)
                .show();
    }

    public static boolean shouldShowAd() {
        // Ads show only when the SDK is out of review state and its ad-display state is on.
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }

    public static boolean isProUser() {
        // While ads are shown, paid status comes from the stored isPro flag, which defaults to
        // false. In every other case the user is treated as paid.
        if (shouldShowAd()) {
            return PreferenceUtil.getBoolean("isPro", false);
        } else {
            return true;
        }
    }

    public static String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        // Uses the default locale and time zone, so a timestamp near midnight can give different
        // dates on different devices. A new formatter is made per call because SimpleDateFormat
        // holds mutable state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static void openNotificationSettings(Activity mActivity) {
        // The banAd flag is written before the activity launch, so it is set even if every launch
        // below fails.
        PreferenceUtil.put("banAd", true);
        ApplicationInfo appInfo = mActivity.getApplicationInfo();
        String pkg = mActivity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // API 21 and up open the app's notification settings. The package and uid are sent
            // under both the framework extra names and the "app_package"/"app_uid" keys.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                mActivity.startActivityForResult(intent, 0);
            } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkg));
                mActivity.startActivityForResult(intent, 0);
            } else {
                mActivity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        } catch (Exception e) {  // 抛出异常就直接打开设置页面
            // Any exception from the launch, such as no activity handling the intent, falls back
            // to general settings with the same request code 0.
            mActivity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    public static void checkUpdate(ResultCallback callback) {
        // Taken before the request starts: an empty "update_version" parameter counts as a first
        // install, and after a refresh this decides whether isAudit is cleared.
        boolean isFirstInstall = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean result, String timestamp) {
                if (result) {
                    // The params request uses the server timestamp when the timestamp call
                    // succeeds.
                    BFYRequest.getParams(timestamp, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean result) {
                            Log.e("asfafa0", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend", ""));
                            callback.onResult(result);
                            if (isFirstInstall) {
                                PreferenceUtil.put("isAudit", false);
                            }
                        }
                    });
                } else {
                    // If the timestamp call fails, the device clock in epoch seconds is used, for
                    // example 1700000000123 ms becomes "1700000000".
                    BFYRequest.getParams(String.valueOf(System.currentTimeMillis() / 1000L), BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean result) {
                            // The callback runs before isAudit is written, so code inside it that
                            // reads isAudit still sees the old value.
                            callback.onResult(result);
                            if (isFirstInstall) {
                                PreferenceUtil.put("isAudit", false);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 不同广告联盟参数
     */
    public static String getAdJson() {
        StringBuilder ad = new StringBuilder();
        String TTID = "YOUR_TT_APP_ID";
        String GDTID = "";

        // Yields {"gdt_id":"","tt_id":"YOUR_TT_APP_ID"}. Values are concatenated without escaping,
        // so ids must not contain quotes or backslashes.
        ad.append("{")
                .append("\"gdt_id\":")
                .append("\"" + GDTID + "\",")
                .append("\"tt_id\":")
                .append("\"" + TTID + "\"")
                .append("}");
        return ad.toString();
    }

    /**
     * Format time in seconds to mm:ss format
     */
    public static String formatDuration(int seconds) {
        // For example 125 gives "02:05". Minutes are not capped at 59, so 3600 gives "60:00".
        if (seconds < 0) return "00:00";
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;

        String formattedMinutes = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String formattedSeconds = remainingSeconds < 10 ? "0" + remainingSeconds : String.valueOf(remainingSeconds);

        return formattedMinutes + ":" + formattedSeconds;
    }
}
