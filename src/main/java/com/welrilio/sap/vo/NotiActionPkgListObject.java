package com.welrilio.sap.vo;

import java.util.ArrayList;
import java.util.List;

/** The packages on the device that carry the notification bar; only one of them shows it. */
public class NotiActionPkgListObject {
	private ArrayList<String> notiActionPkgList = new ArrayList<String>();

	public List<String> getNotiActionPkgList() { return notiActionPkgList; }
}
