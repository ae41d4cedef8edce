/*
 * Holds the available and total byte counts for a partition.
 */
package com.evvitia.filesystems.partitions

data class PartitionSpaceInfo(val availableBytes: Long, val totalBytes: Long)
