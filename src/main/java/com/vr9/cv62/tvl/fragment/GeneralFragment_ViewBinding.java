/*
 * Binds GeneralFragment's wifi_pig from the inflated layout and nulls it again in unbind. A second
 * unbind throws IllegalStateException, because target has already been cleared.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.wifi_speed_module.ui.WIFISpeedModuleGuideView;
import com.vr9.cv62.tvl.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  public GeneralFragment target;

  @UiThread
  public GeneralFragment_ViewBinding(GeneralFragment target, View source) {
    this.target = target;

    // Throws if R.id.wifi_pig is absent or has a different type.
    target.wifi_pig = Utils.findRequiredViewAsType(source, R.id.wifi_pig, "field 'wifi_pig'", WIFISpeedModuleGuideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifi_pig = null;
  }
}
