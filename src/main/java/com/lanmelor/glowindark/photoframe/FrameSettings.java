/*
 * Stores five integer values in the app's private SharedPreferences file, one key per value, each
 * with a static getter and setter. Every call opens the file named after the package name.
 * FrontSettings uses the same file, so keys in the two classes must stay distinct. Getters return
 * 0 when a key was never written. Setters write with commit, which blocks until the value is on
 * disk.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.content.SharedPreferences;

public class FrameSettings {

    /**
     * Key string for the first value; renaming it orphans any value already saved under the old
     * key.
     */
    private static String frame1="frane1";
    private static String frame2="frane2";
    private static String frame3="frane3";
    private static String frame4="frane4";
    private static String frame5="frane5";

    /**
     * Reads with a default of 0, so a value that was never set and an explicit 0 look the same.
     */
    public static int getFrame1(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(frame1,0);
    }
    public static void setFrame1(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        // commit runs the write on the calling thread and returns a success flag, while apply
        // would write asynchronously.
        editor.putInt(frame1,val).commit();
    }

    public static int getFrame2(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(frame2,0);
    }
    public static void setFrame2(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(frame2,val).commit();
    }

    public static int getFrame3(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(frame3,0);
    }
    public static void setFrame3(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(frame3,val).commit();
    }

    public static int getFrame4(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(frame4,0);
    }
    public static void setFrame4(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(frame4,val).commit();
    }

    public static int getFrame5(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(frame5,0);
    }
    public static void setFrame5(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(frame5,val).commit();
    }
}
