/*
 * Reacts to a child being added: the child becomes the owner's container and owner.watchChildren()
 * is called, while removals do nothing.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.view.ViewGroup;

import com.os.soft.osssq.utils.DebugLog;

class AutoLocationHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final AutoLocationScrollView owner;

    AutoLocationHierarchyListener(AutoLocationScrollView autoLocationScrollView) {
        this.owner = autoLocationScrollView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        DebugLog.logWithFlag(child instanceof ViewGroup, new Object[]{child.getClass().getName()});
        // The cast assumes the added child is a ViewGroup; any other view type throws
        // ClassCastException here.
        owner.container = (ViewGroup) child;
        owner.watchChildren();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
