/*
 * Forwards each Volley request error to every error listener registered with NetRequests, which
 * uses this listener when a request is made without one of its own.
 */
package app.common2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 默认的访问异常监听器
 * 
 * <p>
 * 
 * 本监听将会将所有的网络请求异常通过{@link NetRequests} 类中的方法通知全部已经注册的监听
 * 
 * 
 */
final class DefaultErrorListener implements Response.ErrorListener {
	@Override
	public void onErrorResponse(VolleyError error) {
		NetRequests.notifyErrorListeners(error);
	}
}
