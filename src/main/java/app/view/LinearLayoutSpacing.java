/*
 * Spreads a spacing value between a LinearLayout's children as horizontal margins, each neighbour
 * taking half of it. Every child gets its own fresh ViewBuilder that shares the parent's converter
 * and is applied through applyChecked.
 */
package app.view;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import common.Callback;

class LinearLayoutSpacing implements Callback {
    final LinearLayoutBuilder parent;
    final int spacing;

    LinearLayoutSpacing(LinearLayoutBuilder parent, int spacing) {
        this.parent = parent;
        this.spacing = spacing;
    }

    @Override
    public void apply(Object layout) {
        applySpacing((LinearLayout) layout);
    }

    public void applySpacing(LinearLayout layout) {
        Iterable<Pair<Integer, View>> children = ViewGroupIterable.of(layout);
        for (Pair<Integer, View> pair : children) {
            int index = pair.first;
            View view = pair.second;


            // Halving uses integer division before resolving, so spacing 10 gives 5 and spacing 7
            // gives 3.
            int scaledSpace = parent.resolveDimension(spacing / 2);
            // With a single child, index 0 takes this branch, so that child gets only a right
            // margin.
            if (index == 0) {
                new ViewBuilder<>(parent.getConverter())
                        .marginRight(scaledSpace)
                        .applyChecked(view);
            } else if (index == layout.getChildCount() - 1) {
                new ViewBuilder<>(parent.getConverter())
                        .marginLeft(scaledSpace)
                        .applyChecked(view);
            } else {
                new ViewBuilder<>(parent.getConverter())
                        .margins(scaledSpace, 0, scaledSpace, 0)
                        .applyChecked(view);
            }

        }
    }
}
