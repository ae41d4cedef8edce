/*
 * Holds only a private table of the sixteen uppercase hexadecimal digit characters.
 */
package com.evvitia.lib_util;

public class StringUtils {

    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
}
