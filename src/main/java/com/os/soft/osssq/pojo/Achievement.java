/*
 * Holds one user's achievement as plain data with getters and setters and no logic of its own.
 * Besides the reached value and level, it carries its configuration's level table, id, name and
 * description, so one object can show progress toward the next level. It is Serializable, so every
 * element type in the levels list must stay Serializable too, as AchievementConfigLevel is.
 */
package com.os.soft.osssq.pojo;

import app.config2.LotteryEnums.AchievementCode;
import app.config2.LotteryEnums.VisibilityType;
import java.io.Serializable;
import java.util.List;

/**
 * One achievement of a user: its code, the value reached and the level the value gives.
 */
public class Achievement implements Serializable {
	/**
	 * Fixed version id. Changing it makes objects serialized earlier unreadable with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 741931240590044053L;

	private long id;
	private AchievementCode code;
	private String userName;
	private int value;
	private int level;
	/**
	 * Level table of the achievement's configuration; null until set.
	 */
	private List<AchievementConfigLevel> levels;
	private VisibilityType type;
	private long configId;
	private String achievementName;
	private String achievementDescribe;
	/**
	 * Defaults to false until set, and is exposed through getIsUpdated and setIsUpdated.
	 */
	private boolean isUpdated;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public AchievementCode getCode() {
		return code;
	}
	public void setCode(AchievementCode code) {
		this.code = code;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public List<AchievementConfigLevel> getLevels() {
		return levels;
	}
	public void setLevels(List<AchievementConfigLevel> levels) {
		this.levels = levels;
	}
	public VisibilityType getType() {
		return type;
	}
	public void setType(VisibilityType type) {
		this.type = type;
	}
	public long getConfigId() {
		return configId;
	}
	public void setConfigId(long configId) {
		this.configId = configId;
	}
	public String getAchievementName() {
		return achievementName;
	}
	public void setAchievementName(String achievementName) {
		this.achievementName = achievementName;
	}
	public String getAchievementDescribe() {
		return achievementDescribe;
	}
	public void setAchievementDescribe(String achievementDescribe) {
		this.achievementDescribe = achievementDescribe;
	}
	public boolean getIsUpdated() {
		return isUpdated;
	}
	public void setIsUpdated(boolean isUpdated) {
		this.isUpdated = isUpdated;
	}
}
