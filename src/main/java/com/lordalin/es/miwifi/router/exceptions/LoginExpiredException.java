/*
 * Checked exception built from either a detail message or a wrapped cause.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class LoginExpiredException extends Exception {
	
	public LoginExpiredException(String detail) {
		super(detail);
	}

    public LoginExpiredException(Throwable cause) {
        super(cause);
    }
}
