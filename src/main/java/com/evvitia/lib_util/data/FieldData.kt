/*
 * Describes one field as a description, display name, field type and string value, each read and
 * written by Gson under the key given beside it.
 */
package com.evvitia.lib_util.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FieldData(
    @Expose
    @SerializedName("description")
    var description: String = "",

    @Expose
    @SerializedName("displayName")
    var displayName: String = "",

    @Expose
    @SerializedName("fieldType")
    var fieldType: FieldType = FieldType.text,

    @Expose
    @SerializedName("value")
    var value: String = "",
) {
    fun setFieldType(value: Int) {
        // Picks the FieldType by declaration position, so 0 gives the first entry; an int outside
        // the entry range throws IndexOutOfBoundsException.
        fieldType = FieldType.entries[value]
    }
}
