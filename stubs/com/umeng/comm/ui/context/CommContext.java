// Stand-in for the Umeng community SDK UI (not on Maven Central): community settings kept in memory.
package com.umeng.comm.ui.context;

public class CommContext {

    private static volatile String topicBannerUrl;
    private static volatile String officialWeb;
    private static volatile String qqAppId;
    private static volatile String qqAppSecret;
    private static volatile String weiXinAppId;
    private static volatile String weiXinAppSecret;

    public static void setTopicBannerUrl(String url) {
        topicBannerUrl = url;
    }

    public static void setOffcialWeb(String url) {
        officialWeb = url;
    }

    public static void setQqappid(String id) {
        qqAppId = id;
    }

    public static void setQqappsecret(String secret) {
        qqAppSecret = secret;
    }

    public static void setWeiXinAppId(String id) {
        weiXinAppId = id;
    }

    public static void setWeiXinappsecret(String secret) {
        weiXinAppSecret = secret;
    }
}
