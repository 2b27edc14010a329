/*
 * Static helpers for an Android app: throttled Toasts built through a replaceable view factory,
 * lookup of R resource IDs by name through reflection, launching another app's activity,
 * vibration, manifest meta-data, process importance, launcher shortcut broadcasts and queries, the
 * debuggable flag and connectivity checks. The Toast, debug and network helpers read the shared
 * AppEnvironment.appContext and AppEnvironment.currentActivity, so those must be set before these
 * calls are made. The three shortcut helpers call getResourceId to find string.app_name in the
 * caller's own package R class. The Toast throttling fields and the factory are static, so every
 * caller shares them.
 */
package app.common2;

import app.common.Constants2;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.ApiTypes.NetworkType;
import app.common.AppEnvironment;

import com.os.soft.rad.activity.AbstractBaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 通用的工具方法
 * 
 */
public class CommonUtils2 {

	/**
	 * Builds the custom view that showToast uses when the current activity is an
	 * AbstractBaseActivity. It starts as DEFAULT and can be replaced only through
	 * setToastViewFactory, which rejects null.
	 */
	private static ToastViewFactory toastViewFactory = ToastViewFactory.DEFAULT;

	/**
	 * This field and lastToastTime stop the same text from repeating within 2000 ms. For example,
	 * "Saved" shown at t=0 is dropped at t=1500 and shown again at t=2100, while a different text
	 * is shown at once.
	 */
	private static String lastToastMessage = "";
	private static long lastToastTime = 0L;
	
	private CommonUtils2 () {
	}
	
	/**
	 * 显示指定ID字符串的Toast
	 * 
	 * @param stringResId 要显示的文本的资源ID
	 */
	public static void showToast(int stringResId) {
		// The string is resolved through appContext before the null check in showToast(String)
		// runs, so this overload needs appContext to be set.
		showToast(AppEnvironment.appContext.getString(stringResId));
	}

