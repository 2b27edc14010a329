/*
 * Wraps a view group, rejected with NullPointerException when null, so it can drive a for-each
 * loop over Integer and View pairs; each iterator call creates a fresh IndexedChildIterator.
 */
package app.view;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import com.google.common.base.Preconditions;

public class ViewGroupIterable implements Iterable<Pair<Integer, View>> {

  final ViewGroup group;

  public ViewGroupIterable(ViewGroup group) {
    this.group = Preconditions.checkNotNull(group);
  }

  public static ViewGroupIterable of(ViewGroup group) {
    return new ViewGroupIterable(group);
  }

  @Override
  public Iterator<Pair<Integer, View>> iterator() {
    return new IndexedChildIterator(this);
  }
}
