/*
 * Turns on push notifications. It enables the push agent, then registers the push implementation
 * under its simple class name and selects it by that same name. It then enables whatever
 * implementation the manager reports as current, unless that is null or the no-op NullPushImpl.
 */
package com.os.soft.osssq.utils;

import android.content.Context;

import com.os.soft.osssq.business.NotifySettings;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.push.NullPushImpl;
import com.umeng.comm.core.push.Pushable;
import com.umeng.comm.core.sdkmanager.PushSDKManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.push.UmengPushImpl;
import com.umeng.message.PushAgent;

public class PushSetup {
    public static void enablePush(Context context) {
        PushAgent agent = PushAgent.getInstance(context);
        agent.enable();
        String UMENG_PUSH_IMPL = UmengPushImpl.class.getSimpleName();
        PushSDKManager.getInstance().addImpl(UMENG_PUSH_IMPL, new UmengPushImpl());
        PushSDKManager.getInstance().useThis(UMENG_PUSH_IMPL);
        Pushable push = PushSDKManager.getInstance().getCurrentSDK();
        if (push != null
                && !(push instanceof NullPushImpl)) {
            push.enable(context);
            // For a logged-in user, the community push flag is set from the notify setting before
            // push is enabled a second time.
            if (CommonUtils.isLogin(context)) {
                CommConfig.getConfig().setSDKPushable(context, NotifySettings.isCommunityNotifyEnabled());
                push.enable(context);
            }
        }
    }
}
