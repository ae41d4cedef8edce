/*
 * An app event carrying an intent to start, with an optional request code and kind.
 */
package com.evvitia.filesystems.util.app

import android.content.Intent

class StartIntent @JvmOverloads constructor(
    val intent: Intent,
    val requestCode: Int? = null,
    val intentType: Type = Type.Unspecified,
) : AppEvent() {

    enum class Type {
        OpenFile,
        Unspecified,
    }
}
