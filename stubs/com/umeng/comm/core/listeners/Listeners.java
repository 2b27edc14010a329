// Stand-in for the Umeng community SDK core (not on Maven Central): its callbacks.
package com.umeng.comm.core.listeners;

public class Listeners {

    public interface CommListener<T> {
        void onStart();

        void onComplete(T response);
    }

    public interface FetchListener<T> extends CommListener<T> {
    }

    public static abstract class SimpleFetchListener<T> implements FetchListener<T> {
        @Override
        public void onStart() {
        }
    }
}
