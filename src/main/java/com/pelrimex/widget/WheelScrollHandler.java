/*
 * Drives the wheel's scroll animation one message at a time: each message advances the scroller,
 * passes the movement since the last step to onScroll, and re-sends itself until the scroller
 * finishes.
 */
package com.pelrimex.widget;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler
{
	final WheelView wheelView;
	
	WheelScrollHandler(WheelView wheelView)
	{
		this.wheelView=wheelView;
	}
	
    @Override
    public void handleMessage(Message msg) {
    	wheelView.scroller.computeScrollOffset();
        int currY = wheelView.scroller.getCurrY();
        // Positive when Y decreased: a last value of 100 and a current value of 80 give a delta of
        // 20.
        int delta = wheelView.lastScrollY - currY;
        wheelView.lastScrollY = currY;
        if (delta != 0) {
        	wheelView.onScroll(delta);
        }
        
        // scrolling is not finished when it comes to final Y
        // so, finish it manually 
        if (Math.abs(currY - wheelView.scroller.getFinalY()) < 1) {
            currY = wheelView.scroller.getFinalY();
            wheelView.scroller.forceFinished(true);
        }
        if (!wheelView.scroller.isFinished()) {
        	wheelView.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
        	wheelView.onScrollStopped();
        } else {
        	wheelView.finishScrolling();
        }
    }
}
