/*
 * Holds a user's profile, credentials and bound third-party accounts; it supports Java
 * serialization and is parcelable for Android IPC. writeToParcel and CREATOR must handle the same
 * fields in the same order, since a Parcel carries no field names. The third-party list travels
 * inside the Parcel as one serialized value.
 */
package com.os.soft.osauth.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as the server sends it; a Parcelable so the auth service can carry it
 * across processes. gender is 1 for male.
 */
public class User implements Serializable, Parcelable {
	/**
	 * Fixed version id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 45990817479926634L;

	private String userName;
	private String token;
	private String nickname;
	private String image;
	private int gender;
	private String cellphone;
	private boolean verified;
	private String password;
	private String verifyCode;
	private String clientId;
	private String channel;
	private String theme;
	private int registSource;
	private String loginId;
	private String loginType;
	private String createdDate;
	/**
	 * May be null; writeToParcel keeps null as null.
	 */
	private List<ThirdPartyUser> thirdPartyUsersList;

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public String getCellphone() {
		return cellphone;
	}
	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}
	public boolean getVerified() {
		return verified;
	}
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getTheme() {
		return theme;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public int getRegistSource() {
		return registSource;
	}
	public void setRegistSource(int registSource) {
		this.registSource = registSource;
	}
	public String getLoginId() {
		return loginId;
	}
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	public String getLoginType() {
		return loginType;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public List<ThirdPartyUser> getThirdPartyUsersList() {
		return thirdPartyUsersList;
	}
	public void setThirdPartyUsersList(List<ThirdPartyUser> thirdPartyUsersList) {
		this.thirdPartyUsersList = thirdPartyUsersList;
	}

	@Override
	public int describeContents() {
		// Returns 0 because nothing written holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here is the wire format; any added field must be written and read at the
		// same position in CREATOR.
		dest.writeString(userName);
		dest.writeString(token);
		dest.writeString(nickname);
		dest.writeString(image);
		dest.writeInt(gender);
		dest.writeString(cellphone);
		// Stored as 1 for true and 0 for false.
		dest.writeInt(verified ? 1 : 0);
		dest.writeString(password);
		dest.writeString(verifyCode);
		dest.writeString(clientId);
		dest.writeString(channel);
		dest.writeString(theme);
		dest.writeInt(registSource);
		dest.writeString(loginId);
		dest.writeString(loginType);
		dest.writeString(createdDate);
		// Copied into an ArrayList so the written object is a known Serializable list whatever
		// List type the field held; ThirdPartyUser is itself Serializable.
		dest.writeSerializable(thirdPartyUsersList == null ? null : new ArrayList<ThirdPartyUser>(thirdPartyUsersList));
	}

	/**
	 * Required public static CREATOR field; Android finds it by name to rebuild a User from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		@SuppressWarnings("unchecked")
		@Override
		public User createFromParcel(Parcel source) {
			// Builds through the no-arg constructor and assigns fields directly, reading in
			// exactly the order writeToParcel wrote.
			User user = new User();
			user.userName = source.readString();
			user.token = source.readString();
			user.nickname = source.readString();
			user.image = source.readString();
			user.gender = source.readInt();
			user.cellphone = source.readString();
			// Nonzero reads as true, so 1 round-trips to true and 0 to false.
			user.verified = source.readInt() != 0;
			user.password = source.readString();
			user.verifyCode = source.readString();
			user.clientId = source.readString();
			user.channel = source.readString();
			user.theme = source.readString();
			user.registSource = source.readInt();
			user.loginId = source.readString();
			user.loginType = source.readString();
			user.createdDate = source.readString();
			// Unchecked cast: the parcel holds the ArrayList written above, or null.
			user.thirdPartyUsersList = (List<ThirdPartyUser>) source.readSerializable();
			return user;
		}

		@Override
		public User[] newArray(int size) {
			// Array factory the Parcelable framework uses when unparcelling typed arrays of users.
			return new User[size];
		}
	};
}
