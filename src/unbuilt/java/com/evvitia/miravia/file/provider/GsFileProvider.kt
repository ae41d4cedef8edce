package com.evvitia.miravia.file.provider

import app.db.ActionRunner
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.miravia.app.GsApp
import app.di.AppComponent
import app.filesystem2.FileOperations
import injection.InjectorHolder
import logging.Logger
import app.provider.FileProviderBase

class GsFileProvider : FileProviderBase() {

    lateinit var fileSystem: FileOperations
    lateinit var settings: Logger
    lateinit var partitionManager: PartitionsManager

    override fun onInitialize() {
        (context?.applicationContext as GsApp).initializer.init()
        val component = InjectorHolder.injector as AppComponent
        fileSystem = component.fileOperationsProvider.get()
        settings = component.loggerProvider.get()
        partitionManager = component.partitionsManagerProvider.get()
    }

    val lazyFactory by lazy { ActionRunner(this) }
}
