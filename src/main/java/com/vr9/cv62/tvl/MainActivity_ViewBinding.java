/*
 * Connects MainActivity to its layout. The constructor looks up each tab label in source, stores
 * it in the matching activity field and sets a click listener that forwards to onViewClicked. Each
 * label is also kept here so unbind can later clear the listeners and fields.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's four tabs and routes their clicks to onViewClicked. unbind may run only
 * once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public MainActivity target;

  public View tvTabClockView;
  public View tvTabGeneralView;
  public View tvTabKnowView;
  public View tvTabSettingView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method given in the string if source has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.tv_tab_clock, "field 'tv_tab_clock' and method 'onViewClicked'");
    // Checks that the view is a TextView before storing it in the activity.
    target.tv_tab_clock = Utils.castView(view, R.id.tv_tab_clock, "field 'tv_tab_clock'", TextView.class);
    tvTabClockView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // this one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_general, "field 'tv_tab_general' and method 'onViewClicked'");
    target.tv_tab_general = Utils.castView(view, R.id.tv_tab_general, "field 'tv_tab_general'", TextView.class);
    tvTabGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_know, "field 'tv_tab_know' and method 'onViewClicked'");
    target.tv_tab_know = Utils.castView(view, R.id.tv_tab_know, "field 'tv_tab_know'", TextView.class);
    tvTabKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_setting, "field 'tv_tab_setting' and method 'onViewClicked'");
    target.tv_tab_setting = Utils.castView(view, R.id.tv_tab_setting, "field 'tv_tab_setting'", TextView.class);
    tvTabSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later unbind call throws instead of working on released
    // views.
    this.target = null;

    target.tv_tab_clock = null;
    target.tv_tab_general = null;
    target.tv_tab_know = null;
    target.tv_tab_setting = null;

    // Removing the listeners drops the anonymous listeners and, with them, their reference to the
    // activity.
    tvTabClockView.setOnClickListener(null);
    tvTabClockView = null;
    tvTabGeneralView.setOnClickListener(null);
    tvTabGeneralView = null;
    tvTabKnowView.setOnClickListener(null);
    tvTabKnowView = null;
    tvTabSettingView.setOnClickListener(null);
    tvTabSettingView = null;
  }
}
