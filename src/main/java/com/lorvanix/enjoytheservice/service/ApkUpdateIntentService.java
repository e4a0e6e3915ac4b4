/*
 * Checks a server for a newer build of this app and, on Wi-Fi, downloads it and offers it for
 * installation. A repeating alarm broadcasts to KBNormalReceiver, which queues the check action on
 * this service. The check posts to the server and compares the returned version with the installed
 * versionCode. If the server version is newer and the APK is not yet saved, it queues the download
 * action, which downloads to a temp file, renames it to a path built from the URL, and posts a
 * notification that opens the installer. The static SoftwareUpdateSession.isUpdating flag is
 * shared by these steps so that checks and downloads are skipped while a download runs.
 */
package com.lorvanix.enjoytheservice.service;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanSoftware;
import com.lorvanix.enjoytheservice.bean.LhFileUpload;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.KBNetworkHelper;
import com.lorvanix.enjoytheservice.notification.NotificationHelper;
import com.lorvanix.enjoytheservice.software.SoftwareUpdateSession;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pmy.com.pmyhttputil.util.HttpUtilPost;

/**
 * 包括享服务的更新包。所有后台操作都将在一个单独的工作线程上处理。
 */
public class ApkUpdateIntentService extends IntentService {
    private static final String TAG = ApkUpdateIntentService.class.getSimpleName();
    /**
     * onHandleIntent compares incoming actions against these strings, so the static start methods
     * must use the same constants.
     */
    private static final String ACTION_hcy_SOFTWARE_CHECK_VERSION = "pmy.com.hcy.service.action.ACTION_hcy_SOFTWARE_CHECK_VERSION";
    private static final String ACTION_hcy_UPDATE = "pmy.com.hcy.service.action.ACTION_hcy_UPDATE";
    private static final String EXTRA_APK_URL = "extra_apk_url";
    /**
     * Created in onCreate and used by the download callbacks to post progress and result
     * notifications.
     */
    private NotificationHelper mNotifiHelper;


    /**
     * 开启监听服务
     */
    public static void alarmService(final Context context) {
        // The action must match the one onReceive tests, or the alarm fires without starting a
        // check.
        Intent intent = new Intent(context, KBNormalReceiver.class);
        intent.setAction(KBNormalReceiver.ACTION_Software_Uppdate_Auto);
        // A second call builds an equal PendingIntent (same request code, target and action), so
        // AlarmManager replaces the earlier repeating alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 30, intent,
                0);
        // 开始时间
        long firstime = 0L;

