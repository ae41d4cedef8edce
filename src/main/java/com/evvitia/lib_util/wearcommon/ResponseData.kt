/*
 * Response counterpart of RequestData: a HandshakeResponse plus path and data strings, both
 * mutable and empty by default.
 */
package com.evvitia.lib_util.wearcommon

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseData(
    @Expose
    @SerializedName("handshakeData")
    val handshakeResponse: HandshakeResponse,
    @Expose
    @SerializedName("path")
    var path: String = "",
    @Expose
    @SerializedName("data")
    var data: String = ""
)
