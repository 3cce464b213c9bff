/*
 * Every field is a String, so the default serialization covers the whole object. The getters
 * return the fields as set.
 */
package cn.org.obbenia.fund.entity;

import java.io.Serializable;

/**
 * A node of the column tree (id, parent id, name, url), also used as an article passed
 * between screens as the "ItemData" extra. The column id is the node id, and the name is its title.
 */
public class ArticleEntity implements Serializable {
	private String id;
	private String title;
	/**
	 * Written only through setPId; this class has no getter for it.
	 */
	private String pId;
	private String url;
	private String summary;
	private String content;

	public String getId() {
		return id;
	}

	public String getColumnId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * setName and setTitle both write title, so whichever runs last wins.
	 */
	public void setName(String title) {
		this.title = title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPId(String pId) {
		this.pId = pId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
