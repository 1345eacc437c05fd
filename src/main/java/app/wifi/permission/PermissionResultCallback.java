/*
 * Callback for a permission request; it has only a success method and none for denial.
 */
package app.wifi.permission;

public interface PermissionResultCallback {
    void onSuccess();
}
