package com.os.soft.osssq.utils;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;

/**
 * A JavaScript function handed to a Java method of a page's injected object (see
 * BaseWebChromeClient); invoke calls it back in the page.
 */
public class JsCallback {

    public static class JsCallbackException extends Exception {
        public JsCallbackException(String msg) {
            super(msg);
        }
    }

    private final WeakReference<WebView> webViewRef;
    private final String injectedName;
    private final int index;

    public JsCallback(WebView view, String injectedName, int index) {
        this.webViewRef = new WeakReference<WebView>(view);
        this.injectedName = injectedName;
        this.index = index;
    }

    /**
     * Calls the JavaScript function with the given arguments (sent as JSON values); the function is
     * called once.
     */
    public void invoke(Object... args) throws JsCallbackException {
        final WebView view = webViewRef.get();
        if (view == null) {
            throw new JsCallbackException("the WebView of the callback is gone");
        }
        StringBuilder js = new StringBuilder("javascript:").append(injectedName).append(".callback(")
                .append(index).append(",false");
        for (Object arg : args) {
            js.append(',').append(JSON.toJSONString(arg));
        }
        final String url = js.append(")").toString();
        view.post(new Runnable() {
            @Override
            public void run() {
                view.loadUrl(url);
            }
        });
    }
}
