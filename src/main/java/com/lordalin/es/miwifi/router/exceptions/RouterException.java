/*
 * Checked exception built from either a detail message or any wrapped Throwable cause.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class RouterException extends Exception {

	public RouterException(String detail) {
        super(detail);
    }
	
	public RouterException(Throwable cause) {
        super(cause);
	}
}
