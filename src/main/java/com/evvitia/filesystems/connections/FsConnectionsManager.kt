/*
 * Keeps the engine's root URL list in step with device partitions, and wraps root listing and
 * platform detection. Partition updates and setup both map every partition to a URL and hand the
 * api one array.
 */
package com.evvitia.filesystems.connections

import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.lifecycle.containsAnyIgnoreCase
import com.evvitia.miravia.api.GoodSyncLib

open class FsConnectionsManager(private val api: FsConnectionsApi, private val partitionsManager: PartitionsManager) {
    init {
        // Attached for the manager's whole life, so every later partitions change replaces the
        // engine's URL list.
        partitionsManager.partitionsObservable.attachForeverObserver {
            onPartitionsChanged(it)
        }
    }

    /** Hands the engine the current partitions' roots. */
    fun setup() {
        onPartitionsChanged(partitionsManager.partitions)
    }

    private fun onPartitionsChanged(partitions: List<Partition>) {
        api.updateUrls(partitions.map {
            it.toFsUrl()
        }.toTypedArray())

    }

    fun getRoots(accountId: String, progress: OperationProgress) : List<FsRoot> {
        val filesListing = api.fetchRoots(accountId, progress)
        // A failure recorded in progress is thrown here first; a null listing with no recorded
        // error then fails on the !! below.
        progress.throwOnError()
        return filesListing?.toList()!!
    }

    /** The roots screen's fresh start of LAN discovery (FsConnectionManager.connectLanType's engine call). */
    fun clearCache() = GoodSyncLib.StopLanDiscovery()

    /** The platform of a root, told by its comment (first match wins, as FsRootsViewModel.createRootItem tells it). */
    fun getPlatform(comment: String): FsRoot.Platform = when {
        // Order decides overlaps: "Linux storage shared by PC" is Linux, and "shared by mac" is
        // SharedFolder because that test runs before the mac test.
        comment.containsAnyIgnoreCase(arrayOf("unix", "linux", "storage")) -> FsRoot.Platform.Linux
        comment.containsAnyIgnoreCase(arrayOf("shared by")) -> FsRoot.Platform.SharedFolder
        comment.contains("android", true) -> FsRoot.Platform.Android
        comment.contains("mac", true) -> FsRoot.Platform.MacOS
        comment.contains("ios", true) -> FsRoot.Platform.iOS
        comment.contains("windows", true) -> FsRoot.Platform.Windows
        else -> FsRoot.Platform.Unknown
    }
}
