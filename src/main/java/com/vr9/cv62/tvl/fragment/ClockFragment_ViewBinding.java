/*
 * Binds ClockFragment's views from the inflated layout by looking up each required id and casting
 * the view to its field type. tv_timer also gets a click listener that forwards to onViewClicked.
 * unbind reverses this by nulling the fragment's fields and removing the listener, and it may be
 * called only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class ClockFragment_ViewBinding implements Unbinder {
  public ClockFragment target;

  /**
   * The view is kept here so that unbind can detach its listener after target.tv_timer has been
   * nulled.
   */
  public View tvTimerView;

  @UiThread
  public ClockFragment_ViewBinding(final ClockFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the string describes the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'onViewClicked'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    tvTimerView = view;
    // Repeated rapid clicks are dropped here before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockFragment target = this.target;
    // A second call reaches this throw, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timer = null;
    target.iv_screen = null;
    target.mViewPager = null;

    // The saved view is used here because target.tv_timer was set to null just above.
    tvTimerView.setOnClickListener(null);
    tvTimerView = null;
  }
}
