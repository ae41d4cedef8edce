/*
 * Display strings comparing source and destination size and date in a conflict.
 */
package com.evvitia.filesystems.file.operations.conflict

data class FileConflictViewState(
    val sourceSizeText: String,
    val sourceDateText: String,
    val destinationSizeText: String,
    val destinationDateText: String
)
