/*
 * Declares a public interface in this package that has no members.
 */
package com.evvitia.lib_util;

public interface SibErrorMessageAnalyzator {
}
