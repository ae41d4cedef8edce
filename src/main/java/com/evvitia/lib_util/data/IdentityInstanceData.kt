/*
 * Describes one identity instance: a name, a GroupType, an array of FieldData and a credit card
 * type, all mapped by Gson. Equality, hashing and text output are overridden so that the fields
 * array is compared by content. GroupData relies on these overrides when it compares and prints
 * its instances.
 */
package com.evvitia.lib_util.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityInstanceData(
    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("type")
    var type: GroupType = GroupType.UNKNOWN,

    @Expose
    @SerializedName("fields")
    var fields: Array<FieldData> = emptyArray(),

    @Expose
    @SerializedName("creditCardType")
    var creditCardType: CreditCardType = CreditCardType.OTHER,
) {
    /**
     * Unlike FieldData, the int goes through GroupType.Companion.findByOrder instead of enum position.
     */
    fun setType(value: Int) {
        type = GroupType.Companion.findByOrder(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as IdentityInstanceData

        // creditCardType is left out, so instances that differ only in card type are equal.
        if (name != other.name) return false
        if (type != other.type) return false
        if (!fields.contentEquals(other.fields)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        // Combines name, type and field contents in the same order as equals, keeping hashes
        // consistent with equality.
        result = 31 * result + fields.contentHashCode()
        return result
    }

    override fun toString(): String {
        var result = "name:${name} type:${type} fields:\n"
        fields.forEach {
            // Writes each field on its own line with a leading space, so the result always ends in
            // a newline when fields exist.
            result += " $it\n"
        }
        return result
    }
}
