/*
 * Rebinds the auth service after it stops: OSAuthService broadcasts DESTROY_ACTION from onDestroy,
 * and receiving it calls OSAuthManager.bindAuthService.
 */
package com.os.soft.osauth.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.account.OSAuthManager;

public class OSServiceReceiver extends BroadcastReceiver
{
    public static final String DESTROY_ACTION = "com.os.soft.osauth.service.destroy";
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals(DESTROY_ACTION))
        {
            OSAuthManager.bindAuthService();
        }
    }
}
