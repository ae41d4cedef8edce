/*
 * Declares a public interface with no members.
 */
package com.evvitia.lib_util;

public interface DialogFragmentManager {
}
