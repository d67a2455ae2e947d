/*
 * Checked exception built from a detail message or a wrapped cause, which must be an Exception
 * rather than any Throwable.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class LoginFailedException extends Exception {

    public LoginFailedException(String detail) {
        super(detail);
    }

    public LoginFailedException(Exception cause) {
        super(cause);
    }

}
