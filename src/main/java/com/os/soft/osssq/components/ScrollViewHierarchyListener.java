/*
 * Reapplies the scroll view's saved location whenever a child is added or removed, so the scroll
 * position follows content changes.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.view.ViewGroup;

class ScrollViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
	final AutoLocationScrollView view;

	ScrollViewHierarchyListener(AutoLocationScrollView view) {
		this.view = view;
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		view.scrollToLocation();
	}
	
	@Override
	public void onChildViewAdded(View parent, View child) {
		view.scrollToLocation();
	}
}
