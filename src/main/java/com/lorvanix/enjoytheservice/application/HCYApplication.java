/*
 * Sets up process-wide services once the superclass's onCreate has run crash reporting. It starts
 * the xUtils library, passes the rich-text config the value of Config.Url with an empty argument,
 * keeps itself as a static instance, registers the zoom-preview image loader, and opens a greenDAO
 * database named "xf-db". getInstance and getContext return that static instance. daoSession is
 * public so other code can reach the generated DAOs.
 */
package com.lorvanix.enjoytheservice.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvanix.enjoytheservice.applicationCash.CrashApplication;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.glide.ZoomPreviewImageLoader;
import com.lorvanix.greendao.gen.DaoMaster;
import com.lorvanix.greendao.gen.DaoSession;
import com.previewlibrary.ZoomMediaLoader;
import com.sl.simplerichtext.config.RichTextConfig;

import org.xutils.x;

public class HCYApplication extends CrashApplication {

	private DaoMaster daoMaster;

	public DaoSession daoSession;

	private SQLiteDatabase db;

	@SuppressLint("StaticFieldLeak")
	private static HCYApplication instance;

	public static HCYApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		// Runs first, so CrashHandler is already installed, when enabled, before any later setup
		// step can throw.
		super.onCreate();
		x.Ext.init(this);
		RichTextConfig.init(this, Config.Url(""));
		// getInstance and getContext return null until this line runs, including during the two
		// init calls above.
		instance = this;
		ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
		setupDatabase();
	}

	private void setupDatabase() {
		// greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
		// so stored rows do not survive an upgrade.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "xf-db", null);
		db = helper.getWritableDatabase();
		daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
	}
}
