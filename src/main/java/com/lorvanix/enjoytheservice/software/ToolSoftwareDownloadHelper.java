/*
 * Checks the server for the latest app version, then downloads and installs an APK through the
 * system DownloadManager. download(key, listener) stores the listener and posts the key to the
 * software-check path. The response is parsed into BeanSoftware and handed to the listener along
 * with the installed and server version codes. download(url, name) enqueues the file, sets
 * SoftwareUpdateSession.isUpdating and registers a receiver. When that download completes, the
 * receiver reads its status and path, starts the installer and clears the flag. Both check methods
 * share the listener field, so a later call replaces it.
 */
package com.lorvanix.enjoytheservice.software;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.bean.BeanSoftware;
import com.lorvanix.enjoytheservice.config.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class ToolSoftwareDownloadHelper {

    DownloadManager downloadManager;
    /**
     * Id returned by enqueue; the completion receiver compares each broadcast against it so that
     * only this download is handled.
     */
    private long referenceApk;
    private Context mContext;


    private final String softwareCheck = "/DirectSupply/softwareApi!softwareCheck";
    public OnSoftwareUpdateListener onSoftwareUpdateListener;
    public ToolSoftwareDownloadHelper(Context context){
        this.mContext=context;
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void download(String key,OnSoftwareUpdateListener onSoftwareUpdateListener){
        this.onSoftwareUpdateListener=onSoftwareUpdateListener;
       download( key);
    }

    /**
     * With no listener set, the response is parsed and trimmed but nothing else happens. Parse
     * errors, a missing file or note, or a non-numeric version are caught and printed, and a
     * failed request does nothing.
     */
    public void download(String key) {

        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Config.Url(softwareCheck));
            Map<String, String> params = new HashMap<>();
            params.put("key", key);
            httpUtilPost.setParams(params);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onResponse(String response, int statusCode) {
                    try {
                        BeanSoftware softwareCheckResponse = JSON.parseObject(response, BeanSoftware.class);
                        // Tabs and CRLF pairs are removed so the note is a single run of text
                        // before SoftwareUpdateParentActivity splits it at semicolons.
                        String note = softwareCheckResponse.getFile().getNote().replaceAll("\t", "").replaceAll("\r\n", "");
                        softwareCheckResponse.getFile().setNote(note);
                        if (onSoftwareUpdateListener != null) {
                            // The server version string must parse as an int, such as "13".
                            // getVersionCode throws if the package lookup fails, and both errors
                            // land in the catch below.
                            onSoftwareUpdateListener.onSoftwareUpdate(getVersionCode(),Integer.parseInt(softwareCheckResponse.getFile().getVersion()),softwareCheckResponse);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String response, int statusCode, int failureType) {
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(String url, String name) {

        // The random UUID keeps repeated downloads from colliding. For example, the name "App"
        // gives "App", then a 36-character UUID, then ".apk".
        String apkName = name + UUID.randomUUID() + ".apk";
        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setTitle(name);
        //保存到下载文件夹中, 命名为传入的名字加唯一标识
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        //允许在移动网络和WIFI下进行
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        referenceApk = downloadManager.enqueue(request);
        Toast.makeText(mContext, "已开始下载...", Toast.LENGTH_SHORT).show();
        // Set after enqueue so that SoftwareUpdateParentActivity.checkSoftware skips new checks
        // until the receiver below resets it.
        SoftwareUpdateSession.isUpdating=true;
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other download ids are ignored and leave the receiver registered.
                if (referenceApk == downloadId) {
                    // Unregistering first means a second broadcast for the same id is not handled
                    // again.
                    mContext.unregisterReceiver(this);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(query);
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        String filePath = null;
                        //判断Android版本，有所不同
                        if (Build.VERSION.SDK_INT > 23) {
                            String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                if (uriString != null) {
                                filePath = Uri.parse(uriString).getPath();
                            }else
                                filePath = "";
                        }else {
                            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                            filePath = cursor.getString(columnIndex);
                        }
                        if (status != DownloadManager.STATUS_SUCCESSFUL) {
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        } else if (filePath != null) {
                            installApk(filePath);
                        }
                    }
                    cursor.close();
                    // Cleared even when the cursor has no row or the download failed, so a later
                    // check can start again.
                    SoftwareUpdateSession.isUpdating=false;
                }
            }
        };
        // Registered on mContext; it stays registered until the matching completion arrives.
        mContext.registerReceiver(downloadCompleteReceiver, filter);
    }

    /*
    安装APK，android 7.0及以上通过FileProvider提供文件
     */
    private void installApk(String filePath) {
        try {
            File file = new File(filePath);
            Intent intent = new Intent();
            // NEW_TASK lets startActivity work when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            if (android.os.Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(mContext, "com.lorvanix.enjoytheservice.fileproviderDownload", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Throws PackageManager.NameNotFoundException when no package with that name is installed.
     */
    public int getVersionCode(String packageName) throws Exception {
        int versionCode = mContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        return versionCode;
    }
    public int getVersionCode() throws Exception {
        int versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        return versionCode;
    }

    public void setOnSoftwareUpdateListener(OnSoftwareUpdateListener listener){
        this.onSoftwareUpdateListener=listener;
    }

    /**
     * 软件更新返回监听
     */
    public interface OnSoftwareUpdateListener{
        void onSoftwareUpdate(int currentVersionCode, int serverVersionCode, BeanSoftware softwareCheckResponse);
    }
}
