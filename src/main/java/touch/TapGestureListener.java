/*
 * Makes GestureDetector report single-tap ups as handled, while every other gesture keeps the base
 * default.
 */
package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
