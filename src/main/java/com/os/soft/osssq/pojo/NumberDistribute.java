package com.os.soft.osssq.pojo;

/**
 * id starts at 0. numbers, unLocked and fixed start null, so readers must handle null before
 * parsing them.
 */
public class NumberDistribute {
	private long id = 0;
	/**
	 * userName is a long, matching HistoryStar.
	 */
	private long userName;
	private String nickName;
	private String numbers = null;
	private int issue;
	private String unLocked = null;
	private String fixed = null;
	private String createdDate;
	/**
	 * unlockedCount and lockCount are set separately. Nothing here keeps them consistent with the
	 * unLocked string or with each other.
	 */
	private int unlockedCount;
	private int lockCount;
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the numbers
	 */
	public String getNumbers() {
		return numbers;
	}

	/**
	 * @param numbers
	 *            the numbers to set
	 */
	public void setNumbers(String numbers) {
		this.numbers = numbers;
	}

	/**
	 * @return the issue
	 */
	public int getIssue() {
		return issue;
	}

	/**
	 * @param issue
	 *            the issue to set
	 */
	public void setIssue(int issue) {
		this.issue = issue;
	}

	/**
	 * @return the userName
	 */
	public long getUserName() {
		return userName;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(long userName) {
		this.userName = userName;
	}

	/**
	 * @return the unLocked
	 */
	public String getUnLocked() {
		return unLocked;
	}

	/**
	 * @param unLocked
	 *            the unLocked to set
	 */
	public void setUnLocked(String unLocked) {
		this.unLocked = unLocked;
	}

	/**
	 * @return the fixed
	 */
	public String getFixed() {
		return fixed;
	}

	/**
	 * @param fixed
	 *            the fixed to set
	 */
	public void setFixed(String fixed) {
		this.fixed = fixed;
	}

	/**
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @return the unlockedCount
	 */
	public int getUnlockedCount() {
		return unlockedCount;
	}

	/**
	 * @param unlockedCount the unlockedCount to set
	 */
	public void setUnlockedCount(int unlockedCount) {
		this.unlockedCount = unlockedCount;
	}

	/**
	 * @return the lockCount
	 */
	public int getLockCount() {
		return lockCount;
	}

	/**
	 * @param lockCount the lockCount to set
	 */
	public void setLockCount(int lockCount) {
		this.lockCount = lockCount;
	}
}
