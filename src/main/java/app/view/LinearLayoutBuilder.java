/*
 * Fluent builder for LinearLayout settings. spacing and gravity each wrap their step with this
 * builder through ViewActions, then return a new LinearLayoutAction holding this builder and its
 * converter, leaving the receiver unchanged.
 */
package app.view;

import android.widget.LinearLayout;

import common.Callback;
import common.Converter;
import common.ViewActions;

import static com.google.common.base.Preconditions.checkNotNull;

public class LinearLayoutBuilder<T extends LinearLayout> extends ViewBuilder<T> implements Callback<T> {

    public LinearLayoutBuilder() {
        super();
    }

    public LinearLayoutBuilder(Converter<Integer, Integer> dimensionConverter) {
        super(dimensionConverter);
    }

    /**
     * A null step fails fast with NullPointerException; the raw action type makes the return
     * unchecked.
     */
    private LinearLayoutBuilder<T> chain(Callback<T> action) {
        checkNotNull(action);
        return new LinearLayoutAction(this, getConverter(), action);
    }

    public LinearLayoutBuilder<T> spacing(int dimension) {
        return chain(ViewActions.wrap(this, new LinearLayoutSpacing(this, dimension)));
    }

    public LinearLayoutBuilder<T> gravity(int gravity) {
        return chain(ViewActions.wrap(this, new LinearLayoutGravity(this, gravity)));
    }

}
