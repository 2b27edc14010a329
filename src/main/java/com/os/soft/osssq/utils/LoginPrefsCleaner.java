package com.os.soft.osssq.utils;

import android.content.Context;

public class LoginPrefsCleaner {
    /**
     * 清除其他登录方式留下的登录缓存
     */
    public static void clearLoginCache(Context context) {
        // Any exception from the cleanup is dropped, so callers never see a failure.
        try {
            removeLoginEntries(context);
        } catch (Exception e) {

        }
    }

    private static void removeLoginEntries(Context context) {
        ListenerRegistry.register("001530", new LoginPrefsCleanTask(context));
    }
}
