/*
 * Declares the engine calls for pushing root URLs and listing an account's roots.
 */
package com.evvitia.filesystems.connections

import com.evvitia.filesystems.operations.OperationProgress

interface FsConnectionsApi {

    fun updateUrls(urls: Array<FsUrl>)

    fun fetchRoots(accountId: String, progress: OperationProgress) : Array<FsRoot>?

}
