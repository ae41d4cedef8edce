/*
 * Empty marker interface with no members; a type is tagged only by implementing it.
 */
package com.evvitia.miravia.filesystems.accounts;

public interface FsAccountsMarker {
}
