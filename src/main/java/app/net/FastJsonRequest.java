/*
 * A request that turns a JSON reply with code, message and obj fields into an ApiResponse.
 * parseNetworkResponse decodes the body with the charset from the headers and reads the envelope
 * with org.json. It reads obj with fastjson into the caller's class and returns the result with
 * the cache headers, after which Volley calls deliverResponse to pass it to the listener. Blank or
 * unparseable bodies still succeed with a default ApiResponse; only an unsupported charset becomes
 * a ParseError.
 */
package app.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import app.common.ApiTypes;
import app.common2.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 简单Json解析类，引用阿里的Fastjson处理
 * 
 * @param <T>
 *            返回结果类型
 */
public class FastJsonRequest<T> extends Request<ApiResponse<T>> {

	private final Class<T> clazz;
	private final Response.Listener<ApiResponse<T>> listener;
	private String url;
	private final Map<String, String> params;

	@Override
	protected void deliverResponse(ApiResponse<T> response) {
		deliverResult(response);
	}

	/**
	 * 使用GET请求
	 * 
	 * @param url
	 *            请求链接
	 * @param clazz
	 *            返回结果类型
	 * @param listener
	 *            解析回调
	 * @param errorListener
	 *            解析出错回调
	 */
	public FastJsonRequest(String url, Class<T> clazz,
			Response.Listener<ApiResponse<T>> listener,
			Response.ErrorListener errorListener) {
		this(Method.GET, url, clazz, null, listener, errorListener);
	}

	/**
	 * 使用指定的请求方式
	 * 
	 * @param method
	 *            请求方式
	 * @param url
	 *            请求链接
	 * @param clazz
	 *            返回结果类型
	 * @param params
	 *            请求参数
	 * @param listener
	 *            解析回调
	 * @param errorListener
	 *            解析出错回调
	 */
	public FastJsonRequest(int method, String url, Class<T> clazz,
			Map<String, String> params,
			Response.Listener<ApiResponse<T>> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.clazz = clazz;
		this.params = params;
		this.listener = listener;
		this.url = url;
	}

	/**
	 * 返回POST请求参数
	 */
	@Override
	protected Map<String, String> getParams() {
		String clientType = "1";
		if (params != null) {
			// Puts clientType=1 into the caller's own map on every call. With no map, as with the
			// GET constructor, null is returned and Volley sends no form body.
			params.put("clientType", clientType);
		}
		return params;
	}
	
    /**
     * Delivers the response to the listener.
     */
    protected void deliverResult(ApiResponse<T> response) {
        listener.onResponse(response);
    }
	
	@Override
	protected Response<ApiResponse<T>> parseNetworkResponse(
			NetworkResponse response) {
		try {
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));

			ApiResponse<T> parseResponse = new ApiResponse<T>();
			if (!StringUtils.isBlank(jsonString)) {
				try {
					JSONObject jsonObj = new JSONObject(jsonString);
					parseResponse = parseJson(jsonObj);
				} catch (JSONException e) {
					Log.e("FastJsonRequest","解析json出错," + url, e);
				}catch (Exception e){
					Log.e("FastJsonRequest","解析json的过程中出错," + url, e);
				}
			}

			return Response.success(parseResponse,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * 解析主体
	 * @param jsonObj
	 *            返回的json对象
	 * @return 解析结果
	 * @throws org.json.JSONException
	 *             读取字段失败时
	 */
	private ApiResponse<T> parseJson(JSONObject jsonObj) throws org.json.JSONException {
		ApiResponse<T> response = new ApiResponse<T>();
		if (jsonObj == null) {
			return response;
		}

		if (!jsonObj.isNull("code")) {
			// fromCode turns unknown numbers into Default. A missing code returns at once, with
			// the default message and no payload.
			response.setCode(ApiTypes.ResultCode.fromCode(jsonObj
					.getInt("code")));
		} else {
			return response;
		}

		if (!jsonObj.isNull("message") && jsonObj.getString("message") != null) {
			response.setMessage(jsonObj.getString("message"));
		}

		// getString returns a nested object or array as its JSON text, so the branches below parse
		// that text.
		if (!jsonObj.isNull("obj") && jsonObj.getString("obj") != null
				&& jsonObj.getString("obj").length() > 0) {
			String strValue = jsonObj.getString("obj");
			if (String.class.equals(clazz)) {
				try {
					response.setData((T) new String(strValue));
				} catch (Exception e) {
					Log.e("FastJsonRequest","返回的结果是字符串的时候通过反射创建字符串类型的时候出错");
				}
			} else if (strValue.substring(0, 1).equals("[")) {
				List<T> list = JSON.parseArray(strValue, clazz);
				response.setList(list);
			} else {
				T data = JSON.parseObject(strValue, clazz);
				response.setData(data);
			}
		}
		return response;
	}
}
