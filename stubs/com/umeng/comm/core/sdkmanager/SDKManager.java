// Stand-in for the Umeng community SDK core (not on Maven Central): registry of pluggable implementations, one current.
package com.umeng.comm.core.sdkmanager;

import java.util.HashMap;
import java.util.Map;

public class SDKManager<T> {

    private final Map<String, T> impls = new HashMap<String, T>();
    private T current;

    SDKManager(T defaultImpl) {
        current = defaultImpl;
    }

    public synchronized SDKManager<T> addImpl(String key, T impl) {
        impls.put(key, impl);
        return this;
    }

    public synchronized void useThis(String key) {
        if (impls.containsKey(key)) {
            current = impls.get(key);
        }
    }

    public synchronized T getCurrentSDK() {
        return current;
    }
}
