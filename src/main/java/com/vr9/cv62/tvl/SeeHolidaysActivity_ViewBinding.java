/*
 * Connects SeeHolidaysActivity's lv_holidays field to the ListView in source and clears it again
 * in unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds lv_holidays from source. unbind nulls it and throws IllegalStateException if called twice.
 */
public class SeeHolidaysActivity_ViewBinding implements Unbinder {
  public SeeHolidaysActivity target;

  @UiThread
  public SeeHolidaysActivity_ViewBinding(SeeHolidaysActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if source has no lv_holidays view or that view is not a
    // ListView.
    target.lv_holidays = Utils.findRequiredViewAsType(source, R.id.lv_holidays, "field 'lv_holidays'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeHolidaysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared; this is what makes a repeated unbind throw.
    this.target = null;

    target.lv_holidays = null;
  }
}
