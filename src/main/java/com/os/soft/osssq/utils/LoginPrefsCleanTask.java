/*
 * Runnable that strips login entries from the community component's shared preferences. Each key
 * with the login prefix whose value is not OSLoginImpl's class name is removed.
 */
package com.os.soft.osssq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.os.soft.osssq.business.OSLoginImpl;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.utils.SharePrefUtils;

import java.util.Map;
import java.util.Set;

final class LoginPrefsCleanTask implements Runnable {
    final Context context;

    LoginPrefsCleanTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences prefs = SharePrefUtils.getSharePrefEdit(context, Constants.COMPONENT_NAME);
        SharedPreferences.Editor editor = prefs.edit();
        Map<String, ?> maps = prefs.getAll();
        Set<String> keys = maps.keySet();
        for (String key : keys) {
            // Keys come from getAll and removals go through the editor, so the map being iterated
            // is not itself modified.
            if (key.startsWith(Constants.LOGIN_PRE) && !maps.get(key).equals(OSLoginImpl.class.getName())) {
                editor.remove(key);
            }
        }
        // Nothing is removed until commit, which writes synchronously on this worker thread.
        editor.commit();
    }
}
