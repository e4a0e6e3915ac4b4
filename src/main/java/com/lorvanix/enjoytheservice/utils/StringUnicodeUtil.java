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
        string.append(hex[0]);
        for(int i = 1; i < hex.length; i++) {
            int len = 0;
            while (len < 4 && len < hex[i].length() && Character.digit(hex[i].charAt(len), 16) >= 0) {
                len++;
            }
            // A piece with no leading hex digit gives an empty substring here, which parseInt
            // rejects with NumberFormatException.
            int data = Integer.parseInt(hex[i].substring(0, len), 16);
            // At most four hex digits are read per escape; the characters after them are kept as plain text.
            string.append((char) data);
            string.append(hex[i].substring(len));
        }

        return string.toString();
    }
}
