/*
 * Groups identity instances under a default name and a display name for Gson. It overrides
 * equality, hashing and text output because arrays in a data class would otherwise compare by
 * reference.
 */
package com.evvitia.lib_util.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GroupData(
    @Expose
    @SerializedName("defaultName")
    var defaultName: String = "",

    @Expose
    @SerializedName("displayName")
    var displayName: String = "",

    @Expose
    @SerializedName("instances")
    var instances: Array<IdentityInstanceData> = emptyArray()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as GroupData

        // displayName is not compared, so two groups that differ only in display name are equal.
        if (defaultName != other.defaultName) return false
        // contentEquals compares the instance arrays element by element with
        // IdentityInstanceData.equals, not by array reference.
        if (!instances.contentEquals(other.instances)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultName.hashCode()
        // Hashes the same two properties that equals compares, so equal groups always get equal
        // hashes.
        result = 31 * result + instances.contentHashCode()
        return result
    }

    override fun toString(): String {
        var result = "defaultName:${defaultName} instances:\n"
        instances.forEach {
            // Each instance is prefixed by a space, and instances rely on their own trailing
            // newlines for separation.
            result += " $it"
        }
        return result

    }
}
