/*
 * Getter names differ from the fields: getId returns tid and getImageUrl returns titlePicUrl. The
 * setters keep the field names.
 */
package cn.org.obbenia.fund.entity;

/**
 * A slide of the home page: article id, title and title picture URL.
 */
public class ArticleItem {
	private String tid;
	private String title;
	/**
	 * Kept as a URL string; nothing here loads the image.
	 */
	private String titlePicUrl;

	public String getId() {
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

	public String getImageUrl() {
		return titlePicUrl;
	}

	public void setTitlePicUrl(String titlePicUrl) {
		this.titlePicUrl = titlePicUrl;
	}
}
