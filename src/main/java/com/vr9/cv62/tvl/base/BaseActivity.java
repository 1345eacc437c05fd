/*
 * Base for this app's activities. onCreate sets the layout, binds its views and calls initView, so
 * subclasses can use bound fields there. It also offers opt-in EventBus registration with a
 * listener, the shared fast-click check, and the hand-off of permission answers to
 * PermissionHelper.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.main.lib.common.util.event.EventMessage;
import app.main.pager.TimerAdapter;
import app.main.util.PermissionHelper;

/**
 * Sets the layout from getLayout, binds its views and then calls initView; the views are unbound
 * in onDestroy.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    public OnEventBusListener eventBusListener;
    public Unbinder unbinder;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Bound after setContentView so the views exist, and before initView so its fields are
        // set.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Only screens that called createEventBus are registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void addScaleTouch(View view) {
        TimerAdapter.applyPressEffect(view);
    }

    public static boolean isFastClick() {
        // Shares BaseFragment's lastClickTime, so clicks in activities and in fragments count
        // against one another.
        return BaseFragment.isFastClick();
    }

    /**
     * Registers this screen with EventBus; events then reach listener on the main thread.
     */
    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // eventBusListener is set in createEventBus before registration, so it is present whenever
        // an event arrives.
        eventBusListener.onMessageEvent(event);
    }

    public void postEventBus(int code, Object data) {
        EventBus.getDefault().post(new EventMessage(code, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer so the listener stored by PermissionHelper.requestPermission
        // receives it.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface OnEventBusListener {
        void onMessageEvent(EventMessage event);
    }
}
