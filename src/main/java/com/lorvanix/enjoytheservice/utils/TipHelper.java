package com.lorvanix.enjoytheservice.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 振动提醒
 */
public class TipHelper {

    /**
     * Vibrates in a pattern of off/on times in ms, for example {200,200,200,200}: wait 200, buzz
     * 200, wait 200, buzz 200. With repeat the pattern loops from its second entry until cancelled;
     * without it, it plays once. Safe to call from any thread.
     */
    public static void Vibrate(final Activity activity, long[] pattern, boolean repeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib == null || !vib.hasVibrator()) {
            return;
        }
        int repeatIndex = repeat ? 1 : -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(VibrationEffect.createWaveform(pattern, repeatIndex));
        } else {
            vib.vibrate(pattern, repeatIndex);
        }
    }
}
