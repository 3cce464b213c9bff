/*
 * getNumber and getWindowNumber are two readers of windowName. getX and getY hand back the stored
 * text, so any conversion to numbers is left to callers.
 */
package cn.org.obbenia.fund.entity;

import java.io.Serializable;

/**
 * A service window: id, name (the window number shown), map position x/y (integer text)
 * and position text.
 */
public class WindowInfo implements Serializable {
	private String windowId;
	private String windowName;
	private String xInfo;
	private String yInfo;
	private String windowPosition;

	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}

	public String getNumber() {
		return windowName;
	}

	public String getWindowNumber() {
		return windowName;
	}

	public void setWindowName(String windowName) {
		this.windowName = windowName;
	}

	/**
	 * A null or non-numeric xInfo reaches the caller unchanged.
	 */
	public String getX() {
		return xInfo;
	}

	public void setXInfo(String xInfo) {
		this.xInfo = xInfo;
	}

	public String getY() {
		return yInfo;
	}

	public void setYInfo(String yInfo) {
		this.yInfo = yInfo;
	}

	public void setWindowPosition(String windowPosition) {
		this.windowPosition = windowPosition;
	}
}
