/*
 * Binds KnowFragment's weather view by id when the layout is inflated and nulls it in unbind. A
 * repeated unbind throws IllegalStateException.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.weather.ui.view.WeatherView;
import com.vr9.cv62.tvl.R;

public class KnowFragment_ViewBinding implements Unbinder {
  public KnowFragment target;

  @UiThread
  public KnowFragment_ViewBinding(KnowFragment target, View source) {
    this.target = target;

    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", WeatherView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field makes KnowFragment.onResume skip refresh from then on.
    target.weather = null;
  }
}
