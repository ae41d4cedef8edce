/*
 * Singleton that builds one ImageLoader when it is constructed, from the injected URI provider,
 * logger and file cacher plus its own GlideRenderer. Other code reads imageLoader so that they all
 * share that single instance.
 */
package com.evvitia.miravia.api.dagger

import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.provider.FsFileUriProvider
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.image.renderer.GlideRenderer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GlideDependenciesProvider @Inject constructor(
    appLogger: AppLogger,
    fileCacher: FileCacher,
    uriProvider: FsFileUriProvider) {

    private val glideRenderer: GlideRenderer = GlideRenderer()

    val imageLoader = ImageLoader(
        uriProvider,
        appLogger,
        fileCacher,
        glideRenderer
    )

}
