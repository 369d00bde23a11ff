/*
 * Checks a permission for the running process by passing its own pid and uid to
 * Context.checkPermission.
 */
package com.lanmelor.diwali.photoframe;

import android.content.Context;
import android.os.Process;

/**
 * Answers PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
 */
public class PermissionUtil {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
