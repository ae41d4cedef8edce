/*
 * Declares a public class with no fields or methods.
 */
package com.evvitia.lib_util;

public class EmailValidator {
}
