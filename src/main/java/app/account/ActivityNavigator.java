/*
 * Routes navigation behind a login check: when OSAuthManager reports a signed-in user the target
 * Activity is started directly, otherwise the login Activity named by AuthConfig is started with
 * extras saying where to go afterwards. Both public start methods first call the private
 * startActivityIfLoggedInOrLogin and build the login extras only when it returns false. Their
 * boolean result therefore means the login page was shown, not that the target was shown.
 * handleReloginResult separately clears the stored user when a server reply carries the Relogin
 * code.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.common2.ActivityUtils;
import app.config.AuthConfig;
import app.net.ApiResponse;

public class ActivityNavigator {


	/**
	 * The target Activity class is stored as a Serializable under this key, and its own extras are
	 * nested as a Parcelable Bundle under INTENT_BUNDLE.
	 */
	public static final String INTENT_CONTEXT 	= "intentContext";
	public static final String INTENT_BUNDLE 	= "intentBundle";
	
	/**
	 * These keys describe the page to return to and are filled only by startActivityWithBack.
	 */
	public static final String BACK_CONTEXT 	= "backContext";
	public static final String BACK_BUNDLE 		= "backBundle";
	/*openLoginJustFinish传给登录页面的bundle key*/
	public static final String IS_JUST_FINISH 	= "isJustFinish";

	/**
	 * 检查是否登录。
	 *
	 * 如果已经登录，显示目标页面。
	 * 如果未登录，显示登录页面，并把目标页面和返回页面的信息传递过去。
	 *
	 * 第一参数，当前Activity的引用
	 * 第二参数，登录后需要打开的目标Activity类型
	 * 第三参数，返回页面的Activity类型
	 * 第四参数，目标页面需要的intent数据
	 * 第五参数，返回页面需要的intent数据
	 *
	 * 返回值，如果跳转到了登录页，返回true
	 */
	public static boolean startActivityWithBack(Context context, Class<?> activityClass, Class<?> backActivityClass, Bundle bundle, Bundle backBundle, int... flags) {
		
		//是否已经跳转到登录页面
		boolean isStart = false;
		// Every branch casts context to Activity, so callers must pass an Activity and not an
		// application context.
		if (!startActivityIfLoggedInOrLogin(context, activityClass, bundle, flags)) {
			//没跳转成功，那么跳转到登录页面
			Bundle loginAfterTargetIntentInfo = new Bundle();

			//如果登录后想跳转的地方不为空，传入目标的类名
			if(activityClass != null)
				loginAfterTargetIntentInfo.putSerializable(INTENT_CONTEXT, activityClass);

			if(bundle != null)
				loginAfterTargetIntentInfo.putParcelable(INTENT_BUNDLE, bundle);
			
			if(backActivityClass != null)
				loginAfterTargetIntentInfo.putSerializable(BACK_CONTEXT, backActivityClass);
			
			if(backBundle != null)
				loginAfterTargetIntentInfo.putParcelable(BACK_BUNDLE, backBundle);
			
			// When all four arguments are null nothing was added, so the login page is started
			// with no extras Bundle at all.
			if(loginAfterTargetIntentInfo.isEmpty()){
				
				ActivityUtils.startActivity((Activity)context, AuthConfig.getLoginActivityClass(), flags);
				
			}else{
				
				ActivityUtils.startActivity((Activity)context, AuthConfig.getLoginActivityClass(), loginAfterTargetIntentInfo, flags);
			}
				
    		// The result is true only on this path, where the login page was launched instead of
    		// the target.
    		isStart = true;
		}
		return isStart;
	}	
	
	/**
	 * 未登录时打开登录页面，并带上IS_JUST_FINISH标记。
	 * 返回值，如果跳转到了登录页，返回true
	 */
	public static boolean openLoginJustFinish(Context context, int code ){
		
		boolean isStart = false;
		// Only the login state is checked here. The flags are not passed on, and the marker is
		// stored as a Serializable Boolean.
		if(!OSAuthManager.isLoggedIn()){
			final Bundle bundle = new Bundle();
			bundle.putSerializable(IS_JUST_FINISH, true);
			ActivityUtils.startActivity((Activity)context, AuthConfig.getLoginActivityClass(), bundle);
			isStart = true;
		}
		return isStart;
	}
	
	
	/**
	 * 检查是否登录。
	 * 
	 * 如果未登录，显示登录页面，并把目标页面信息传递过去，登录成功以后再显示目标页面
	 * 如果已经登录，显示目标页面。
	 * 
	 * 第一参数，当前Activity的引用
	 * 第二参数，登录后需要打开的目标Activity类型
	 * 第三参数，需要打开的页面是否需要的intent数据，如果需要数据，创建一个bundle，在调用这个方法之前，把数据放入bundle，并传递过来
	 * 
	 * 判断如果未登录：打开登录页面，然后把用于进入目标页面的信息传入登录页
	 * 
	 * 返回值，如果跳转到了登录页，返回true
	 */
	public static boolean startActivityIfLoggedIn(Context context, Class<?> activityClass, Bundle bundle, int... flags) {
		
		//是否已经跳转到登录页面
		boolean isStart = false;
		// This method runs the same sequence as startActivityWithBack but without the return page.
		// Null activityClass and null bundle together lead to a login start with no extras.
		if (!startActivityIfLoggedInOrLogin(context, activityClass, bundle, flags)) {
			//没跳转成功，那么跳转到登录页面
			Bundle loginAfterTargetIntentInfo = new Bundle();

			//如果登录后想跳转的地方不为空，传入目标的类名
			if(activityClass != null)
				loginAfterTargetIntentInfo.putSerializable(INTENT_CONTEXT, activityClass);

			if(bundle != null)
				loginAfterTargetIntentInfo.putParcelable(INTENT_BUNDLE, bundle);

			if(loginAfterTargetIntentInfo.isEmpty())
				ActivityUtils.startActivity((Activity)context, AuthConfig.getLoginActivityClass(), flags);
			else
				ActivityUtils.startActivity((Activity)context, AuthConfig.getLoginActivityClass(), loginAfterTargetIntentInfo, flags);
			
			isStart = true;
		}
		return isStart;
	}

	/**
	 * 检查接口返回结果中，code是否为重新登录。是的话清空当前用户。
	 * @param apiResult  api结果
	 * @return true  如果接口返回结果中code是需要登录   。否则 false
	 */
	public static <T> boolean handleReloginResult(ApiResponse<T> apiResult){
		boolean isRelogin;
		// Only the Relogin code clears the user and yields true. Every other code, including
		// success, leaves the stored user untouched and returns false.
		switch (apiResult.getCode()){
			case  Relogin:
				OSAuthManager.clearUser();
				isRelogin = true;
				break;
			default:
				isRelogin = false;
				break;

		}
		return isRelogin;
	}
	
	
	/**
	 * 如果已经登录，直接跳转到目标页面并返回true。
	 * 未登录，返回false。
	 * 
	 * @param context
	 * @param activityClass
	 * @param bundle
	 * @return 是否已经跳转到目标页面
	 */
	private static boolean startActivityIfLoggedInOrLogin(Context context, Class<?> activityClass, Bundle bundle, int... flags) {
		//是否已经跳转到目标页面
		boolean isStart = false;
		
		// The login check runs before any start. Because activityClass is passed through
		// unchecked, a null class reaches ActivityUtils whenever the user is logged in.
		if(OSAuthManager.isLoggedIn()){
			ActivityUtils.startActivity((Activity)context, activityClass, bundle, flags);

			isStart = true;
		}
		return isStart;
	}
}
