package com.evvitia.miravia.file.browser.dialogs

import api.FileSizeApi
import util.UiUtils
import base.BaseViewModel
import res.R
import di.AppInjector
import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.log.AppLogger
import javax.inject.Inject

class FileInfoViewModel(private val app: Application) : BaseViewModel(app) {
    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var api: FileSizeApi
    private val taskScope: TaskScope = createTaskScope()
    private val sizeLiveData = MutableLiveData<String>()
    val liveData: LiveData<String> = sizeLiveData

    init {
        // Injection runs in init so logger and api are set before computeFolderDiskUsage can use
        // them.
        AppInjector.getAppComponent().inject(this)
    }

    fun computeFolderDiskUsage(folder: FsFile) {
        taskScope.newCancellableTask { progress ->
            val size = api.computeDiskUsage(folder.url, progress)
            val text = buildFileInfoText(folder, size)
            sizeLiveData.value = text
        }
            .onError { error ->
                val text = buildFileInfoText(folder, -1)
                sizeLiveData.value = text

                logger.reportError("FBP", "Error on computing file disk usage", error)
            }.start()
    }

    /**
     * folderSize is only used for folders: null means still computing, negative means no size.
     * Files always use their own sizeBytes.
     */
    fun buildFileInfoText(file: FsFile, folderSize: Long?): String {
        var sizeText = ""

        val size = if (file.isFolderOrFolderLink()) {
            folderSize
        } else {
            file.sizeBytes
        }

        val sizeTitle = if (size == null) {
            app.getString(R.string.IDS_Android_computing)
        } else if (size < 0) {
            app.getString(R.string.IDS_Str_NoSize)
        } else {
            // sizeText stays empty unless a size is known, so the first line then shows only the
            // label.
            sizeText = Formatter.formatFileSize(app, size)

            app.getString(R.string.IDS_Android_accurate_file_size, size.toString())
        }

        val time = UiUtils.formatDateTime(file.modificationTimeSecs, app)
        val location = file.url.displayUrl
        val url = file.url.getFullUrl()

        return app.getString(R.string.IDS_Str_Size) + ":  " + sizeText + "\n" +
                sizeTitle + "\n\n" +
                app.getString(R.string.IDS_Str_ModTime) + ":\n" + time + "\n\n" +
                app.getString(R.string.IDS_Str_Location) + ":\n" + location + "\n\n" +
                app.getString(R.string.IDS_Str_URL) + ":\n" + url
    }
}
