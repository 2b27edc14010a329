// Stand-in for the Umeng online config SDK (not on Maven Central): nothing is fetched; a
// parameter is read from the app's default SharedPreferences, "" when absent.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    public String getConfigParams(Context context, String key) {
        Object value = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
