// Stand-in for the Umeng community SDK core (not on Maven Central): NullPushImpl until the app chooses another.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.push.NullPushImpl;
import com.umeng.comm.core.push.Pushable;

public class PushSDKManager extends SDKManager<Pushable> {

    private static final PushSDKManager INSTANCE = new PushSDKManager();

    private PushSDKManager() {
        super(new NullPushImpl());
    }

    public static PushSDKManager getInstance() {
        return INSTANCE;
    }
}
