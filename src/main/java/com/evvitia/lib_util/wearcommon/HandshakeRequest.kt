/*
 * Handshake part of a request: id, token and an integer existStamp, each serialized by Gson under
 * the same key.
 */
package com.evvitia.lib_util.wearcommon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class HandshakeRequest(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("existStamp")
    val existStamp: Int

) {
    /**
     * This empty companion gives extension functions a place to attach to the type.
     */
    companion object {}
}
