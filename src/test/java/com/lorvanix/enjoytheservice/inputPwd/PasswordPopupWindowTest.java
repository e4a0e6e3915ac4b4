/*
 * Clicks the items of PasswordPopupWindow's 12-key grid directly and records every password its
 * callback reports, plus those flagged as finished.
 */
package com.lorvanix.enjoytheservice.inputPwd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay-password keypad: digits and delete build the password, and the sixth digit reports it
 * as finished (the wallet screens post it then).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordPopupWindowTest {

    @Test
    public void sixDigitsTypedWithADeleteReportTheFinishedPassword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> reports = new ArrayList<>();
        final List<String> finished = new ArrayList<>();
        PasswordPopupWindow popup = new PasswordPopupWindow(activity, (psw, isFinish) -> {
            reports.add(psw);
            if (isFinish) finished.add(psw);
        }, "请输入支付密码");
        popup.show();
        GridView grid = popup.getContentView().findViewById(R.id.gridView);
        assertEquals(12, grid.getAdapter().getCount());

        // Keys: 0..8 = "1".."9", 9 = blank, 10 = "0", 11 = delete.
        int[] taps = {0, 1, 11, 9, 2, 3, 4, 5, 10};
        for (int position : taps) {
            grid.performItemClick(null, position, position);
        }
        // Lets the posted key handling run before the reports are read.
        StandIns.idleAfter(250);

        assertEquals("1", reports.get(0));
        assertEquals("12", reports.get(1));
        assertEquals("1", reports.get(2));
        assertEquals(1, finished.size());
        assertEquals("134560", finished.get(0));
        assertEquals(8, reports.size());
    }
}
