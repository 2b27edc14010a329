package app.common2;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.common.AppEnvironment;
import app.net.ApiResponse;
import app.net.FastJsonRequest;

import java.util.ArrayList;
import java.util.Map;

/**
 * 全局网络访问控制器
 * 
 * <p>
 * 该控制器提供将HTTP/HTTPS访问请求返回和解析的操作，所有的访问请求均加入全局的请求队列中异步执行。
 * 
 */
public class NetRequests {
	private static RequestQueue requestQueue;
	static {
		// The queue is built when the class loads, so AppEnvironment.appContext must be set before
		// any NetRequests use.
		requestQueue = Volley.newRequestQueue(AppEnvironment.appContext);
	}
	/**
	 * 通知请求异常的监听
	 */
	static void notifyErrorListeners(VolleyError error) {
		// Called only by DefaultErrorListener, i.e. for requests that were given no error listener
		// of their own.
		for (int i = 0; i < errorListeners.size(); i++) {
			ErrorListener listener = errorListeners.get(i);
			listener.onErrorResponse(error);
		}
	}

	private static ArrayList<ErrorListener> errorListeners = new ArrayList<ErrorListener>();

	private NetRequests() {
		super();
	}

	/**
	 * 发起一个异步的HTTP/HTTPS访问请求并且采用GET方式
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            参数，附加在请求地址上
	 * @param successListener
	 *            访问成功后的通知
	 * @param errorListeners
	 *            对错误的监听，第一个为自身的监听器
	 * @return 已加入队列的请求
	 */
	public static StringRequest get(final String url,
			final Map<String, String> params,
			final Listener<String> successListener,
			Response.ErrorListener... errorListeners) {
		String query = buildQueryString(params);
		StringRequest request = new StringRequest(Method.GET, url + query,
				successListener, resolveErrorListener(errorListeners));
		requestQueue.add(request);
		return request;
	}

	/**
	 * 发起一个异步的HTTP/HTTPS访问请求并且采用POST方式
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            参数
	 * @param successListener
	 *            访问成功后的通知
	 * @param errorListeners
	 *            对错误的监听，第一个为自身的监听器
	 * @return 已加入队列的请求
	 */
	public static StringRequest post(final String url,
			final Map<String, String> params,
			final Listener<String> successListener,
			Response.ErrorListener... errorListeners) {
		// clientType=1 is added to the body by ParamsStringRequest.getParams rather than to the
		// URL.
		ParamsStringRequest request = new ParamsStringRequest(Method.POST, url,
				successListener, resolveErrorListener(errorListeners), params);
		requestQueue.add(request);
		return request;
	}

	/**
	 * 发起一个异步的HTTP/HTTPS访问请求并且采用POST方式，请求参数附加在请求地址上，响应解析为通用的响应对象
	 * {@link ApiResponse}。
	 * 
	 * @param url
	 *            请求地址
	 * @param clazz
	 *            响应参数对象的类型（即泛型T所代表的类型）
	 * @param params
	 *            请求参数
	 * @param successListener
	 *            访问成功后的通知，包含{@link ApiResponse} 对象的监听器
	 * @param errorListeners
	 *            对错误的监听，第一个为自身的监听器
	 * @return 已加入队列的请求
	 */
	@SuppressWarnings("rawtypes")
	public static <T> FastJsonRequest<T> getObject(final String url,
			Class<T> clazz, final Map<String, String> params,
			final Listener<ApiResponse<T>> successListener,
			Response.ErrorListener... errorListeners) {
		String query = buildQueryString(params);
		// Parameters go in the URL and no body parameters are passed, although the method is POST.
		FastJsonRequest<T> request = new FastJsonRequest(Method.POST, url
				+ query, clazz, null, successListener,
				resolveErrorListener(errorListeners));
		requestQueue.add(request);
		return request;
	}

	/**
	 * 发起一个异步的HTTP/HTTPS访问请求并且采用POST方式，请求参数随请求体发送，响应解析为通用的响应对象
	 * {@link ApiResponse}。
	 * 
	 * @param url
	 *            请求地址
	 * @param clazz
	 *            响应参数对象的类型（即泛型T所代表的类型）
	 * @param params
	 *            请求参数
	 * @param successListener
	 *            访问成功后的通知，包含{@link ApiResponse} 对象的监听器
	 * @param errorListeners
	 *            对错误的监听，第一个为自身的监听器
	 * @return 已加入队列的请求
	 */
	@SuppressWarnings("rawtypes")
	public static <T> FastJsonRequest<T> postObject(final String url,
			Class<T> clazz, final Map<String, String> params,
			final Listener<ApiResponse<T>> successListener,
			Response.ErrorListener... errorListeners) {
		// Here the parameters are handed to FastJsonRequest instead of being appended to the URL.
		FastJsonRequest<T> request = new FastJsonRequest(Method.POST, url,
				clazz, params, successListener,
				resolveErrorListener(errorListeners));
		requestQueue.add(request);
		return request;
	}

	/**
	 * 增加一个Volley请求
	 * 
	 * @param request
	 */
	public static <T> Request<T> addRequest(Request<T> request) {
		return requestQueue.add(request);
	}

	/**
	 * 增加一个异步请求异常的监听
	 * 
	 * @param errorListener
	 */
	public static void addErrorListener(ErrorListener errorListener) {
		errorListeners.add(errorListener);
	}

	/**
	 * 删除一个异步请求异常的监听
	 * 
	 * @param errorListener
	 */
	public static void removeErrorListener(ErrorListener errorListener) {
		errorListeners.remove(errorListener);
	}

	private static String buildQueryString(final Map<String, String> params) {
		String query = "";
		if (params != null && !params.isEmpty()) {
			String keyValue = "";
			for (String key : params.keySet()) {
				// Values are URL-encoded, in the map's iteration order. {a=1, b=x y} gives
				// "?clientType=1&a=1&b=x%20y".
				keyValue += key + "=" + Uri.encode(params.get(key)) + "&";
			}
			if (keyValue.length() > 0) {
				// 附加clientType参数
				query = "?clientType=1&" + keyValue.substring(0, keyValue.length() - 1);
			}
		}
		// A null or empty map gives "", so clientType is then not sent at all.
		return query;
	}

	/**
	 * 获得最终的ErrorListener
	 * 
	 * @param errorListeners
	 * @return 第一个监听器，没有时为默认监听器
	 */
	private static ErrorListener resolveErrorListener(
			ErrorListener... errorListeners) {
		// Only the first listener is used and any extras are ignored. Without one, each request
		// gets a new DefaultErrorListener.
		if (errorListeners != null && errorListeners.length > 0) {
			return errorListeners[0];
		}
		return new DefaultErrorListener();
	}

}
