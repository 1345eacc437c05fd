/*
 * Keeps notification text parsed from JSON and posts it as one local notification. loadLocal
 * stores the parsed bean in NotifyContentDataBean's shared slot. sendNotification later reads that
 * slot, makes sure the channel exists on Android 8 and up, and builds a tap intent that carries
 * the bean's url and title into SplashActivity. The two calls must run in that order.
 */
package app.main.lib.common.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

public class NotifyHelper {
    /**
     * The same id is used when creating the channel and when building the notification; on Android
     * 8 and up the two must match for the notification to appear.
     */
    public static final String CHANNEL_ID = "local_notify";
    public static final int NOTIFY_ID = 1;

    /**
     * json is an object with title, content and url.
     */
    public static void loadLocal(String json) {
        // Replaces any bean set before; a key missing from json leaves the matching field null.
        NotifyContentDataBean.setInstance(new Gson().fromJson(json, NotifyContentDataBean.class));
    }

    /**
     * Does nothing until loadLocal has run. Each call replaces the previous notification. Tapping
     * it opens SplashActivity with the extras "url" and "title".
     */
    public static void sendNotification(Activity activity) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        if (bean == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every send adds nothing new.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("url", bean.getUrl());
        intent.putExtra("title", bean.getTitle());
        // Request code 0 and the same target mean every send reuses one PendingIntent;
        // FLAG_UPDATE_CURRENT puts in the current extras instead of keeping the first url and
        // title.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23, hence the check; newer Android releases require a
            // mutability flag on PendingIntents.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(bean.getTitle())
                .setContentText(bean.getContent())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(activity).notify(NOTIFY_ID, builder.build());
    }
}
