/*
 * Declares an interface with no members for the SMB edit package.
 */
package com.evvitia.miravia.filesystems.accounts.edit.smb;

public interface SmbEditMarker {
}
