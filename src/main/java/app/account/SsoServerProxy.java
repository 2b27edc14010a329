/*
 * Builds form parameter maps for the single-sign-on endpoints, signs most of them with a hex
 * digest from HashUtils, and posts them through NetRequests. Every map starts from newParamsMap,
 * so versionId is "2" unless a method overwrites it. Methods acting for a logged-in user read the
 * token from OSAuthManager.getCurrentUser at call time. Login and registration replies pass
 * through listeners that save the user before the caller's listener runs. The sign strings
 * concatenate specific fields in a fixed order, and the server must rebuild them identically.
 */
package app.account;

import android.util.Log;

import app.common2.NetRequests;
import app.config.AuthConfig;
import app.config.AuthTypes;
import app.net.ApiResponse;

import com.android.volley.Response;
import com.os.soft.osauth.pojo.User;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SsoServerProxy {

	private SsoServerProxy() {

	}

	public static void registerUser(User user,
			Response.Listener<ApiResponse<User>> listener,
			Response.ErrorListener... errorListeners) {

		// CellphoneNotExist has value 1, so useType is sent as "1".
		String useType = String
				.valueOf(AuthTypes.CellphoneStatus.CellphoneNotExist
						.getValue()); // 普通注册
        Map<String, String> params = newParamsMap();

		// String.valueOf turns a null user name into the text "null" rather than an empty value.
		params.put("userName", String.valueOf(user.getUserName()));
		params.put("cellphone", user.getCellphone());
		params.put("password", user.getPassword());
		params.put("verifyCode", user.getVerifyCode());
		params.put("clientId", user.getClientId());
		params.put("useType", useType);
		// Null channel and theme are sent as empty strings so those keys are always present.
		params.put("channel",
				(user.getChannel() != null ? user.getChannel() : ""));
		params.put("theme", (user.getTheme() != null ? user.getTheme() : ""));
		params.put("registSource", String.valueOf(user.getRegistSource()));
        // This put replaces the default "2" from newParamsMap, since HashMap keeps one value per
        // key.
        params.put(VERSION_ID_KEY, "4");

		// RegisterResponseListener saves the returned user on success before forwarding the reply.
		NetRequests.postObject(buildLoginUrl("registerUser"), User.class,
				params, new RegisterResponseListener(listener),
				errorListeners);
	}

	public static void login(User user,
			Response.Listener<ApiResponse<User>> listener,
			Response.ErrorListener... errorListeners) {
		Map<String, String> params = newParamsMap();

		params.put("loginId", user.getLoginId());
		params.put("loginType", user.getLoginType());
		params.put("password", user.getPassword());
		params.put("clientId", user.getClientId());

		// Login posts to the server from getServerUrl, not to the SSO server used by the profile
		// methods.
		NetRequests.postObject(buildLoginUrl("login"), User.class, params,
				new LoginResponseListener(listener), errorListeners);
	}

	public static void thirdPartyLogin(String thirdPartyUserId, int thirdPartyType,
			String channel, String theme, int registSource, 
			String cid, String appSource,
			String accessToken, String expirteIn,  String thirdPartyName,
			Response.Listener<ApiResponse<User>> listener,
			Response.ErrorListener... errorListeners) {
		Map<String,String> params = newParamsMap();
		
		params.put("thirdPartyUserId", thirdPartyUserId);
		params.put("thirdPartyType", String.valueOf(thirdPartyType));
		params.put("appSource", appSource);
		params.put("accessToken", accessToken);
		params.put("tokenExpiresIn", expirteIn);
		params.put("clientId", cid);
		params.put("thirdPartyName", thirdPartyName);
		
		params.put("channel", (channel != null ? channel : ""));
		params.put("theme", (theme != null ? theme : ""));
		params.put("registSource", String.valueOf(registSource));
        params.put(VERSION_ID_KEY, "4");

		// Unlike login and registration, the listener here is wrapped in UserResponseListener.
		NetRequests.postObject(buildLoginUrl("thirdPartyLogin"), User.class, params,
				new UserResponseListener(listener), errorListeners);
		
	}
	
	public static void requestVerifyCode(String cellphone,
			AuthTypes.CellphoneStatus verifyType,
			Response.Listener<ApiResponse<String>> listener,
			Response.ErrorListener... errorListeners) {
        String useType = String.valueOf(verifyType.getValue());

        // This uses the same literals as VERIFY_CODE_PREFIX and VERIFY_CODE_SUFFIX. For example,
        // cellphone "100" with CellphoneExist (value 2) digests "100" then "12" then "2" then the
        // suffix text.
        String params = cellphone + "12" + useType + "YOUR_SIGN_SALT";
		String md5Params = HashUtils.digestHexUtf8(params);
        Map<String, String> paramsMap = newParamsMap();

		paramsMap.put("cellphone", cellphone);
		paramsMap.put("useType", useType);
        paramsMap.put("sign", md5Params);

		// This posts to the "_server.action" form, the only request built with buildServerUrl.
		NetRequests.postObject(buildServerUrl("getVerifyCode"), String.class, paramsMap,
				listener, errorListeners);
	}

	public static void requestVerifyCodeForLoggedIn(String cellphone,
                                                    Response.Listener<ApiResponse<String>> listener,
                                                    Response.ErrorListener... errorListeners) {

        // The token comes from whatever user OSAuthManager currently holds. If none is stored, it
        // is whatever that blank User returns.
        String token= OSAuthManager.getCurrentUser().getToken();

        String params = cellphone + VERIFY_CODE_PREFIX + token + VERIFY_CODE_SUFFIX;
        String md5Params = HashUtils.digestHexUtf8(params);
        Map<String, String> paramsMap = newParamsMap();

        paramsMap.put("cellphone", cellphone);
        paramsMap.put("token", token);
        paramsMap.put("sign", md5Params);

        NetRequests.postObject(buildAuthUrl("getVerifyCode"), String.class, paramsMap,
                listener, errorListeners);
    }

	public static void modifyPassword(String oldPassword, String newPassword,
			Response.Listener<ApiResponse<String>> listener,
			Response.ErrorListener... errorListeners) {
        Map<String, String> paramsMap = newParamsMap();
		
		String token = OSAuthManager.getCurrentUser().getToken();
	
		paramsMap.put("token", token);
		paramsMap.put("oldPassword", oldPassword);
		paramsMap.put("newPassword", newPassword);

        // If digesting throws, the sign stays an empty string and the request is still sent.
        String verifyCode = "";
		try {
			// Appending an empty string literal leaves the text unchanged, so the sign covers only
			// token, old password and new password, in that order.
			verifyCode = HashUtils.digestHex(token + oldPassword + newPassword
					+ "", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.d("ssoServerProxy:getUser", "");
		} catch (NoSuchAlgorithmException e) {
			Log.d("ssoServerProxy:getUser", "");
		}

        paramsMap.put("sign", verifyCode);

		NetRequests.postObject(buildAuthUrl("modifyPassword"), String.class,
				paramsMap, listener, errorListeners);
	}

	public static void setPassword(String password,
			Response.Listener<ApiResponse<String>> listener,
			Response.ErrorListener... errorListeners) {

        Map<String, String> paramsMap = newParamsMap();


		String token = OSAuthManager.getCurrentUser().getToken();
	
		paramsMap.put("token", token);
		paramsMap.put("password", password);


        String sign = "";
		try {
			sign = HashUtils.digestHex(token + password + "", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.d("ssoServerProxy:getUser", "");
		} catch (NoSuchAlgorithmException e) {
			Log.d("ssoServerProxy:getUser", "");
		}

        paramsMap.put("sign", sign);

		NetRequests.postObject(buildAuthUrl("setPassword"), String.class,
				paramsMap, listener, errorListeners);
	}

	public static void setGender(AuthTypes.Gender gender,
			Response.Listener<ApiResponse<String>> listener,
			Response.ErrorListener... errorListeners) {

        Map<String, String> paramsMap = newParamsMap();

		String token = OSAuthManager.getCurrentUser().getToken();
	
		paramsMap.put("token", token);
		paramsMap.put("gender", String.valueOf(gender.getValue()));

        String sign = "";
		try {
			sign = HashUtils.digestHex(token + String.valueOf(gender.getValue()) + "", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.d("ssoServerProxy:getUser", "");
		} catch (NoSuchAlgorithmException e) {
			Log.d("ssoServerProxy:getUser", "");
		}

		paramsMap.put("sign", sign);

		NetRequests.postObject(buildAuthUrl("setGender"), String.class,
				paramsMap, listener, errorListeners);
	}

	public static void setImage(String image,
			Response.Listener<String> listener,
			Response.ErrorListener... errorListeners) {
		// The map is raw-typed so the mixed get and put calls compile without generics.
		Map params = newParamsMap();
		params.put("token",
				OSAuthManager.getCurrentUser().getToken());
		params.put("imageString", image);
		// clientType is sent but not included in this method's sign.
		params.put("clientType", "1");
		String verifyCode = HashUtils.digestHexUtf8(params.get("token")
				+ image + "");
		params.put("sign", verifyCode);

		// This is the only call here using NetRequests.post with a plain String listener instead
		// of postObject with an ApiResponse type.
		NetRequests.post(buildAuthUrl("setImage"), params, listener,
				errorListeners);
	}

	public static void bindCellphone(String cellphone, String verifyCode,
			Response.Listener<ApiResponse<String>> listener,
			Response.ErrorListener... errorListeners) {
		String token = OSAuthManager.getCurrentUser()
				.getToken();

		Map<String,String> params = newParamsMap();
		params.put("token", token);
		params.put("cellphone", cellphone);
		params.put("verifyCode", verifyCode);

        // Field order matters for the sign: cellphone, token, the prefix, verifyCode, then the
        // suffix.
        String sign  = cellphone + token + VERIFY_CODE_PREFIX + verifyCode + VERIFY_CODE_SUFFIX;
        String verifyCodeParam = HashUtils.digestHexUtf8(sign);

		params.put("sign", verifyCodeParam);
		NetRequests.postObject(buildAuthUrl("bindCellphone"), String.class, params,
				listener, errorListeners);
	}

	public static void setNickName(String nickName,
			Response.Listener<ApiResponse<String>> listener,
			Response.ErrorListener... errorListeners) {

        Map<String, String> paramsMap = newParamsMap();


		String token = OSAuthManager.getCurrentUser().getToken();
		paramsMap.put("token", token);
		paramsMap.put("nickName", nickName);


        String sign = "";
		try {
			sign = HashUtils.digestHex(token + nickName + "", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.d("ssoServerProxy:getUser", "");
		} catch (NoSuchAlgorithmException e) {
			Log.d("ssoServerProxy:getUser", "");
		}
		paramsMap.put("sign", sign);


		NetRequests.postObject(buildAuthUrl("setNickName"), String.class,
				paramsMap, listener, errorListeners);
	}

    //给当前登录用户绑定第三方账号
    public static void bindThirdParty(String openId, int appSource,
                                      String appId, String accessToken,
                                      String tokenExpiresIn, Response.Listener<ApiResponse<String>> listener,
                                      Response.ErrorListener... errorListeners) {
        Map<String, String> paramsMap = newParamsMap();
        paramsMap.put("token", OSAuthManager.getCurrentUser().getToken());
        paramsMap.put("thirdPartyUserId", openId);
        // The int parameter appSource is sent as thirdPartyType, and appId is sent under the
        // appSource key.
        paramsMap.put("thirdPartyType", String.valueOf(appSource));
        paramsMap.put("appSource", appId);
        paramsMap.put("accessToken", accessToken);

        paramsMap.put("clientType", "1");
        paramsMap.put("tokenExpiresIn", tokenExpiresIn);

        // Because openId is a String, the plus signs concatenate left to right. With appSource 2,
        // the text continues "2", then clientType "1", then the literal "2", then appId,
        // accessToken, tokenExpiresIn, the token and the suffix.
        String verifyCode = HashUtils.digestHexUtf8(openId
                + appSource+ paramsMap.get("clientType") +"2"+  appId
                + accessToken + tokenExpiresIn
                + paramsMap.get("token") + VERIFY_CODE_SUFFIX);
        paramsMap.put("sign", verifyCode);

        NetRequests.postObject(buildAuthUrl("bindThirdParty"), String.class, paramsMap,
                listener, errorListeners);
	}

	/**
	 * The prefix and suffix are shared by all sign strings that include them.
	 */
	private static final String VERIFY_CODE_PREFIX = "12";
	private static final String VERIFY_CODE_SUFFIX = "YOUR_SIGN_SALT";
	private static final String VERSION_ID_KEY = "versionId";
	private static final String DEFAULT_VERSION_ID = "2";

	/**
	 * Only buildLoginUrl uses this suffix; the other two builders write their suffix inline.
	 */
	private static final String LT_SERVER_SUFFIX = "_ltServer.action";

	/**
	 * No separator is inserted, so "login" becomes the server URL followed directly by
	 * "login_ltServer.action".
	 */
	private static String buildLoginUrl(String request) {
		return AuthConfig.getServerUrl() + request + LT_SERVER_SUFFIX;
	}

	/**
	 * Both SSO builders share getSsoServerUrl and differ only in the appended suffix.
	 */
	private static String buildServerUrl(String request){
		return AuthConfig.getSsoServerUrl() + request + "_server.action";
	}
	private static String buildAuthUrl(String request){
		return AuthConfig.getSsoServerUrl() + request + "_authServer.action";
	}

    /**
     * A fresh map is returned per request, so no parameters leak between calls.
     */
    private static Map<String, String> newParamsMap(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put(VERSION_ID_KEY, DEFAULT_VERSION_ID);
        return paramsMap;
    }
}
