package com.lorvanix.enjoytheservice.tcp.client;

import static com.lorvanix.enjoytheservice.tcp.ChatSides.STAFF;
import static com.lorvanix.enjoytheservice.tcp.ChatSides.USER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.tcp.ChatSides;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartMessageService;
import com.lorvanix.greendao.service.HChartService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The chat service Home1Activity starts stays connected and alerts the user to a staff message. */
@RunWith(RobolectricTestRunner.class)
public class TcpClientServerTest {

    private ChatSides sides;

    @Before
    public void stand() throws Exception {
        sides = new ChatSides();
    }

    @After
    public void end() {
        sides.close();
    }

    @Test
    public void aStaffMessageIsSavedUnreadLoggedAndAlerted() throws Exception {
        Home1Activity home = sides.loginToHome();
        // The service logged in and heartbeats: the chat stand-in answered the first beat.
        StandIns.idleUntil(() -> !ShadowLog.getLogsForTag("HeartBeatReqHandler").isEmpty());
        View dot = home.findViewById(R.id.mMessageDianDianTV);
        assertEquals(View.GONE, dot.getVisibility());

        ChatSides.Staff staff = sides.staff(STAFF);
        HChartMessage sent = staff.text("明天上午九点到，请留门。", HUserIden.PrivateStaff.val());
        assertEquals("100", staff.send(sent));

        StandIns.idleUntil(() -> dot.getVisibility() == View.VISIBLE);
        List<HChartMessage> unread = HChartMessageService.getAllNotRedMessage();
        assertEquals(1, unread.size());
        assertEquals(sent.getMessage(), unread.get(0).getMessage());
        assertNotNull(HChartService.getChart(STAFF, null, HUserIden.PrivateStaff.val()));
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        StandIns.idleUntil(() -> shadowOf(vibrator).isVibrating());
        assertArrayEquals(new long[]{200, 200, 200, 200}, shadowOf(vibrator).getPattern());

        // The message is kept in the user's chat log on the backend.
        StandIns.idleUntil(() -> ChatSides.logOf(sent.getMessageId()) != null);
        JSONObject log = ChatSides.logOf(sent.getMessageId());
        assertEquals(USER, log.getString("bcn"));
        assertEquals(STAFF, log.getString("employeeBcn"));
    }
}
