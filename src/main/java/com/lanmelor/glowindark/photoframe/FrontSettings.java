/*
 * Persists eight integer values that FrameAdapter reads to decide which frames show a lock icon: 0
 * means locked and anything else means unlocked. Each value has its own key in the
 * SharedPreferences file named after the package name, which FrameSettings shares, plus a static
 * getter and setter. Getters default to 0, so every frame tied to these keys starts locked until a
 * setter stores a non-zero value. Setters call commit, so the new value is on disk when the call
 * returns and a following getter sees it.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.content.SharedPreferences;

public class FrontSettings {

    private static String front1="front1";
    private static String front2="front2";
    private static String front3="front3";
    private static String front4="front4";
    private static String front5="front5";
    /**
     * A separate key from front5; FrameAdapter reads it for the frame eight positions from the
     * end, while front5 drives the last frame.
     */
    private static String front5Alt="front5Alt";
    private static String front6="front6";
    private static String front7="front7";

    /**
     * Opens the preferences on each call; the platform caches SharedPreferences in memory, so
     * repeated reads do not reread the file.
     */
    public static int getFront1(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front1,0);
    }
    /**
     * Any non-zero val unlocks the matching frame in FrameAdapter, and passing 0 locks it again.
     */
    public static void setFront1(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front1,val).commit();
    }

    public static int getFront2(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front2,0);
    }
    public static void setFront2(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front2,val).commit();
    }

    public static int getFront3(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front3,0);
    }
    public static void setFront3(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front3,val).commit();
    }

    public static int getFront4(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front4,0);
    }
    public static void setFront4(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front4,val).commit();
    }

    public static int getFront5(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front5,0);
    }
    public static void setFront5(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front5,val).commit();
    }

    /**
     * Returns 0 until setFront5Alt has stored a value, independent of getFront5.
     */
    public static int getFront5Alt(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front5Alt,0);
    }
    public static void setFront5Alt(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front5Alt,val).commit();
    }

    public static int getFront6(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front6,0);
    }
    public static void setFront6(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front6,val).commit();
    }

    public static int getFront7(Context context){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE );
        return prefs.getInt(front7,0);
    }
    public static void setFront7(Context context, int val)
    {
        SharedPreferences.Editor editor= context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE).edit();
        editor.putInt(front7,val).commit();
    }
}
