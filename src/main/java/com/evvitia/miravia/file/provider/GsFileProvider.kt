package com.evvitia.miravia.file.provider

import android.app.Application
import android.net.Uri
import android.os.storage.StorageManager
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.provider.FsFileProvider
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.dagger.ComponentHolder
import app.filesystem2.FileOperations
import app.provider.FileProviderBase

class GsFileProvider : FileProviderBase() {

    lateinit var fileSystem: FileOperations
    lateinit var settings: AppLogger
    lateinit var partitionManager: PartitionsManager

    override fun onInitialize() {
        // The provider may start the process: the application's component is taken from it.
        val component = ComponentHolder.getComponents(context?.applicationContext as Application?)
        fileSystem = FileOperations
        settings = component.logger.get()
    }

    val lazyFactory: StorageManager? by lazy { context?.getSystemService(StorageManager::class.java) }

    companion object {
        const val AUTHORITY = "com.evvitia.miravia.provider"

        /** The content Uri other apps read the file at (a document Uri of this provider). */
        @JvmStatic
        fun getContentUri(url: FsUrl): Uri = FsFileProvider.buildUri(AUTHORITY, url)
    }
}
