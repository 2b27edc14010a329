/*
 * Iterates the direct children of a ChildViews group in index order for Guava's AbstractIterator,
 * rereading the child count each step, so adding or removing children mid-walk shifts what comes
 * next.
 */
package app.view;

import android.view.View;

import com.google.common.collect.AbstractIterator;

class ChildViewIterator extends AbstractIterator<View>{

    final ChildViews parent;
    private int index =0;

    ChildViewIterator(ChildViews parent){
        this.parent = parent;
    }

    @Override
    protected View computeNext() {
        return nextView();
    }

    protected View nextView(){
        int count =  parent.group.getChildCount();
        if (count == 0 || index == count) {
            return (View) endOfData();
        } else {
            View view = parent.group.getChildAt(index);
            ++index;
            return view;
        }
    }
}
