package com.os.soft.osssq.pojo;

/**
 * Every String field starts as "" rather than null. The setters accept null, which is why equals
 * and hashCode check each field for null.
 */
public class PromotObject {
	private int id = 0;
	private String name = "";
	private String title = "";
	private String content = "";
	private String appPath = "";
	private String detailedPath = "";
	private String cover = "";
	private String version = "";
	private String channel = "";
	/**
	 * iorder is not used by equals or hashCode, so reordering does not change identity in a set or
	 * map.
	 */
	private int iorder = 0;
	/**
	 * packageName is left out of equality, even though it is the only field set through the
	 * accessors placed at the top of the class.
	 */
	private String packageName = "";
	private int status = 0;
	
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * Hashes the same fields equals compares. id, iorder and packageName are left out of both, so
	 * two objects that differ only in those fields are equal and share a hash code.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appPath == null) ? 0 : appPath.hashCode());
		result = prime * result + ((channel == null) ? 0 : channel.hashCode());
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + ((cover == null) ? 0 : cover.hashCode());
		result = prime * result
				+ ((detailedPath == null) ? 0 : detailedPath.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + status;
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + ((version == null) ? 0 : version.hashCode());
		return result;
	}

	/**
	 * Compares each String field by value, treating two nulls as equal. status is compared as an
	 * int. Objects of a subclass never equal this class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PromotObject other = (PromotObject) obj;
		if (appPath == null) {
			if (other.appPath != null)
				return false;
		} else if (!appPath.equals(other.appPath))
			return false;
		if (channel == null) {
			if (other.channel != null)
				return false;
		} else if (!channel.equals(other.channel))
			return false;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		if (cover == null) {
			if (other.cover != null)
				return false;
		} else if (!cover.equals(other.cover))
			return false;
		if (detailedPath == null) {
			if (other.detailedPath != null)
				return false;
		} else if (!detailedPath.equals(other.detailedPath))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (status != other.status)
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (version == null) {
			if (other.version != null)
				return false;
		} else if (!version.equals(other.version))
			return false;
		return true;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the appPath
	 */
	public String getAppPath() {
		return appPath;
	}

	/**
	 * @param appPath the appPath to set
	 */
	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	/**
	 * @return the detailedPath
	 */
	public String getDetailedPath() {
		return detailedPath;
	}

	/**
	 * @param detailedPath the detailedPath to set
	 */
	public void setDetailedPath(String detailedPath) {
		this.detailedPath = detailedPath;
	}

	/**
	 * @return the cover
	 */
	public String getCover() {
		return cover;
	}

	/**
	 * @param cover the cover to set
	 */
	public void setCover(String cover) {
		this.cover = cover;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the iorder
	 */
	public int getIorder() {
		return iorder;
	}

	/**
	 * @param iorder the iorder to set
	 */
	public void setIorder(int iorder) {
		this.iorder = iorder;
	}

	@Override
	public String toString() {
		return "PromotObject [id=" + id + ", name=" + name + ", title="
				+ title + ", content=" + content + ", appPath=" + appPath
				+ ", detailedPath=" + detailedPath + ", cover=" + cover
				+ ", version=" + version + ", channel=" + channel + ", iorder="
				+ iorder + ", packageName=" + packageName + ", status="
				+ status + "]";
	}
}
