package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen of the app with optional extras; a trailing int is the request code (callers pass
 * theirs, e.g. chargeRequestCode), so an activity gets the started screen's result.
 */
public class ActivityUtils {

	public static void startActivity(Context context, Class<?> activityClass, int... requestCode) {
		startActivity(context, activityClass, null, requestCode);
	}

	public static void startActivity(Context context, Class<?> activityClass, Bundle bundle, int... requestCode) {
		Intent intent = new Intent(context, activityClass);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		if (requestCode != null && requestCode.length > 0 && context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode[0]);
			return;
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
