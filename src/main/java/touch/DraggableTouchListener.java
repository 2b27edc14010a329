/*
 * Lets a view be dragged within its parent's bounds and snapped to the nearer side edge on
 * release, while single taps go to an optional click listener. A GestureDetector using
 * TapGestureListener sees every event first. When it reports a tap, the click runs and the event
 * is not claimed. Otherwise down records the touch point, move shifts the view by the offset from
 * that point, clamped to the parent, and up snaps it. The touch origin and last move time are kept
 * between calls.
 */
package touch;

import android.support.annotation.NonNull;

import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DraggableTouchListener implements View.OnTouchListener {

    private int downX;
    private int downY;

    private final SizeProvider boundsProvider;
    private final View.OnClickListener clickListener;
    private final GestureDetector gestureDetector;

    public static final String TAG = DraggableTouchListener.class
            .getName();

    public DraggableTouchListener(ViewGroup parent, View.OnClickListener clickListener) {
        this.boundsProvider = new ParentBoundsProvider(parent);
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(parent.getContext(),
                new TapGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN in the drag branch sets this to true, which makes the view receive the
        // rest of the gesture. Every other path returns false.
        boolean captured = false;

        // On a single tap's ACTION_UP the detector returns true, because onSingleTapUp returns
        // true. That up therefore skips the edge snap.
        if (gestureDetector.onTouchEvent(event)) {
            if (null != clickListener) {
                clickListener.onClick(v);
            }
            captured = false;
        } else {
            // The parent's width and height are the right and bottom drag limits. The left and top
            // limits are zero.
            int bottomMax = boundsProvider.getSize().second;
            int rightMax = boundsProvider.getSize().first;

            int dx, dy;
            // Masking strips the pointer index bits before the action code is compared.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    captured = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // The view snaps only when it sits away from both side edges, and its center
                    // is compared with the parent's midpoint. With a parent width of 1000 and a
                    // view spanning 300 to 500, the center 400 is below 500, so the view moves to
                    // 0 to 200.
                    if (v.getLeft() > 0 && v.getRight() < rightMax) {
                        int middle = rightMax / 2;
                        if ((v.getLeft() + v.getRight()) / 2 < middle) {
                            v.layout(0, v.getTop(), v.getWidth(), v.getBottom());
                        } else {
                            v.layout(rightMax - v.getWidth(), v.getTop(), rightMax, v.getBottom());
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Event coordinates are relative to the view, so dx and dy are the finger's
                    // offset from where it went down on the view.
                    dx = (int) event.getX() - downX;
                    dy = (int) event.getY() - downY;

                    int left = v.getLeft() + dx;
                    int top = v.getTop() + dy;
                    int right = v.getRight() + dx;
                    int bottom = v.getBottom() + dy;

                    // Each clamp keeps the view's size by moving the opposite edge too. With left
                    // at -30 and width 100, the view becomes 0 to 100.
                    if (left < 0) {
                        left = 0;
                        right = left + v.getWidth();
                    }

                    if (right > rightMax) {
                        right = rightMax;
                        left = right - v.getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }

                    if (bottom > bottomMax) {
                        bottom = bottomMax;
                        top = bottom - v.getHeight();
                    }

                    v.layout(left, top, right, bottom);
                    // reset the drag origin at most once every dragInterval ms
                    if (SystemClock.elapsedRealtime() - lastMoveTime
                            > dragInterval) {
                        Log.d(TAG,
                                "onTouch: after: dx:" + dx + " dy: " + dy
                                        + " left: " + left + " top: " + top);
                        downX = (int) event.getX() - dx;
                        downY = (int) event.getY() - dy;
                        lastMoveTime = SystemClock.elapsedRealtime();
                    }
                    break;
            }
        }
        return captured;
    }

    /**
     * Milliseconds, compared against differences of SystemClock.elapsedRealtime.
     */
    private static final int dragInterval = 100;
    /**
     * elapsedRealtime of the last origin reset. It starts at 0, so the first move passes the
     * interval check.
     */
    private long lastMoveTime;


    /**
     * Returns the drag limits as width in first and height in second.
     */
    public static interface SizeProvider {
        @NonNull
        Pair<Integer, Integer> getSize();
    }
}
