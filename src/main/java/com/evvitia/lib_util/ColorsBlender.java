/*
 * Declares a public class that has no fields or methods.
 */
package com.evvitia.lib_util;

public class ColorsBlender {

}
