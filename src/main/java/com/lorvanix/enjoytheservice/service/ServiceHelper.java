package com.lorvanix.enjoytheservice.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvanix.enjoytheservice.R;

/**
 * Starts the app's background services and makes the notification each shows while it runs in
 * the foreground (Android O and later require one).
 */
public class ServiceHelper {

    private static final String CHANNEL_SERVICE = "hcy_service";

    /**
     * Starts the service; on Android O and later as a foreground service, which must then call
     * startForeground soon.
     */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The notification of a foreground service; id is the one the service passes to
     * startForeground: 4 the chat connection (TcpClientServer), 2 the software update
     * (ApkUpdateIntentService).
     */
    public static Notification getNotification(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_SERVICE, "享服后台服务",
                    NotificationManager.IMPORTANCE_LOW));
        }
        String content;
        if (id == 4) {
            content = "消息服务运行中";
        } else if (id == 2) {
            content = "软件更新服务运行中";
        } else {
            content = "服务运行中";
        }
        return new NotificationCompat.Builder(context, CHANNEL_SERVICE)
                .setSmallIcon(R.mipmap.placeholder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setOngoing(true)
                .build();
    }
}
