/*
 * Uploads crash log files. The constructor stores the context and copies Interface.carshFileUpload
 * into the static CarshUrl. checkNetWorkOpen tests for an active, available network. sendFile
 * builds a multipart POST on a new thread, carrying appName, the device brand and one "file" part
 * for each map entry. The HTTP callback posts SUCCESS or FAIL to IncommingHandler, and only
 * SUCCESS deletes the sent files. The handler is created on the thread that calls sendFile, so
 * that thread must have a Looper.
 */
package com.lorvanix.enjoytheservice.applicationCash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorvanix.enjoytheservice.config.Interface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;

/**
 * description：捕获程序异常
 */

public class CrashHttpTool {

	/**
	 * Static and overwritten by every constructor call, so all instances post to the last URL
	 * assigned.
	 */
	public static String CarshUrl = "";

	private Context mContext;

	private static String TAG = "Carsh";

	/**
	 * Set by sendFile and read by the handler on success. A later sendFile on the same instance
	 * replaces it.
	 */
	private Map<String, File> files;

	/**
	 * FAIL and SUCCESS are the msg.what codes that IncommingHandler tells apart.
	 */
	private final int FAIL = 1;
	private final int SUCCESS = 2;

	public CrashHttpTool(Context mContext) {
		super();
		this.mContext = mContext;
		CarshUrl = Interface.carshFileUpload;
	}

	public boolean checkNetWorkOpen() {
		return checkNetWorkOpen(mContext);
	}

	public static boolean checkNetWorkOpen(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which counts as offline
		// here.
		NetworkInfo netinfo = cm.getActiveNetworkInfo();
		if (netinfo == null || !netinfo.isAvailable()) {
			Log.e(TAG, "无互联网连接，无法提交错误信息");
			return false;
		}
		return true;
	}
	private IncommingHandler handler1;
	private Thread thread1;
	public void sendFile(Map<String, String> args, Map<String, File> args_files) {
		Log.e(TAG, "开始上传异常错误信息");
		files = args_files;
		// The no-argument Handler constructor binds to the calling thread's Looper and throws if
		// that thread has none.
		handler1 = new IncommingHandler();
		thread1 = new Thread(new Runnable(){

			@Override
			public void run() {
				HttpUtilPost util = new HttpUtilPost();
				util.setUrl(CarshUrl);
				try {
					util.add("appName", "享服");
					util.add("mobileModel", Build.BRAND);
				} catch (Exception e) {
					e.printStackTrace();
				}
				List<HttpUtilFileArg> file_args=new ArrayList<>();
				for (String key : args_files.keySet()) {
					Log.e(TAG,key);
					// Each key, a file path, is passed twice to HttpUtilFileArg, and every part
					// goes under the form name "file".
					file_args.add(new HttpUtilFileArg(HttpUtilFileArg.TEXT_TXT,"file",key,key));
				}
				util.setFiles(file_args);
				util.postFile(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						// On failure the handler does nothing, so the files remain and are retried
						// on the next launch.
						Message msg = handler1.obtainMessage();
						Bundle b = new Bundle();
						b.putCharSequence("result","网络链接失败！");
						msg.setData(b);
						msg.what=FAIL;
						handler1.sendMessage(msg);
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						Message msg = handler1.obtainMessage();
						Bundle b = new Bundle();
						// Only a reply with a success status code is reported as SUCCESS and
						// leads to deletion.
						b.putCharSequence("result",response.body().string());
						msg.setData(b);
						msg.what=response.isSuccessful() ? SUCCESS : FAIL;
						handler1.sendMessage(msg);
						Log.e(TAG, "上传结果："+b.get("result"));

					}
				});
			}
		});
		thread1.start();
	}

	class IncommingHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 上传成功后删除已上传的文件
			if (msg.what==SUCCESS){
				deleteFiles(files);
			}
		}
	}

	private void deleteFiles(Map<String, File> files) {
		if (files == null) {
			return;
		}
		if (mContext == null) {
			return;
		}

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 如果有SD卡
			for (String key : files.keySet()) {
				files.get(key).delete();
				 Log.e(TAG, "删除" + key);
			}

		} else {
			for (String fileName : files.keySet()) {
				File file = files.get(fileName);
				// Context.deleteFile takes a bare name in the app's files directory, which is
				// where CrashHandler writes internal reports.
				mContext.deleteFile(file.getName());
				 Log.e(TAG, "删除" + fileName);
			}

		}

		// Logged after the loop regardless of each delete's result, because File.delete's return
		// value is not checked.
		Log.e(TAG, "删除文件成功");

	}
}
