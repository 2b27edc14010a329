/*
 * Keeps the signed-in user in sync between a bound remote auth service, a static in-process User
 * and two stored preferences holding the user name and token. Each public method prefers the
 * service when the authService reference is set. On RemoteException, or when no service is bound,
 * it falls back to the preferences and calls bindAuthService again. Binding is asynchronous:
 * authService is only set later by AuthServiceConnection, so the call that triggered the bind
 * still uses the fallback result. All state is static and shared by every caller.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.common.AppEnvironment;
import app.common2.Prefs;

import com.os.soft.osauth.pojo.User;
import com.os.soft.osauth.services.IOSAuthService;

public class OSAuthManager {

    /**
     * Written by AuthServiceConnection when the service connects; null until then.
     */
    static IOSAuthService authService;
    /**
     * 默认的空用户
     */
    private static User currentUser = new User();


    /**
     * These preference values are the fallback source whenever the service cannot be reached.
     * Empty strings count as logged out.
     */
    private static final String PREF_USER_NAME = "OSAuthManager_UserName";
    private static final String PREF_TOKEN = "OSAuthManager_Token";

    private static ServiceConnection serviceConnection = new AuthServiceConnection();

	/**
	 * An explicit Intent names the service class inside this app's own package. BIND_AUTO_CREATE
	 * starts the service if needed, and repeated calls reuse the same connection object.
	 */
	public static void bindAuthService(){
        Intent serviceIntent = new Intent("com.os.soft.osauth.services.OSAuthService");
        serviceIntent.setClassName(AppEnvironment.appContext, "com.os.soft.osauth.services.OSAuthService");
        AppEnvironment.appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 获取当前用户
     * @return  当前用户
     */
    public static User getCurrentUser(){

        // A successful remote call replaces the cached user object entirely.
        if(authService != null){
            try {
                currentUser = authService.getUser();
            } catch (RemoteException e) {
                Log.e(OSAuthManager.class.getName(), "Service服务连接异常，无法从service中获取到数据，此处尝试重启service服务", e);

                final String userName = Prefs.getString(PREF_USER_NAME, "");
                final String token = Prefs.getString(PREF_TOKEN, "");
                // The cache is updated only when both name and token are non-empty. Otherwise the
                // previous cached values, initially a blank User, are returned.
                if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token)){
                    currentUser.setUserName(userName);
                    currentUser.setToken(token);
                }

                //绑定服务试图重启服务
                bindAuthService();
            }
        } else {
            final String userName = Prefs.getString(PREF_USER_NAME, "");
            final String token = Prefs.getString(PREF_TOKEN, "");
            if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token)){
                currentUser.setUserName(userName);
                currentUser.setToken(token);
            }

            //绑定服务试图重启服务
            bindAuthService();
        }

        return currentUser;
    }
    
    /**
     * 清空当前用户和缓存的用户名、token
     */
    public static void clearUser(){

        if(authService != null){
            try {
                // Local state is reset before the remote call, so the in-process user and stored
                // preferences are already cleared even when authService.clearUser throws.
                currentUser = new User();
                Prefs.putString(PREF_USER_NAME, "");
                Prefs.putString(PREF_TOKEN, "");
                authService.clearUser();
            } catch (RemoteException e) {
                Log.e(OSAuthManager.class.getName(), "Service服务连接异常，无法从service中获取到数据，此处尝试重启service服务", e);

                //绑定服务试图重启服务
                bindAuthService();
            }
        } else {
            currentUser = new User();
            Prefs.putString(PREF_USER_NAME, "");
            Prefs.putString(PREF_TOKEN, "");

            //绑定服务试图重启服务
            bindAuthService();
        }
    }
    
    public static void saveUser(User user) {

        if(authService != null){
            try {
                // A null user skips the local update but is still passed to the service.
                if(user != null){
                    currentUser = user;
                    Prefs.putString(PREF_USER_NAME, user.getUserName());
                    Prefs.putString(PREF_TOKEN, user.getToken());
                }

                authService.setUser(user);
            } catch (RemoteException e) {
                Log.e(OSAuthManager.class.getName(), "Service服务连接异常，无法从service中获取到数据，此处尝试重启service服务", e);

                //绑定服务试图重启服务
                bindAuthService();
            }
        } else {
            currentUser = user;
            Prefs.putString(PREF_USER_NAME, user.getUserName());
            Prefs.putString(PREF_TOKEN, user.getToken());

            //绑定服务试图重启服务
            bindAuthService();
        }
    }
    
    public static boolean isLoggedIn() {
        // The default is true, so a successful service call or a non-empty name and token keeps it
        // true. The fallback result is false only if either preference is empty.
        boolean isLoggedIn = true;
        if(authService != null){
            try {
                isLoggedIn = authService.isLoggedIn();
            } catch (RemoteException e) {
                Log.e(OSAuthManager.class.getName(), "Service服务连接异常，无法从service中获取到数据，此处尝试重启service服务", e);

                final String userName = Prefs.getString(PREF_USER_NAME, "");
                final String token = Prefs.getString(PREF_TOKEN, "");
                // The fallback also copies the stored name and token into the cached user, so a
                // later getCurrentUser sees them.
                if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(token)){
                    isLoggedIn = false;
                }else{
                    currentUser.setUserName(userName);
                    currentUser.setToken(token);
                }
                //绑定服务试图重启服务
                bindAuthService();
            }
        } else {
            final String userName = Prefs.getString(PREF_USER_NAME, "");
            final String token = Prefs.getString(PREF_TOKEN, "");
            if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(token)){
                isLoggedIn = false;
            }else{
                currentUser.setUserName(userName);
                currentUser.setToken(token);
            }

            //绑定服务试图重启服务
            bindAuthService();
        }
        return isLoggedIn;
    }
}
