/*
 * Declares a public interface in the accounts auth package that has no members.
 */
package com.evvitia.miravia.filesystems.accounts.auth;

public interface AccountAuthCallbacks {
}
