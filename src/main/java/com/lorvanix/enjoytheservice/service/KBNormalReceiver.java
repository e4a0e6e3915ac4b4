/*
 * Turns the repeating alarm broadcast set by ApkUpdateIntentService.alarmService into a
 * version-check request on that service.
 */
package com.lorvanix.enjoytheservice.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 负责接收系统发送的自动后台更新的命令
 */
public class KBNormalReceiver extends BroadcastReceiver {

    public KBNormalReceiver() {
    }

    public final static String ACTION_Software_Uppdate_Auto = "pmy.com.hct.ACTION_Software_Uppdate_Auto";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // A broadcast with no action makes equals throw on null; the exception is caught below
            // and ignored.
            if (action.equals(ACTION_Software_Uppdate_Auto)) {
                ApkUpdateIntentService.startActionForSoftwareAutoUpdate(context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
