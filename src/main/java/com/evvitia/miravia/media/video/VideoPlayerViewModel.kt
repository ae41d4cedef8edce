/*
 * Keeps the video presenter alive as long as the view model, so it outlasts activity recreation.
 */
package com.evvitia.miravia.media.video

import android.app.Application
import com.evvitia.filesystems.file.provider.FsFileUriProvider
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.viewers.media.video.VideoPlayerPresenter
import javax.inject.Inject

class VideoPlayerViewModel(app: Application) : AppViewModel(app) {

    @Inject
    lateinit var videoPlayerHolder: VideoPlayerHolder

    @Inject
    lateinit var uriProvider: FsFileUriProvider

    @Inject
    @get:JvmName("getInjectedApplication")
    lateinit var application: Application

    val presenter: VideoPlayerPresenter

    init {
        // Injection must run first, because the lateinit fields read below would throw if still
        // unset.
        Dependencies.components.inject(this)
        presenter = VideoPlayerPresenter(
            holder, app, videoPlayerHolder, uriProvider
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Runs only when the view model is cleared for good, not on a configuration change.
        presenter.release()
    }

}
