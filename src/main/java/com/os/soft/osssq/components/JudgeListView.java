/*
 * Works out the vertical drag direction of a ListView from touch moves and reports it to an
 * optional listener. Every event is still passed on to the normal list handling. The direction is
 * cleared on up or cancel and recomputed on each move, measured against a reference Y that moves
 * forward only after a pause.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 带滑动方向判定的ListView
 *
 */

public class JudgeListView extends ListView {

    public JudgeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public JudgeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeListView(Context context) {
        super(context);
    }

    public static final int SCROLL_UP = -1;

    public static final int SCROLL_DOWN = 1;

    public static final int SCROLL_NONE = 0;

    private OnMoveNotifyListener moveListener;

    private int direction = 0;

    private int lastY;

    private long lastTime;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Uses the raw screen Y, so the list's own scrolling does not shift the reference point.
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {

            // Cancel falls through to the up case and clears the direction.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:
                direction = (SCROLL_NONE);
                break;

            case MotionEvent.ACTION_DOWN:
                // 记录第一个Y坐标
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE:

                // A move under 6 pixels from the reference counts as no direction and is not
                // reported. For example, 100 then 110 reports SCROLL_DOWN, while 100 then 96
                // reports nothing.
                if (Math.abs(y - lastY) < 6) {
                    direction = (SCROLL_NONE);
                } else {
                    if (y > lastY) {
                        direction = SCROLL_DOWN;
                    } else {
                        direction = SCROLL_UP;
                    }
                    if (moveListener != null) {
                        moveListener.onMove(direction);
                    }
                }

                // The reference moves only when more than 200 ms have passed since the previous
                // move, so during a fast continuous drag the direction is measured from an earlier
                // point.
                if (System.currentTimeMillis() - lastTime > 200) {
                    lastY = y;
                }

                lastTime = System.currentTimeMillis();
                break;
        }
        // The event always reaches ListView, so scrolling and item clicks work as usual.
        return super.onTouchEvent(ev);
    }

    public void setOnMoveNotifyListener(OnMoveNotifyListener moveListener) {
        this.moveListener = moveListener;
    }

    // 用来通知列表的移动
    public interface OnMoveNotifyListener {
        void onMove(int direction);
    }
}