	/**
	 * 显示指定文本的Toast
	 * 
	 * @param text 要显示的文本
	 */
	public static void showToast(String text) {
		// A Toast is shown only when the text is non-empty and either differs from the last text
		// or at least 2000 ms have passed since the last one.
		if (StringUtils.isEmpty(text) == false
				&& ((text.equals(lastToastMessage) == false) || ((System.currentTimeMillis() - lastToastTime) >= 2000))) {

			// The text and time are recorded before the context check, so an attempt made while
			// there is no context still starts the throttle window.
			lastToastMessage = text;
			lastToastTime = System.currentTimeMillis();
			
			if (AppEnvironment.appContext == null) {
				Log.w(Constants2.StringConstants.LOG_TAG, "无法使用Toast方法，当前活动的Activity不存在！");
			} else {
				// An activity that is not an AbstractBaseActivity gets a plain system Toast. An
				// AbstractBaseActivity gets the factory-built view instead.
				if (AppEnvironment.currentActivity instanceof AbstractBaseActivity == false) {
					Toast.makeText(AppEnvironment.currentActivity, text, Toast.LENGTH_SHORT).show();
				} else {
					AbstractBaseActivity activity = (AbstractBaseActivity) AppEnvironment.currentActivity;
					if (toastViewFactory != null) {
						View viewContainer = toastViewFactory.createToastView(text, activity);
						Toast toast = new Toast(activity);
						toast.setDuration(Toast.LENGTH_SHORT);
						// The Toast is centred horizontally at the top and pushed down by 12% of
						// the screen height. For example, a 1920 px screen gives 1920 × 0.12 =
						// 230.4, which is truncated to 230 px.
						toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 
								(int) (ScreenAdapter.getInstanceCached().getScreenHeight() * 0.12f));
						toast.setView(viewContainer);
						toast.show();
					} else {
						throw new IllegalStateException("没有有效的 ToastContainerSuplier 对象来构建toast");
					}
				}
			}
		}
	}

	/**
	 * 设置构建toast容器的载体
	 * 
	 * @param toastViewFactory
	 */
	public static void setToastViewFactory(ToastViewFactory toastViewFactory) {
		// Rejecting null keeps a usable factory in place for showToast's custom branch.
		if (toastViewFactory == null) {
			throw new IllegalArgumentException();
		}
		
		CommonUtils2.toastViewFactory = toastViewFactory;
	}

	/**
	 * 根据资源的字段名，得到相应的值（ID）的工具方法。
	 * 
	 * @param resId Android工程中资源的ID，命名规则：[R的内部类名].[资源的字段名]；
	 * 		<br />例如：id.exit_confirm_exit_button_0。
	 * 		其中，R的内部类名为“id”，资源字段名为“exit_confirm_exit_button_0”
	 * @param packageName R类所在的包名
	 * 
	 * @return 资源的具体ID值
	 */
	public static int getResourceId(String resId, String packageName) {
		// The method returns -1 for blank input, a missing R class, a missing field or a value
		// that can't be read.
		int id = -1;
		
		if (resId != null && resId.trim().length() != 0) {
			// The name is split at its last dot. "R.id.foo" gives resName "foo" and class part
			// "R.id", which the code below trims to "id". "id.foo" gives "id" and "foo". A bare
			// "foo", or ".foo" with its dot at index 0, has no class part.
			int splitIndex = resId.lastIndexOf('.');
			String resName = null;
			String innerClassName = null;
			
			if (splitIndex > 0) {
				resName = resId.substring(splitIndex + 1);
			} else {
				resName = resId;
			}

			if (splitIndex > 0) {
				innerClassName = resId.substring(0, splitIndex);
			} else {
				innerClassName = null;
			}

			if (innerClassName != null && innerClassName.indexOf('.') > 0) {
				innerClassName = innerClassName.substring(innerClassName.indexOf('.') + 1);
			}

			Class<?> resClass = null;
			try {
				// A missing R class returns -1 at once, without reaching the field search.
				resClass = Class.forName(packageName + ".R");
			} catch (ClassNotFoundException e) {
				Log.e(Constants2.StringConstants.LOG_TAG, "找不到资源类" + packageName + ".R", e);
				return -1;
			}
			
			if (innerClassName != null) {
				// The nested class is matched by simple name, ignoring case. If nothing matches,
				// resClass stays the R class itself and its own fields are searched instead.
				for (Class<?> clazz : resClass.getDeclaredClasses()) {
					if (clazz.getSimpleName().equalsIgnoreCase(innerClassName)) {
						resClass = clazz;
						break;
					}
				}
			} else {
				// When the name has no class part, the "id" nested class is the default.
				for (Class<?> clazz : resClass.getDeclaredClasses()) {
					if (clazz.getSimpleName().equalsIgnoreCase("id")) {
						resClass = clazz;
						break;
					}
				}
			}

			if (resClass != null) {
				Field[] fs = resClass.getDeclaredFields();

				boolean found = false;

				for (Field field : fs) {
					// Only public static final fields of the R class are matched.
					if (field.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL)) {
						if (field.getName().equals(resName)) {
							found = true;

							try {
								// For a static field, getInt ignores the object it is given. If
								// reading fails, id stays -1 but found is true, so only the read
								// warning is logged.
								id = field.getInt(resClass);
							} catch (Exception e) {
								Log.w(Constants2.StringConstants.LOG_TAG, "无法获取资源的具体值：" + field.getName());
							}
							break;
						}
					}
				}

				if (!found) {
					Log.w(Constants2.StringConstants.LOG_TAG, "无法获取资源：" + resId );
				}
			} else {
				Log.e(Constants2.StringConstants.LOG_TAG, "没有找到包含了\"" + resId + "\"的合适的资源类，请重新指定！");
			}
		} else {
			Log.w(Constants2.StringConstants.LOG_TAG, "资源ID为空，无法查找资源！");
		}

		return id;
	}

	/**
	 * <p>启动其它应用程序。
	 * 
	 * @param context
	 * @param packageName 要启动的程序的"包名"，如："com.example.helloworld"
	 * @param className 要启动的程序的"包名.类名"，如："com.example.helloworld.HelloWorld"
	 * @param params 要传给所启动程序的参数，参数是Bundle对象
	 * 
	 * @return 启动成功则返回true，否则返回false
	 */
	public static boolean launchApp(Context context, String packageName, String className, Bundle ... params) {
		boolean launched = false;
		
		try {
			PackageManager packageManager = context.getPackageManager();

			Intent intent = new Intent(Intent.ACTION_MAIN, null);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);

			List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

			@SuppressWarnings("rawtypes")
			Comparator comparator = new ResolveInfo.DisplayNameComparator(packageManager);

			Collections.sort(resolveInfos, comparator);

			Intent intent1 = new Intent();
			intent1.setAction(Intent.ACTION_MAIN);
			intent1.addCategory(Intent.CATEGORY_LAUNCHER);
			// FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an Activity.
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			
			// Each non-null Bundle is merged in order, so a key repeated in a later Bundle
			// replaces the earlier value.
			if (params != null && params.length != 0) {
				for (Bundle extras : params) {
					if (extras != null) {
						intent1.putExtras(extras);
					}
				}
			}
			
			// The component is explicit, so only that package and class are started. Any failure
			// is caught, logged and reported as false.
			intent1.setComponent(new ComponentName(packageName, className));
			context.startActivity(intent1);

			launched = true;
		} catch (Exception e) {
			Log.e(CommonUtils2.class.getName(), "无法启动应用程序", e);
		}

		return launched;
	}

	/**
	 * 触发设备震动
	 * 
	 * @param context
	 */
	public static void vibrate(Context context) {
		// If the given context returns no Vibrator, the application context's service is tried.
		// The vibration lasts 100 ms.
		Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vib == null) {
			vib = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		}

		vib.vibrate(100);
	}


	/**
	 * 得到提供的key在AndroidManifest.xml文件中“meta-data”节点中的值
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getMetaData(Context context, String key) {
		String metaData = null;

		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);

			if (appInfo != null && appInfo.metaData != null) {
				// A meta-data value of any type is returned through toString; an integer 5 becomes
				// "5". A missing key, absent meta-data or an unknown package gives null.
				Object value = appInfo.metaData.get(key);
				if (value != null) {
					metaData = value.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(CommonUtils2.class.getSimpleName(), "Metadata值取得失败。", e);
		}

		return metaData;
	}

	/**
	 * 判断程序的进程是否处于后台（importance为IMPORTANCE_BACKGROUND）
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppInBackground(Context context) {
		boolean inBackground = false;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

		for (ActivityManager.RunningAppProcessInfo process : procInfos) {
			// Only the process whose name equals the package name is checked. Only
			// IMPORTANCE_BACKGROUND counts, so any other importance returns false.
			if (process.processName.equals(context.getPackageName())
					&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
				inBackground = true;
				break;
			}
		}

		return inBackground;
	}

	/**
	 * 设置桌面快捷方式
	 * 
	 * @param context
	 * @param resIcon
	 */
	public static void addDesktopShortcut(Context context, int resIcon) {
		// The intent is sent as a broadcast; this method doesn't check whether a shortcut already
		// exists.
		Intent shortcutintent = buildInstallShortcutIntent(context, resIcon);
		context.sendBroadcast(shortcutintent);
	}
	
	/**
	 * The click intent targets the context's own class, so the shortcut reopens that component.
	 * The label comes from string.app_name through getResourceId, and "duplicate" set to false is
	 * passed along with the request.
	 */
	private static Intent buildInstallShortcutIntent(Context context, int resIcon) {
		// 创建点击图标时触发的intent
		Intent clickShortcutIntent = new Intent();
		clickShortcutIntent.setClass(context, context.getClass());
		clickShortcutIntent.setAction(Intent.ACTION_MAIN);
		clickShortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		// 快捷方式Intent
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

		// 是否允许重复创建
		shortcutIntent.putExtra("duplicate", false);

		// 设置名字
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
		context.getString(getResourceId("string.app_name", context.getPackageName())));

		// 设置图标
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, resIcon));

		// 设置意图
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, clickShortcutIntent);
		return shortcutIntent;
	}

	/**
	 * 判断是否存在快捷方式
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasDesktopShortcut(Context context) {
		boolean isInstallShortcut = false;
		ContentResolver cr = context.getContentResolver();
		String uriStr;
		// SDK levels below 8 query the launcher settings provider, and later levels query the
		// launcher2 provider.
		if (Build.VERSION.SDK_INT < 8) {
			uriStr = "content://com.android.launcher.settings/favorites?notify=true";
		} else {
			uriStr = "content://com.android.launcher2.settings/favorites?notify=true";
		}

		final Uri CONTENT_URI = Uri.parse(uriStr);
		// The query counts favorites rows whose title equals the app name. A null cursor gives
		// false, and a non-null one is closed in finally.
		final Cursor c = cr.query(CONTENT_URI, new String[] { "title" }, "title=?",
		new String[] { context.getString(getResourceId("string.app_name", context.getPackageName())) }, null);
		if (c != null) {
			try {
				if (c.getCount() > 0) {
					isInstallShortcut = true;
				}
			} finally {
				c.close();
			}
		}
		return isInstallShortcut;
	}

	/**
	 * 删除快捷方式
	 * 
	 * @param context
	 * @param appName
	 */
	public static void removeDesktopShortcut(Context context, String appName) {
		Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");

		// 快捷方式名称
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(getResourceId("string.app_name", context.getPackageName())));

		// The click intent is built the same way as in buildInstallShortcutIntent, so both
		// broadcasts carry the same name and target.
		Intent clickShortcutIntent = new Intent();
		clickShortcutIntent.setClass(context, context.getClass());
		clickShortcutIntent.setAction(Intent.ACTION_MAIN);
		clickShortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, clickShortcutIntent);
		context.sendBroadcast(shortcut);
	}

	/**
	 * 获得应用是否处于debug模式
	 * 
	 * @return true：处于debug模式 <br />
	 * 		false：不处于debug模式
	 */
	public static boolean isDebugMode() {
		boolean result = false;
		
		try {
			int flags = AppEnvironment.appContext.getApplicationInfo().flags;
			// The result is true when the FLAG_DEBUGGABLE bit is set. Any exception, including a
			// missing appContext, gives false.
			if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				result = true;
			}
		} catch (Exception e) {
			Log.e(CommonUtils2.class.getName(), "获取应用是否为debug模式时出错", e);
		}
		
		return result;
	}

	public static boolean isNetworkConnected() {
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) AppEnvironment.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The result is true as soon as any network reports CONNECTED. Unlike the helpers below,
		// this one doesn't check appContext for null first.
		NetworkInfo[] ni = cm.getAllNetworkInfo();
		if (ni != null) {
			for (int i = 0; i < ni.length; i++) {
				if (ni[i].getState() == NetworkInfo.State.CONNECTED) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public static boolean isActiveNetworkAvailable() {
		boolean result = false;
		if(AppEnvironment.appContext != null) {
			ConnectivityManager cm = (ConnectivityManager) AppEnvironment.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			// This checks isAvailable, not isConnected. It returns false when there is no context
			// or no active network.
			NetworkInfo is = cm.getActiveNetworkInfo();
			if(is != null) {
				result = is.isAvailable();
			}
		}
		return result;
	}

	public static boolean isWifiAvailable() {
		boolean result = false;
		if(AppEnvironment.appContext != null) {
			ConnectivityManager cm = (ConnectivityManager) AppEnvironment.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The result is false when there is no context or the Wi-Fi info is null.
			NetworkInfo is = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(is != null) {
				result = is.isAvailable();
			}
		}
		return result;
	}

	public static boolean isMobileAvailable() {
		boolean result = false;
		if(AppEnvironment.appContext != null) {
			ConnectivityManager cm = (ConnectivityManager) AppEnvironment.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The result is false when there is no context or the mobile network info is null.
			NetworkInfo is = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(is != null) {
				result = is.isAvailable();
			}
		}
		return result;
	}

	public static NetworkType getNetworkType() {
		NetworkType result = NetworkType.NoneNet;
		ConnectivityManager cm = (ConnectivityManager) AppEnvironment.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo is = cm.getActiveNetworkInfo();
    	if(is == null) {
    		result = NetworkType.NoneNet;
    	} else {
    		int nType = is.getType();
    		if(nType == ConnectivityManager.TYPE_MOBILE) {
    			// A mobile network whose extra info equals "cmnet", ignoring case, maps to CMNET.
    			// Any other mobile network, including one with null extra info, maps to CMWAP.
    			// Wi-Fi maps to WIFI, and every other type maps to NoneNet.
    			if("cmnet".equalsIgnoreCase(is.getExtraInfo())) {
    				result = NetworkType.CMNET;
    			} else {
    				result = NetworkType.CMWAP;    				
    			}
    		} else if(nType == ConnectivityManager.TYPE_WIFI) {
    			result = NetworkType.WIFI;
    		} else {
    			result = NetworkType.NoneNet;
    		}
    	}
		return result;
	}
	
	/**
	 * Toast容器的构建接口
	 */
	public interface ToastViewFactory {
		
		/**
		 * 默认的Toast容器的构建
		 */
		public static final ToastViewFactory DEFAULT = new DefaultToastViewFactory();
		
		/**
		 * toast容器
		 * 
		 * @param text
		 * @param context
		 * @return
		 */
		View createToastView(String text, Context context);
		
		/**
		 * 默认的的Toast容器的构建具体实现
		 */
		public static class DefaultToastViewFactory implements ToastViewFactory {
			
			/**
			 * 构造toast容器
			 */
			@Override
			public View createToastView(String text, Context context) {
				// 框体
				LinearLayout lineLayout = new LinearLayout(context);
				// The eight values are x/y radius pairs for the four corners, all 8 px. The null
				// inset makes a solid rounded rectangle.
				float[] outerRad = new float[]{8, 8, 8, 8, 8, 8, 8, 8};
				RoundRectShape rad = new RoundRectShape(outerRad,null,null);
				ShapeDrawable shapeDrawble = new ShapeDrawable(rad);
				shapeDrawble.getPaint().setColor(Color.parseColor("#F6FFFFFF"));
				lineLayout.setBackgroundDrawable(shapeDrawble);
				
				TextView textView = new TextView(context);
				textView.setTextColor(Color.parseColor("#434343"));
				
				// The padding from ScreenAdapter.scaleInt(30) is applied to all four sides of the
				// box.
				int padding = ScreenAdapter.getInstanceCached().scaleInt(30);
				lineLayout.setPadding(padding, padding, padding, padding);
				
				textView.setText(text);
				lineLayout.addView(textView);
				
				return lineLayout;
			}
		}
	}

}
