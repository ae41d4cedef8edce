/*
 * Describes one partition the file server exposes, with its URL and whether it is writable.
 */
package com.evvitia.filesystems.file.server

data class ServablePartition(val servableName: String, val partitionDisplayName: String, val absolutePath: String,
                             val servableUrl: String, val writable: Boolean)
