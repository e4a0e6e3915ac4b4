package com.lorvanix.enjoytheservice.applicationCash;

import android.app.ActivityManager;
import android.content.Context;

import com.lorvanix.enjoytheservice.application.HCYApplication;

/**
 * Closes the app's screens, e.g. after a crash (CrashHandler). It keeps no list of its own: it
 * finishes every task of this app that the system knows.
 */
public class AppManger {

	private static final AppManger INSTANCE = new AppManger();

	private AppManger() {
	}

	public static AppManger getAppManager() {
		return INSTANCE;
	}

	/**
	 * Finishes all activities of the app, task by task. Does nothing before the Application has
	 * been created.
	 */
	public void finishAllActivity() {
		Context context = HCYApplication.getContext();
		if (context == null) return;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) return;
		for (ActivityManager.AppTask task : am.getAppTasks()) {
			task.finishAndRemoveTask();
		}
	}
}
