package com.evvitia.filesystems.util.log.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import binding.LifecycleHost
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import events.Event
import app.liveevent.EventLiveData
import app.logs.LogScreenModel
import presenter.BasePresenter
import app.resources2.StringIds
import app.ui.menu.ResourceText

class LogsPresenter(private val params: LogScreenModel) :
    BasePresenter(params.injector) {
    private val logger = params.logger
    private val application = params.app
    private val logsReader = LogsReader(logger)

    private val lazyValue by lazy { application.packageName }
    private val mutableReading = MutableLiveData<List<String>>()
    private val mutableReadProgress = MutableLiveData<Boolean>()
    private val mutableStatus = MutableLiveData<ResourceText>()
    private val mutableArchiving = MutableLiveData<Boolean>()
    private val mutableError = MutableLiveData<Any>()
    /**
     * Both flags are written by the UI and read on the IO dispatcher in readLogs.
     */
    @Volatile
    var includeLogFile = true
    @Volatile
    var includeAppLog = true
    val reading: LiveData<List<String>> = mutableReading
    val readProgress: LiveData<Boolean> = mutableReadProgress
    /**
     * Follows the reader's lock observable, which carries lastReadPercent.
     */
    val readProgressLive: LiveData<Boolean> =
        logsReader.lock.asLiveData(params.injector.extra as LifecycleHost?)
    val status: LiveData<ResourceText> = mutableStatus
    val archivingLive: LiveData<Boolean> = mutableArchiving
    val errorEvents: EventLiveData = mutableError.toEventLiveData()

    private val readTask = params.injector.createSyncManager()
    private val sendTask = params.injector.createSyncManager()

    var reading2 = false
        private set
    var archiving = false
        private set

    /**
     * Reading begins as soon as the presenter is built.
     */
    init {
        startReadLogs()
    }

    /**
     * Known failures get their own message. Anything else is logged and shown as an unknown error.
     */
    private fun onError(t: Throwable) {
        mutableError.value = when (t) {
            is LogsNotChosenException -> Event(ResourceText(StringIds.IDS_Android_choose_logs_to_send))
            is LogsReader.FileTooLargeException -> Event(ResourceText(StringIds.IDS_Android_log_file_is_too_large))
            is NoEmailAppsToSendLogsException -> Event(ResourceText(StringIds.IDS_Android_no_email_apps_to_send_logs))
            else -> {
                logger.logError(t)
                Event(ResourceText(StringIds.IDS_Android_error_unknown))
            }
        }
    }

    private fun startReadLogs() {
        // A read is skipped rather than queued when readTask has no free permit.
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

    /**
     * Reading wins over archiving in the status text. When neither runs, the last status text
     * stays.
     */
    private fun updateStatus() {
        val readProgress = reading2 || archiving
        mutableReadProgress.value = readProgress
        mutableArchiving.value = archiving
        when {
            reading2 -> mutableStatus.value = ResourceText(StringIds.IDS_Android_reading_logs)
            archiving -> mutableStatus.value = ResourceText(StringIds.IDS_Android_archiving_logs_to_send)
        }
    }

    private suspend fun readLogs() {
        // Takes one snapshot of the flags so the branch cannot see them change mid-choice.
        val logsReader = logsReader
        val includeLogFile = includeLogFile
        val includeAppLog = includeAppLog
        // Both flags give the combined list. App log alone gives the crash report lines. Log file
        // alone gives the newest file's lines. Neither gives an empty list.
        val readLogs = when {
            includeLogFile && includeAppLog -> logsReader.readAllLogs()
            includeAppLog -> logsReader.loadAppLogLines()
            includeLogFile -> logsReader.readAppLogs()
            else -> emptyList()
        }
        mutableReading.value = readLogs
    }

    /**
     * start() cancels any send still running before launching this one.
     */
    fun onSendLogClick() {
        sendTask
            .launchCancellable(::sendLogs)
            .withOnBusy(::onSendProgress)
            .withOnError(::onError)
            .start()
    }
}
