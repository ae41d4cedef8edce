/*
 * Declares the GcsS3 fragment component interface, which has no members.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gcss3;

public interface GcsS3FragmentComponent {
}
