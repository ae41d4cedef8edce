/*
 * Declares the FTPS fragment component interface, which has no members.
 */
package com.evvitia.miravia.filesystems.accounts.edit.ftps;

public interface FtpsFragmentComponent {
}
