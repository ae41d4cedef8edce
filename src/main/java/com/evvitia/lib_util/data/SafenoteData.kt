/*
 * Carries a note's text, which Gson serializes under the key "value".
 */
package com.evvitia.lib_util.data

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SafenoteData(
    @Expose
    @SerializedName("value")
    var value: String = ""
): PasscardDataItem(){
    /**
     * Stores the value through the primary constructor, then sets the path with the inherited
     * setter.
     */
    constructor(path: String, value: String): this(
        value
    ) {
        this.setPath(path)
    }
}
