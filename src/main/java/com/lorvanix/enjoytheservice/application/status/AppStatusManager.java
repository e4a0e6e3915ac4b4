package com.lorvanix.enjoytheservice.application.status;

/**
 * Holds the app's status (AppStatus). It starts as STATUS_RECYCLE, so a process that the system
 * restarted on some inner screen can be told apart from one that went through the launcher, which
 * sets STATUS_NORMAL.
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = AppStatus.STATUS_RECYCLE;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
