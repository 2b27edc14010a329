/*
 * Keeps weak references to registered activities in one static list shared by all callers; the
 * list is created on the first addActivity. finishAll finishes each activity that is still alive
 * and then empties the list. exitApp runs finishAll and then, unless keepAlive is true, ends the
 * process with System.exit(0).
 */
package app.common2;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 * 
 */
public class ActivityStack {

	/**
	 * Weak references let an activity be garbage-collected once it ends. Its entry stays in the
	 * list, holding null, until finishAll clears it.
	 */
	private static ArrayList<WeakReference<Activity>> activityRefs = null;
	private static ActivityStack instance = null;

	/**
	 * 单例：
	 */
	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 添加Activity到堆栈
	 */
	public synchronized void addActivity(Activity activity) {
		if (activityRefs == null)
			activityRefs = new ArrayList<WeakReference<Activity>>();
		WeakReference<Activity> ref = new WeakReference<Activity>(activity);
		activityRefs.add(ref);
	}

	/**
	 * 结束所有Activity
	 */
	public synchronized void finishAll() {
		int len = activityRefs.size();
		for (int i = 0; i < len; i++) {
			if (activityRefs.get(i) != null) {
				WeakReference<Activity> ref = activityRefs.get(i);
				Activity activity = ref.get();
				if (activity != null) {
					activity.finish();
				}
			}
		}
		activityRefs.clear();
	}

	/**
	 * 退出应用程序
	 * 
	 * @param context
	 * @param keepAlive
	 *            是否保持进程
	 */
	public synchronized void exitApp(Context context, final Boolean keepAlive) {
		try {
			finishAll();
		} finally {
			// This sits in finally, so the exit check runs even when finishAll throws.
			if (!keepAlive) {
				System.exit(0);
			}
		}
	}

}
