/*
 * Empty interface with no members, named for the fragment component.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azurefiles;

public interface AzureFilesFragmentComponent {
}
