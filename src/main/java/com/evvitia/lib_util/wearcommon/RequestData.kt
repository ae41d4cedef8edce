/*
 * Wraps a HandshakeRequest with path and data strings that default to empty; Gson writes the
 * handshake under "handshakeData".
 */
package com.evvitia.lib_util.wearcommon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RequestData(
    @Expose
    @SerializedName("handshakeData")
    val handshakeRequest: HandshakeRequest,
    @Expose
    @SerializedName("path")
    val path: String = "",
    @Expose
    @SerializedName("data")
    var data: String = ""
)
