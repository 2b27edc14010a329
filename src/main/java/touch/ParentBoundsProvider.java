package touch;

import android.support.annotation.NonNull;

import android.util.Pair;
import android.view.ViewGroup;

class ParentBoundsProvider implements DraggableTouchListener.SizeProvider {
    final ViewGroup parent;

    ParentBoundsProvider(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public
    @NonNull
    Pair<Integer, Integer> getSize() {
        // The parent's width and height serve as the drag limits for x and y.
        return Pair.create(parent.getWidth(), parent.getHeight());

    }
}
