/*
 * Holds a column page's name and HTML. getContent returns the HTML, and the name has a setter but
 * no getter here.
 */
package cn.org.obbenia.fund.entity;

/**
 * A column page: its name and its HTML content.
 */
public class AboutInfo {
	private String columnName;
	private String columnHtml;

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getContent() {
		return columnHtml;
	}

	public void setColumnHtml(String columnHtml) {
		this.columnHtml = columnHtml;
	}
}
