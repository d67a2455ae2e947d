/*
 * Checked exception that carries only a wrapped cause, with no message or fields of its own.
 */
package com.lordalin.es.miwifi.preferences;

public class ProfileNotFoundException extends Exception {
    public ProfileNotFoundException(Throwable cause) {
        super(cause);
    }
}
