/*
 * Hosts the wifi_pig view and initializes it with a listener that the view calls when it needs
 * permissions. The listener hands the activity, keys and permission list to
 * PermissionHelper.requestPermission, with 130 as a fixed extra argument. If permission is
 * granted, the view's permissionResultCallback.onSuccess is called. If it is refused, the only
 * result is a toast, and the callback is not called at all.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.wifi_speed_module.ui.WIFISpeedModuleGuideView;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.wifi.permission.PermissionRequestListener;
import app.wifi.permission.PermissionResultCallback;
import app.main.util.AppHelper;
import app.main.util.PermissionHelper;

@SuppressLint("NonConstantResourceId")
public class GeneralFragment extends BaseFragment {

    @BindView(R.id.wifi_pig)
    public WIFISpeedModuleGuideView wifi_pig;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

        wifi_pig.init("YOUR_API_KEY", new PermissionRequestListener() {
            @Override
            public void onRequestPermission(BFYBaseActivity activity, String apiKey, String uShareKey, String[] permissions, PermissionResultCallback permissionResultCallback) {
                PermissionHelper.requestPermission(activity, apiKey, 130, uShareKey, permissions, new PermissionHelper.OnPermissionResultListener() {
                    @Override
                    public void onResult(boolean granted) {
                        // On refusal, permissionResultCallback gets no call, so wifi_pig gets no
                        // result for that request.
                        if (granted) {
                            permissionResultCallback.onSuccess();
                        } else {
                            // requireContext() throws if the fragment has detached by the time the
                            // result arrives.
                            AppHelper.showToast(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                        }
                    }
                });
            }
        });
    }

}
