/*
 * Keeps the document-partition selection in app preferences. getFolders and setFolders share the
 * newWritableFolders list, while getFolderSet reads the separate oldWritableFolders set.
 * clearSelection empties that set and the last writable folder, but leaves the list as it is.
 */
package com.evvitia.miravia.partitions

import android.app.Application
import androidx.annotation.RequiresApi
import com.evvitia.filesystems.partitions.PartitionsApi
import com.evvitia.filesystems.partitions.UnixPartitionsManager
import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences

@RequiresApi
class GsDocumentPartitionsManager(
    app: Application,
    unixPartitionsManager: UnixPartitionsManager,
    logger: AppLogger,
    api: PartitionsApi,
    private val preferences: GsAppPreferences,
    mediaScanner: MediaScanner
) : DocumentPartitionsManager(app, unixPartitionsManager, logger, api, mediaScanner) {

    override fun clearSelection() {
        // The write is skipped when the value is already empty, so clearing twice does not write
        // the preference again.
        if (preferences.lastWritableFolder.isNotEmpty()) {
            preferences.lastWritableFolder = ""
        }
        preferences.oldWritableFolders = emptySet()
    }

    override fun getFolders(): List<String> {
        return preferences.newWritableFolders
    }

    override fun getFolderSet(): Set<String> {
        return preferences.oldWritableFolders
    }

    override fun setFolders(folders: List<String>) {
        preferences.newWritableFolders = folders
    }

}
