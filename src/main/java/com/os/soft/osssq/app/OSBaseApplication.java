/*
 * Application subclass that, after the base setup, reads the channel on a background thread and
 * then configures Umeng push with debug mode and the custom message handler.
 */
package com.os.soft.osssq.app;

import com.os.soft.rad.app.BaseApplication;
import com.umeng.message.PushAgent;

public class OSBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化渠道
        (new Thread(new ChannelInitTask(this))).start();
        //友盟配置
        PushAgent.getInstance(this).setDebugMode(true);
        PushAgent.getInstance(this).setMessageHandler(new CustomMessageHandler(this));
    }
}
