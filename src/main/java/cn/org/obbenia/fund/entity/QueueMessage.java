/*
 * Time and message text set by QueueMessageParser; getDescr is the reader for msg.
 */
package cn.org.obbenia.fund.entity;

/**
 * A queue search message: its time and its HTML text.
 */
public class QueueMessage {
	private String time;
	private String msg;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDescr() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
