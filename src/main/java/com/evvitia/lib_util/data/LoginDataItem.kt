/*
 * Holds a login's password, pass key, note, login tip and extra fields, all serialized by Gson, as
 * a subtype of Login. Equality and hashing are written by hand so that the fields array is
 * compared by content rather than by reference.
 */
package com.evvitia.lib_util.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LoginDataItem(
    @Expose
    @SerializedName("password")
    val password: String = "",

    @Expose
    @SerializedName("passKey")
    val passKey: String = "",

    @Expose
    @SerializedName("note")
    val note: String = "",

    @Expose
    @SerializedName("loginTip")
    val loginTip: String = "",

    @Expose
    @SerializedName("fields")
    var fields: Array<FieldData> = emptyArray()
) : Login() {

    /**
     * Only the five properties declared here are compared; no state from Login takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LoginDataItem

        if (password != other.password) return false
        if (passKey != other.passKey) return false
        if (note != other.note) return false
        if (loginTip != other.loginTip) return false
        if (!fields.contentEquals(other.fields)) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with password, then folds in each later property by multiplying by 31,
        // covering the same set that equals checks.
        var result = password.hashCode()
        result = 31 * result + passKey.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + loginTip.hashCode()
        result = 31 * result + fields.contentHashCode()
        return result
    }
}
