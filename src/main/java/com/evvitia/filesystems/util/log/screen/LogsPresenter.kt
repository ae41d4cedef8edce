/*
 * Drives the logs screen: reads the chosen logs into a line list and archives them for sending by
 * e-mail. Progress, status text, errors and the send intent are exposed as LiveData. Reading and
 * sending each run as a ScopedTask in their own task scope; their busy callbacks, onReadProgress
 * and onSendProgress, feed one shared status computation. The two include flags choose which
 * sources are read and archived, and changing either starts a new read; a first read starts on
 * construction.
 */
package com.evvitia.filesystems.util.log.screen

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.effects.Effect
import app.effects.IntentEffect
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.filesystems.util.lifecycle.AppPresenter
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.util.log.AppLogger
import app.liveevent.EventLiveData
import app.resources2.StringIds
import app.ui.menu.ResourceText

class LogsPresenter(private val params: Holder) :
    AppPresenter(params.provideLifecycleHolder()) {
    private val logger = params.provideLogger()
    private val application = params.provideApplication()
    private val logsReader = LogsReader(logger)

    private val lazyValue by lazy { application.packageName }
    private val mutableReading = MutableLiveData<List<String>>()
    private val mutableReadProgress = MutableLiveData<Boolean>()
    private val mutableStatus = MutableLiveData<ResourceText>()
    private val mutableArchiving = MutableLiveData<Boolean>()
    private val mutableError = MutableLiveData<Any>()
    /**
     * Volatile because the setters write these flags while readLogs and sendLogs read them from
     * work running on the IO dispatcher.
     */
    @Volatile
    var includeLogFile = true
    @Volatile
    var includeAppLog = true
    val reading: LiveData<List<String>> = mutableReading
    val readProgress: LiveData<Boolean> = mutableReadProgress
    val readProgressLive: LiveData<Int> =
        logsReader.lock.observeAsLiveData(lifecycleHolder.owner)
    val status: LiveData<ResourceText> = mutableStatus
    val archivingLive: LiveData<Boolean> = mutableArchiving
    val errorEvents: EventLiveData = mutableError.toEventLiveData()
    // The send's intents, started by the screen (GsLogsView hands them to the activity).
    private val mutableEvents = MutableLiveData<Effect>()
    val events: LiveData<Effect> = mutableEvents.toEventLiveData() as LiveData<Effect>

    private val readTask = createTaskScope()
    private val sendTask = createTaskScope()

    /**
     * Busy flags of the read and send tasks; updateStatus combines them, so each must be set
     * before it is called.
     */
    var reading2 = false
        private set
    var archiving = false
        private set

    init {
        startReadLogs()
    }

    // The tasks' callbacks and work run on the IO dispatcher: values are posted to the main thread.

    private fun onError(t: Throwable) {
        // The two known exceptions map to their own messages; anything else is logged and shown as
        // an unknown error.
        mutableError.postValue(when (t) {
            is LogsNotChosenException -> ResourceText(StringIds.IDS_Android_choose_logs_to_send)
            is NoEmailAppsToSendLogsException -> ResourceText(StringIds.IDS_Android_no_email_apps_to_send_logs)
            else -> {
                logger.logException(t)
                ResourceText(StringIds.IDS_Android_error_unknown)
            }
        })
    }

    private fun startReadLogs() {
        // startOptionally skips the read if no permit of the read scope's semaphore is free when
        // its job runs, so a re-read requested during a running read can be dropped.
        ScopedTask(readTask, ::readLogs, null, ::onReadProgress, null)
            .withOnError(::onError)
            .startOptionally()
    }

    private fun onReadProgress(processing: Boolean) {
        reading2 = processing
        updateStatus()
    }

    private fun onSendProgress(processing: Boolean) {
        archiving = processing
        updateStatus()
    }

    private fun updateStatus() {
        val readProgress = reading2 || archiving
        mutableReadProgress.postValue(readProgress)
        mutableArchiving.postValue(archiving)
        // Reading takes precedence over archiving in the status text; when both are false no
        // status is posted and the last text stays.
        when {
            reading2 -> mutableStatus.postValue(ResourceText(StringIds.IDS_Android_reading_logs))
            archiving -> mutableStatus.postValue(ResourceText(StringIds.IDS_Android_archiving_logs_to_send))
        }
    }

    private suspend fun readLogs() {
        // The flags are copied once so a whole read uses one choice even if the menu changes them
        // meanwhile. App log alone gives the crash reporter's lines, log file alone gives the
        // newest file's lines, and both give the two lists concatenated.
        val logsReader = logsReader
        val includeLogFile = includeLogFile
        val includeAppLog = includeAppLog
        val readLogs = when {
            includeLogFile && includeAppLog -> logsReader.readAllLogs()
            includeAppLog -> logsReader.loadAppLogLines()
            includeLogFile -> logsReader.readAppLogs()
            else -> emptyList()
        }
        mutableReading.postValue(readLogs)
    }

    fun onSendLogClick() {
        // start calls the scope's cancelAll and launches under a lock on the scope.
        sendTask
            .newCancellableTask(::sendLogs)
            .withOnBusy(::onSendProgress)
            .withOnError(::onError)
            .start()
    }

    /** The menu's check marks: which logs are shown and sent. The list is read again. */
    fun setAppLogsEnabled(enabled: Boolean) {
        includeAppLog = enabled
        startReadLogs()
    }

    fun setSystemLogsEnabled(enabled: Boolean) {
        includeLogFile = enabled
        startReadLogs()
    }

    /**
     * Archives the chosen logs (the engine's ArchiveLogs) and hands the archive to an e-mail app
     * addressed to support.
     */
    private suspend fun sendLogs(progress: OperationProgress) {
        // Checked before archiving, so an empty selection never creates an archive; onError turns
        // it into the choose-logs message.
        if (!includeAppLog && !includeLogFile) throw LogsNotChosenException()
        val archivePath = logger.archiveLogs(false, includeAppLog, includeLogFile, progress)
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/zip")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(params.supportEmail))
            .putExtra(Intent.EXTRA_SUBJECT, params.getSupportEmailMailTitle())
            .putExtra(Intent.EXTRA_STREAM, params.getFileUri(archivePath))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If no app handles ACTION_SEND for this type, no chooser is posted and onError shows the
        // no-email-apps message.
        if (send.resolveActivity(application.packageManager) == null) throw NoEmailAppsToSendLogsException()
        mutableEvents.postValue(IntentEffect(Intent.createChooser(send, null), null, 6))
    }

    class LogsNotChosenException : Exception()

    class NoEmailAppsToSendLogsException : Exception()

    /** What the logs screen's view model hands the presenter. */
    interface Holder {
        val supportEmail: String
        fun provideLogger(): AppLogger
        fun provideApplication(): Application
        fun provideLifecycleHolder(): LifecycleHolder
        fun getSupportEmailMailTitle(): String
        fun getFileUri(fileAbsolutePath: String): Uri
    }
}
