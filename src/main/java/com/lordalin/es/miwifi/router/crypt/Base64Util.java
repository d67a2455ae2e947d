/*
 * Base64-encodes a string's bytes in the platform default charset with Android's wrapping DEFAULT
 * flags.
 */
package com.lordalin.es.miwifi.router.crypt;

import android.util.Base64;

public class Base64Util {
	
	public static String encode(String message) {
		return Base64.encodeToString(message.getBytes(), Base64.DEFAULT);
	}
}
