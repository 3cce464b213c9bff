/*
 * Holds one JSON text; nothing here parses or validates it.
 */
package cn.org.obbenia.fund.entity;

/**
 * The JSON text of a reply bean.
 */
public class RawJson {
	private String json;

	public void setJson(String json) {
		this.json = json;
	}
}
