package common;

import android.app.Activity;
import android.content.Context;

/**
 * Checks on the values a screen part is built with.
 */
public class ContextProvider {

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The given context as an Activity; a context that is not an Activity is rejected.
     */
    public static Activity getActivity(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context should be an Activity: " + context);
        }
        return (Activity) context;
    }
}
