/*
 * Declares a public class with no fields or methods of its own.
 */
package com.evvitia.lib_util;

public class TimeTextConverter {
}
