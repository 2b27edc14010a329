/*
 * Drops any click that comes sooner than a set interval after the last accepted one and passes the
 * rest to onDebouncedClick. create wraps an ordinary listener this way.
 */
package touch;

import android.support.annotation.NonNull;

import android.view.View;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public abstract class ThrottledClickListener implements View.OnClickListener, Serializable {
    private static final long serialVersionUID = 1L;
    private final long intervalMillis;
    private long lastClickTime = 0;

    public static ThrottledClickListener create(@NonNull View.OnClickListener listener) {
        // Uses a default interval of 500 ms.
        return create(500L,listener);
    }

    public static ThrottledClickListener create(long intervalMillis, @NonNull View.OnClickListener listener) {
        Preconditions.checkNotNull(listener);
        Preconditions.checkArgument(intervalMillis >= 0);
        return new DelegatingThrottledClick(intervalMillis, listener);
    }


    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Uses wall-clock time, and lastClickTime starting at 0 lets the first click through. With
        // 500 ms, clicks at 1000, 1300 and 1500 run, are skipped, and run. An interval of 0 lets
        // every click through.
        if (now - lastClickTime >= intervalMillis) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }


    public abstract void onDebouncedClick(View v);



}
