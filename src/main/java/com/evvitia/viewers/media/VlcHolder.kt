/*
 * Gives the InstanceHolder base a LibVLC built with late-frame dropping and frame skipping turned
 * off, and releases that instance in destroy.
 */
package com.evvitia.viewers.media

import android.app.Application
import com.evvitia.viewers.util.InstanceHolder
import org.videolan.libvlc.LibVLC

open class VlcHolder constructor(private val app: Application) : InstanceHolder<LibVLC>() {

    override fun create(): LibVLC {
        // Mutable: LibVLC adds its own options to the list.
        val options = mutableListOf(
                "--no-drop-late-frames",
                "--no-skip-frames"
        )
        // Built from the application object, not an activity.
        return LibVLC(app, options)
    }

    override fun destroy(instance: LibVLC) {
        instance.release()
    }
}
