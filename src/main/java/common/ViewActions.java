package common;

import android.view.View;

/**
 * Builds the step a view builder chains: the builder's own steps first, then the given action.
 */
public class ViewActions {

    public static <T extends View> Callback<T> action(final Callback<? super T> builder, final Callback<? super T> action) {
        return new Callback<T>() {
            @Override
            public void apply(T t) {
                builder.apply(t);
                action.apply(t);
            }
        };
    }

    public static <T extends View> Callback<T> wrap(Callback<? super T> builder, Callback<? super T> action) {
        return action(builder, action);
    }
}
