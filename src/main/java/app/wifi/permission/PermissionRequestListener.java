/*
 * One-method contract for requesting permissions on an activity and reporting the outcome through
 * a PermissionResultCallback.
 */
package app.wifi.permission;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface PermissionRequestListener {
    void onRequestPermission(BFYBaseActivity activity, String apiKey, String uShareKey, String[] permissions, PermissionResultCallback callback);
}
