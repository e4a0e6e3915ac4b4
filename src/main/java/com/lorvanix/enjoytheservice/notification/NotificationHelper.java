package com.lorvanix.enjoytheservice.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvanix.enjoytheservice.R;

/**
 * Posts the app's status bar notifications (the software update's progress and result). Each
 * call replaces the notification with the same id.
 */
public class NotificationHelper {

    // Notices the user should hear about.
    private static final String CHANNEL_NORMAL = "hcy_normal";
    // Progress that updates often: no sound.
    private static final String CHANNEL_SILENT = "hcy_silent";

    private final Context mContext;
    private final NotificationManager mManager;

    public NotificationHelper(Context context) {
        mContext = context;
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_NORMAL, "享服通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_SILENT, "享服进度",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * A notice of something that has happened (started, failed, cancelled); the user can swipe
     * it away.
     */
    public void sendNotify_Finish(String ticker, String title, String content, int notifyId) {
        NotificationCompat.Builder builder = builder(CHANNEL_NORMAL, ticker, title, content)
                .setSmallIcon(R.mipmap.placeholder)
                .setAutoCancel(true);
        mManager.notify(notifyId, builder.build());
    }

    /**
     * An ongoing notice (download progress) that cannot be swiped away and updates without
     * sound.
     */
    public void sendNotify_OnGoingFlag_NoSond(String ticker, String title, String content, int notifyId) {
        NotificationCompat.Builder builder = builder(CHANNEL_SILENT, ticker, title, content)
                .setSmallIcon(R.mipmap.placeholder)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        mManager.notify(notifyId, builder.build());
    }

    /**
     * A notice that starts intent (an activity) when tapped, e.g. "tap to install".
     *
     * @param priority   NotificationCompat.PRIORITY_* (2 is PRIORITY_MAX)
     * @param autoCancel whether the notice goes away once tapped
     * @param smallIcon  status bar icon
     * @param largeIcon  picture shown in the notice
     */
    public void sendNotifyNormal(Intent intent, String ticker, String title, String content, int priority,
                                 boolean autoCancel, int smallIcon, int largeIcon, int notifyId) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notifyId, intent, flags);
        NotificationCompat.Builder builder = builder(CHANNEL_NORMAL, ticker, title, content)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), largeIcon))
                .setPriority(priority)
                .setAutoCancel(autoCancel)
                .setContentIntent(pendingIntent);
        mManager.notify(notifyId, builder.build());
    }

    private NotificationCompat.Builder builder(String channelId, String ticker, String title, String content) {
        return new NotificationCompat.Builder(mContext, channelId)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis());
    }
}
