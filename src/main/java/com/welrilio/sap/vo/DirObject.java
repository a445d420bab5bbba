package com.welrilio.sap.vo;

/** A folder in the download-folder picker: its name and its path below external storage ("/A/B"). */
public class DirObject {
	private final String dirName;
	private final String absolutePath;

	public DirObject(String name, String path) {
		dirName = name;
		absolutePath = path;
	}

	public String getDirName() { return dirName; }
	public String getAbsolutePath() { return absolutePath; }
}
