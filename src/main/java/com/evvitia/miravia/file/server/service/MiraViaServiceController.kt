package com.evvitia.miravia.file.server.service

import android.app.Application
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.worker.WorkerServiceController
import com.evvitia.miravia.file.server.model.MiraViaManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared controller per process, pairing MiraViaService with the injected serverManager.
 */
@Singleton
class MiraViaServiceController @Inject constructor(
    app: Application, logger: AppLogger, serverManager: MiraViaManager
) : WorkerServiceController(MiraViaService::class.java, serverManager, app, logger)
