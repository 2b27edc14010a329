// Stand-in for the Umeng analytics SDK (not on Maven Central): keeps the channel in memory.
package com.umeng.analytics;

public class AnalyticsConfig {

    private static volatile String channel;

    public static void setChannel(String value) {
        channel = value;
    }
}
