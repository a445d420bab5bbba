package com.welrilio.sap.vo;

/** One scanned QR code: its content, when it was scanned and its format. */
public class QRCodeObject {
	private String resultContent;
	private String resultTime;
	private String resultFormat;

	public QRCodeObject() { }

	public QRCodeObject(String content, String time, String format) {
		resultContent = content;
		resultTime = time;
		resultFormat = format;
	}

	public String getResultContent() { return resultContent; }
	public String getResultTime() { return resultTime; }
}
