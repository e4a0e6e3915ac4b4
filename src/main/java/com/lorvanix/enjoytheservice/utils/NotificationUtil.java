package com.lorvanix.enjoytheservice.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.notification.NotificationHelper;
import com.lorvanix.enjoytheservice.tcp.news.NewsListActivity;
import com.lorvanix.greendao.domain.HChartMessage;

/**
 * 新消息通知栏提醒
 */
public class NotificationUtil {

    /**
     * One id for every chat message, so a new message replaces the previous notice.
     */
    private static final int NOTIFY_ID = 3001;

    /**
     * Shows a status bar notice for a received chat message: the sender (store name for a store)
     * as title and the text, or a label for other kinds, as content. Tapping it opens the
     * conversation list. Called from the connection's thread; posting a notification needs no UI
     * thread.
     */
    public static void onMessage(Activity activity, HChartMessage message) {
        String title = message.getSenderStoreName() != null ? message.getSenderStoreName() : message.getSenderName();
        String content;
        if (message.getMessageType() == HChartMessage.MessageType.Text.val()) {
            content = message.getMessage();
        } else if (message.getMessageType() == HChartMessage.MessageType.Image.val()) {
            content = "[图片]";
        } else if (message.getMessageType() == HChartMessage.MessageType.Goods.val()) {
            content = "[链接]";
        } else if (message.getMessageType() == HChartMessage.MessageType.Music.val()) {
            content = "[语音]";
        } else {
            content = "您有一条新消息";
        }
        Intent intent = new Intent(activity, NewsListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        new NotificationHelper(activity).sendNotifyNormal(intent, title + ":" + content, title, content,
                NotificationCompat.PRIORITY_HIGH, true, R.mipmap.ic_launcher, R.mipmap.ic_launcher, NOTIFY_ID);
    }
}
