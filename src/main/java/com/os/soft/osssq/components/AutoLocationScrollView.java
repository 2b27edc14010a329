/*
 * A ScrollView that reacts to changes in its child hierarchy. It sets one listener on itself at
 * construction, and watchChildren attaches a second one to container. scrollToLocation posts a
 * ScrollToBottomRunnable through a Handler on the main looper.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

/***
 * 自动滚动到底部的ScrollView
 ***/
public class AutoLocationScrollView extends ScrollView{
	public static final String TAG=AutoLocationScrollView.class.getName();	
	ViewGroup container;
	private Handler handler;
	
	public AutoLocationScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

	public AutoLocationScrollView(Context context) {
		this(context,null);
	}
	
	private void init(){
		this.setOnHierarchyChangeListener(new AutoLocationHierarchyListener(this));
		// The Handler is tied to the main looper, so the posted scroll runs on the UI thread
		// whichever thread calls scrollToLocation.
		handler=new Handler(this.getContext().getMainLooper());
	}
	
	/**
	 * container must already be assigned when this runs.
	 */
	final void watchChildren(){
		container.setOnHierarchyChangeListener(new ScrollViewHierarchyListener(this));	
	}
	
	final void scrollToLocation(){
		handler.post(new ScrollToBottomRunnable(this));
	}
}
