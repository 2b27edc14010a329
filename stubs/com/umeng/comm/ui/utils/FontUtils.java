// Stand-in for the Umeng community SDK UI (not on Maven Central): views keep the system font.
package com.umeng.comm.ui.utils;

import android.view.View;

public class FontUtils {

    public static void changeTypeface(View view) {
    }
}
