/*
 * Two public text slots with no accessors or checks.
 */
package cn.org.obbenia.fund.entity;

/**
 * Two message parts.
 */
public class MessagePair {
	public String msg1;
	public String msg2;
}
