/*
 * Fluent builder for ListView divider settings. Each setter creates a one-step callback bound to
 * this builder and returns a new ListViewAction that links back here, so calls chain without
 * changing the receiver.
 */
package app.view;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

import common.Callback;
import common.Converter;

public class ListViewBuilder<T extends ListView> extends ViewBuilder<T>{

    public ListViewBuilder() {
        super();
    }

    public ListViewBuilder(Converter<Integer, Integer> dimensionConverter) {
        super(dimensionConverter);
    }

    /**
     * The raw ListViewAction makes the returned type unchecked; each new link keeps this builder's
     * converter.
     */
    private ListViewBuilder<T> chain(Callback<T> action) {
        return new ListViewAction(this,getConverter(),action);
    }

    /**
     * The height is stored raw and is only converted by this builder's resolveDimension when the
     * step runs.
     */
    public ListViewBuilder<T> dividerHeight(int DividerHeight) {
        return chain(new ListViewDividerHeight(this,DividerHeight));
    }

    public ListViewBuilder<T> divider(Drawable divider){
        return chain(new ListViewDivider(this,divider));
    }

    public ListViewBuilder<T> dividerColor(int color){
       return  chain(new ListViewDividerColor(this,color));
    }

    public ListViewBuilder<T> footerDividers(boolean footerDividersEnabled){
        return chain(new ListViewFooterDividers(this,footerDividersEnabled));
    }

    public ListViewBuilder<T> headerDividers(boolean footerDividersEnabled){
        return chain(new ListViewHeaderDividers(this,footerDividersEnabled));
    }
}
