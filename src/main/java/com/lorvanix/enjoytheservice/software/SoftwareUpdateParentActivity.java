/*
 * Checks for a newer app build when the activity starts and lets the user choose how to get it.
 * onStart calls checkSoftware, which asks ToolSoftwareDownloadHelper for the server's version and,
 * in the listener, compares it with the installed version code. An APK already saved for the file
 * URL is installed at once; otherwise a dialog offers the two download routes.
 * SoftwareUpdateSession.isUpdating is the shared flag that stops a second check from starting
 * while a helper download is running.
 */
package com.lorvanix.enjoytheservice.software;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.lorvanix.enjoytheservice.bean.BeanSoftware;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.service.ApkUpdateIntentService;

import java.io.File;

public class SoftwareUpdateParentActivity extends ParentActivity {


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on first creation, so returning to the activity repeats
        // the check while the Config flag is on.
        if (Config.isAutoUpdateSoftware) checkSoftware();
    }


    private void checkSoftware(){
        // The flag is set by ToolSoftwareDownloadHelper.download(url, name) when it enqueues a
        // file, and cleared when that download's completion broadcast arrives.
        if (SoftwareUpdateSession.isUpdating){
            Log.i("software update", "软件已在更新中，为避免重复，取消此次操作。");
            return;
        }
        ToolSoftwareDownloadHelper helper = new ToolSoftwareDownloadHelper(this);
        helper.download(Config.SOFTWARE_UPDATE_KEY, new ToolSoftwareDownloadHelper.OnSoftwareUpdateListener() {
            @Override
            public void onSoftwareUpdate(int currentVersionCode, int serverVersionCode, BeanSoftware softwareCheckResponse) {
                // Only a strictly larger server code counts: 12 against 11 offers an update, while
                // 11 against 11 only logs.
                if (serverVersionCode>currentVersionCode){
                    if (ApkUpdateIntentService.isApkExist(Config.Url(softwareCheckResponse.getFile().getFileUrl()))){
                        ApkUpdateIntentService.installApk(new File(ApkUpdateIntentService.getSavePathByApkNetUrl(Config.Url(softwareCheckResponse.getFile().getFileUrl()))),SoftwareUpdateParentActivity.this);
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(SoftwareUpdateParentActivity.this);
                        // Both the ASCII and the full-width semicolon become ";\n", so each item
                        // of the note shows on its own line.
                        builder.setTitle("软件更新提示").setMessage("您的软件可以更新了。\n"+softwareCheckResponse.getFile().getNote().replaceAll(";",";\n").replaceAll("；",";\n")).setPositiveButton("系统内更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            // Reuses the same helper, whose DownloadManager download sets the
                            // updating flag and starts the installer on completion.
                            helper.download(Config.Url(softwareCheckResponse.getFile().getFileUrl()),softwareCheckResponse.getSoftware().getName());
                            }
                        }).setNegativeButton("软件内更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Hands the URL to ApkUpdateIntentService instead of the system
                                // DownloadManager.
                                ApkUpdateIntentService.startActionForhcyUpdate(SoftwareUpdateParentActivity.this,Config.Url(softwareCheckResponse.getFile().getFileUrl()));
                                Toast.makeText(SoftwareUpdateParentActivity.this,"已开始下载...",Toast.LENGTH_SHORT).show();
                            }
                        }).setNeutralButton("暂不更新",null).show();
                    }
                } else{
                    Log.e("TSDHelper","没有新版本。。。");
                }
            }
        });
    }

}
