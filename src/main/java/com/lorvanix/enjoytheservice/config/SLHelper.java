/*
 * Static helpers for the app's screens: dp/pixel conversion and grid cell sizing, Glide loading
 * that resizes an ImageView to the picture's aspect ratio, coloured text spans, date and money
 * formatting, saving bitmaps as PNG under a DCIM folder, and opening the GPreviewBuilder
 * full-screen gallery. The methods keep no shared state; each builds its own formatters, requests
 * and lists per call. The file and preview methods catch their own exceptions and report them
 * through a false or null result or a printed stack trace instead of throwing.
 */
package com.lorvanix.enjoytheservice.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.GlideRequest;
import com.lorvanix.enjoytheservice.imagePreview.SLThumbViewInfo;
import com.previewlibrary.GPreviewBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLHelper {

    /**
     * Splits screenWidth into spanCount equal cells after reserving space pixels for each of the
     * spanCount - 1 gaps. Integer division drops any remainder, and spanCount must be non-zero.
     * Example: 1080 px, 3 columns and a 15 px gap give (1080 - 30) / 3 = 350 px per cell.
     */
    public static GridLayout.LayoutParams getGridLayoutParams(int screenWidth, int index, int spanCount, int space) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        int width = (screenWidth - space * (spanCount - 1)) / spanCount;
        params.width = width;

        //给右下角设置间距
        params.bottomMargin = space;

        // Indexes spanCount - 1, 2 * spanCount - 1 and so on get no right margin. Every other index
        // does.
        if ((index + 1) % spanCount != 0) {
            params.rightMargin = space;
        }

        return params;
    }

    /**
     * Returns the default display's width in raw pixels.
     */
    public static int getScreenWidth(Context context) {
        WindowManager
                wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        return wm.getDefaultDisplay().getWidth();

    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input. Example:
     * 10.2 dp at density 3.0 gives 30.6 + 0.5 = 31.1, so 31 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 手机像素适配
     */
    public static int px2dip(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding step: 31 px at density 3.0 gives 10.33 + 0.5,
        // cut to 10 dp.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static void loadImageWidthFullXY(Context context, ImageView imageView, String url) {
        loadImageWidthFullXY(context, imageView, url, 0);
    }

    /**
     * Loads url with centerInside. When the drawable arrives, it switches the view to FIT_XY and
     * sets the view's layout height so the picture fills the view's current width at its own
     * aspect ratio. loadImageNull is a placeholder drawable resource id and is skipped when 0.
     */
    public static void loadImageWidthFullXY(Context context, ImageView imageView, String url, int loadImageNull) {
        GlideRequest<Drawable> glideRequest = GlideApp.with(context)
                .load(url)
                .centerInside();
        if (loadImageNull != 0) {
            glideRequest.placeholder(loadImageNull);
        }
        glideRequest.addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // The size is computed from the view's width when the callback runs, so
                        // the view must already be laid out. With a width of 0, the height shrinks
                        // to the vertical padding alone.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) drawable.getIntrinsicWidth();
                        // Example: a 1000 px view with 20 px side padding gives vw = 960; a 480 x
                        // 320 drawable scales by 2.0, so the height is 640 plus the top and bottom
                        // padding.
                        int vh = Math.round(drawable.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide still deliver the drawable into the ImageView
                        // after the resize.
                        return false;
                    }
                }
        )
                .into(imageView);
    }

    /**
     * The span covers only the text just appended, so earlier builder contents keep their colours.
     * Example: the builder holds 7 chars and content is 2, so the length becomes 9 and the span
     * runs from 7 to 9. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured.
     */
    public static void setSpannableStringColor(SpannableStringBuilder builder, String content, int color) {
        builder.append(content);
        //颜色
        int textLength = builder.length();
        builder.setSpan(new ForegroundColorSpan(color), textLength - content.length(), textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static String getDataFullString(Date date) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class. The weekday
        // field E follows the default locale, and the output ends with a space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 E ");
        return sdf.format(date);
    }

    public static String getDataShortString_minute(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 使用正则表达式判断是否是数字
     */
    public static boolean isNumeric(String str) {
        // The * quantifier lets the empty string match, so "" returns true. Signs, decimal points
        // and whitespace return false, and a null str throws NullPointerException from matcher().
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static String formatMoney2(double money) {
        // The pattern forces at least two integer digits and exactly two decimals, rounding
        // half-even: 5.5 gives "¥05.50" and 1234.567 gives "¥1234.57".
        DecimalFormat df = new DecimalFormat("#00.00");

        return "¥" + df.format(money);
    }

    /**
     * 格式化钱
     *
     * @param money 传入要格式化的金额
     * @return 格式化后的数字字符串
     */
    public static String formatMoney(double money) {
        return "¥" + formatNumber(money);
    }

    public static String formatNumber(double number) {
        return formatNumber(number, null);
    }

    /**
     * Scales a number into the 万 unit (10^4) or the 亿 unit (10^8) and keeps at most one decimal
     * digit, which is cut off rather than rounded. When isIM is true, the method instead caps the
     * value for a count display.
     */
    public static String formatNumber(double number, Boolean isIM) {
        StringBuffer result = new StringBuffer();
        if (isIM == null) {
            isIM = false;
        }
        BigDecimal bigDecimalLimit = new BigDecimal("1000");

        BigDecimal standard = new BigDecimal("10000");
        String standardType = "万";//默认进位单位

        BigDecimal standard2 = new BigDecimal("100000000");
        String standardType2 = "亿";

        //高过1万自动进位，保留1位小数
        String resultString;

        // new BigDecimal(double) keeps the double's exact binary value, so the comparisons and
        // divisions below work on that value.
        BigDecimal money = new BigDecimal(number);
        // Count mode: 1000 or more becomes "999+", and anything smaller goes through
        // String.valueOf(double), so 5 gives "5.0".
        if (isIM) {
            if (money.compareTo(bigDecimalLimit) == 0 || money.compareTo(bigDecimalLimit) == 1) {
                return "999+";
            } else {
                return String.valueOf(number);
            }
        }

        // Values under 10000, negatives included, are appended whole as BigDecimal's string; for
        // example, 500 gives "500".
        if (money.compareTo(standard) == -1) {
            resultString = "";
            result.append(money.toString());
            standardType = "";
        } else if ((money.compareTo(standard) == 0 || money.compareTo(standard) == 1) && money.compareTo(standard2) == -1) {
            // Dividing by a power of ten always gives a terminating decimal, so divide() without a
            // MathContext does not throw here.
            resultString = money.divide(standard).toString();

        } else if (money.compareTo(standard2) == 0 || money.compareTo(standard2) == 1) {
            resultString = money.divide(standard2).toString();
            standardType = standardType2;
        } else {
            resultString = "";
            standardType = "";
        }

        // Keeps the integer part plus the first decimal digit, and drops that digit when it is 0.
        // Example: 12345 gives 1.2345, so "1.2万"; 10500 gives 1.05, so "1万"; 19999 gives "1.9万";
        // 20000 gives "2" with no dot, so "2万".
        if (!"".equals(resultString)) {
            int indexIntDou = resultString.indexOf(".");
            if (indexIntDou == -1) {
                result.append(resultString);
                result.append(standardType);
            } else {
                int indexIntDou2 = indexIntDou + 1;
                int indexIntDou3 = indexIntDou2 + 1;
                String dou1 = resultString.substring(indexIntDou2, indexIntDou3);

                if (!dou1.equals("0")) {

                    result.append(resultString.substring(0, indexIntDou3));
                    result.append(standardType);
                } else {


                    result.append(resultString.substring(0, indexIntDou));
                    result.append(standardType);
                }
            }
        }

        if (result.length() == 0) {
            return "0";
        } else {
            return result.toString();
        }

    }

    /**
     * Writes bmp as PNG to appDir/fileName. mkdir creates only the last path level, so appDir's
     * parent must already exist. The result is true once compress returns without throwing; any
     * exception is swallowed and yields false.
     */
    public static boolean saveBitmapToFile(Bitmap bmp, File appDir, String fileName) {
        BufferedOutputStream bos = null;
        boolean iSaveSucess = false;
        try {
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            File file = new File(appDir, fileName);
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            iSaveSucess = true;
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the file handle on both the success and the failure
            // path. A failing close leaves the result unchanged.
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
            }
        }

        return iSaveSucess;
    }

    /**
     * Builds and creates the album folder: the public DCIM directory when external storage is
     * mounted or not removable, otherwise the system root directory. Returns null if the folder
     * cannot be created or any step throws, so callers must check for null.
     */
    public static String getDCIMPath(String dirName) {
        try {
            String dcimPath = "";
            // SD卡已挂载时
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                // 创建应用相册目录
                dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            }
            // 放在内存中
            else {
                // 创建应用相册目录
                dcimPath = Environment.getRootDirectory().getAbsolutePath();
            }

            // A given dirName is appended without a trailing slash, while the default folder ends
            // with one, so callers that add file names must allow for both.
            if (dirName != null) {
                dcimPath += "/" + dirName;
            } else {
                dcimPath += "/fumao/";
            }

            File appDir = new File(dcimPath);
            boolean result = true;
            if (!appDir.exists()) {
                // 文件夹不存在，创建
                result = appDir.mkdirs();
                if (!result) {
                    throw new Exception();
                }
            }

            return dcimPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the gallery at the entry equal to impPath. The loop does not stop at a match, so the
     * last duplicate wins: [a, b, a] with impPath a starts at index 2, and no match starts at 0.
     * Every entry uses the clicked view's on-screen rectangle as its bounds.
     */
    public static void showImageFullScreen(Activity activity, ImageView imageView, String impPath, List<String> imagePathList) {
        try {
            Rect rect = new Rect();
            imageView.getGlobalVisibleRect(rect);
            List<SLThumbViewInfo> photos = new ArrayList<SLThumbViewInfo>();
            int currentIndex = 0;
            int nowNum = 0;
            for (String path : imagePathList) {
                // A null impPath throws here; the catch below prints it.
                if (impPath.equals(path)) {
                    currentIndex = nowNum;
                }
                nowNum++;
                photos.add(new SLThumbViewInfo(path, null, rect));
            }

            GPreviewBuilder.from(activity)
                    .setData(photos)
                    .setCurrentIndex(currentIndex)
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示大图预览
     */
    public static void showImageFullScreen(Activity activity,int currentIndex, List<String> imagePathList) {
        try {
            // No view is measured here, so every entry shares one empty Rect. currentIndex is
            // passed through unchecked.
            Rect rect = new Rect();
            List<SLThumbViewInfo> photos = new ArrayList<SLThumbViewInfo>();
            for (String path : imagePathList) {
                photos.add(new SLThumbViewInfo(path, null, rect));
            }

            GPreviewBuilder.from(activity)
                    .setData(photos)
                    .setCurrentIndex(currentIndex)
                    .setSingleFling(false)
                    .setDrag(false)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示大图预览
     */
    public static void showImageFullScreen(final Activity activity, ImageView imageView, final int currentIndex, final List<String> imagePathList) {
        try {
            // Only registers a click listener, replacing any earlier one on imageView. The gallery
            // opens on each click, and the visible rectangle is measured at that moment so it
            // matches the view's position then.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Rect rect = new Rect();
                        imageView.getGlobalVisibleRect(rect);
                        List<SLThumbViewInfo> photos = new ArrayList<SLThumbViewInfo>();
                        for (String path : imagePathList) {
                            photos.add(new SLThumbViewInfo(path, null, rect));
                        }

                        GPreviewBuilder.from(activity)
                                .setData(photos)
                                .setCurrentIndex(currentIndex)
                                .setSingleFling(false)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Dot)
                                .start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
