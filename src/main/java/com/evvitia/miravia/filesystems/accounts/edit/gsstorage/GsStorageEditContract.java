/*
 * Declares GsStorageEditContract, an empty interface with no members.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsstorage;

public interface GsStorageEditContract {}
