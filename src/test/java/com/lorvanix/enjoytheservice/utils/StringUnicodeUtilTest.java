/*
 * Checks that the escapes string2Unicode produces are recognised by isUnicodeString and decoded
 * back to the same text by handlerGetString, and that unescaped text passes through
 * handlerGetString unchanged.
 */
package com.lorvanix.enjoytheservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Blog comments and notes travel as \\uXXXX escapes: what string2Unicode sends must read back. */
public class StringUnicodeUtilTest {

    @Test
    public void commentTextSurvivesTheEscapeRoundTrip() throws Exception {
        String text = "评论 ok!";
        String sent = StringUnicodeUtil.string2Unicode(text);
        assertEquals("\\u8bc4\\u8bba\\u20\\u6f\\u6b\\u21", sent);
        assertTrue(StringUnicodeUtil.isUnicodeString(sent));
        assertEquals(text, StringUnicodeUtil.handlerGetString(sent));
    }

    @Test
    public void plainTextIsShownAsItIs() throws Exception {
        assertFalse(StringUnicodeUtil.isUnicodeString("plain"));
        assertEquals("plain", StringUnicodeUtil.handlerGetString("plain"));
    }
}
