/*
 * Runs a callback over a view and every descendant, depth first with each parent before its
 * children, optionally limited by a predicate. The factories look the start view up by id and
 * reject null. Both apply methods check their arguments, then recurse through ChildViews at each
 * ViewGroup level.
 */
package app.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import common.Callback;
import common.Predicate;
import common.Predicates;

import static com.google.common.base.Preconditions.checkNotNull;

public class ViewTraverser {

    private View view;

    private ViewTraverser(final View view){
        this.view = view;
    }

    public static  ViewTraverser of(final View view){
        return new ViewTraverser(checkNotNull(view));
    }

    public static ViewTraverser fromView(final View view, int id){
        View result = view.findViewById(id);
        checkNotNull(result," %s.findViewById(%s) return null", view.getClass().getName(),id);
        return of(result);
    }

    public static ViewTraverser fromActivity(Activity activity, int id){
        View result = activity.findViewById(id);
        checkNotNull(result," %s.findViewById(%s) return null", activity.getClass().getName(), id);
        return of(result);
    }

    public void applyAll(final Callback<? extends View> action) {
        // The unchecked cast lets a callback typed for a subtype receive any view in the tree.
        applyRecursive(view, (Callback<View>) checkNotNull(action), Predicates.alwaysTrue());
    }

    public void applyIf(final Callback<? extends View> action,
                       final Predicate<? extends View> filter) {
        applyRecursive(view,
                (Callback<View>) checkNotNull(action),
                (Predicate<View>) checkNotNull(filter));
    }

    @SuppressWarnings("unchecked")
    private void applyRecursive(final View view,
                               final Callback<View> action,
                               final Predicate<View> filter) {
        // The filter only gates the callback: children of a rejected view are still visited.
        if (filter.test(view)) {
            action.apply(view);
        }
        if (view instanceof ViewGroup) {
            // ChildViews.of accepts this ViewGroup, since the instanceof test just passed.
            for (View child : ChildViews.of((ViewGroup) view)) {
                applyRecursive(child, action, filter);
            }
        }
    }

}
