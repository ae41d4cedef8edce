/*
 * Backs the logs screen by building a LogsPresenter with itself as the holder. It answers the
 * presenter's requests for the logger, application, lifecycle holder, support email text and
 * content URIs of log files. The two injected fields are filled in init, which runs before the
 * logsPresenter initializer because initializers and init blocks run in declaration order.
 */
package com.evvitia.miravia.utils.logs

import android.app.Application
import android.net.Uri
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.log.screen.LogsPresenter
import app.resources4.StringIds
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.file.provider.GsFileProvider
import javax.inject.Inject

class GsLogsViewModel(
    private val app: Application
) : AppViewModel(app), LogsPresenter.Holder {

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var partitionsManager: PartitionsManager

    /**
     * holder comes from AppViewModel and is read once, at construction.
     */
    private val lifecycleHolder = holder

    init {
        // The app's component fills the fields (as GsLogsViewModel_MembersInjector does).
        Dependencies.components.let {
            logger = it.logger.get()
            partitionsManager = it.partitionsManagerProvider.get()
        }
    }

    override val supportEmail = "android-support@vendor.example"

    val logsPresenter: LogsPresenter = LogsPresenter(this)

    override fun provideLogger(): AppLogger = logger

    override fun provideApplication(): Application = app

    override fun provideLifecycleHolder(): LifecycleHolder = lifecycleHolder

    override fun getSupportEmailMailTitle(): String = app.getString(StringIds.IDS_Android_goodsync_error)

    /**
     * partitionsManager turns the absolute path into a file-system URL, which GsFileProvider turns
     * into a content URI. The !! throws NullPointerException when getFsUrl returns null for the
     * path.
     */
    override fun getFileUri(fileAbsolutePath: String): Uri =
        GsFileProvider.getContentUri(partitionsManager.getFsUrl(fileAbsolutePath)!!)
}
