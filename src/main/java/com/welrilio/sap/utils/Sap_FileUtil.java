/*
 * Prefixes each path with Sap_Constants.EXTERNAL_STORAGE and reads or writes whole files as UTF-8
 * text. Failures never throw: readCommonData returns null and writeCommonData does nothing, so
 * callers treat null as no saved data.
 */
package com.welrilio.sap.utils;

import com.welrilio.sap.browser.utils.Sap_Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Text files below the external storage; paths are given from its root ("/dir/name"). */
public class Sap_FileUtil {

	public static boolean isFile(String path) {
		return new File(Sap_Constants.EXTERNAL_STORAGE + path).isFile();
	}

	public static Object readCommonData(String path) {
		File file = new File(Sap_Constants.EXTERNAL_STORAGE + path);
		try {
			FileInputStream in = new FileInputStream(file);
			// The buffer is sized to the file's length, and the loop below keeps reading until
			// that many bytes have arrived.
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) read += in.read(data, read, data.length - read);
			in.close();
			return new String(data, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public static void writeCommonData(String dir, String name, String data) {
		File folder = new File(Sap_Constants.EXTERNAL_STORAGE + dir);
		// Creates the whole directory chain first, so the first save works even when no folder
		// exists yet.
		folder.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			out.write(data.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) { }
	}
}
