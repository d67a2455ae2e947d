/*
 * Checked exception that only wraps an underlying cause and has no message-only constructor.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class ConnectionAbortException extends Exception {

    public ConnectionAbortException(Throwable cause) {
        super(cause);
    }
}
