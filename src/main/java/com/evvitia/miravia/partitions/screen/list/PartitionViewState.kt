/*
 * Holds one row of the partitions list: the icon, the type and space texts, a progress value and
 * the source partition.
 */
package com.evvitia.miravia.partitions.screen.list

import androidx.annotation.DrawableRes
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.util.ui.TextItem

data class PartitionViewState(
    @DrawableRes val iconResource: Int,
    val type: TextItem,
    val spaceInfo: TextItem,
    val spaceProgress: Int,
    val partition: Partition
)
