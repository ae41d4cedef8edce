/*
 * Declares a member-less interface that other types can implement as a tag.
 */
package com.evvitia.miravia.filesystems.accounts.edit.afp;

public interface AfpEditorMarker {
}
