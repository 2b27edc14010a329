/*
 * Converts a design dimension into device pixels in two steps: it first rescales from a 750-wide
 * design to 720, then lets ScreenAdapter scale that result for the screen.
 */
package com.os.soft.osssq.utils;

import android.content.Context;
import app.common2.ScreenAdapter;

public class DimenUtils {
	private static int scaleDesignValue(int origin) {
		// The result truncates toward zero. For example, 100 becomes 96.0 and then 96, while 10
		// becomes 9.6 and then 9.
		return (int) (((float) origin * 720.0f) / 750.0f);
	}

	public static int getScaledSize(Context context, int originDimension) {
		ScreenAdapter adapter = ScreenAdapter.getInstance(context);
		int scaledDimen = scaleDesignValue(originDimension);
		return adapter.scaleInt(scaledDimen);
	}

	public static int getScaledSize(int originDimension) {
		ScreenAdapter adapter = ScreenAdapter.getInstanceCached();
		int scaledDimen = scaleDesignValue(originDimension);
		return adapter.scaleInt(scaledDimen);
	}
}
