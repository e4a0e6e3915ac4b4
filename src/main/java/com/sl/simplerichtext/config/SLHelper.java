/*
 * Stateless static helpers for Android UI and formatting: grid cell sizing, screen width and dp/px
 * conversion, appending coloured spans, date strings, a digit check, money and count formatting
 * with 万/亿 units, and saving bitmaps under a DCIM folder. Each method builds its own formatter,
 * pattern or stream per call, so nothing is shared between calls.
 */
package com.sl.simplerichtext.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.GridLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLHelper {

    /**
     * Sizes one cell of an evenly split grid. The gaps between columns are taken out of the parent
     * width and the rest is shared by integer division, e.g. 1000 px, 3 columns and padding 20
     * give (1000 - 40) / 3 = 320. Every cell gets padding below it, and columuNum must not be
     * zero.
     */
    public static GridLayout.LayoutParams getGridLayoutParams(int parentWidth, int childIndex, int columuNum, int padding) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = (parentWidth - ((columuNum - 1) * padding)) / columuNum;
        params.bottomMargin = padding;
        // Only children that are not in the last column get a right margin.
        if ((childIndex + 1) % columuNum != 0) {
            params.rightMargin = padding;
        }
        return params;
    }




    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        // Width in pixels of the default display, read from the window manager.
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }


    /**
     * 根据手机的分辨率从dp 的单位转成为px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从px(像素)的单位 转成为dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way, e.g. 28 px at density 2.75 gives about 10.18 + 0.5, cast to
        // 10.
        return (int) (pxValue / scale + 0.5f);
    }


    public static void setSpannableStringColor(SpannableStringBuilder builder, String s, int color) {
        builder.append(s);
        // The start is computed after appending, so the span covers only the text just added. An
        // empty string gives a zero-length span.
        int start = builder.length() - s.length();
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 获得当前时间的完整字符串
     */
    public static String getDataFullString(Date date) {
        // The E pattern writes the weekday name in the default locale.
        String dataStr = "yyyy年MM月dd日 HH时mm分ss秒 E ";
        SimpleDateFormat sdf = new SimpleDateFormat(dataStr);
        return sdf.format(date);
    }

    /**
     * 获得当前时间的短字符串
     */
    public static String getDataShortString_minute(Date date) {
        String dataStr = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(dataStr);
        return sdf.format(date);
    }

    /**
     * 是否是数字
     */
    public static boolean isNumeric(String s) {
        // The * quantifier lets the empty string pass. Only ASCII digits match, so signs and
        // decimal points fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(s);
        if (!isNum.matches()) {
            return false;
        }

        return true;
    }


    /**
     * 格式化金钱显示
     */
    public static String formatMoney2(double num) {
        // The 00 before the point pads the integer part to at least two digits, e.g. 5 becomes
        // ¥05.00.
        NumberFormat numFormat = new DecimalFormat("#00.00");
        String money = "¥" + numFormat.format(num);
        return money;
    }

    public static String formatMoney(double num) {
        // The ¥ sign goes before the shortened 万/亿 form from formatNumber.
        String money = "¥" + SLHelper.formatNumber(num);
        return money;
    }

    public static String formatMoney3(double num) {
        NumberFormat numFormat = new DecimalFormat("#00.00");
        String money = "¥" + SLHelper.formatNumber(num);
        return money;
    }

    /**
     * 格式化数值显示
     */
    public static String formatNumber(double num) {
        return formatNumber(num, null);
    }


    /**
     * 格式化数值类型的显示 如收益等单位
     * 大于10000显示xx万  大于100000000xx亿
     */
    public static String formatNumber(double doubleNum, Boolean isCardNum) {
        StringBuffer resultStr = new StringBuffer();
        String resultStrInteger = "";// 整数部分
        String resultStrDecimal = ""; // 小数部分
        String resultStrSuffix = "";
        // A null flag counts as false, so the one-argument overload always takes the
        // unit-formatting path.
        isCardNum = isCardNum == null ? false : isCardNum;

        BigDecimal formateNum1 = new BigDecimal("1000");// 界限值1
        BigDecimal formateNum2 = new BigDecimal("10000");// 界限值2
        BigDecimal formateNum3 = new BigDecimal("100000000");// 界限值3

        // BigDecimal.valueOf goes through the double's decimal string, so the comparisons and
        // divisions below work on that decimal.
        BigDecimal num = BigDecimal.valueOf(doubleNum);

        // 是否需要显示999+
        if (isCardNum) {
            // Values of 1000 or more show as 999+. Smaller values come back through
            // String.valueOf, e.g. 5 becomes 5.0.
            if (num.compareTo(formateNum1) == 0 || num.compareTo(formateNum1) == 1) {
                return "999+";
            } else {
                return String.valueOf(doubleNum);
            }
        }

        // Below 10000, negatives included, the value is cut rather than rounded to two decimals,
        // e.g. 1234.567 gives 1234.56. The later block is then skipped because resultStrInteger
        // stays empty.
        if (num.compareTo(formateNum2) == -1) {
            // 0*.**  保留两位小数（截断）
            resultStr.append(num.setScale(2, BigDecimal.ROUND_DOWN).toString());
            resultStrInteger = "";
            resultStrSuffix = "";

        } else if (num.compareTo(formateNum2) == 0 && num.compareTo(formateNum2) == 1 || num.compareTo(formateNum3) == -1) {

            // **.**万     10000<=x<100000000
            resultStrInteger = num.divide(formateNum2).setScale(2, BigDecimal.ROUND_DOWN).toString();
            // Values from 10000 up to just below 100000000 reach this branch.
            resultStrSuffix = "万";

        } else if (num.compareTo(formateNum3) == 0 || num.compareTo(formateNum3) == 1) {

            // **.**亿        x>=100000000
            resultStrInteger = num.divide(formateNum3).setScale(2, BigDecimal.ROUND_DOWN).toString();
            resultStrSuffix = "亿";
        }

        if (!"".equals(resultStrInteger)) {
            int indexDecimal = resultStrInteger.indexOf(".");
            if (indexDecimal == -1) {// 不存在小数点
                resultStr.append(resultStrInteger);
                resultStr.append(resultStrSuffix);
                return resultStr.toString();
            }

            // 小数第一位为0时只保留整数部分，否则保留一位小数
            resultStrDecimal = resultStrInteger.substring(indexDecimal + 1, indexDecimal + 2).equals("0") ? resultStrInteger.substring(0, indexDecimal) : resultStrInteger.substring(0, indexDecimal+2) ;
            resultStr.append(resultStrDecimal);
            resultStr.append(resultStrSuffix);
        }

        if (resultStr.length() == 0) {
            return "0";
        } else {
            return resultStr.toString();
        }
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File dir, String filename) {
        BufferedOutputStream bos = null;
        boolean result = false;
        // Any exception on the way leaves result false. The stream is closed in finally in both
        // cases.
        try {
            // mkdir creates only the last folder, so the parent of dir must already exist.
            if (!dir.exists())
                dir.mkdir();
            File file = new File(dir, filename);
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));

            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            result = true;
        } catch (Exception e) {

        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
            }
        }

        return result;
    }


    public static String getDCIMPath(String childrenPath) {
        String DCIMPath = null;
        try {
            String rootPath = null;
            // Public DCIM is used when external storage is mounted or not removable. Otherwise the
            // system root directory is used.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .getAbsolutePath();
            } else {
                rootPath = Environment.getRootDirectory().getAbsolutePath();
            }
            // A null childrenPath selects a fixed default subfolder. A given path is appended
            // after a slash.
            DCIMPath = childrenPath != null ? rootPath + "/" + childrenPath : rootPath + "/fumao/";
            File file = new File(DCIMPath);
            // A missing folder is created along with its parents. If that fails, the thrown
            // exception is caught and null is returned.
            if (!file.exists()) {
                boolean flag = file.mkdirs();
                if (!flag) {
                    throw new Exception();
                }
            }
            return DCIMPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
