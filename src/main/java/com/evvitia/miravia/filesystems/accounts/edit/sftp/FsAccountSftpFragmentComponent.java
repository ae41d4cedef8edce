/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp;

public interface FsAccountSftpFragmentComponent {
}
