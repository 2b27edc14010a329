/*
 * Carries a shortcut and its context across the handler delay and calls the package-private
 * launchActivity when run.
 */
package app.shortcut;

import android.content.Context;

/**
 * 延迟启动Activity。
 */
class LaunchRunnable implements Runnable {
    final JumpShortcut shortcut;
    final Context context;

    LaunchRunnable(JumpShortcut shortcut, Context context) {
        this.shortcut = shortcut;
        this.context = context;
    }

    @Override
    public void run() {
        shortcut.launchActivity(context);
    }
}
