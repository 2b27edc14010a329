/*
 * Declares two one-method callbacks, which SlideAnimationUtils fires for upward and downward
 * vertical swipes.
 */
package com.umeng.comm.ui.utils;

public class CommonListeners {

    /**
     * 上滑监听器
     */
    public interface ScrollUpListener {
        public void onScrollUp();
    }

    /**
     * 下滑监听器
     */
    public interface ScrollDownListener {
        public void onScrollDown();
    }

}
