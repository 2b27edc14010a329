// Stand-in for the Umeng share/sign-in SDK (not on Maven Central): its log switch over android.util.Log.
package com.umeng.socialize.utils;

public class Log {

    public static boolean LOG = false;

    public static void d(String tag, String msg) {
        if (LOG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (LOG) {
            android.util.Log.e(tag, msg, t);
        }
    }
}
