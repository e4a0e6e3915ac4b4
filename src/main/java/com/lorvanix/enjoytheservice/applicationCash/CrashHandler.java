/*
 * A singleton uncaught-exception handler, installed by init. On a crash it shows a toast from a
 * helper Looper thread and gathers version and Build fields into infos. It then writes those,
 * account data and the stack-trace chain to a timestamped .log file, under /crash in external
 * storage or in the app's internal files, and ends the process. On a later launch,
 * sendPreviousReportsToServer collects the .log files from the same location and hands them to
 * CrashHttpTool, which deletes them after a successful upload. init must run before the other
 * calls, because mContext stays null until then.
 */
package com.lorvanix.enjoytheservice.applicationCash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.lorvanix.enjoytheservice.config.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * description：捕获程序异常
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	// 调试标记
	public static final String TAG = "Carsh";

	// 是否正在发送文件
	public static volatile boolean isUploadData = false;

	/**
	 * The handler that was the default before init; it is used only when handleException returns
	 * false, which happens only for a null throwable.
	 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	// 单例模式
	private static CrashHandler INSTANCE = new CrashHandler();

	/**
	 * Set by init. Saving to internal storage, sending and clearing skip their work while it is
	 * null.
	 */
	private Context mContext;

	// 错误文件类型，默认log
	private String ext = "log";

	// 手机信息
	private Map<String, String> infos = new HashMap<>();

	// 时间格式化
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	/**
	 * Files from the latest send, keyed by their path.
	 */
	private Map<String, File> args_files;

	/**
	 * Appended to the canonical external-storage root, e.g. root "/storage/emulated/0" gives
	 * "/storage/emulated/0/crash".
	 */
	private String saveDir = "/crash";

	/**
	 * 保证只有一个CrashHandler
	 */
	private CrashHandler() {
	}

	/**
	 * 获取CrashHandler实例 ,单例模式
	 */
	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * 初始化,注册Context对象, 获取系统默认的UncaughtException处理器,
	 * 设置该CrashHandler为程序的默认处理器
	 *
	 */
	public void init(Context context) {
		mContext = context;
		// The previous default must be read before setDefaultUncaughtExceptionHandler(this);
		// reading it afterwards would return this handler and the fallback would call itself.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "in the uncaughtException");
		try {
			// The previous handler runs only when ex is null and one exists. A null ex with no
			// previous handler still falls into the exit branch.
			if (!handleException(ex) && mDefaultHandler != null) {
				mDefaultHandler.uncaughtException(thread, ex);
			} else {
				try {
					// The one-second pause lets the toast thread started in handleException run
					// before activities are finished and the process exits.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Log.e(TAG, "error : ", e);
				}

				// 关闭所有Activity
				AppManger.getAppManager().finishAllActivity();

				Log.e(TAG, "killProcess");
				System.exit(0);
				Log.e(TAG, "killProcess end");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
	 * @param ex 异常信息，用于异常提示
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null)
			return false;
		// A Toast needs a thread with a Looper, so this helper thread prepares its own.
		// Looper.loop then blocks it until the process ends.
		new Thread() {
			public void run() {
				Looper.prepare();
				Log.e(TAG, "出现异常，请重新启动软件。");
				Toast.makeText(mContext, "出现异常，请重新启动软件。", Toast.LENGTH_SHORT)
						.show();
				Looper.loop();
			}
		}.start();
		// Device info is gathered first so infos already holds its entries when the report text is
		// built.
		collectDeviceInfo(mContext);
		saveCrashInfo2File(ex);
		return true;
	}

	/**
	 * 收集设备参数信息
	 */
	public void collectDeviceInfo(Context ctx) {

		try {
			// 获得包管理器
			PackageManager pm = ctx.getPackageManager();
			// 得到该应用的信息，即主Activity
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			// Version and time are added only when package info was found. NameNotFoundException
			// is logged, and the Build fields below are still collected.
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				infos.put("versionName", versionName);
				infos.put("versionCode", versionCode);

				// 获取当前系统时间并格式化
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				infos.put("datetime", sDateFormat.format(new Date()));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "an error occured when collect package info", e);
		}
		// Reads each Build field by reflection with get(null). Failures, such as a null value
		// whose toString throws, are caught per field, so one bad field does not stop the loop.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				infos.put(field.getName(), field.get(null).toString());
				Log.d(TAG, field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e(TAG, "an error occured when collect crash info", e);
			}
		}
	}

	/**
	 * 保存错误信息到文件中
	 */
	private String saveCrashInfo2File(Throwable ex) {
		// 清除以前的文件，以免占用手机空间
		clearOldFile();
		StringBuffer sb = new StringBuffer();
		// infos is a HashMap, so the order of the "key=value" lines in the report is unspecified.
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		// If reading account data throws, the exception is printed and the rest of these account
		// lines are left out, but the report is still written.
		try {
			//添加账号手机信息
			sb.append("bcn="+UserSession.getPersonal().getBlessingCardNumber()+"\n");
			sb.append("phone="+ UserSession.getPersonal().getPhone()+"\n");
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.append("datetime="+simpleDateFormat.format(new Date())+"\n\n");
		} catch (Exception e) {
			e.printStackTrace();
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Walks the cause chain until getCause returns null and appends each cause's trace.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		try {
			long timestamp = System.currentTimeMillis();
			String time = formatter.format(new Date());
			// Gives names of the form "crash-<yyyy-MM-dd-HH-mm-ss>-<epoch millis>.log". Adding the
			// millisecond timestamp keeps names apart within the same second.
			String fileName = "crash-" + time + "-" + timestamp + "." + ext;
			String path = "";
			if (hasSDCard()) {
				File dir = Environment.getExternalStorageDirectory(); // 获取根目录
				Log.e(TAG, dir.getCanonicalPath());
				File file_s = new File(dir.getCanonicalPath() + saveDir);
				if (!file_s.exists()) {
					// mkdir creates only the last level, /crash, under the existing storage root.
					file_s.mkdir();
				}
				path = dir.getCanonicalPath() + saveDir + "/" + fileName;
				FileOutputStream fos = new FileOutputStream(path);
				// Reports on external storage are encoded in gb2312, and those in internal storage
				// in utf-8.
				OutputStreamWriter write = new OutputStreamWriter(fos, "gb2312");
				write.append(sb.toString());
				write.close();
			} else {
				// Without external storage and without a context, nothing is written, yet the
				// method still logs an empty path and returns fileName.
				if (mContext != null) {
					Log.e(TAG, mContext.getFilesDir().getAbsolutePath());
					path = mContext.getFilesDir().getAbsolutePath() + "/"
							+ fileName;
					FileOutputStream fos = new FileOutputStream(path);
					OutputStreamWriter write = new OutputStreamWriter(fos,
							"utf-8");
					write.append(sb.toString());
					write.close();
				}

			}
			Log.e(TAG, "生成文件：" + path);
			return fileName;
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing file...", e);
		}
		return null;
	}

	public boolean hasSDCard() {
		String status = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; a read-only mount returns false.
		return status.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 如果有未发送文件，就直接发送，发送成功后并删除.
	 */
	public void sendPreviousReportsToServer() {
		try {
			// Chooses the location with the same hasSDCard test as saveCrashInfo2File, so the
			// search looks where reports are written under the current storage state.
			if (hasSDCard()) {
				if (mContext != null) {
					final CrashHttpTool tool = new CrashHttpTool(mContext);

					// With no network nothing is collected or sent, and the files stay for a later
					// launch.
					if (tool.checkNetWorkOpen()) {
						args_files = new HashMap<>();
						File dir = Environment.getExternalStorageDirectory(); // 获取根目录
						// If /crash does not exist, listFiles returns null. The loop then throws,
						// the outer catch handles it, and nothing is sent.
						File[] files = new File(dir.getCanonicalFile()
								+ saveDir).listFiles();
						for (File file : files) {
							if (file != null) {
								if (file.getName().endsWith("." + ext)
										&& file.isFile()) {
									// Keys are canonical paths; CrashHttpTool uses each key to
									// name and locate the upload part.
									args_files
											.put(file.getCanonicalPath(), file);
								}
							}

						}
						tool.sendFile(new HashMap<String, String>(),
								args_files);
					}

				}
			} else {
				if (mContext != null) {
					final CrashHttpTool tool = new CrashHttpTool(mContext);
					if (tool.checkNetWorkOpen()) {
						args_files = new HashMap<>();
						// fileList returns bare names in the app's files directory, so each name
						// is resolved against getFilesDir.
						for (String fileName : mContext.fileList()) {
							File file = new File(mContext.getFilesDir(), fileName);
							if (file.getName().endsWith("." + ext)
									&& file.isFile()) {
								args_files.put(file.getPath(), file);
							}

						}
						// sendFile starts its own thread, so this call returns before the upload
						// finishes.
						tool.sendFile(new HashMap<String, String>(),
								args_files);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes only while a network is available. On the SD card it removes every file in the
	 * location, not only .log files; in internal storage only .log files. It runs before the new
	 * report is saved.
	 */
	private void clearOldFile() {
		try {
			if (hasSDCard()) {
				if (mContext != null) {
					final CrashHttpTool tool = new CrashHttpTool(mContext);
					if (tool.checkNetWorkOpen()) {
						args_files = new HashMap<>();
						File dir = Environment.getExternalStorageDirectory(); // 获取根目录
						File[] files = new File(dir.getCanonicalFile()
								+ saveDir).listFiles();
						for (File file : files) {
							// Deletes every entry in /crash regardless of extension. A non-empty
							// subdirectory is not removed, because File.delete fails on it.
							file.delete();
						}
					}

				}
			} else {
				if (mContext != null) {
					final CrashHttpTool tool = new CrashHttpTool(mContext);
					if (tool.checkNetWorkOpen()) {
						args_files = new HashMap<>();
						for (String fileName : mContext.fileList()) {
							File file = new File(mContext.getFilesDir(), fileName);
							// In internal storage only names ending in ".log" are deleted; other
							// app files are kept.
							if (file.getName().endsWith("." + ext)) {
								file.delete();
							}
						}
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * When external storage is mounted, it deletes each File directly. Otherwise it passes the
	 * file's absolute path to Context.deleteFile.
	 */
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
			}

		} else {
			for (String fileName : files.keySet()) {
				File file = files.get(fileName);
				mContext.deleteFile(file.getAbsolutePath());
			}

		}
	}
}
