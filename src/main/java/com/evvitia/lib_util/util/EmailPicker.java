/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvitia.lib_util.util;

public class EmailPicker {
}
