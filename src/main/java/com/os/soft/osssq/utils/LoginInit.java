/*
 * Registers OSLoginImpl with the community login SDK manager under its class name, then selects
 * that same name as the active implementation.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.business.OSLoginImpl;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

public class LoginInit {

    public static void initLogin(){
        LoginSDKManager.getInstance()
                .addImpl(OSLoginImpl.class.getName(), new OSLoginImpl())
                .useThis(OSLoginImpl.class.getName());
    }

}
