/*
 * Data holder for one file in the download list. It keeps the name, path, size as display text,
 * creation time, a check flag, and the item's group and child positions.
 */
package com.welrilio.sap.browser.download;

/** A file of the download folder, as the download list shows it. */
public class Sap_DownloadItem {
	private String fileName;
	private String filePath;
	/**
	 * Size is held as text ready for display, not as a byte count.
	 */
	private String fileSize;
	private long createDate;
	private boolean checkFlag;
	private int groupPosition;
	private int childPosition;

	public String getFileName() { return fileName; }
	public void setFileName(String fileName) { this.fileName = fileName; }
	public String getFilePath() { return filePath; }
	public void setFilePath(String filePath) { this.filePath = filePath; }
	public String getFileSize() { return fileSize; }
	public void setFileSize(String fileSize) { this.fileSize = fileSize; }
	public long getCreateDate() { return createDate; }
	public void setCreateDate(long createDate) { this.createDate = createDate; }
	public boolean isCheckFlag() { return checkFlag; }
	public void setCheckFlag(boolean checkFlag) { this.checkFlag = checkFlag; }
	public void setGroupPosition(int groupPosition) { this.groupPosition = groupPosition; }
	public void setChildPosition(int childPosition) { this.childPosition = childPosition; }
}
