/*
 * Umeng push handler that keeps the default notification handling by calling the superclass first
 * and then writes a debug log line. The application installs it in onCreate.
 */
package com.os.soft.osssq.app;

import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class CustomMessageHandler extends UmengMessageHandler {
    final OSBaseApplication application;
    CustomMessageHandler(OSBaseApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        //调用super,会弹出通知
        super.dealWithNotificationMessage(context, msg);
        Log.d("", "### 自行处理推送消息");
    }
}
