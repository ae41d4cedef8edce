/*
 * Declares an interface with no members for the WebDAV edit package.
 */
package com.evvitia.miravia.filesystems.accounts.edit.webdav;

public interface WebdavEditMarker {
}
