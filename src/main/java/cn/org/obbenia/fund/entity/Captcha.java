/*
 * Two public strings; nothing here decodes imageData.
 */
package cn.org.obbenia.fund.entity;

/**
 * A captcha: its key and its Base64-encoded image.
 */
public class Captcha {
	public String key;
	public String imageData;
}
