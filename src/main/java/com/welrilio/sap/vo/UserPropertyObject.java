package com.welrilio.sap.vo;

/** The stored user property: the package of the app that last started the browser part. */
public class UserPropertyObject {
	private String mLastActionPkgName = "";

	public String getmLastActionPkgName() { return mLastActionPkgName; }
	public void setmLastActionPkgName(String name) { mLastActionPkgName = name; }
}
