/*
 * Finds which of the given permissions the activity does not currently hold. It checks overlay and
 * write-settings through their own Settings APIs and checks every other permission through
 * PermissionChecker.
 */
package com.cybeto.common.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    /**
     * The result keeps the input order and any duplicates; an empty list means every permission is
     * held.
     */
    @TargetApi(23)
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            // On API 23 and later these two permissions are not granted through the normal runtime
            // check; below API 23 they fall through to PermissionChecker.
            if (isAndroidMOrLater() && permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                if (!Settings.canDrawOverlays(activity)) {
                    deniedList.add(permission);
                }
            } else if (isAndroidMOrLater() && permission.equals(Manifest.permission.WRITE_SETTINGS)) {
                if (!Settings.System.canWrite(activity)) {
                    deniedList.add(permission);
                }
            } else {
                if (PermissionChecker.checkSelfPermission(activity, permission)
                    != PermissionChecker.PERMISSION_GRANTED) {
                    // Permission not granted
                    deniedList.add(permission);
                }
            }
        }
        return deniedList;
    }


    public static boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


}
