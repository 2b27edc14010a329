// Stand-in for the Xiaomi push SDK client (not on Maven Central), under the obfuscated name the
// app calls: registration, account and topic calls keep their values in memory; nothing is sent.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class d_2 {

    private static final Set<String> accounts = new HashSet<String>();
    private static final Set<String> topics = new HashSet<String>();

    /** Registers the app with its push id and key. */
    public static void a(Context context, String appId, String appKey) {
    }

    /** Checks the manifest entries of the push components. */
    public static void j(Context context) {
    }

    /** Sets a user account. */
    public static synchronized void b(Context context, String account, String category) {
        accounts.add(account);
    }

    /** Unsets a user account. */
    public static synchronized void c(Context context, String account, String category) {
        accounts.remove(account);
    }

    /** Subscribes to a topic. */
    public static synchronized void d(Context context, String topic, String category) {
        topics.add(topic);
    }

    /** Unsubscribes from a topic. */
    public static synchronized void e(Context context, String topic, String category) {
        topics.remove(topic);
    }
}
