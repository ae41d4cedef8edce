/*
 * Parcelable value pairing an account id with three boolean flags, so it can travel in Android
 * bundles.
 */
package com.evvitia.filesystems.file.browser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeFolderProperties(
    val accountId: String,
    val rootIsHome: Boolean,
    val supportsPagedListing: Boolean,
    val supportsFileStreaming: Boolean,
) : Parcelable
