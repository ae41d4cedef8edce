/*
 * Handshake part of a response: echoes id, token and existStamp, and adds Gson-serialized
 * deviceAuthorized and hasChanges flags.
 */
package com.evvitia.lib_util.wearcommon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class HandshakeResponse(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("deviceAuthorized")
    val deviceAuthorized: Boolean,
    @Expose
    @SerializedName("hasChanges")
    val hasChanges: Boolean,
    @Expose
    @SerializedName("existStamp")
    val existStamp: Int
) {
    /**
     * This empty companion gives extension functions a place to attach to the type.
     */
    companion object {}
}
