/*
 * Builds modal dialogs on AnyLayer over a dimmed background and routes button taps to listeners or
 * to AppHelper. In each dialog the back key does not close it. In the notice and timer-over
 * dialogs an outside tap does not close it either, so they close only through a button. Those two
 * dialogs cast their host to BaseActivity to add a scale-on-touch effect. Passing any other
 * Activity or Context throws ClassCastException while the data is bound.
 */
package app.main.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DialogHelper {
    public static void showUpdateDialog(Activity activity) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_jupsh_layout)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .onClick(R.id.btn_update, (layer, view) -> {
                    AppHelper.openNotificationSettings(activity);
                    layer.dismiss();
                })
                .onClick(R.id.iv_data_error_close, (layer, view) -> {
                    layer.dismiss();
                })
                .show();
    }


    public static void showNoticeDialog(Activity activity, NoticeListener listener) {
        AnyLayer.with(activity).contentView(R.layout.dialog_notice_toend)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .backgroundBlurPercent(0.05f)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView yesView = anyLayer.getView(R.id.tv_notice_yes);
                        TextView noView = anyLayer.getView(R.id.tv_notice_no);
                        ((BaseActivity) activity).addScaleTouch(yesView);
                        ((BaseActivity) activity).addScaleTouch(noView);
                    }
                })
                .onClick(R.id.tv_notice_yes, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // This does not dismiss the dialog; the listener must close it or move
                        // away.
                        listener.onYes();
                    }
                })
                .onClick(R.id.tv_notice_no, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The dialog is dismissed before onNo, so the listener runs with the layer
                        // already closing.
                        layer.dismiss();
                        listener.onNo();
                    }
                })
                .show();
    }


    public static void showTimerOverDialog(Context context, OnTimerOverListener listener) {
        AnyLayer.with(context).contentView(R.layout.dialog_timer_over)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView homeView = anyLayer.getView(R.id.tv_home);
                        ((BaseActivity) context).addScaleTouch(homeView);
                    }
                })
                .onClick(R.id.tv_home, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Leaves the dialog open. Only tv_close dismisses it without a callback.
                        listener.onHomeClick();
                    }
                })
                .onClickToDismiss(R.id.tv_close)
                .show();
    }

    public interface OnTimerOverListener {
        void onHomeClick();
    }

    public interface NoticeListener {
        void onYes();

        void onNo();
    }
}
