/*
 * Keeps one scan list per process. getInstance rebuilds the manager from the JSON file on first
 * use, or makes an empty one when the file is absent or unparsable. setQRList replaces the list
 * and rewrites the whole file.
 */
package com.welrilio.sap.qrcode;

import com.welrilio.sap.utils.JsonUtils;
import com.welrilio.sap.utils.Sap_FileUtil;
import com.welrilio.sap.vo.QRCodeObject;

import java.util.ArrayList;

/** The QR scan history, kept as JSON in a file beside the browser's tab file. */
public class QRCodeManager {
	private static final String DIR = "/.samplebrand_app/.qrcode/";
	private static final String FILE = ".qrcode_list.txt";
	private static QRCodeManager sInstance;
	private ArrayList<QRCodeObject> qrList = new ArrayList<QRCodeObject>();

	private QRCodeManager() { }

	public static synchronized QRCodeManager getInstance() {
		if (sInstance == null) {
			sInstance = JsonUtils.JsonToObj((String) Sap_FileUtil.readCommonData(DIR + FILE), QRCodeManager.class);
			if (sInstance == null) sInstance = new QRCodeManager();
		}
		return sInstance;
	}

	public ArrayList<QRCodeObject> getQRList() { return qrList; }

	public void setQRList(ArrayList<QRCodeObject> list) {
		qrList = list;
		// The whole manager is serialized, so the file holds one JSON object whose qrList field is
		// the array.
		Sap_FileUtil.writeCommonData(DIR, FILE, JsonUtils.JsonToString(this));
	}
}
