/*
 * Stores boolean flags by key in the private "permisson" preferences file; writes go through
 * apply, so they are saved asynchronously, and a key never written reads as true.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;

public class PermissionPrefs {
    private static String prefsName = "permisson";

    public static void setPermissionFlag(Context context, String key, boolean isPermission) {


            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .edit().putBoolean(key,isPermission).apply();

    }
    public static boolean getPermissionFlag(Context context, String key){
        return context.getSharedPreferences(prefsName,Context.MODE_PRIVATE)
                .getBoolean(key,true);
    }

}
