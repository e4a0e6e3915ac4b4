/*
 * Process-wide static state for the update flow: a flag marking a running download, read by
 * SoftwareUpdateParentActivity, and one optional progress listener.
 */
package com.lorvanix.enjoytheservice.software;

public class SoftwareUpdateSession {
    public static boolean isUpdating = false;

    public static OnSoftwareUpdateLoadingInterface onLoadingListener = null;

    public static void setOnLoadingListener(OnSoftwareUpdateLoadingInterface onLoadingListener) {
        SoftwareUpdateSession.onLoadingListener = onLoadingListener;
    }

    public interface OnSoftwareUpdateLoadingInterface{

        void onLoading(long currentLength, long maxLength, boolean intermediate);
    }
}
