/*
 * Checked exception with only the implicit constructor, carrying no message or cause.
 */
package com.lordalin.es.miwifi.router.exceptions;

public class TooManyFailsException extends Exception {

}
