package com.evvitia.miravia.file.server.service

import com.evvitia.filesystems.util.worker.AndroidWorkerService
import com.evvitia.miravia.app.GsApp
import app.di.AppComponent
import injection.AppInjector
import javax.inject.Inject
import logging.Logger
import app.notification.ContentIntentFactory
import storage.StorageFileServer

class MiraViaService : AndroidWorkerService() {
    private val limit = 100
    private val tag = "MiraViaService"
    @Inject
    lateinit var serverManager: StorageFileServer

    @Inject
    lateinit var contentIntentFactory: ContentIntentFactory

    @Inject
    lateinit var appLogger: Logger

    override val logger: Logger
        get() = appLogger

    /**
     * Blocks until async init is done, then fills the fields from component providers; logger
     * throws until this has run, since appLogger is lateinit.
     */
    override fun initializeWorker() {
        (applicationContext as GsApp).initializer.waitAsyncInit()
        (AppInjector.injector as AppComponent).let { component: AppComponent ->
            serverManager = component.storageFileServerProvider.get()
            contentIntentFactory = component.contentIntentFactoryProvider.get()
            appLogger = component.loggerProvider.get()
        }
    }
}
