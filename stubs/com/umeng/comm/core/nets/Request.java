// Stand-in for the Umeng community SDK core (not on Maven Central): a request and its parameters; the stand-in has no
// server, so requests are built but never sent.
package com.umeng.comm.core.nets;

import com.umeng.comm.core.listeners.Listeners;

import java.util.HashMap;
import java.util.Map;

public class Request<T> {

    public enum HttpType {
        GET, POST, PUT
    }

    protected final Map<String, Object> params = new HashMap<String, Object>();

    protected boolean cacheEnabled = true;

    private final HttpType httpType;
    private final String path;
    private final Listeners.CommListener<?> listener;

    public Request(HttpType httpType, String path, Listeners.CommListener<?> listener) {
        this.httpType = httpType;
        this.path = path;
        this.listener = listener;
    }

    protected void prepareParams() {
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
