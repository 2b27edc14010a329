/*
 * Tints an activity's status bar with SystemBarTintManager, using a color resource named by the
 * caller, or R.color.bg_caption when no name is given.
 */
package com.os.soft.osssq.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import app.common2.CommonUtils2;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.pelrimex.lottery.R;

public class ImmersiveStatusBar {

    /**
     * 设置状态栏为透明色并着色
     * @param context 页面
     * @param color 要着色的颜色资源名
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void install(Activity context, String color) {
        // Only API 19 gets the translucent status flag set here; every version then goes on to the
        // tint manager.
        if (Build.VERSION.SDK_INT == 19) {
            Window window = context.getWindow();
            WindowManager. LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager. LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
        // 透明状态栏,着色
        SystemBarTintManager helper = new SystemBarTintManager(context);
        helper.setStatusBarTintEnabled(true);
        if (!TextUtils.isEmpty(color)) {
            // The color string is a resource name, not a color value, and
            // CommonUtils2.getResourceId resolves it against the app's package. TextUtils.isEmpty
            // treats null as missing too, so null also falls back to bg_caption.
            helper.setStatusBarTintResource(CommonUtils2.getResourceId(color, context.getPackageName()));
        } else {
            helper.setStatusBarTintResource(R.color.bg_caption);
        }
    }

}
