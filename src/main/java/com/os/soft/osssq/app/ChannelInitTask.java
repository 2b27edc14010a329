/*
 * Looks up the app's channel with ChannelReader and hands it to Umeng's AnalyticsConfig. The
 * application's onCreate runs it on its own thread.
 */
package com.os.soft.osssq.app;

import com.os.soft.osssq.utils.ChannelReader;
import com.umeng.analytics.AnalyticsConfig;

class ChannelInitTask implements Runnable {
    final OSBaseApplication application;

    ChannelInitTask(OSBaseApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        String channel = ChannelReader.getChannel(application);
        AnalyticsConfig.setChannel(channel);
    }
}
