/*
 * Yields each direct child of a ViewGroupIterable group paired with its position, counting index
 * up from -1 under Guava's AbstractIterator.
 */
package app.view;

import android.util.Pair;
import android.view.View;

import com.google.common.collect.AbstractIterator;

class IndexedChildIterator extends AbstractIterator<Pair<Integer, View>>{
    final ViewGroupIterable parent;
    private int index = -1;

    IndexedChildIterator(ViewGroupIterable parent){
        this.parent = parent;
    }

    @Override
    protected Pair<Integer, View> computeNext() {
        return nextPair();
    }

    protected Pair<Integer, View> nextPair(){
        int count =  parent.group.getChildCount();

        // With 3 children the test is against 2: index goes 0, 1, 2 and the walk ends once index
        // equals 2.
        if (count == 0 || index == --count) {
            return (Pair<Integer, View>) endOfData();
        } else {
            ++index;
            return new Pair<Integer, View>(index, parent.group.getChildAt(index));
        }
    }
}
