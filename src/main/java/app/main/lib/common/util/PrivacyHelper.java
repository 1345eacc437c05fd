/*
 * Shows the blocking consent dialog and checks runtime permissions. The dialog reports the user's
 * choice only through the ConfirmCallback, so the caller decides what agreeing or refusing leads
 * to. checkPermissions only reads the current grant state and requests nothing.
 */
package app.main.lib.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;

import app.main.util.ConfirmCallback;

import per.goweii.anylayer.AnyLayer;

public class PrivacyHelper {
    /**
     * Back and outside touches are ignored, so only agree (onConfirm) or disagree (onCancel)
     * closes the dialog. Both dismiss before calling back.
     */
    public static void showPrivacyDialog(Activity activity, ConfirmCallback callback) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_privacy)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .onClick(R.id.tv_privacy_agree, (layer, view) -> {
                    // Dismissing first lets the callback open another screen or dialog without
                    // this layer still on top.
                    layer.dismiss();
                    callback.onConfirm();
                })
                .onClick(R.id.tv_privacy_disagree, (layer, view) -> {
                    layer.dismiss();
                    callback.onCancel();
                })
                .show();
    }

    /**
     * True only when every permission is already granted.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        // An empty array has nothing to fail, so it yields true. For {CAMERA, RECORD_AUDIO} with
        // only CAMERA granted, the loop stops at RECORD_AUDIO and returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
