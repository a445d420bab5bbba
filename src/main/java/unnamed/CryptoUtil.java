/*
 * Encrypts and decrypts strings with AES in CBC mode and moves the ciphertext as Base64 text. Both
 * methods derive the same 16-byte key from the UTF-8 bytes of KEY_SOURCE and reuse it as the IV,
 * so the same input always gives the same output. Any exception gives an empty result instead.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  数据加解密工具
 *
 */
public final class CryptoUtil {

	public static String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	public static String KEY_SOURCE = "YOUR_KEY_SOURCE";

	public static String encrypt(String value) {
		String dst = "";

		try {
			Cipher cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION);
			byte[] keybytes = new byte[16];
			// A longer source is cut to 16 bytes; a shorter one leaves the remaining key bytes at
			// zero.
			byte[] b = KEY_SOURCE.getBytes("UTF-8");
			int len = b.length;
			if (len > keybytes.length) {
				len = keybytes.length;
			}
			System.arraycopy(b, 0, keybytes, 0, len);
			SecretKeySpec keySpec = new SecretKeySpec(keybytes, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(keybytes);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			// NO_WRAP keeps the result on one line, so it can equal a stored value exactly.
			dst = Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")),
					Base64.NO_WRAP);
		} catch (Exception ex) {

		}
		return dst;
	}

	public static String decrypt(String value) {
		String originalString = "";
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			byte[] keybytes = new byte[16];
			byte[] b = KEY_SOURCE.getBytes("UTF-8");
			int len = b.length;
			if (len > keybytes.length) {
				len = keybytes.length;
			}
			System.arraycopy(b, 0, keybytes, 0, len);
			SecretKeySpec keySpec = new SecretKeySpec(keybytes, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(keybytes);
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			// DEFAULT decoding also accepts Base64 text that contains line breaks.
			byte[] results = cipher.doFinal(Base64.decode(value,
					Base64.DEFAULT));
			originalString = new String(results, "UTF-8");
		} catch (Exception ex) {
			
		}
		return originalString;
	}
}
