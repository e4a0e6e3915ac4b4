/*
 * Saves two chat rows through HChartMessageService, reads them back as one page by sender and
 * counts the unread ones by receiver, then marks the newer row read and counts again.
 */
package com.lorvanix.greendao.service;

import static org.junit.Assert.assertEquals;

import com.lorvanix.enjoytheservice.application.HCYApplication;
import com.lorvanix.greendao.domain.HChartMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/** Chat rows go through the Application's greenDAO session into "xf-db" and come back. */
@RunWith(RobolectricTestRunner.class)
public class HChartMessageServiceTest {

    @Before
    public void daoOfThisRunsApplication() {
        // The service keeps the dao of the first Application it saw; each test has a new one.
        HChartMessageService.dao = HCYApplication.getInstance().daoSession.getHChartMessageDao();
    }

    /**
     * Every row gets the same sender and receiver, so the page query by STAFF1 and the unread
     * count by BCN10000001 both see each saved row.
     */
    private static HChartMessage message(String text, long time, int isRead) {
        HChartMessage m = new HChartMessage();
        m.setSenderBcn("STAFF1");
        m.setReceiverBcn("BCN10000001");
        m.setMessage(text);
        m.setMessageDate(new Date(time));
        m.setIsRead(isRead);
        return m;
    }

    @Test
    public void savedRowsAreReadBackNewestFirstAndUnreadCounted() throws Exception {
        HChartMessageService.saveOrUpdate(message("first", 1000, 1));
        HChartMessageService.saveOrUpdate(message("second", 2000, 0));

        // Both messages are dated before the cut-off (1000 and 2000 against 3000), and the later
        // one comes first, so the page reads [second, first].
        List<HChartMessage> page = HChartMessageService.getAllMessageByBcn("STAFF1", 15, new Date(3000));
        assertEquals(2, page.size());
        assertEquals("second", page.get(0).getMessage());
        assertEquals("first", page.get(1).getMessage());
        // Only "second" was saved with isRead 0, so the count is 1.
        assertEquals(1, HChartMessageService.getNotReadMessage("BCN10000001", null));

        HChartMessage read = page.get(0);
        read.setIsRead(1);
        // Saving the fetched row again with isRead 1 leaves no row counted as unread.
        HChartMessageService.saveOrUpdate(read);
        assertEquals(0, HChartMessageService.getNotReadMessage("BCN10000001", null));
    }
}
