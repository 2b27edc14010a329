/*
 * Holds a title and a content text for an expert introduction as plain, serializable data with no
 * logic.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * The title and introduction of a specially invited expert.
 */
public class ExpertDetail implements Serializable {
	private static final long serialVersionUID = 744467886455460822L;

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
