package com.lorvanix.enjoytheservice.parent;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the launcher screen. Like ParentActivity, plus: with setAutoInitPermission(true) called
 * before onCreate, it asks at run time for the dangerous permissions the manifest declares and the
 * app does not hold yet.
 */
public class Base1Activity extends ParentActivity {

    private static final int REQ_AUTO_PERMISSIONS = 0x1001;

    private boolean autoInitPermission = false;

    public void setAutoInitPermission(boolean autoInitPermission) {
        this.autoInitPermission = autoInitPermission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (autoInitPermission) {
            List<String> missing = missingDangerousPermissions();
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQ_AUTO_PERMISSIONS);
            }
        }
    }

    /**
     * The manifest's permissions of dangerous protection that are not granted. Permissions the
     * system does not know are skipped.
     */
    @SuppressWarnings("deprecation")
    private List<String> missingDangerousPermissions() {
        List<String> missing = new ArrayList<>();
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) return missing;
            for (String permission : info.requestedPermissions) {
                try {
                    PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                            && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // unknown to this system version
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return missing;
    }
}
