/*
 * Empty marker interface for this account type; it declares no members.
 */
package com.evvitia.miravia.filesystems.accounts.edit.iphotos;

public interface FsAccountIPhotosComponent {
}
