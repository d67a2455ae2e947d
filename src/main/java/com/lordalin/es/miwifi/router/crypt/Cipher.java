/*
 * Produces the lowercase hex MD5 digest of a string, always 32 characters, encoding the input with
 * the platform default charset; an unavailable MD5 algorithm becomes an unchecked RuntimeException
 * with no message.
 */
package com.lordalin.es.miwifi.router.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Cipher {

	public static String md5Hash(String input) {
		try {
			StringBuffer s = new StringBuffer();
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(input.getBytes());
			for (int i = 0; i < digest.length; i++) {
				// Pads single-digit bytes, so 0x0a becomes "0a" rather than "a", keeping the
				// 32-character length.
				if ((digest[i]&0xff) < 0x10) {
					s.append("0"+Integer.toHexString((digest[i]&0xFF)));
				} else {
					s.append(Integer.toHexString(0xFF&digest[i]));
				}
			}
			return s.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException();
		}
	}
	
}
