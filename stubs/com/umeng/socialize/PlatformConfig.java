// Stand-in for the Umeng share/sign-in SDK (not on Maven Central): keeps the platform keys in memory; no platform
// is ever authorised.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> keys = new HashMap<String, String[]>();

    public static synchronized void setWeixin(String appId, String appSecret) {
        keys.put("weixin", new String[] {appId, appSecret});
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret) {
        keys.put("sina", new String[] {appKey, appSecret});
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        keys.put("qzone", new String[] {appId, appKey});
    }

    public static Platform getPlatform(SHARE_MEDIA media) {
        return new Platform();
    }

    public static class Platform {
        public boolean isAuthrized() {
            return false;
        }
    }
}
