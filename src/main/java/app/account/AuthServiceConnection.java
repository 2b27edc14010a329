/*
 * Stores the bound auth service's binder proxy in OSAuthManager.authService once binding succeeds;
 * disconnection leaves that field as it was.
 */
package app.account;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.os.soft.osauth.services.IOSAuthService;

final class AuthServiceConnection implements ServiceConnection {
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        OSAuthManager.authService = IOSAuthService.Stub.asInterface(service);
    }
}
