package com.lorvanix.enjoytheservice.utils;

public class StringUnicodeUtil {

    public static String handlerGetString(String result) throws Exception {
        String reStr = result;
        if (isUnicodeString(result)) {
            reStr = unicode2String(result);
        }else {
            reStr = result;
        }
        return reStr;
    }

    public static String string2Unicode(String str) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            unicode.append("\\u" + Integer.toHexString(str.charAt(i)));
        }
        return unicode.toString();
    }

    /**
     * True when a literal backslash-u occurs anywhere in the text, even if what follows is not
     * hex.
     */
    public static boolean isUnicodeString(String result){
        StringBuffer unicode = new StringBuffer();
        String[] hex = result.split("\\\\u");
        if (hex.length == 1) {
            return false;
        }
        return true;
    }

    public static String unicode2String(String unicode) throws Exception {
        StringBuffer string = new StringBuffer();

        String[] hex = unicode.split("\\\\u");
        for(int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);
            // Values above 0xFFFF are cut to 16 bits by the cast, so hex 10000 yields char 0.
            string.append((char) data);
        }

        return string.toString();
    }
}
