/*
 * Holds the identity groups for a PasscardDataItem subtype, serialized under the "groups" key.
 */
package com.evvitia.lib_util.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityData(
    @Expose
    @SerializedName("groups")
    var groups: MutableList<GroupData> = mutableListOf()
) : PasscardDataItem()
