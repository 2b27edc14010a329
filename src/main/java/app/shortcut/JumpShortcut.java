/*
 * Base for voice shortcuts that answer by opening a screen: execute shows a confirmation bubble
 * built from getLabel, then posts a LaunchRunnable that later calls launchActivity, which starts
 * getActivityClass with getExtras. Subclasses supply the patterns, target class and label.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pelrimex.lottery.R;

import voice.DialogueBubble;
import voice.DialogueView;
import voice.action.RegexAction;

/**
 * 根据语音指令跳转页面的快捷指令。
 */
public abstract class JumpShortcut extends RegexAction {

    /**
     * 延迟启动Activity。
     */
    static Handler handler = new Handler();

    /**
     * The delayed launch runs on the looper of the shared static handler, which belongs to the
     * thread that first initialized JumpShortcut.
     */
    @Override
    public void execute(DialogueView session, Context context, String request) {
        // 添加导航确认语音
        DialogueBubble bubble = new DialogueBubble.Builder()
                .addView(DialogueBubble.createTextView(context.getString(R.string.action_jump, getLabel()), context))
                .build();
        session.addBubble(bubble);
        // 延迟300毫秒启动，否则启动过快，不能看到气泡
        handler.postDelayed(new LaunchRunnable(this, context), 300);
    }

    /**
     * A null class from getActivityClass skips the launch, leaving only the confirmation bubble.
     */
    final void launchActivity(Context context) {
        Class<?> clazz = getActivityClass();
        if (clazz != null) {
            Intent intent = new Intent(context, clazz);
            intent.putExtras(getExtras());
            context.startActivity(intent);
        }
    }

    /**
     * 启动Activity时传递的参数。
     */
    protected Bundle getExtras() {
        // Empty by default, so the intent carries no extras unless a subclass overrides this.
        return Bundle.EMPTY;
    }

    /**
     * 目标Activiy的类型。
     */
    protected abstract Class<?> getActivityClass();

    /**
     * Activity的标签。
     */
    protected abstract String getLabel();
}