        // With ELAPSED_REALTIME, a first trigger time of 0 is already in the past, so the first
        // broadcast goes out at once; this alarm type does not wake a sleeping device.
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        // 每30分钟一个周期，不停的发送广播
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, firstime,
                1800000L, pendingIntent);


    }

    public ApkUpdateIntentService(String name) {
        super(name);

    }

    /**
     * Android instantiates services through a public no-argument constructor, so this one must
     * stay.
     */
    public ApkUpdateIntentService() {
        super("ApkUpdateIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotifiHelper = new NotificationHelper(getApplicationContext());
        // onHandleIntent repeats this call with the same id for every intent, so one foreground
        // notification is updated rather than several being posted.
        startForeground(2, ServiceHelper.getNotification(this, 2));
    }

    /**
     * 立即开始自动检测版本
     */
    public static void startActionForSoftwareAutoUpdate(Context context) {
        Intent intent = new Intent(context, ApkUpdateIntentService.class);
        intent.setAction(ACTION_hcy_SOFTWARE_CHECK_VERSION);
        // Queued intents are handled one at a time on the IntentService worker thread by
        // onHandleIntent.
        ServiceHelper.startService(context, intent);
    }

    /**
     * param1 is the full APK URL, as built with Config.Url in the check callback.
     */
    public static void startActionForhcyUpdate(Context context, String param1) {
        Intent intent = new Intent(context, ApkUpdateIntentService.class);
        intent.setAction(ACTION_hcy_UPDATE);
        intent.putExtra(EXTRA_APK_URL, param1);
        ServiceHelper.startService(context, intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        startForeground(2, ServiceHelper.getNotification(this, 2));
        try {
            if (intent != null) {
                final String action = intent.getAction();
                if (ACTION_hcy_UPDATE.equals(action)) {
                    // This is the first skip check; handleActionhcyDownload tests the flag again,
                    // and the flag stays set until the download's onFinished.
                    if (!SoftwareUpdateSession.isUpdating) {
                        final String param1 = intent.getStringExtra(EXTRA_APK_URL);
                        try {
                            handleActionhcyDownload(param1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e(TAG, "享服正在更新中，跳过本次操作");
                    }

                } else if (ACTION_hcy_SOFTWARE_CHECK_VERSION.equals(action)) {
                    if (SoftwareUpdateSession.isUpdating) {
                        Log.e(TAG, "享服正在更新中，跳过检查版本");
                    } else {
                        Log.e(TAG, "检查享服软件版本");
                        handleActionForSoftwareAutoUpdate();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 获取软件更新信息
     */
    private void handleActionForSoftwareAutoUpdate() throws Exception {
        // post is asynchronous, so this method returns at once and the callbacks run on an OkHttp
        // thread rather than the service's worker thread.
        HttpUtilPost httpUtilPost = new HttpUtilPost();
        httpUtilPost.setUrl(Config.Url("/DirectSupply/softwareApi!softwareCheck"));
        Map<String, String> params = new HashMap();
        params.put("key", Config.SOFTWARE_UPDATE_KEY);
        httpUtilPost.setParams(params);
        httpUtilPost.post(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    Log.e(TAG, "onFailure 网络连接失败");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body is read as a string and mapped to BeanSoftware, whose file
                    // part carries the note, the version and the relative fileUrl.
                    String result = response.body().string();
                    Log.e(TAG, result);
                    BeanSoftware beanSoftware = JSON.parseObject(result, BeanSoftware.class);
                    // Tabs and CRLF pairs are stripped from the note, but a bare "\n" is kept.
                    String note = beanSoftware.getFile().getNote().replaceAll("\t", "").replaceAll("\r\n", "");
                    beanSoftware.getFile().setNote(note);
                    int localVersionCode = getVersionCode();
                    // The server version must be a plain integer; if it is not, the
                    // NumberFormatException is caught below, nothing is downloaded, and the
                    // version log is skipped.
                    int severVeisionCode = Integer.parseInt(beanSoftware.getFile().getVersion());

                    // For example, local 5 and server 7 leads to a possible download, while server
                    // 5 or lower is only logged.
                    if (localVersionCode < severVeisionCode) {
                        if (KBNetworkHelper.isWifiConnected(getApplicationContext())) {
                            String apkUrl = Config.Url(beanSoftware.getFile().getFileUrl());
                            // The path is the one the download renames to, so an APK that is
                            // already finished is not fetched again.
                            String savePath = getSavePathByApkNetUrl(apkUrl);
                            File apkFile = new File(savePath);
                            if (!apkFile.exists()) {
                                // Instead of downloading on the OkHttp thread, this queues a
                                // download intent back onto this service.
                                startActionForhcyUpdate(getApplicationContext(), apkUrl);
                            }

                        } else {
                            Log.e(TAG, "wifi没有连接，跳过下载");
                        }


                    }
                    Log.e(TAG, "享服软件，本地版本号：" + localVersionCode + ",服务器版本号:" + severVeisionCode);


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    public int getVersionCode() throws Exception {
        return getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
    }


    /**
     * This uses the same path rule as the download, so true means a finished download for that URL
     * exists.
     */
    public static boolean isApkExist(String apkNetUrl) {
        String savePath = getSavePathByApkNetUrl(apkNetUrl);
        File apkFile = new File(savePath);

        return apkFile.exists();
    }

    public static String getSavePathByApkNetUrl(String apkNetUrl) {
        String savePath = "";
        String saveDir = Environment.getExternalStorageDirectory() + "/hcy/";
        int dotIdx = apkNetUrl.lastIndexOf(".");
        String name = apkNetUrl.substring(apkNetUrl.lastIndexOf("/") + 1, dotIdx);
        savePath = saveDir + name + ".apk";
        return savePath;
    }

    /**
     * This returns the same name part as getSavePathByApkNetUrl, without the directory or ".apk".
     */
    public static String getFileName(String apkNetUrl) {
        int dotIdx = apkNetUrl.lastIndexOf(".");
        return apkNetUrl.substring(apkNetUrl.lastIndexOf("/") + 1, dotIdx);
    }



    /**
     * 使用xutils3下载框架下载安装包，同时将通知显示出来
     */
    private void handleActionhcyDownload(String param1) {
        // A second guard, because the check callback can queue a download while another one is
        // already running.
        if (SoftwareUpdateSession.isUpdating) {
            return;
        }
        // The same id is passed to every notification of this download, so they share one slot.
        final int notifiId = View.generateViewId();//生成一个不重复的id


        new DecimalFormat("#00%");
        RequestParams requestParams = new RequestParams(param1);
        String apkRoot = Environment.getExternalStorageDirectory() + "/hcy/";


        String savePath = "";

        try {
            // If getFileName throws here, savePath stays empty and the temp path is never set, so
            // onSuccess cannot rename the file and posts no install notification.
            savePath = apkRoot + getFileName(param1) + ".apk";
            // Writing to a fixed temp file means a partial download never sits at the final path
            // that the check treats as complete.
            requestParams.setSaveFilePath(apkRoot + "hcyTemp.apk");
            Log.e("apk url:", param1);
            Log.e("apk save path:", savePath);
            requestParams.setAutoRename(false);
        } catch (Exception ex) {
            requestParams.setAutoRename(true);
            ex.printStackTrace();
        }
        final String finalSavePath = savePath;
        // The flag is set before the asynchronous request so that intents arriving meanwhile are
        // skipped; onFinished clears it after success, error or cancel.
        SoftwareUpdateSession.isUpdating = true;
        // The request runs asynchronously and onHandleIntent returns right away.
        x.http().get(requestParams,
                new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        // After a successful rename the temp file no longer exists, so the delete
                        // below only matters when the rename failed, in which case the temp file
                        // is discarded and no install notification is posted.
                        if (result.renameTo(new File(finalSavePath))) {
                            showApkDownloadFinishNotification(finalSavePath, notifiId);
                        }
                        result.delete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ex.printStackTrace();
                        // The same notifiId as the progress updates is used, so the failure
                        // message takes the progress notification's slot.
                        mNotifiHelper.sendNotify_Finish("享服更新", "享服更新", "享服软件更新失败", notifiId);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        mNotifiHelper.sendNotify_Finish("享服更新", "享服更新", "享服更新被取消", notifiId);
                    }

                    @Override
                    public void onFinished() {
                        // This is the only place the flag is cleared, so every outcome has to
                        // reach onFinished.
                        SoftwareUpdateSession.isUpdating = false;

                    }

                    /**
                     * 等待，在onLoading之前调用
                     */
                    @Override
                    public void onWaiting() {

                        mNotifiHelper.sendNotify_Finish("享服更新", "享服更新", "享服更新中...", notifiId);

                    }

                    /**
                     * 开始，在onLoading之前调用。
                     */
                    @Override
                    public void onStarted() {
                        SoftwareUpdateSession.isUpdating = true;
                        mNotifiHelper.sendNotify_Finish("享服更新", "享服更新", "享服开始更新...", notifiId);

                    }

                    /**
                     * 下载中执行。
                     *
                     * @param total   总大小
                     * @param current 当前进度
                     * @param isDownloading  true:下载
                     */
                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        Log.i("Apk hcy", "current：" + current + "，total：" + total);

                        try {
                            // This optional hook lets UI code outside the service mirror the
                            // download progress.
                            if(SoftwareUpdateSession.onLoadingListener!=null){
                                SoftwareUpdateSession.onLoadingListener.onLoading(total, current, isDownloading);
                            }
                            DecimalFormat decimalFormat = new DecimalFormat("#00");
                            // For example, current 512 and total 2048 gives 25.0, formatted as
                            // "25", so percent is 25. A total of 0 gives infinity or NaN, parseInt
                            // rejects it, and the catch skips that update.
                            int percent = Integer.parseInt(decimalFormat.format((float) current / total * 100.0));

                            mNotifiHelper.sendNotify_OnGoingFlag_NoSond("享服更新", "享服更新", "软件下载中... " + percent + "%", notifiId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                });
    }

    /**
     * 下载完成，并点击才能安装
     */
    private void showApkDownloadFinishNotification(String saveApkPath, int notifyId){
        // The install intent is built now, so tapping the notification later opens the installer
        // for the saved file.
        Intent saveIntent = getInstallIntent(new File(saveApkPath), getApplicationContext());
        mNotifiHelper.sendNotifyNormal(saveIntent, "享服", "享服", "点击安装软件", 2, true, R.mipmap.icon_logo, R.mipmap.icon_logo, notifyId);
    }

    /**
     * 获取安装App的意图
     */
    private static Intent getInstallIntent(File file, Context context) {
        Intent intent = new Intent();
        // NEW_TASK is required because the intent may be started from a non-Activity context, such
        // as a notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0以上要使用FileProvider
            // The authority must match a FileProvider declared for a path covering the hcy
            // directory, or getUriForFile throws IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(context, "com.lorvanix.enjoytheservice.fileproviderDownload", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
            );//Intent.FLAG_GRANT_READ_URI_PERMISSION是授予目标文件临时的URI读权限
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {//Android 7.0以下使用原方法
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 安装软件
     */
    public static void installApk(File apkFile, final Activity curActivity) {
        try {
            Intent intent = getInstallIntent(apkFile, curActivity);
            // canRequestPackageInstalls exists only from API 26; the null check keeps it from
            // running without an Activity.
            if (Build.VERSION.SDK_INT >= 26
                    && curActivity != null
                    && !curActivity
                    .getPackageManager()
                    .canRequestPackageInstalls()) {
                new AlertDialog.Builder(curActivity)
                        .setTitle("安装")
                        .setMessage("安装应用需要打开未知来源权限，请去设置中开启权限")
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            startInstallPermissionSettingActivity(curActivity);
                                        }
                                    }
                                })
                        .show();
            }
            // This runs whether or not the dialog was shown, so the installer opens behind it.
            // With a null activity, the call (or getUriForFile on API 24+) throws, the exception
            // is caught, and nothing is installed.
            curActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startInstallPermissionSettingActivity(Activity activity) {
        if (activity == null) return;
        // The package URI opens the "install unknown apps" setting for this app only.
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, 10086);
    }

    /**
     * Returns true when the APK for this file's URL is already saved and an install was started,
     * so the caller can fall back to downloading when it returns false.
     */
    public static boolean autoShowInstallDialogWhenApkFileExist(Activity curActivity, final LhFileUpload beanSoftwareFile) {
        // The relative fileUrl goes through Config.Url exactly as in the check callback, so the
        // derived save path matches the downloaded file.
        String apkNetUrl = Config.Url(beanSoftwareFile.getFileUrl());

        if (ApkUpdateIntentService.isApkExist(apkNetUrl)) {
            String savePath = ApkUpdateIntentService.getSavePathByApkNetUrl(apkNetUrl);
            File saveApkFile = new File(savePath);
            ApkUpdateIntentService.installApk(saveApkFile,curActivity);
            return true;
        } else {
            return false;
        }

    }
}
