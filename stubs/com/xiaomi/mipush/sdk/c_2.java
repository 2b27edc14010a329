// Stand-in for the Xiaomi push SDK's logger setup (not on Maven Central), under the obfuscated
// name the app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import logging.Logger;

public class c_2 {

    private static Logger logger;

    /** Sets the logger the push client writes to. */
    public static void a(Context context, Logger value) {
        logger = value;
    }
}
