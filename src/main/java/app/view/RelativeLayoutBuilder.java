/*
 * Fluent builder for RelativeLayout settings; its gravity step returns a RelativeLayoutAction
 * linked back to this builder, leaving the receiver unchanged.
 */
package app.view;

import android.widget.RelativeLayout;

import common.Callback;
import common.Converter;

import static com.google.common.base.Preconditions.checkNotNull;

public class RelativeLayoutBuilder<T extends RelativeLayout> extends ViewBuilder<T> implements Callback<T> {

    public RelativeLayoutBuilder(Converter<Integer, Integer> dimensionConverter) {
        super(dimensionConverter);
    }

    public RelativeLayoutBuilder() {
        super();
    }

    /**
     * Protected so subclasses can add steps; a null action throws NullPointerException.
     */
    protected RelativeLayoutBuilder<T> chain(Callback<T> action) {
        checkNotNull(action);
        return new RelativeLayoutAction(this, getConverter(), action);
    }


    public RelativeLayoutBuilder<T> gravity(int gravity) {
        return chain(new RelativeLayoutGravity(this, gravity));
    }
}
