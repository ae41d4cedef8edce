/*
 * Adapts the filesystem connection interface to GoodSyncLib. updateUrls passes a set of root urls
 * to the engine as its local roots. fetchRoots asks the engine for an account's roots, reports
 * through progress, and returns the engine's array, which may be null.
 */
package com.evvitia.miravia.filesystems.connections

import com.evvitia.filesystems.connections.FsConnectionsApi
import com.evvitia.filesystems.connections.FsRoot
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.miravia.api.GoodSyncLib
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsConnectionsApi @Inject constructor(): FsConnectionsApi {
    override fun updateUrls(rootUrls: Array<FsUrl>) {
        GoodSyncLib.UpdateLocalRoots(rootUrls)
    }

    override fun fetchRoots(accountId: String, progress: OperationProgress): Array<FsRoot>? {
        return GoodSyncLib.ListAccountRoots(accountId, false, progress)
    }
}
