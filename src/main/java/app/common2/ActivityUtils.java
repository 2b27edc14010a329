package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen of the app with optional extras and intent flags.
 */
public class ActivityUtils {

	public static void startActivity(Context context, Class<?> activityClass, int... flags) {
		startActivity(context, activityClass, null, flags);
	}

	public static void startActivity(Context context, Class<?> activityClass, Bundle bundle, int... flags) {
		Intent intent = new Intent(context, activityClass);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		if (flags != null) {
			for (int flag : flags) {
				intent.addFlags(flag);
			}
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
