package com.os.soft.osssq.utils;

import app.common2.Prefs;

/**
 * Runs a task once per key: the first registration under a key runs it, later ones are ignored.
 * The keys already run are kept in the preferences.
 */
public class ListenerRegistry {

    private static final String PREFIX = "ListenerRegistry_";

    public static synchronized void register(String key, Runnable task) {
        if (Prefs.getBoolean(PREFIX + key, false)) {
            return;
        }
        Prefs.putBoolean(PREFIX + key, true);
        task.run();
    }
}
