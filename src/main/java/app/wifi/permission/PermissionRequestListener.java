package app.wifi.permission;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface PermissionRequestListener {
    void onRequestPermission(BFYBaseActivity activity, String Api_key, String uShareKey, String[] umAppKey, PermissionResultCallback callback);
}
