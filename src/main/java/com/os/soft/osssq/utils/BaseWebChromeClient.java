/*
 * Bridges page JavaScript to Java. The constructor collects the qualifying methods by name and
 * builds a script that defines a JavaScript stub for each. onProgressChanged loads that script
 * once per page load. Each stub sends {method, args} through prompt(), and onJsPrompt answers it.
 * It converts the args to the method's parameter types, invokes the method, and confirms a JSON
 * {code, result} that the stub parses and returns.
 */
package com.os.soft.osssq.utils;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Puts an object named injectedName into each page whose methods call the public static methods
 * (first parameter WebView) of injectedClass through prompt(); JavaScript functions passed as
 * arguments arrive as JsCallback.
 */
public class BaseWebChromeClient extends WebChromeClient {

    private final String injectedName;
    /**
     * Keyed by name only, so of overloaded methods the last one seen replaces the others.
     */
    private final Map<String, Method> methods = new HashMap<String, Method>();
    private final String injectScript;
    private boolean injected;

    public BaseWebChromeClient(String injectedName, Class injectedClass) {
        this.injectedName = injectedName;
        // The guard skips a page that already has the object, so loading the script again keeps
        // its callback queue; callback(i, keep, ...) calls queue[i] with the rest and deletes it
        // unless keep is true.
        StringBuilder js = new StringBuilder("javascript:(function(w){if(w.").append(injectedName)
                .append(")return;var o={queue:[],callback:function(){var a=Array.prototype.slice.call(arguments,0);"
                        + "var i=a.shift();var keep=a.shift();this.queue[i].apply(this,a);if(!keep){delete this.queue[i];}}};");
        for (Method method : injectedClass.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Only public static methods whose first parameter is a WebView are exposed.
            if (!Modifier.isStatic(method.getModifiers()) || !Modifier.isPublic(method.getModifiers())
                    || types.length == 0 || types[0] != WebView.class) {
                continue;
            }
            method.setAccessible(true);
            methods.put(method.getName(), method);
            // Each function argument is stored in the queue and replaced by {callback: index}; the
            // stub returns r.result, which is absent when the call failed with code 500.
            js.append("o.").append(method.getName()).append("=function(){var a=Array.prototype.slice.call(arguments,0);"
                    + "for(var i=0;i<a.length;i++){if(typeof a[i]=='function'){o.queue.push(a[i]);a[i]={callback:o.queue.length-1};}}"
                    + "var r=JSON.parse(prompt(JSON.stringify({method:'").append(method.getName())
                    .append("',args:a})));return r.result;};");
        }
        injectScript = js.append("w.").append(injectedName).append("=o;})(window)").toString();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress at or below 25 is taken as a new page starting, so the next rise past 25
        // injects again.
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            view.loadUrl(injectScript);
            injected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        JSONObject call;
        try {
            call = JSON.parseObject(message);
        } catch (Exception e) {
            call = null;
        }
        // Messages that are not JSON or name no collected method get the default prompt handling.
        Method method = call == null ? null : methods.get(call.getString("method"));
        if (method == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        JSONObject answer = new JSONObject();
        try {
            JSONArray args = call.getJSONArray("args");
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            // The WebView is always passed first; page arguments fill parameters from index 1.
            values[0] = view;
            for (int i = 1; i < types.length; i++) {
                // Missing arguments become null.
                Object arg = args == null || i - 1 >= args.size() ? null : args.get(i - 1);
                if (types[i] == JsCallback.class && arg instanceof JSONObject) {
                    values[i] = new JsCallback(view, injectedName, ((JSONObject) arg).getIntValue("callback"));
                } else if (types[i].isArray() && types[i].getComponentType() == JsCallback.class) {
                    // A JsCallback array takes all remaining arguments: with 3 parameters, i = 2
                    // and 4 args, it wraps args 1 to 3.
                    JsCallback[] callbacks = new JsCallback[args.size() - i + 1];
                    for (int j = 0; j < callbacks.length; j++) {
                        callbacks[j] = new JsCallback(view, injectedName, args.getJSONObject(i - 1 + j).getIntValue("callback"));
                    }
                    values[i] = callbacks;
                } else {
                    // Other values are converted to the parameter type by a JSON round trip.
                    values[i] = arg == null ? null : JSON.parseObject(JSON.toJSONString(arg), types[i]);
                }
            }
            answer.put("code", 200);
            answer.put("result", method.invoke(null, values));
        } catch (Exception e) {
            Log.e(BaseWebChromeClient.class.getName(), "js调用" + method.getName() + "出错", e);
            // A failed call answers code 500 with no result.
            answer.put("code", 500);
        }
        // The confirmed string becomes prompt()'s return value in the page.
        result.confirm(answer.toJSONString());
        return true;
    }
}
