/*
 * Adapts a plain click listener to the throttled base class, forwarding to the wrapped delegate
 * only the clicks that the base lets through.
 */
package touch;

import android.view.View;

final class DelegatingThrottledClick extends ThrottledClickListener {
    private final static long serialVersionUID2 = -4742869522913858777L;
    final View.OnClickListener delegate;

    DelegatingThrottledClick(long intervalMillis, View.OnClickListener delegate) {
        super(intervalMillis);
        this.delegate = delegate;
    }

    @Override
    public void onDebouncedClick(View v) {
        delegate.onClick(v);
    }

}
