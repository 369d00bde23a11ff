/*
 * Picks one of four callbacks for a permission without showing a permission dialog itself. Below
 * API 23, or when the permission is already granted, onNotRequired runs. Otherwise the rationale
 * check leads to onShowRationale. Failing that, a flag stored in PermissionPrefs chooses either
 * onGranted, clearing the flag first, or onPermanentlyDenied.
 */
package com.lanmelor.glowindark.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanmelor.diwali.photoframe.PermissionUtil;

public class PermissionHelper {

    public interface PermissionCallback {
        void onShowRationale();

        void onNotRequired();

        void onGranted();

        void onPermanentlyDenied();
    }


        /**
         * context must be an Activity because it is cast for shouldShowRequestPermissionRationale;
         * another Context type throws ClassCastException when the permission is missing.
         */
        public static void requestPermission(Context context, String permission, PermissionCallback permissionCallback) {

            if (isPermissionMissing(context, permission)) {
                if (((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                    permissionCallback.onShowRationale();
                } else if (PermissionPrefs.getPermissionFlag(context, permission)) {

                    PermissionPrefs.setPermissionFlag(context, permission, false);
                    permissionCallback.onGranted();
                } else {
                    permissionCallback.onPermanentlyDenied();
                }
            } else {
                permissionCallback.onNotRequired();
            }
        }


        public static boolean isRuntimePermissionSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }


    private static boolean isPermissionMissing(Context context, String permission) {
        return (isRuntimePermissionSupported() &&
                (PermissionUtil.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED));
    }
}
