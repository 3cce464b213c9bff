/*
 * Article record with several readers for the same field: getId and getArticleId both return tid,
 * and getTime and getCreateTime both return releaseTime. accessedNum is the only int and stays 0
 * until setAccessedNum is called.
 */
package cn.org.obbenia.fund.entity;

/**
 * A news article: id, title, content, release time and access count.
 */
public class NewsItem {
	private String tid;
	private String title;
	private String content;
	private String releaseTime;
	private int accessedNum;

	public String getId() {
		return tid;
	}

	public String getArticleId() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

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

	public String getTime() {
		return releaseTime;
	}

	public String getCreateTime() {
		return releaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}

	public int getAccessNum() {
		return accessedNum;
	}

	public void setAccessedNum(int accessedNum) {
		this.accessedNum = accessedNum;
	}
}
