/*
 * Carries one parsed server reply: a result code that starts as Default, a message with a default
 * network-instability text, and the payload. FastJsonRequest fills data for a single object or
 * string and list for a JSON array, leaving the other null.
 */
package app.net;

import app.common.ApiTypes;

import java.util.List;

public class ApiResponse<T> {

	/**
	 * 错误码
	 */
	private ApiTypes.ResultCode code = ApiTypes.ResultCode.Default;

	/**
	 * 错误信息
	 */
	private String message = "网络环境不稳定";

	/**
	 * 返回数据
	 */
	private T data;

	private List<T> list;

	public ApiTypes.ResultCode getCode() {
		return code;
	}

	public void setCode(ApiTypes.ResultCode code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setData(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	@Override
	public String toString() {
		return "OSResponse [code=" + code + ", message=" + message + ", obj="
				+ data + ", list=" + list + "]";
	}

}
