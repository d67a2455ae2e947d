/*
 * Checked exception with only the implicit no-argument constructor, so it carries no message or
 * cause.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class LoginFailedPasswordErrorException extends Exception {
}
