/*
 * Digests a string's bytes with MessageDigest and returns the result as lowercase hexadecimal, two
 * characters per byte.
 */
package app.account;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

	public static String digestHexUtf8(String src) {

		try {
			// Checked exceptions are logged and swallowed, and the empty string is returned
			// instead, so callers cannot tell failure from output by type.
			return digestHex(src, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e(HashUtils.class.getName(), "");

		} catch (NoSuchAlgorithmException e) {
			Log.e(HashUtils.class.getName(), "");
		}
		return "";
	}

	public static String digestHex(String src, String encoding)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {

		byte[] val;
		// A null encoding falls back to the platform default charset.
		if (encoding == null)
			val = src.getBytes();
		else
			val = src.getBytes(encoding);

		MessageDigest md = MessageDigest.getInstance("");
		md.update(val);

		val = md.digest();
		int len = val.length;

		char[] c = new char[len * 2];

		int index = 0;
		for (int i = 0; i < len; i++) {
			byte v = val[i];
			// The byte is sign-extended to int, and masking with 0xf after the shift keeps only
			// the nibble. For example, byte -1 (0xFF) gives indexes 15 and 15, producing "ff".
			c[index++] = HEX_DIGITS[(v >>> 4) & 0xf];
			c[index++] = HEX_DIGITS[v & 0xf];
		}
		return new String(c);
	}

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

}
