/*
 * Pairs a display name with a link string for one expert article, as plain data with no checks on
 * the link.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;

/**
 * A linked article of an expert.
 */
public class ExpertArticle implements Serializable {
	private static final long serialVersionUID = 276058444970573166L;

	private String name;
	private String link;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}
