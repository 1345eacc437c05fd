/*
 * Base for this app's fragments, mirroring BaseActivity. onCreateView inflates and binds the
 * layout, onViewCreated hands over to finishCreateView, and onDestroyView unbinds. It also holds
 * the click timer shared with BaseActivity, plus view helpers for press effects and status-bar
 * sizing.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.main.pager.TimerAdapter;

/**
 * Inflates getLayoutId, binds its views and then calls finishCreateView. The bindings are cleared
 * in onDestroyView, so bound fields are null while the fragment has no view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Time of the previous click from elapsedRealtime, or -1 before the first click.
     */
    public static long lastClickTime = -1;

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against view, because the fragment has no view of its own yet at this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the bound view, so bound fields are ready.
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Makes view exactly as tall as the status bar.
     */
    public void setStatusHeight(View view) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // view must already have layout params, as views inflated into a parent do; otherwise
        // params is null here.
        params.height = getResources().getDimensionPixelSize(resourceId);
        view.setLayoutParams(params);
    }

    public void addScaleTouch(View view) {
        TimerAdapter.applyPressEffect(view);
    }

    /**
     * True when the previous click was less than 500 ms ago. Every call counts as a click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: calls at 1000, 1300 and 1900 ms return false, true, false. The 1300 call also
        // moves the mark, so the 1900 call is measured against 1300.
        boolean fast = lastClickTime != -1 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
