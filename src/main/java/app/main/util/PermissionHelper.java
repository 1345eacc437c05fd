/*
 * Asks for runtime permissions and routes each answer back to the listener that asked. A request
 * parks its listener in the static listeners map under its request code.
 * BaseActivity.onRequestPermissionsResult forwards the system's answer here, which looks up,
 * removes and calls that listener.
 */
package app.main.util;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import app.main.lib.common.util.PrivacyHelper;

public class PermissionHelper {

    /**
     * Listeners waiting for a result, by request code.
     */
    public static SparseArray<OnPermissionResultListener> listeners = new SparseArray<>();

    /**
     * apiKey and uShareKey are not used. When everything is already granted the listener is told
     * at once; otherwise it waits for onRequestPermissionsResult with the same requestCode.
     */
    public static void requestPermission(BFYBaseActivity activity, String apiKey, int requestCode, String uShareKey, String[] permissions, OnPermissionResultListener listener) {
        if (PrivacyHelper.checkPermissions(activity, permissions)) {
            listener.onResult(true);
            return;
        }
        // Stored before the request so the listener is in place however soon the answer arrives.
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * An empty grantResults (interrupted request) counts as denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionResultListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removed before the call so each listener runs at most once; a repeated answer for the
        // same code finds nothing and returns.
        listeners.remove(requestCode);
        // For {GRANTED, DENIED} the loop sets false; for {GRANTED, GRANTED} the value stays true.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        listener.onResult(granted);
    }

    public interface OnPermissionResultListener {
        void onResult(boolean granted);
    }
}
