/*
 * Wraps a ViewGroup so its direct children can be walked with for-each and a callback can run on
 * every child, or only on those a predicate accepts. The factories look the group up by id and
 * reject a missing or non-group view before wrapping it. Both apply methods funnel into one loop
 * over a fresh ChildViewIterator.
 */
package app.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import common.Callback;
import common.Predicate;
import common.Predicates;

import java.util.Iterator;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

public class ChildViews implements Iterable<View> {
    final ViewGroup group;

    public  ChildViews(final ViewGroup parent){
        this.group = checkNotNull(parent);
    }

    /**
     * Throws IllegalArgumentException when parent is not a ViewGroup, and also when it is null,
     * since null fails instanceof.
     */
    public static ChildViews of(final View parent){
        checkArgument(parent instanceof ViewGroup,
                "parent should instanceof ViewGroup");
        return new ChildViews((ViewGroup)parent);
    }
    /**
     * A missing id throws NullPointerException naming the activity class and the id; a found view
     * that is not a group then fails in of.
     */
    public static ChildViews fromActivity(Activity activity, int id){
        View parent = activity.findViewById(id);
        checkNotNull(parent," %s.findViewById(%s) return null", activity.getClass().getName(),id);
        return of(parent);
    }


    public static ChildViews fromView(View view, int id){
        View parent = view.findViewById(id);
        checkNotNull(parent," %s.findViewById(%s) return null",view.getClass().getName(),id);
        return of(parent);
    }



    /**
     * Returns an iterator over the direct child views.
     *
     * @return an Iterator.
     */
    @Override
    public Iterator<View> iterator() {
        return new ChildViewIterator(this);
    }

    public void applyAll(Callback<? extends View> callback) {
        applyIf(callback, Predicates.alwaysTrue());
    }

    public void applyIf(Callback<? extends View> callback, Predicate<? extends View> filter) {
        applyFiltered(this, callback, filter);
    }

    private static void applyFiltered(Iterable<View> iterable,
                                     Callback<? extends View> callback,
                                     Predicate<? extends View> filter) {

        // A null callback or filter is rejected here, before any child is visited, so no child is
        // touched on bad arguments.
        checkNotNull(iterable);
        Callback safeAction = checkNotNull(callback);
        Predicate safeFilter = checkNotNull(filter);
        // The raw-typed locals drop the wildcard bounds, so the compiler no longer checks that
        // each child suits the callback's view type.
        for (View next : iterable) {
            if (safeFilter.test(next)) {
                            safeAction.apply(next);
            }
        }
    }
}
