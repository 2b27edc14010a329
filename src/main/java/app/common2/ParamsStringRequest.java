/*
 * A Volley StringRequest that carries a parameter map and returns it as the request's params, with
 * clientType=1 added.
 */
package app.common2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * 默认的自动携带请求参数的StringRequest：只制定请求参数，并不限定请求类型（POST或者GET）
 * 
 */
final class ParamsStringRequest extends StringRequest {

	final Map params;

	ParamsStringRequest(int method, String url, Response.Listener listener,
			Response.ErrorListener errorListener, Map params) {
		super(method, url, listener, errorListener);
		this.params = params;
	}

	@Override
	protected Map<String, String> getParams() {

		// The caller's map is changed in place. A null map stays null and gets no clientType
		// entry.
		if (params != null) {
			// 附加clientType参数
			params.put("clientType", "1");
		}
		return params;
	}
}
