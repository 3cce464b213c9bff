/*
 * Serializable message with two readers for each of two values: getContent and content both return
 * content, and getDate and date both return addTime.
 */
package cn.org.obbenia.fund.entity;

import java.io.Serializable;

/**
 * A message of the message centre. Its type is the status, where "0" means unread.
 */
public class MessageInfo implements Serializable {
	private String id;
	private String content;
	private String addTime;
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public String content() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return addTime;
	}

	public String date() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String type() {
		return status;
	}

	/**
	 * Any text is stored; nothing here limits status to known codes.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
