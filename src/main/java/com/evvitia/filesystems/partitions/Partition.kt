/*
 * Describes a storage partition with its path, type, filesystem, writability, optional access
 * intent and space info, and builds its display label.
 */
package com.evvitia.filesystems.partitions

import android.content.Intent
import com.evvitia.filesystems.accounts.FsType

data class Partition(val name: String,
                val absolutePath: String,
                val partitionType: PartitionType,
                val fsType: FsType,
                val writable: Boolean,
                val accessIntent: Intent?,
                val spaceInfo: PartitionSpaceInfo?,
                val displayable: Boolean) {
    /**
     * This is declared in the body, so it is left out of equals, hashCode and the copy parameters.
     */
    val qualifiedPath = fsType.scheme + absolutePath
    fun getLabel(withName: Boolean): String {
        // SD cards show the partition name only when asked to
        val showName = when (partitionType) {
            PartitionType.DEVICE_STORAGE -> false
            PartitionType.SD_CARD -> withName
            PartitionType.USB_DEVICE -> true
            PartitionType.WRITABLE_FOLDER -> true
            PartitionType.ROOT -> false
        }
        return "${partitionType.label}${if (showName) " ($name)" else ""}"
    }

}
