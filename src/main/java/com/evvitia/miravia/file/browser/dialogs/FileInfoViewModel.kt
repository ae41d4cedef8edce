/*
 * Builds a multi-line info text for a file or folder (size, modification time, location and URL)
 * and publishes it through the info LiveData. For folders, computeFolderDiskUsage runs the
 * disk-usage computation in a cancellable task and posts the finished text. If that computation
 * fails, it posts text built with a negative size, so the no-size string replaces the computing
 * string. buildFileInfo can also be called directly with a null folder size to get the computing
 * variant. The injection in init fills logger and operationsApi before any method can use them.
 */
package com.evvitia.miravia.file.browser.dialogs

import android.app.Application
import android.text.format.DateUtils
import android.text.format.Formatter
import app.resources4.StringIds
import com.evvitia.filesystems.util.lifecycle.AppViewModel as BaseViewModel
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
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
    lateinit var operationsApi: GsOperationsApi
    private val taskScope: TaskScope = createTaskScope()
    private val sizeLiveData = MutableLiveData<String>()
    val info: LiveData<String> = sizeLiveData

    init {
        Dependencies.components.inject(this)
    }

    fun computeFolderDiskUsage(folder: FsFile) {
        taskScope.newCancellableTask { progress ->
            val size = operationsApi.computeFolderDiskUsage(folder.url, progress)
            val text = buildFileInfo(folder, size)
            // postValue hands the text to observers on the main thread, whichever thread the task
            // body runs on.
            sizeLiveData.postValue(text)
        }
            .onError { error ->
                val text = buildFileInfo(folder, -1)
                sizeLiveData.postValue(text)

                logger.reportError("FBP", "Error on computing file disk usage", error)
            }.start()
    }

    /**
     * folderSize is read only for folders and folder links; plain files use their own sizeBytes. A
     * null size gives the computing text and a negative size gives the no-size text. Any other
     * size gives a short form from Formatter plus the exact byte count, for example "2048" in the
     * accurate-size string.
     */
    fun buildFileInfo(file: FsFile, folderSize: Long?): String {
        // Stays empty for unknown or negative sizes, so the Size line then ends right after the
        // colon.
        var sizeText = ""

        val size = if (file.isFolderOrFolderLink) {
            folderSize
        } else {
            file.sizeBytes
        }

        val sizeTitle = if (size == null) {
            app.getString(StringIds.IDS_Android_computing)
        } else if (size < 0) {
            app.getString(StringIds.IDS_Str_NoSize)
        } else {
            sizeText = Formatter.formatFileSize(app, size)

            app.getString(StringIds.IDS_Android_accurate_file_size, size.toString())
        }

        // modificationTimeSecs is in seconds and DateUtils expects milliseconds, hence the
        // multiplication by 1000.
        val time = DateUtils.formatDateTime(app, file.modificationTimeSecs * 1000,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR)
        val location = file.url.displayUrl
        val url = file.url.fullUrl

        // The layout is the size line, then the size detail, then the modification time, location
        // and URL sections, separated by blank lines.
        return app.getString(StringIds.IDS_Str_Size) + ":  " + sizeText + "\n" +
                sizeTitle + "\n\n" +
                app.getString(StringIds.IDS_Str_ModTime) + ":\n" + time + "\n\n" +
                app.getString(StringIds.IDS_Str_Location) + ":\n" + location + "\n\n" +
                app.getString(StringIds.IDS_Str_URL) + ":\n" + url
    }
}
