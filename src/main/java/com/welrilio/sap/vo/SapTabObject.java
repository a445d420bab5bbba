package com.welrilio.sap.vo;

/** One saved browser tab: the last URL it showed. */
public class SapTabObject {
	private String lasturl;

	public SapTabObject() { }

	public SapTabObject(String url) { lasturl = url; }

	public String getLasturl() { return lasturl; }
}
