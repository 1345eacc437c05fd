/*
 * Connects TimerActivity's annotated fields to views found by id in the source view, and sends
 * clicks on the end button through a debouncing listener to onViewClicked. unbind clears every
 * field and that listener, and throws if it is called a second time.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimerActivity_ViewBinding implements Unbinder {
  public TimerActivity target;

  /**
   * Keeps its own reference to the clickable view so unbind can remove its listener.
   */
  public View endingView;

  @UiThread
  public TimerActivity_ViewBinding(TimerActivity target, View source) {
    this.target = target;

    target.iv_clock_pic = Utils.findRequiredViewAsType(source, R.id.iv_clock_pic, "field 'iv_clock_pic'", ImageView.class);
    target.bet_decount = Utils.findRequiredViewAsType(source, R.id.bet_decount, "field 'bet_decount'", TextView.class);
    View view;
    // The extra lookup text names both the field and the click method, which helps say which
    // binding failed when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_clock_endding, "field 'tv_clock_endding' and method 'onViewClicked'");
    target.tv_clock_endding = Utils.castView(view, R.id.tv_clock_endding, "field 'tv_clock_endding'", TextView.class);
    endingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_guide = Utils.findRequiredViewAsType(source, R.id.cl_guide, "field 'cl_guide'", ConstraintLayout.class);
    target.tv_guide_time = Utils.findRequiredViewAsType(source, R.id.tv_guide_time, "field 'tv_guide_time'", TextView.class);
    target.cl_bg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'cl_bg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_clock_pic = null;
    target.bet_decount = null;
    target.tv_clock_endding = null;
    target.cl_guide = null;
    target.tv_guide_time = null;
    target.cl_bg = null;

    // The listener is removed through endingView because the target's field has already been set
    // to null above.
    endingView.setOnClickListener(null);
    endingView = null;
  }
}
