/*
 * Empty interface with no members, named for the fragment component.
 */
package com.evvitia.miravia.filesystems.accounts.edit.backblaze;

public interface BackblazeFragmentComponent {
}
