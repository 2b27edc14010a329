// Stand-in for the Umeng share/sign-in SDK (not on Maven Central): keeps the given third-party ids and tokens in
// memory.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class OauthHelper {

    private static final Map<String, String> values = new HashMap<String, String>();

    public static synchronized void setUsid(Context context, SHARE_MEDIA platform, String usid) {
        values.put(platform + ".usid", usid);
    }

    public static synchronized void saveAccessToken(Context context, SHARE_MEDIA platform,
            String accessToken, String secret) {
        values.put(platform + ".token", accessToken);
        values.put(platform + ".secret", secret);
    }

    public static synchronized void saveTokenExpiresIn(Context context, SHARE_MEDIA platform,
            String expiresIn) {
        values.put(platform + ".expiresIn", expiresIn);
    }
}
