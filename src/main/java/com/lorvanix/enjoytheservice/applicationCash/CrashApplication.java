/*
 * When Config.isUploadCarshLog is true, installs CrashHandler as the default uncaught-exception
 * handler, then tries to upload reports left by earlier crashes.
 */
package com.lorvanix.enjoytheservice.applicationCash;

import androidx.multidex.MultiDexApplication;

import com.lorvanix.enjoytheservice.config.Config;

public class CrashApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		if (Config.isUploadCarshLog) {
			CrashHandler.getInstance().init(this);
			CrashHandler.getInstance().sendPreviousReportsToServer();
		}
	}
}
