package com.os.soft.osssq.utils;

import android.os.Build;

/**
 * Platform-level display checks: property animations and the android.content clipboard came with
 * Honeycomb (API 11).
 */
public class DisplayUtils {

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isPreHoneycomb() {
        return !isHoneycombOrLater();
    }

    // 不支持属性动画
    public static boolean isAnimationUnsupported() {
        return isPreHoneycomb();
    }

    public static boolean isAnimationDisabled() {
        return isAnimationUnsupported();
    }

    public static boolean isNewClipboardApi() {
        return isHoneycombOrLater();
    }
}
