/*
 * Serializable holder for a bound third-party account: the platform type, that platform's user id,
 * the access token and the token expiry as text.
 */
package com.os.soft.osauth.pojo;

import java.io.Serializable;

/**
 * A third-party account bound to a user; type is a ThirdPartyType value.
 */
public class ThirdPartyUser implements Serializable {
	/**
	 * Fixed version id, so serialized copies, such as the list User writes into a Parcel, stay
	 * readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 73129411844994002L;

	private int type;
	private String thirdPartyUserId;
	private String accessToken;
	private String tokenExpiresIn;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getThirdPartyUserId() {
		return thirdPartyUserId;
	}
	public void setThirdPartyUserId(String thirdPartyUserId) {
		this.thirdPartyUserId = thirdPartyUserId;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public String getTokenExpiresIn() {
		return tokenExpiresIn;
	}
	public void setTokenExpiresIn(String tokenExpiresIn) {
		this.tokenExpiresIn = tokenExpiresIn;
	}
}
