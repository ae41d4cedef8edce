/*
 * Specializes FileServerManager for the GS Server. It chooses which partitions the server exposes
 * and under what names, and it backs the base class's settings hooks with GsAppPreferences.
 * getAllowedPartitions filters the partitions from PartitionsManager by the current Unix-partition
 * and writable-only settings, then turns each one into a ServablePartition with a numbered name.
 * startAfterReboot is a separate entry point that starts the server only when starting on boot is
 * enabled. The other overrides each read or write one preference field, so a change takes effect
 * the next time the base class asks.
 */
package com.evvitia.miravia.file.server.model

import android.app.Application
import com.evvitia.filesystems.file.server.FileServerManager
import com.evvitia.filesystems.file.server.ServablePartition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.android.AppAlarmManager
import com.evvitia.filesystems.util.android.MediaScanner
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.network.AppNetworkManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.permissions.GsPermissionsManager
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiraViaManager @Inject constructor(api: MiraViaApi, networkManager: AppNetworkManager,
                                          alarmManager: AppAlarmManager, storageStateReceiver: StorageStateReceiver, permissionsManager: GsPermissionsManager,
                                          logger: AppLogger, mediaScanner: MediaScanner, userAccountStorage: UserAccountStorage, app: Application,
                                          private val unixPartitionsManager: GsUnixPartitionsManager, private val partitionsManager: PartitionsManager,
                                          private val preferences: GsAppPreferences) :
        FileServerManager("GS Server", api, networkManager, alarmManager, storageStateReceiver, permissionsManager, logger, mediaScanner, userAccountStorage, partitionsManager, app) {

    override fun getAllowedPartitions(): List<ServablePartition> {
        val isUnixPartitionsEnabled = unixPartitionsManager.isUnixPartitionsEnabled()
        val isOnlyWritableFolders = isServeOnlyWritableFolders()

        // A partition is kept only if it is displayable, writable unless Unix partitions are
        // enabled, and a WRITABLE_FOLDER when the writable-only setting is on. For example, with
        // both settings off, a read-only displayable partition is dropped.
        val partitions = partitionsManager.partitions
                .filter({ it.displayable && (it.writable || isUnixPartitionsEnabled) && (it.partitionType === PartitionType.WRITABLE_FOLDER || !isOnlyWritableFolders) })

        // The counters are local, so names are rebuilt on every call and depend on the order of
        // partitionsManager.partitions. Non-folder partitions get SDCard1, SDCard2 and so on,
        // while writable folders start at SDCard_A5.
        var sdcardCount = 1
        var customDirCount = 5
        return partitions.map {
            val partitionDisplayName = if (it.partitionType !== PartitionType.WRITABLE_FOLDER) {
                "SDCard${sdcardCount++}"
            } else {
                "SDCard_A${customDirCount++}"
            }
            // The second argument joins the display name with the partition type label. The fourth
            // argument puts w or r in front of qualifiedPath according to writability, so a
            // read-only partition yields "r" followed by its qualifiedPath.
            ServablePartition(partitionDisplayName, "$partitionDisplayName (${it.partitionType.label})", it.absolutePath, "${if (it.writable) "w" else "r"}${it.qualifiedPath}",
                    it.writable)
        }
    }

    fun startAfterReboot() {
        // Both conditions must hold: start on boot is enabled in preferences, and no battery
        // optimization exemption is still needed. Otherwise the call does nothing and logs
        // nothing.
        if (preferences.startServerOnDeviceBoot && !permissionsManager.needsBatteryOptimizationExemption()) {
            logger.logInfo("Start GS Server after reboot")
            startServer()
        }
    }

    override fun isIgnoreStorageReadOnlyWarning(): Boolean {
        return preferences.ignoreStorageReadOnlyWarning
    }

    override fun isStartServerAfterAppKill(): Boolean {
        return preferences.startServerAfterAppKill
    }

    override fun isStartServerOnAppStart(): Boolean {
        return preferences.startServerOnAppStart
    }

    override fun isRunServerOnlyOnWifi(): Boolean {
        return preferences.runServerOnlyOnWifi
    }

    override fun isServeOnlyWritableFolders(): Boolean {
        return preferences.serveOnlyWritableFolders
    }

    override fun getServerLifetimeAfterLastFopMinutes(): Long {
        return preferences.serverLifetimeAfterLastFopMinutes
    }

    override fun getServerLifetimeMinutes(): Long {
        // The preference holds an Int, so it is widened here; setServerLifetimeMinutes narrows it
        // back with toInt().
        return preferences.serverLifetimeMinutes.toLong()
    }

    override fun setServerLifetimeAfterLastFopMinutes(serverLifetimeAfterLastFopMinutes: Long) {
        preferences.serverLifetimeAfterLastFopMinutes = serverLifetimeAfterLastFopMinutes
    }

    fun setAutoStartEnabled(enabled: Boolean) {
        // Sets the flag that startAfterReboot checks before it starts the server.
        preferences.startServerOnDeviceBoot = enabled
    }

    override fun setStartServerAfterAppKill(startServerAfterAppKill: Boolean) {
        preferences.startServerAfterAppKill = startServerAfterAppKill
    }

    override fun setServerLifetimeMinutes(serverLifetimeMinutes: Long) {
        preferences.serverLifetimeMinutes = serverLifetimeMinutes.toInt()
    }

}
